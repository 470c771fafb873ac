/*
 * Checks how APIClient resolves the routes below. Without the api.base.url system property,
 * getClient resolves relative paths against Constant.BASE_URL and leaves absolute URLs alone,
 * while getClientOne uses the site root. With the property set, each request, absolute ones
 * included, reaches that host with its path and query kept.
 */
package com.brimelio.english.API;

import static org.junit.Assert.assertEquals;

import com.brimelio.english.Session.Constant;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.http.GET;

public class APIClientTest {

    interface Routes {
        @GET("index.php?action=ping")
        Call<ResponseBody> action();

        @GET("wp-admin/admin-ajax.php?action=people_connect")
        Call<ResponseBody> siteRoot();

        /**
         * An absolute URL, which Retrofit uses in place of the base URL.
         */
        @GET("https://maps.googleapis.com/maps/api/geocode/json?key=k")
        Call<ResponseBody> absolute();
    }

    @After
    public void clear() {
        // Clears the property after each test so the next one sees the constant base URL.
        System.clearProperty("api.base.url");
    }

    @Test
    public void withoutSettingUsesConstantBaseUrl() {
        Routes routes = APIClient.getClient(null).create(Routes.class);
        assertEquals(Constant.BASE_URL + "index.php?action=ping", routes.action().request().url().toString());
        assertEquals("https://maps.googleapis.com/maps/api/geocode/json?key=k",
                routes.absolute().request().url().toString());
        // The site root is BASE_URL with its travchat/api/ segment removed; for example
        // host/travchat/api/ becomes host/.
        String root = Constant.BASE_URL.replace("travchat/api/", "");
        assertEquals(root + "wp-admin/admin-ajax.php?action=people_connect",
                APIClient.getClientOne(null).create(Routes.class).siteRoot().request().url().toString());
    }

    @Test
    public void settingSendsEveryRequestToItsHost() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the property.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Routes routes = APIClient.getClient(null).create(Routes.class);
            // The calls run synchronously, so seen holds the paths in call order.
            assertEquals(200, routes.action().execute().code());
            assertEquals(200, routes.absolute().execute().code());
            assertEquals(200, APIClient.getClientOne(null).create(Routes.class).siteRoot().execute().code());
        } finally {
            server.stop(0);
        }
        assertEquals("/index.php?action=ping", seen.get(0));
        // The maps host is replaced by the local one; only its path and query remain.
        assertEquals("/maps/api/geocode/json?key=k", seen.get(1));
        assertEquals("/wp-admin/admin-ajax.php?action=people_connect", seen.get(2));
    }
}
