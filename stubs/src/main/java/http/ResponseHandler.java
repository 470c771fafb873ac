// Stand-in: a datatransport interface name (renamed) that app.dispatch implements; nothing runs it.
package http;

public interface ResponseHandler {
}
