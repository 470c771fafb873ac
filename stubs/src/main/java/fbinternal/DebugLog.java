// Stands in for a renamed debug logger (fbinternal.DebugLog; PostActivity): log(message) writes
// to the device log.
package fbinternal;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
