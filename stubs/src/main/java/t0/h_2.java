// Stand-in for the minified ActivityCompat permission helpers (t0.h_2): a requests permissions,
// b tells whether to show the rationale.
package t0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class h_2 {

    private h_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean b(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
