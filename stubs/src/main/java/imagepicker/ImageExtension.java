// Stands in for MediaPicker's ImagePicker.Extension (net.alhazmy13.mediapicker), also called
// wm.e: the format the picture is saved in.
package imagepicker;

import android.graphics.Bitmap;

public enum ImageExtension {
    PNG(".png", Bitmap.CompressFormat.PNG), JPG(".jpg", Bitmap.CompressFormat.JPEG);

    public final String suffix;
    public final Bitmap.CompressFormat format;

    ImageExtension(String suffix, Bitmap.CompressFormat format) {
        this.suffix = suffix;
        this.format = format;
    }
}
