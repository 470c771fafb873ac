/*
 * Routes a click on a ForgotPasswordActivity view to one of its two static handlers: selector 0
 * goes back, and any other value runs the change-password handler.
 */
package com.brimelio.english;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    /**
     * Set once at construction; only 0 is tested.
     */
    public final int selector;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                ForgotPasswordActivity.onBackClick(activity, v);
                break;

            default:
                ForgotPasswordActivity.onChangePassClick(activity, v);
                break;
        }
    }
}
