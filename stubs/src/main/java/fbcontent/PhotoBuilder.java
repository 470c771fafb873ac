// Stands in for the Facebook SDK's SharePhoto.Builder under the name PostActivity uses.
package fbcontent;

import android.graphics.Bitmap;
import android.net.Uri;

public class PhotoBuilder {
    public Bitmap bitmap;
    public Uri imageUrl;
    public String caption;
}
