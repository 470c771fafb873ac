// Stands in for MediaPicker's ImagePicker.ComperesLevel (net.alhazmy13.mediapicker), also called
// wm.d_2: the quality the picture is saved at.
package imagepicker;

public enum CompressLevel {
    HARD(20), MEDIUM(50), SOFT(80), NONE(100);

    public final int quality;

    CompressLevel(int quality) {
        this.quality = quality;
    }
}
