// Stand-in: ExoPlayer's Util name (renamed) whose SDK_INT app.tasks.Loader reads; nothing runs it.
package util;

public final class Util {
    public static int SDK_INT;
}
