/*
 * Hands each submitted Runnable to a delegate according to mode. Mode 0 goes to an
 * ExecutorService, mode 1 is posted to the handler held by a CompletionRunnable, and any other
 * mode is wrapped and passed to a plain Executor. Mode and delegate are fixed at construction and
 * must match, because execute casts the delegate to the type its mode expects.
 */
package app.threading;

import android.os.Handler;

import runnables.CompletionRunnable;

import executor.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Executor that hands tasks to its delegate in the way selected by its mode
public final class DispatchingExecutor implements Executor {

    /**
     * A shared instance slot. volatile makes a stored reference visible to other threads.
     */
    public static volatile DispatchingExecutor fixedPoolInstance;

    public final int mode;
    public final Object delegate;

    public DispatchingExecutor(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * The default instance uses a fixed pool of two threads, and its thread factory receives this
     * executor.
     */
    public DispatchingExecutor() {
        this.mode = 0;
        this.delegate = Executors.newFixedThreadPool(2,
            new NamedThreadFactory(this));
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((ExecutorService) delegate).execute(runnable);
                break;
            case 1:
                ((Handler) ((CompletionRunnable) delegate).handler).post(runnable);
                break;
            default:
                ((Executor) delegate).execute(new androidx.activity.e(runnable, 29));
                break;
        }
    }
}
