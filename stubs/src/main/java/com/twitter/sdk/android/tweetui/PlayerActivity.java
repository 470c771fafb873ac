// Stand-in for Twitter Kit's tweet media player screen (com.twitter.sdk.android.tweetui), Twitter
// Kit not being served: there are no tweets to play media from, so it closes at once.
package com.twitter.sdk.android.tweetui;

import android.app.Activity;
import android.os.Bundle;

public class PlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
