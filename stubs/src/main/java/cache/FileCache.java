// Stand-in: a video-cache disk-usage name (renamed) that app.threading.DeferredTask trims; nothing runs it.
package cache;

import logging.Logger;

public class FileCache {
    public static Logger logger;

    public boolean isWithinLimit(long totalSize, int count) {
        return false;
    }
}
