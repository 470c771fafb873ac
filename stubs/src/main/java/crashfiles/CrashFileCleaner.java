// Stand-in: a Crashlytics report-cleaner name (renamed) that app.threading.DeferredTask empties; nothing runs it.
package crashfiles;

import java.util.List;

public class CrashFileCleaner {
    public FileStore fileStore;

    public static void deleteFiles(List files) {
    }

    public static class FileStore {
        public Object reportsDir;
        public Object sessionsDir;
        public Object nativeDir;
    }
}
