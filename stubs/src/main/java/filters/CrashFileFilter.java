// Stand-in: a Crashlytics file filter name (renamed) that app.threading.DeferredTask lists with; nothing runs it.
package filters;

import java.io.File;
import java.io.FilenameFilter;

public class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
