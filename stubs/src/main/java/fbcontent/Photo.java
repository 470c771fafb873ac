// Stands in for the Facebook SDK's SharePhoto under the name PostActivity uses: a picture by URL
// and its caption.
package fbcontent;

import android.net.Uri;

public class Photo extends ShareMedium {
    public final Uri imageUrl;
    public final String caption;

    public Photo(PhotoBuilder builder) {
        this.imageUrl = builder.imageUrl;
        this.caption = builder.caption;
    }
}
