// Stand-in for Twitter Kit's tweet composer view (com.twitter.sdk.android.tweetcomposer), Twitter
// Kit not being served: a text box for the tweet; m0 holds the composer's callbacks.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ComposerView extends LinearLayout {
    public Object m0;
    private final EditText tweetText;

    public ComposerView(Context context) {
        this(context, null);
    }

    public ComposerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tweetText = new EditText(context);
        addView(tweetText);
    }

    public String getTweetText() {
        return tweetText.getText().toString();
    }
}
