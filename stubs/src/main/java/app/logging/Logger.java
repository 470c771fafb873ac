// Stand-in: an ad SDK's event logger under the tree's name (app.logging.Logger) that app.volume.VolumeObserver logs to; nothing runs it.
package app.logging;

public class Logger {
    public static Logger instance;

    public void log(String id, String event, float value) {
    }
}
