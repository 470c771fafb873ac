// Stands in for MediaPicker's VideoPicker under its minified name (UploadFilesFragment,
// MainActivity): making one opens the video picker screen for the builder's config; the picked
// video's path comes back to the activity's onActivityResult (request 53213, list
// "EXTRA_VIDEO_PATH").
package qe;

import android.app.Activity;
import android.content.Intent;

import net.alhazmy13.mediapicker.Video.VideoActivity;

public class a_2 {
    public static final int REQUEST_CODE = 53213;

    public a_2(qg.b_2 builder) {
        Activity activity = builder.getActivity();
        Intent intent = new Intent(activity, VideoActivity.class).putExtra(VideoActivity.EXTRA_CONFIG, (java.io.Serializable) builder.c);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
