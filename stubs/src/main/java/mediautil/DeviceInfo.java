// Stand-in: the ExoPlayer Util SDK-level name (renamed) that app.dispatch reads; nothing runs it.
package mediautil;

public final class DeviceInfo {
    public static int sdkInt;
}
