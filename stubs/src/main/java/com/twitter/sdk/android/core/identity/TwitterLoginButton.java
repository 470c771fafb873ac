// Stand-in for Twitter Kit's login button (com.twitter.sdk.android.core.identity), Twitter Kit not
// being served: there is no Twitter app or server to sign in with, so a tap reports a failed
// login to the callback (vh.c_2, Twitter Kit's Callback under its minified name).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TwitterLoginButton extends AppCompatButton {
    private vh.c_2 callback;
    private wh.i_2 authClient;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (callback != null) {
                callback.failure(new vh.t_2("Twitter sign-in is not available"));
            }
        });
    }

    public void setCallback(vh.c_2 callback) {
        this.callback = callback;
    }

    public wh.i_2 getTwitterAuthClient() {
        if (authClient == null) {
            authClient = new wh.i_2();
        }
        return authClient;
    }
}
