// Stand-in for the minified ExoPlayer Util (ba.a0_2): t(context) is the app's user agent.
package ba;

import android.content.Context;

public final class a0_2 {

    private a0_2() {
    }

    public static String t(Context context) {
        return UserAgentUtils.userAgent(context);
    }
}
