/*
 * Routes clicks on a LoginActivity to its static handlers by selector: 0 runs the main click
 * handler, 1 registration, 2 forgot password, and any other value the privacy policy. Each handler
 * gets the activity and the clicked view.
 */
package com.brimelio.english;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int selector;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                LoginActivity.callOnClick(activity, v);
                break;

            case 1:
                LoginActivity.openRegistration(activity, v);
                break;

            case 2:
                LoginActivity.openForgotPassword(activity, v);
                break;

            default:
                LoginActivity.openPrivacyPolicy(activity, v);
                break;
        }
    }
}
