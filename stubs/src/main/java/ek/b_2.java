// Stands in for a minified helper class of Kotlin's runtime (ek.b_2; AppUtils.requireNonZero):
// s words the message for a null parameter, K drops a helper's own frames from an exception's
// trace. Kotlin's Intrinsics has neither in its public API, so they stay here.
package ek;

import java.util.Arrays;

public final class b_2 {

    private b_2() {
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
}
