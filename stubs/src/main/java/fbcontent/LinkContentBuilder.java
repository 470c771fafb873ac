// Stands in for the Facebook SDK's ShareLinkContent.Builder under the name PostActivity uses.
package fbcontent;

import android.net.Uri;

public class LinkContentBuilder {
    public Uri contentUrl;
    public Hashtag hashtag;
}
