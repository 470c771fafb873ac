// Stand-in: AndroidX ContextCompat's main executor under the tree's name (compat.ContextCompat) that gallery.ControlClickListener calls; nothing runs it.
package compat;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static Executor getMainExecutor(Context context) {
        return null;
    }
}
