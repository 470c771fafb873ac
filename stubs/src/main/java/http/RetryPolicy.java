// Stand-in: the datatransport RetryStrategy name (renamed) that app.dispatch implements; nothing runs it.
package http;

public interface RetryPolicy {
    HttpRequest nextRequest(HttpResult result);
}
