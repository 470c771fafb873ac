// Stands in for android-multipicker's VideoPicker under its minified name (utils/CameraUtils):
// d() opens the gallery for videos (request 5333), f(data) copies the picked videos and hands them
// to the callback f. g and h are the metadata and preview flags, which this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    private final Activity activity;
    public kf.c_2 f;
    public boolean g;
    public boolean h;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public void d() throws mf.a_2 {
        Picks.pick(activity, "video/*", false, 5333);
    }

    public void f(Intent data) {
        try {
            List<lf.c_2> videos = new ArrayList<>();
            for (Uri uri : Picks.uris(data)) {
                videos.add(new lf.c_2(Picks.copy(activity, uri, ".mp4")));
            }
            f.onVideosChosen(videos);
        } catch (Exception e) {
            f.onError(e.getMessage());
        }
    }
}
