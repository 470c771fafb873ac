package com.brimelio.english;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * A loopback proxy in front of the stand-in backend that holds every request until open(). The
 * in-process backend answers before Robolectric draws a screen's first frame; on a device the
 * frame (the toolbar's options menu, the pager's pages) comes first. A test launches the screen,
 * lets it draw, then opens the gate.
 */
final class AnswerGate implements HttpHandler {
    private final CountDownLatch open = new CountDownLatch(1);
    private final HttpServer server;
    private final String backend;

    /** Starts the proxy and points the app's APIClient (api.base.url) at it. */
    AnswerGate() throws IOException {
        backend = "http://127.0.0.1:" + AppRunner.server.port();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Lets the held requests and all later ones through. */
    void open() {
        open.countDown();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            open.await();
            HttpURLConnection c = (HttpURLConnection) new URL(backend + ex.getRequestURI()).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                c.setRequestProperty("Content-Type", type);
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] out = in == null ? new byte[0] : in.readAllBytes();
            if (c.getContentType() != null) {
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
            }
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }
}
