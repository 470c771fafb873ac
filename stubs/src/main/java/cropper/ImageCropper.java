// Stands in for android-image-cropper's CropImage under the name FilterMatchLookALikeActivity uses:
// activity(uri).start(activity) opens the crop screen (request 203); getActivityResult reads its
// result. Hands on to the CropImage stand-in.
package cropper;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;

import cropresult.CropResult;

public final class ImageCropper {

    private ImageCropper() {
    }

    public static CropImage.ActivityBuilder activity(Uri uri) {
        return CropImage.activity(uri);
    }

    public static CropResult getActivityResult(Intent data) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        return result == null ? null : new CropResult(result.getUri(), result.getError());
    }
}
