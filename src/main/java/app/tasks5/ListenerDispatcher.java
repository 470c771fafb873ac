/*
 * Routes a finished Task2 to one listener, and the constructor used decides when it fires: for
 * every task, only for failed tasks, or only for successful ones. dispatch checks the listener
 * while holding the dispatcher's own lock. It then posts a MultiTaskRunnable to the executor,
 * carrying the dispatcher, the task and a code that depends on the kind, so the listener runs off
 * the calling thread.
 */
package app.tasks5;

import java.util.concurrent.Executor;

import app.concurrent.ListenerExecutor;
import app.tasks4.MultiTaskRunnable;

public final class ListenerDispatcher implements TaskCompletionListener {
    // 0: completion listener, 1: failure listener, 2: success listener
    public final int kind;
    public final Object listener;
    public final Object lock;
    public final Executor executor;

    public ListenerDispatcher(ListenerExecutor executor, OnCompleteListener2 listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerDispatcher(Executor executor, OnSuccessListener2 listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener2 listener) {
        kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task2 task) {
        // Kind 0 passes every task on. Kind 1 forwards only tasks whose isSuccessful is false, and
        // kind 2 only tasks whose isSuccessful is true. Any other kind does nothing.
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    if (((OnCompleteListener2) this.listener) == null) {
                        return;
                    }
                }
                // execute is called after the synchronized block ends, so the lock is not held
                // while the executor runs or queues the runnable.
                this.executor.execute(new MultiTaskRunnable(this, task, 3));
                return;
            case 1:
                if (!task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((OnFailureListener2) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new MultiTaskRunnable(this, task, 4));
                }
                return;
            case 2:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (((OnSuccessListener2) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new MultiTaskRunnable(this, task, 5));
                }
                return;
        }
    }
}
