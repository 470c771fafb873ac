// Stand-in: a video-cache log holder name (renamed) whose logger app.threading.DeferredTask reads; nothing runs it.
package cache;

import logging.Logger;

public final class CacheLogs {
    public static Logger logger;
}
