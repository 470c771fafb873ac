/*
 * One listener class serves the description dialog's six buttons: the selector fixed in the
 * constructor picks which static DescriptionTextDialog handler gets the dialog and the tapped
 * view.
 */
package com.brimelio.english;

import android.view.View;

/**
 * Shared click listener for the post description dialog: 0 close, 1 publish, 2 save draft,
 * 3 insert hashtag, 4 attach friends, 5 pick an image.
 */
public final class DescriptionDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final DescriptionTextDialog dialog;

    public DescriptionDialogClickListener(DescriptionTextDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                DescriptionTextDialog.onCloseClick(dialog, v);
                break;
            case 1:
                DescriptionTextDialog.onPublishClick(dialog, v);
                break;
            case 2:
                DescriptionTextDialog.onDraftClick(dialog, v);
                break;
            case 3:
                DescriptionTextDialog.onHashTagClick(dialog, v);
                break;
            case 4:
                DescriptionTextDialog.onAttachFriendsClick(dialog, v);
                break;
            // 5 and any other value outside 0 to 4 run the image picker.
            default:
                DescriptionTextDialog.onImageClick(dialog, v);
                break;
        }
    }
}
