// Stand-in for the app's renamed ExoPlayer user-agent helper (mediautil.MediaUtil).
package mediautil;

import android.content.Context;

public final class MediaUtil {

    private MediaUtil() {
    }

    public static String getUserAgent(Context context) {
        return ba.UserAgentUtils.userAgent(context);
    }
}
