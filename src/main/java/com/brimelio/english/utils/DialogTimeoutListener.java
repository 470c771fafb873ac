package com.brimelio.english.utils;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes a toast-like dialog a few seconds after it is shown. Register one instance for both
 * show and dismiss, so a dialog closed earlier cancels the pending timeout.
 */
public class DialogTimeoutListener implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private static final long TIMEOUT_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    @Override
    public void onShow(final DialogInterface dialog) {
        pending = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };
        handler.postDelayed(pending, TIMEOUT_MS);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
