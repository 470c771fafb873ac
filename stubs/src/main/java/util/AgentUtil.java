// Stand-in for the app's renamed ExoPlayer user-agent helper (util.AgentUtil).
package util;

import android.content.Context;

public final class AgentUtil {

    private AgentUtil() {
    }

    public static String getUserAgent(Context context) {
        return ba.UserAgentUtils.userAgent(context);
    }
}
