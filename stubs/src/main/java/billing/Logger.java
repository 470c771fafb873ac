// Stand-in: the transcoder's Logger name (renamed) that video.render logs through; nothing runs it.
package billing;

public class Logger {
    public Logger(String tag) {
    }

    public void verbose(String message) {
    }

    public void info(String message) {
    }
}
