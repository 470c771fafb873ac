// Stand-in: a minified query-builder name that app.threading.DeferredTask hands to storage.AdStorage; nothing runs it.
package android.support.v4.media;

public class d_2 {
    public d_2(String table) {
    }
}
