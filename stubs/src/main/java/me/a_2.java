// Stands in for MediaPicker's ImagePicker under its minified name (UploadFilesFragment,
// MainActivity, AddProfilePhotoActivity): making one opens the image picker screen for the
// builder's config; the picked picture's path comes back to the activity's onActivityResult
// (request 42141, list "EXTRA_IMAGE_PATH").
package me;

import android.app.Activity;
import android.content.Intent;

import net.alhazmy13.mediapicker.Image.ImageActivity;

public class a_2 {
    public static final int REQUEST_CODE = 42141;

    public a_2(qg.b_2 builder) {
        Activity activity = builder.getActivity();
        Intent intent = new Intent(activity, ImageActivity.class).putExtra(ImageActivity.EXTRA_CONFIG, (java.io.Serializable) builder.c);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
