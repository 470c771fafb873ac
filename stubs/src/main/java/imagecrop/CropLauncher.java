// Stands in for android-image-cropper's CropImage under the name PostActivity uses:
// from(uri).start(activity) opens the crop screen (request 203). Hands on to the CropImage
// stand-in.
package imagecrop;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;

public final class CropLauncher {

    private CropLauncher() {
    }

    public static CropImage.ActivityBuilder from(Uri uri) {
        return CropImage.activity(uri);
    }
}
