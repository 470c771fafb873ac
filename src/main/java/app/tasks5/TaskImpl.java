/*
 * Keeps a task's completion state under one lock. getResult throws until the task is complete and
 * wraps a stored exception in TaskException. isSuccessful requires completion with no exception,
 * and dispatchCompletion flushes the listener queue only once the task is complete.
 */
package app.tasks5;

import app.queue.ListenerQueue;

public final class TaskImpl extends Task2 {
    public boolean complete;
    public final ListenerQueue completionHandler = new ListenerQueue(3);
    public Object result;
    public Exception exception;
    public final Object lock = new Object();

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            } else {
                if (exception != null) {
                    throw new TaskException(exception);
                }
                return result;
            }
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            boolean z = true;
            if (!complete || this.exception != null) {
                z = false;
            }
            return z;
        }
    }

    public final void dispatchCompletion() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // flush is called outside the synchronized block, so the lock is not held while the queue
        // runs its listeners.
        completionHandler.flush(this);
    }
}
