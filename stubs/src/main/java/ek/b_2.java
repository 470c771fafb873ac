// Stands in for a minified helper class of Kotlin's runtime (ek.b_2, Intrinsics among others;
// AppUtils, MainActivity): l and m check that a value or parameter is not null, s words the
// message for a null parameter, K drops a helper's own frames from an exception's trace, and
// w enables or disables an app component.
package ek;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {

    private b_2() {
    }

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String s(String paramName) {
        return "Parameter specified as non-null is null: parameter " + paramName;
    }

    // Removes the frames up to and including the last one of className.
    public static void K(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }

    // Sets the component's enabled state, keeping the app running.
    public static void w(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
