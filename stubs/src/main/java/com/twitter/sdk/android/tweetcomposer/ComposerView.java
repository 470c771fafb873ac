// Stand-in for Twitter Kit's tweet composer view (com.twitter.sdk.android.tweetcomposer), Twitter
// Kit not being served: a text box for the tweet; m0 holds the composer's callbacks.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tweet.composer.ComposerCallbacks;

public class ComposerView extends LinearLayout {
    public ComposerCallbacks m0;
    // The send button that tweet.composer enables; nothing sets it.
    public Button e;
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

    // What tweet.composer calls on the composer; nothing runs them.
    public void setCallbacks(ComposerCallbacks callbacks) {
    }

    public void setTweetText(String text) {
    }

    public void setImageView(Uri imageUri) {
    }

    public void setProfilePhotoView(Object user) {
    }

    public void setCharCount(int remaining) {
    }

    public void setCharCountTextStyle(int textStyle) {
    }
}
