// Stands in for Twitter Kit's Twitter singleton (com.twitter.sdk.android.core; LoginActivity):
// instance is the one instance, made from the app's config; DEFAULT_LOGGER the logger used when
// the config gives none. LoginActivity makes the instance itself, as Twitter.initialize(config)
// does.
package com.twitter.sdk.android.core;

import android.util.Log;

public class Twitter {
    public static final com.vungle.warren.downloader.b_2 DEFAULT_LOGGER = new com.vungle.warren.downloader.b_2(Log.INFO, 0);
    public static Twitter instance;

    public final TwitterConfig config;
    public final com.vungle.warren.downloader.b_2 logger;

    public Twitter(TwitterConfig config) {
        this.config = config;
        this.logger = config.logger != null ? config.logger : DEFAULT_LOGGER;
    }
}
