// Stands in for MediaPicker's ImagePicker.Mode (net.alhazmy13.mediapicker), also called wm.f_2:
// where the picture comes from.
package imagepicker;

public enum ImageMode {
    CAMERA, GALLERY, CAMERA_AND_GALLERY
}
