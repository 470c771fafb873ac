// Stands in for android-multipicker's ImagePicker under its minified name (utils/CameraUtils):
// d() opens the gallery (request 3111), f(data) copies the picked pictures and hands them to k.
// g allows several pictures; f asks for metadata, which this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final Activity activity;
    public boolean f;
    public boolean g;
    public kf.a_2 k;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public void d() throws mf.a_2 {
        Picks.pick(activity, "image/*", g, 3111);
    }

    public void f(Intent data) {
        try {
            List<lf.b_2> images = new ArrayList<>();
            for (Uri uri : Picks.uris(data)) {
                images.add(new lf.b_2(Picks.copy(activity, uri, ".jpg")));
            }
            k.onImagesChosen(images);
        } catch (Exception e) {
            k.onError(e.getMessage());
        }
    }
}
