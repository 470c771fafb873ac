// Stands in for android-multipicker's VideoPicker under its minified name (utils/CameraUtils):
// d() opens the gallery for videos (request 5333), f(data) copies the picked videos and hands them
// to the callback f. g and h are the metadata and preview flags, which this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.exceptions.PickerException;

public class d_2 {
    private final Activity activity;
    public VideoPickerCallback f;
    public boolean g;
    public boolean h;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public void d() throws PickerException {
        Picks.pick(activity, "video/*", false, 5333);
    }

    public void f(Intent data) {
        try {
            List<ChosenVideo> videos = new ArrayList<>();
            for (Uri uri : Picks.uris(data)) {
                videos.add(Picks.video(Picks.copy(activity, uri, ".mp4")));
            }
            f.onVideosChosen(videos);
        } catch (Exception e) {
            f.onError(e.getMessage());
        }
    }
}
