// Stands in for the Facebook SDK's ShareLinkContent under the name PostActivity uses: a link and
// its hashtag.
package fbcontent;

import android.net.Uri;

public class LinkContent extends ShareContent {
    public final Uri contentUrl;
    public final Hashtag hashtag;

    public LinkContent(LinkContentBuilder builder) {
        this.contentUrl = builder.contentUrl;
        this.hashtag = builder.hashtag;
    }
}
