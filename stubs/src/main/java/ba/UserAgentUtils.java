// Stand-in for the app's renamed ExoPlayer user-agent helper (ba.UserAgentUtils, also
// mediautil.MediaUtil, util.AgentUtil and ba.a0_2.t): the app's name and version with the
// ExoPlayer library version, as Util.getUserAgent gives it.
package ba;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    public static String userAgent(Context context) {
        return Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
