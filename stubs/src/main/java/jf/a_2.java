// Stands in for android-multipicker's CameraImagePicker under its minified name
// (utils/CameraUtils): d() opens the camera (request 4222) and gives the file the picture goes to,
// kept in e; f(data) hands that file to k. f and g are the metadata and thumbnail flags, which
// this stand-in does not read.
package jf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.util.Collections;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.exceptions.PickerException;

public class a_2 {
    private final Activity activity;
    public String e;
    public boolean f;
    public boolean g;
    public ImagePickerCallback k;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public String d() throws PickerException {
        e = Picks.capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, Picks.PICTURES, ".jpg", null, 4222);
        return e;
    }

    public void f(Intent data) {
        if (e == null || !new File(e).exists()) {
            k.onError("No picture was taken");
            return;
        }
        k.onImagesChosen(Collections.singletonList(Picks.image(e)));
    }
}
