// Stand-in: AndroidX ActivityCompat's permission request under the tree's name (compat.PermissionRequests) that dialogs.MultiClickListener calls; nothing runs it.
package compat;

import android.app.Activity;

public final class PermissionRequests {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    }
}
