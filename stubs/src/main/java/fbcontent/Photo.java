// Stands in for the Facebook SDK's SharePhoto under the name PostActivity uses (also
// com.bumptech.glide.g_2): a picture by URL or as a bitmap, and its caption.
package fbcontent;

import android.graphics.Bitmap;
import android.net.Uri;

public class Photo extends ShareMedium {
    public final Bitmap bitmap;
    public final Uri imageUrl;
    public final String caption;

    public Photo(PhotoBuilder builder) {
        this.bitmap = builder.bitmap;
        this.imageUrl = builder.imageUrl;
        this.caption = builder.caption;
    }
}
