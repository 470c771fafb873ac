// Stand-in: Twitter Kit's ComposerActivity (Twitter Kit not served) that tweet.composer finishes; nothing runs it.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;

public class ComposerActivity extends Activity {
}
