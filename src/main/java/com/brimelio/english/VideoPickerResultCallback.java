/*
 * Receives an activity result for a VideoPickerActivity and passes it, cast to ActivityResult, to
 * a static handler: selector 0 runs the video trim handler, and any other value the take-video
 * handler.
 */
package com.brimelio.english;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class VideoPickerResultCallback implements ActivityResultCallback {
    public final int selector;
    public final VideoPickerActivity activity;

    public VideoPickerResultCallback(VideoPickerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object item) {
        switch (selector) {
            case 0:
                VideoPickerActivity.onVideoTrimResult(activity, (ActivityResult) item);
                break;

            default:
                VideoPickerActivity.onTakeVideoResult(activity, (ActivityResult) item);
                break;
        }
    }
}
