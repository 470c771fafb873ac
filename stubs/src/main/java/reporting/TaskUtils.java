// Stand-in: a Crashlytics task-joining name (renamed) that app.threading.DeferredTask calls; nothing runs it.
package reporting;

import com.google.android.gms.tasks.Task;

import ui.AnimatedPanel;

public class TaskUtils {
    public static Task joinTasks(TaskUtils joiner, AnimatedPanel panel) {
        return null;
    }
}
