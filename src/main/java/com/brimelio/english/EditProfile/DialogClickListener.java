/*
 * Shares one DialogInterface.OnClickListener among several screens, with an int mode chosen at
 * construction selecting what a button press does. Modes 1 to 4 forward the dialog and button
 * index to static handlers in timeline, profile and video player fragments; mode 0 reaches
 * ProfileActivity.cancelDialog; mode 5 and any unlisted value simply dismiss the dialog.
 */
package com.brimelio.english.EditProfile;

import android.content.DialogInterface;

import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.NativeProfileFragment;
import com.brimelio.english.fragment.ProfileNative;
import com.brimelio.english.fragment.VideoPlayerFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            default: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                VideoPlayerFragment.onSettingsDialogCancel(dialogInterface, which);
                return;
            }
            case 3: {
                ProfileNative.onSettingsDialogCancelClick(dialogInterface, which);
                return;
            }
            case 2: {
                NativeProfileFragment.onSettingsCancel(dialogInterface, which);
                return;
            }
            case 1: {
                MyTimelineFragment.onCancelButtonClicked(dialogInterface, which);
                return;
            }
            // Case 0 has no body and falls out of the switch to the call below, the only path that
            // reaches it.
            case 0:
        }
        ProfileActivity.cancelDialog(dialogInterface, which);
    }
}
