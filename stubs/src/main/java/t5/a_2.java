// Stands in for android-image-cropper's CropImage.ActivityResult under its minified name
// (fragment/NativeProfileFragment): m is the cropped picture's Uri, error why there is none.
package t5;

public class a_2 {
    public final Object m;
    public final Exception error;

    public a_2(Object uri, Exception error) {
        this.m = uri;
        this.error = error;
    }
}
