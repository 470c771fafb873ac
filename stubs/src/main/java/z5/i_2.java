// Stands in for android-image-cropper's CropImage under its minified name
// (fragment/NativeProfileFragment): a(uri) gives the request whose s(context, fragment) opens the
// crop screen; d(data) reads its result. Hands on to the CropImage stand-in.
package z5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;

public final class i_2 {

    private i_2() {
    }

    public static Request a(Uri uri) {
        return new Request(CropImage.activity(uri));
    }

    public static t5.a_2 d(Intent data) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        return result == null ? null : new t5.a_2(result.getUri(), result.getError());
    }

    // The crop request (CropImage.ActivityBuilder).
    public static final class Request {
        private final CropImage.ActivityBuilder builder;

        Request(CropImage.ActivityBuilder builder) {
            this.builder = builder;
        }

        // start
        public void s(Context context, Fragment fragment) {
            builder.start(context, fragment);
        }
    }
}
