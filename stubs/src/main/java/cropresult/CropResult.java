// Stands in for android-image-cropper's CropImage.ActivityResult under the name
// FilterMatchLookALikeActivity uses: uri is the cropped picture, error why there is none.
package cropresult;

public class CropResult {
    public final Object uri;
    public final Exception error;

    public CropResult(Object uri, Exception error) {
        this.uri = uri;
        this.error = error;
    }
}
