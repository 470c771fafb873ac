/*
 * Routes a click on an UploadPhotoActivity view to one of three static handlers, each given the
 * activity and the clicked view: selector 0 runs the location handler, 1 goes back, and any other
 * value runs the upload handler.
 */
package com.brimelio.english;

import android.view.View;

public final class UploadPhotoClickListener implements View.OnClickListener {
    public final int selector;
    public final UploadPhotoActivity activity;

    public UploadPhotoClickListener(UploadPhotoActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                UploadPhotoActivity.onLocationClick(activity, v);
                break;

            case 1:
                UploadPhotoActivity.onBackClick(activity, v);
                break;

            default:
                UploadPhotoActivity.onUploadClick(activity, v);
                break;
        }
    }
}
