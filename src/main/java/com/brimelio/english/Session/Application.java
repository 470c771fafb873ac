package com.brimelio.english.Session;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import videocache.ProxyServer;

/**
 * The app's Application class. It holds the one video cache proxy that players stream through
 * (getProxy(context).c(url) gives the proxied address of a video).
 */
public class Application extends android.app.Application {
    private ProxyServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Screens call ImageLoader.getInstance().displayImage, which needs the loader set up once.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static ProxyServer getProxy(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new ProxyServer(app);
        }
        return app.proxy;
    }
}
