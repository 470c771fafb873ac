// Stands in for the Facebook SDK's SharePhoto.Builder under the name PostActivity uses.
package fbcontent;

import android.net.Uri;

public class PhotoBuilder {
    public Uri imageUrl;
    public String caption;
}
