// Stands in for the Facebook SDK's FacebookSdk under its minified name (SettingsFragment,
// NativeProfileFragment, SharedPref): a() is the application's context.
package y5;

import android.content.Context;

import appcontext.AppContextProvider;

public final class e0_2 {

    private e0_2() {
    }

    public static boolean i(u0_2 behavior) {
        return false;
    }

    public static Context a() {
        return AppContextProvider.getAppContext();
    }
}
