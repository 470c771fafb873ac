package stubs.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's PHP backend (index.php?action=..., the blog, maps and cars URLs): a
 * loopback HTTP server with its data in memory, seeded from seed.json.
 */
public final class BackendServer {

    private final HttpServer server;
    final Store store;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        Store store = new Store();
        Router router = new Router(store);
        AuthHandlers.register(router, store);
        ProfileHandlers.register(router, store);
        FeedHandlers.register(router, store);
        PeopleHandlers.register(router, store);
        PlanHandlers.register(router, store);
        TourHandlers.register(router, store);
        VideoHandlers.register(router, store);
        EventHandlers.register(router, store);
        ChatHandlers.register(router, store);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", router);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        store.base = "http://127.0.0.1:" + server.getAddress().getPort();
        return new BackendServer(server, store);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }
}
