// Stand-in: a main-thread handler holder name (renamed) that app.threading.ModeExecutor posts to; nothing runs it.
package mainthread;

import android.os.Handler;

public final class MainHandlerHolder {
    public static Handler mainHandler() {
        return null;
    }
}
