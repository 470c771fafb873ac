// Stands in for InstagramPicker's picker (ir.shahabazimi.instagrampicker.InstagramPicker) under its
// minified name (CameraGalleryViewActivity; PostActivity calls it picker.GalleryPicker): made for
// an activity; the app opens the gallery screen itself, so nothing else of it is used.
package dl;

import android.app.Activity;

public class a_2 {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }
}
