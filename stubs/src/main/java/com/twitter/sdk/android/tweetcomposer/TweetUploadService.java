// Stand-in: Twitter Kit's TweetUploadService (Twitter Kit not served) that tweet.composer reports to; nothing runs it.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import social.RequestException;

public class TweetUploadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(RequestException exception) {
    }
}
