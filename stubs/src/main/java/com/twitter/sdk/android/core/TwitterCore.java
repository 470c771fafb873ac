// Stands in for Twitter Kit's TwitterCore (com.twitter.sdk.android.core; TwitterAuthClient):
// getApiClient(session) gives a Twitter REST client for a session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    public TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }
}
