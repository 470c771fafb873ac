// Stand-in: a Crashlytics controller name (renamed) whose files and tasks app.threading.DeferredTask uses; nothing runs it.
package reporting;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashfiles.CrashFileCleaner;
import crashfiles.CrashFiles;
import datacollection.DataCollectionArbiter;
import filters.CrashFileFilter;

/**
 * Only holds the controller's parts as plain fields; reportSession has an empty body.
 */
public class ReplyClickListener {
    public static CrashFileFilter crashFileFilter;
    public CrashFiles crashFiles;
    public Persistence persistence;
    public TaskCompletionSource reportsTask;
    public DataCollectionArbiter arbiter;
    public Executors executors;

    public static void reportSession(ReplyClickListener listener, String sessionId) {
    }

    public static class Persistence {
        public CrashFileCleaner cleaner;
    }

    public static class Executors {
        public Object backgroundExecutor;
    }
}
