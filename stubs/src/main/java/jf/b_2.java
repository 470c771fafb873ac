// Stands in for android-multipicker's CameraVideoPicker under its minified name
// (utils/CameraUtils): d() opens the camera for a video (request 6444) with the extras in c and
// gives the file it goes to, kept in e; f(data) hands that file to the callback f. g and h are the
// metadata and preview flags, which this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.Collections;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.exceptions.PickerException;

public class b_2 {
    private final Activity activity;
    public Bundle c;
    public String e;
    public VideoPickerCallback f;
    public boolean g;
    public boolean h;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public String d() throws PickerException {
        e = Picks.capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, Picks.MOVIES, ".mp4", c, 6444);
        return e;
    }

    public void f(Intent data) {
        if (e == null || !new File(e).exists()) {
            f.onError("No video was recorded");
            return;
        }
        f.onVideosChosen(Collections.singletonList(Picks.video(e)));
    }
}
