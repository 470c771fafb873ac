package com.brimelio.english;

import android.content.DialogInterface;

/**
 * "Update Now" in MainActivity's update dialogs (0 optional, 1 forced): opens the store page
 * given and closes the dialog.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final MainActivity activity;
    public final String storeUrl;

    public MainDialogClickListener(MainActivity activity, String storeUrl, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openStoreFromUpdateDialog(storeUrl, dialog, which);
    }
}
