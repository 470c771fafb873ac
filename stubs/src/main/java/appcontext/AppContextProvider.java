// Stand-in for the app's renamed application-context holder (appcontext/app/auth.AppContextProvider,
// also FacebookSdk.getApplicationContext()): the running application's context.
package appcontext;

import android.content.Context;

public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Context getAppContext() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            return (Context) thread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static Context getContext() {
        return getAppContext();
    }
}
