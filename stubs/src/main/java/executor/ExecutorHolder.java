// Stand-in: an executor-holder name (renamed) whose main executor app.threading.ModeExecutor uses; nothing runs it.
package executor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public Group executors;

    public static ExecutorHolder current() {
        return null;
    }

    public static final class Group {
        public Executor main;
    }
}
