// Stand-in: a logger name (renamed) that app.threading.DeferredTask logs cache trims to; nothing runs it.
package logging;

import java.util.Date;

public class Logger {
    public void logFileAge(Date date, String path) {
    }

    public void debug(String message) {
    }

    public void error(String message) {
    }
}
