// Stand-in: a datatransport request/result name (renamed) that app.dispatch names; nothing runs it.
package http;

public class HttpRequest {
    // Read and set by app.media.MediaDispatcher.isCacheable.
    public CachePolicy cacheControl;
    public Object headers;
}
