// Stand-in: OkHttp's CacheControl under the tree's name (http.CachePolicy) that app.media.MediaDispatcher reads; nothing runs it.
package http;

public class CachePolicy {
    public int maxAgeSeconds;
    public boolean isPublic;
    public boolean isPrivate;
    public boolean noStore;

    public static CachePolicy parse(Object headers) {
        return null;
    }
}
