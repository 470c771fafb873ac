// Stands in for MediaPicker's VideoPicker.Extension (net.alhazmy13.mediapicker), also called
// xm.c_2: the file suffix the video is saved with.
package videopicker;

public enum VideoExtension {
    MP4(".mp4"), THREE_GP(".3gp"), MKV(".mkv");

    public final String suffix;

    VideoExtension(String suffix) {
        this.suffix = suffix;
    }
}
