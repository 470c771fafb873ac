package com.brimelio.english.Session;

import android.content.Context;

import videocache.ProxyServer;

/**
 * The app's Application class. It holds the one video cache proxy that players stream through
 * (getProxy(context).c(url) gives the proxied address of a video).
 */
public class Application extends android.app.Application {
    private ProxyServer proxy;

    public static ProxyServer getProxy(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new ProxyServer(app);
        }
        return app.proxy;
    }
}
