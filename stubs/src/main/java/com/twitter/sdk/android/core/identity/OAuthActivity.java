// Stand-in for Twitter Kit's web sign-in screen (com.twitter.sdk.android.core.identity), Twitter
// Kit not being served: there is no Twitter server to sign in with, so it closes at once with the
// sign-in cancelled.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Bundle;

public class OAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
