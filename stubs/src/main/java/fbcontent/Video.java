// Stands in for the Facebook SDK's ShareVideo under the name PostActivity uses (also
// com.bumptech.glide.g_2): a video file.
package fbcontent;

import android.net.Uri;

public class Video extends ShareMedium {
    public final Uri localUrl;

    public Video(VideoBuilder builder) {
        this.localUrl = builder.localUrl;
    }
}
