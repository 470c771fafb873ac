// Stands in for MediaPicker's ImagePicker.Builder / VideoPicker.Builder under its minified name
// (UploadFilesFragment, AddProfilePhotoActivity, MainActivity; app.media.MediaDispatcher's
// (Activity, kind) form is the same builder): kind 19 builds a video request, any other kind an
// image request; c holds its config (videopicker.VideoConfig or imagepicker.ImageConfig). f() and
// g() save into the default image or video folder, q() asks for pictures of at most 600 by 600.
package qg;

import android.app.Activity;

import java.lang.ref.WeakReference;

import imagepicker.ImageConfig;
import videopicker.VideoConfig;

public class b_2 {
    private final WeakReference<Activity> activity;
    public final Object c;

    public b_2(Activity activity, int kind) {
        this.activity = new WeakReference<>(activity);
        this.c = kind == 19 ? new VideoConfig() : new ImageConfig();
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void f() {
        ((ImageConfig) c).directory = getActivity().getExternalCacheDir() + "/mediapicker/images/";
    }

    public void g() {
        ((VideoConfig) c).directory = getActivity().getExternalCacheDir() + "/mediapicker/videos/";
    }

    public void q() {
        ((ImageConfig) c).reqWidth = 600;
        ((ImageConfig) c).reqHeight = 600;
    }
}
