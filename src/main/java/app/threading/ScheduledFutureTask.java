/*
 * Pairs a trigger time with a callable and a TaskFuture. The future is built from a
 * CompletionRunnable that is given this task, the handler and the callable. run() calls the
 * callable and hands its result or exception to the completer held in pendingCompleter. Delay and
 * ordering compare triggerTimeMillis with the wall clock, while cancel, get and the status checks
 * are passed to the future.
 */
package app.threading;

import android.os.Handler;

import futures.Completer;
import futures.TaskFuture;

import runnables.CompletionRunnable;

import futureutil.Futures;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

// ScheduledFuture that runs a callable at a given time and completes a future with its result
public final class ScheduledFutureTask implements RunnableScheduledFuture {

    public final TaskFuture future;
    /**
     * Holds the completer. run takes it with getAndSet(null), so at most one run completes the
     * future. If the slot is null when run is called, nothing happens.
     */
    public final AtomicReference pendingCompleter;
    public final Callable callable;
    public final long triggerTimeMillis;

    public ScheduledFutureTask(Handler handler, long triggerTimeMillis, Callable callable) {
        this.pendingCompleter = new AtomicReference(null);
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = Futures.create(new CompletionRunnable(6, this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed other = (Delayed) obj;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay, so the earlier trigger time sorts first. An overdue task has
        // a negative delay.
        return Long.compare(getDelay(unit), other.getDelay(unit));
    }

    @Override
    public final Object get() {
        return future.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // The timed get goes straight to the future's delegate.
        return future.delegate.get(timeout, unit);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // A trigger 5000 ms away gives 5 in SECONDS. The conversion truncates, so 1500 ms gives 1.
        return unit.convert(triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        Completer completer = (Completer) pendingCompleter.getAndSet(null);
        if (completer != null) {
            try {
                // Exceptions from the callable become the future's failure instead of escaping
                // run. Errors are not caught.
                Object result = callable.call();
                completer.setResult(result);
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
