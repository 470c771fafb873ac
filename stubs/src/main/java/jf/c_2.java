// Stands in for android-multipicker's ImagePicker under its minified name (utils/CameraUtils):
// d() opens the gallery (request 3111), f(data) copies the picked pictures and hands them to k.
// g allows several pictures; f asks for metadata, which this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.exceptions.PickerException;

public class c_2 {
    private final Activity activity;
    public boolean f;
    public boolean g;
    public ImagePickerCallback k;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public void d() throws PickerException {
        Picks.pick(activity, "image/*", g, 3111);
    }

    public void f(Intent data) {
        try {
            List<ChosenImage> images = new ArrayList<>();
            for (Uri uri : Picks.uris(data)) {
                images.add(Picks.image(Picks.copy(activity, uri, ".jpg")));
            }
            k.onImagesChosen(images);
        } catch (Exception e) {
            k.onError(e.getMessage());
        }
    }
}
