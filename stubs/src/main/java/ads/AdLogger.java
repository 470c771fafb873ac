// Stand-in for Vungle's logger under the tree's name (ads.AdLogger).
package ads;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
