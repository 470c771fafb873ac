// Stand-in for the Facebook SDK (com.facebook), which is not served: it keeps the debug and
// logging settings; nothing is sent to Facebook. getApplicationContext() is the running
// application's context.
package com.facebook;

import android.content.Context;

import appcontext.AppContextProvider;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
    private static boolean debugEnabled;
    private static final Set<LoggingBehavior> LOGGING = EnumSet.noneOf(LoggingBehavior.class);

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return AppContextProvider.getAppContext();
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (LOGGING) {
            LOGGING.add(behavior);
        }
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        synchronized (LOGGING) {
            return debugEnabled && LOGGING.contains(behavior);
        }
    }
}
