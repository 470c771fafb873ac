// Stand-in: a Crashlytics continuation name (renamed) that app.threading.DeferredTask reads and builds; nothing runs it.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class CrashTask implements SuccessContinuation {
    public Object reporter;
    public Object task;

    public CrashTask(int kind, Object owner, Executor executor) {
    }

    @Override
    public Task then(Object result) {
        return null;
    }
}
