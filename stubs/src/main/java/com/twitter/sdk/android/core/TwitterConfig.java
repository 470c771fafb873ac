// Stands in for Twitter Kit's TwitterConfig (com.twitter.sdk.android.core; LoginActivity): the
// context, logger, auth config, executor (null: the default) and debug flag Twitter is set up
// with. The real constructor is private (TwitterConfig.Builder.build() calls it); LoginActivity
// calls it directly.
package com.twitter.sdk.android.core;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class TwitterConfig {
    public final Context context;
    public final com.vungle.warren.downloader.b_2 logger;
    public final TwitterAuthConfig twitterAuthConfig;
    public final ExecutorService executorService;
    public final boolean debug;

    public TwitterConfig(Context context, com.vungle.warren.downloader.b_2 logger, TwitterAuthConfig twitterAuthConfig, ExecutorService executorService, Boolean debug) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        this.twitterAuthConfig = twitterAuthConfig;
        this.executorService = executorService;
        this.debug = debug != null && debug;
    }
}
