/*
 * Turns each exchange into a Req and serves /uploads/ names from the store's upload maps.
 * Otherwise it picks the handler of the last registered path suffix the path ends with, or else
 * the handler of the action parameter. It runs that handler while holding the store's lock and
 * writes its result or error as JSON.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends each request to its handler: by path for the uploads, maps, blog and cars URLs, else by
 * the action parameter. Answers are JSON; an ApiError becomes its HTTP code with a msg body.
 */
final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An error answer: HTTP code and a body whose msg the app's callers read. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Map<String, Object> body;

        ApiError(int code, String msg, Object... extra) {
            super(msg);
            this.code = code;
            body = Json.o("msg", msg, "message", msg, "success", 0, "status", 0, "error", msg);
            body.putAll(Json.o(extra));
        }
    }

    final Store store;
    private final Map<String, Handler> actions = new LinkedHashMap<>();
    private final Map<String, Handler> paths = new LinkedHashMap<>();

    Router(Store store) {
        this.store = store;
    }

    /** One handler for one or more actions. */
    void on(String names, Handler h) {
        for (String n : names.split(",")) {
            actions.put(n.trim(), h);
        }
    }

    /** A handler for every path that ends with the suffix. */
    void path(String suffix, Handler h) {
        paths.put(suffix, h);
    }

    int size() {
        return actions.size() + paths.size();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        try {
            Req q = new Req(ex);
            if (q.path.startsWith("/uploads/")) {
                serveUpload(ex, q.path.substring(9));
                return;
            }
            Handler h = null;
            for (Map.Entry<String, Handler> p : paths.entrySet()) {
                if (q.path.endsWith(p.getKey())) {
                    h = p.getValue();
                }
            }
            if (h == null) {
                h = actions.get(q.s("action", ""));
            }
            if (h == null) {
                throw new ApiError(404, "Unknown action " + q.s("action", q.path));
            }
            synchronized (store) {
                body = Json.write(h.handle(q)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            code = e.code;
            body = Json.write(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception | StackOverflowError e) {
            code = 500;
            body = Json.write(Json.o("msg", String.valueOf(e), "success", 0)).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, body);
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (store) {
            data = store.uploads.get(name);
            type = store.uploadTypes.get(name);
        }
        if (data == null) {
            send(ex, 404, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        send(ex, 200, data);
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
