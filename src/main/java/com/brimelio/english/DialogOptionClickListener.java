/*
 * Dialog button listener that holds no target: each handler it reaches is static and receives only
 * the dialog and the pressed button's index. Selectors 0 and 1 go to LoginActivity and 2 to
 * MainActivity.
 */
package com.brimelio.english;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int selector;

    public DialogOptionClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (selector) {
            case 0:
                LoginActivity.dismissActivationDialog(dialog, which);
                break;

            case 1:
                LoginActivity.dismissPasswordDialog(dialog, which);
                break;

            case 2:
                MainActivity.runUpdateDialogDismiss(dialog, which);
                break;

            // Any other selector, negatives included.
            default:
                WelcomeActivity.onLocationCancelClick(dialog, which);
                break;
        }
    }
}
