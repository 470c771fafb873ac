/*
 * A Callable that, when enabled, wraps its runner and listener in a DispatchAction. It pairs that
 * action with a fresh TaskCompletionSource in a MultiTaskRunnable and passes it to the runner's
 * callback executor. It returns null whether enabled or not.
 */
package app.tasks3;

import app.events.TaskListener;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.dispatch.DispatchAction;
import app.tasks4.MultiTaskRunnable;

import app.runner.TaskRunner;
import app.runner.CodedErrorConsumer;

public final class DeferredTask implements Callable {
    public final TaskListener listener;
    public final boolean enabled;
    public final TaskRunner runner;

    public final Object call() {
        // When disabled, nothing is dispatched and call returns null at once.
        if (this.enabled) {
            TaskRunner runnerv = this.runner;
            TaskListener listenerv = this.listener;
            Executor executor = runnerv.callbackExecutor;
            DispatchAction action = new DispatchAction(5, runnerv, listenerv);
            ExecutorService sharedExecutor = CodedErrorConsumer.executor;
            TaskCompletionSource source = new TaskCompletionSource();
            MultiTaskRunnable runnable = new MultiTaskRunnable(9, action, source);
            // Nothing in call waits on the source's task, so call returns without the action's
            // outcome.
            executor.execute(runnable);
            source.getTask();
        }

        return null;
    }

    public DeferredTask(boolean enabled, TaskRunner task, TaskListener listener) {
        this.enabled = enabled;
        this.runner = task;
        this.listener = listener;
    }
}
