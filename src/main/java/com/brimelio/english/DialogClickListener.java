/*
 * Dialog button listener that casts target by selector and calls the matching screen's static
 * handler with the dialog and the index of the pressed button. Selector 0 needs a
 * ForgotPasswordActivity and 1 an OtpVerificationActivity.
 */
package com.brimelio.english;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object target;

    public DialogClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0:
                ForgotPasswordActivity.onPasswordChangedOkClick((ForgotPasswordActivity) target, dialog, which);
                break;

            case 1:
                OtpVerificationActivity.handleActivationOk((OtpVerificationActivity) target, dialog, which);
                break;

            // Any other selector expects a WelcomeActivity.
            default:
                WelcomeActivity.onLocationSettingsClick((WelcomeActivity) target, dialog, which);
                break;
        }
    }
}
