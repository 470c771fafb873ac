// Stands in for the Facebook SDK's crash guard under the tree's renamed name (guard.ClassGuard;
// com.bumptech.glide.g_2): a class whose guarded code threw is logged and switched off;
// isDisabled tells whether it is.
package guard;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ClassGuard {
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private ClassGuard() {
    }

    public static boolean isDisabled(Class<?> cls) {
        return disabled.contains(cls);
    }

    public static void handleThrowable(Class<?> cls, Throwable t) {
        disabled.add(cls);
        Log.w("ClassGuard", cls.getName() + " is switched off", t);
    }
}
