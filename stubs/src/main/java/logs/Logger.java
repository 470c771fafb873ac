// Stand-in: the logger under the tree's name (logs.Logger) that billing.SupportCheckTask writes to; nothing runs it.
package logs;

public class Logger {
    public void debug(String message) {
    }

    public void error(String message, Throwable error) {
    }
}
