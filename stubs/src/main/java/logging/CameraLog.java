// Stand-in for CameraX's logger under the tree's renamed name (logging.CameraLog).
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
