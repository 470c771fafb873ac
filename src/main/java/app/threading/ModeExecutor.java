/*
 * Runs each Runnable in the way its mode sets. Modes 0 and 5, and any mode not listed, run inline
 * on the caller. Mode 1 starts a new thread for each task, mode 3 goes to the main executor of the
 * current holder, and mode 4 is posted to the main handler.
 */
package app.threading;

import java.util.concurrent.Executor;

import executor.ExecutorHolder;
import mainthread.MainHandlerHolder;

// Executor that runs tasks in the way selected by its mode
public final class ModeExecutor implements Executor {

    /**
     * A shared slot for a main-thread instance. volatile makes a stored reference visible to other
     * threads.
     */
    public static volatile ModeExecutor mainInstance;

    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                break;
            case 1:
                // Every call starts its own thread, with no pooling.
                new Thread(runnable).start();
                break;
            case 3:
                ExecutorHolder.current().executors.main.execute(runnable);
                break;
            case 4:
                MainHandlerHolder.mainHandler().post(runnable);
                break;
            case 5:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
