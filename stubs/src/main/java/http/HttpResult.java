// Stand-in: a datatransport request/result name (renamed) that app.dispatch names; nothing runs it.
package http;

public class HttpResult {
    // Read by app.media.MediaDispatcher.isCacheable.
    public int code;

    public String header(String name) {
        return null;
    }

    public CachePolicy cacheControl() {
        return null;
    }
}
