// Stands in for androidx ActivityCompat's permission calls under the name utils/Utility uses.
// Hands on to ActivityCompat.
package activityutil;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class ActivityPermissions {

    private ActivityPermissions() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
