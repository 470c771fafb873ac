// Stand-in: Twitter Kit's ToggleImageButton (Twitter Kit not served) that tweet.composer resets; nothing runs it.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.ImageButton;

public class ToggleImageButton extends ImageButton {
    public ToggleImageButton(Context context) {
        super(context);
    }

    public void setToggledOn(boolean toggledOn) {
    }
}
