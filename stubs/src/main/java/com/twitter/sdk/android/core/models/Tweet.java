// Stand-in: Twitter Kit's Tweet model (Twitter Kit not served) whose id tweet.composer reports; nothing runs it.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public long id;
}
