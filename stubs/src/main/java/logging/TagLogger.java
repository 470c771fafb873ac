// Stand-in for the video transcoder's logger under the tree's renamed name (logging.TagLogger;
// app.media.ThreadPoolManager): writes to the device log under its tag. Levels: 0 verbose,
// 1 info, 2 warning, 3 error.
package logging;

import android.util.Log;

public final class TagLogger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        log(1, message, null);
    }

    public void log(int level, String message, Throwable error) {
        switch (level) {
            case 0:
                Log.v(tag, message, error);
                break;
            case 1:
                Log.i(tag, message, error);
                break;
            case 2:
                Log.w(tag, message, error);
                break;
            default:
                Log.e(tag, message, error);
                break;
        }
    }
}
