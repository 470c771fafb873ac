// Stands in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android.core.identity;
// LoginActivity, TwitterLoginButton): twitterCore.getApiClient(session).getAccountService() gives
// the account REST service for a session; onActivityResult(requestCode, resultCode, data) takes
// the sign-in screen's result. Twitter Kit is not served and no Twitter server can be reached: no
// sign-in is ever started, and every REST call fails at once without a connection.
package com.twitter.sdk.android.core.identity;

import android.content.Intent;

import com.twitter.sdk.android.core.TwitterCore;

public class TwitterAuthClient {
    public final TwitterCore twitterCore = new TwitterCore();

    // No sign-in was started, so no result belongs to this client.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
