// Stand-in: a Play Services tasks executor name (renamed) that app.tasks5 builds and hands tasks to; nothing runs it.
package app.concurrent;

import java.util.concurrent.Executor;

public class ListenerExecutor implements Executor {
    public ListenerExecutor(int kind) {
    }

    @Override
    public void execute(Runnable runnable) {
    }
}
