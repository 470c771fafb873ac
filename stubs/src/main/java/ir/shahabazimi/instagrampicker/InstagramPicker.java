// Stands in for InstagramPicker's picker (ir.shahabazimi.instagrampicker.InstagramPicker): made for
// an activity; the app opens the gallery screen itself, so nothing else of it is used.
package ir.shahabazimi.instagrampicker;

import android.app.Activity;

public class InstagramPicker {
    private final Activity activity;

    public InstagramPicker(Activity activity) {
        this.activity = activity;
    }
}
