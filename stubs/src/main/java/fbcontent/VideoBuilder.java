// Stands in for the Facebook SDK's ShareVideo.Builder under the name PostActivity uses.
package fbcontent;

import android.net.Uri;

public class VideoBuilder {
    public Uri localUrl;
}
