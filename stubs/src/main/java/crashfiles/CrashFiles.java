// Stand-in: a Crashlytics file-store name (renamed) that app.threading.DeferredTask lists; nothing runs it.
package crashfiles;

import java.io.File;
import java.util.List;

public class CrashFiles {
    public Object directory;

    public static List toList(File[] files) {
        return null;
    }
}
