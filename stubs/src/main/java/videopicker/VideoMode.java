// Stands in for MediaPicker's VideoPicker.Mode (net.alhazmy13.mediapicker), also called xm.d_2:
// where the video comes from.
package videopicker;

public enum VideoMode {
    CAMERA, GALLERY, CAMERA_AND_GALLERY
}
