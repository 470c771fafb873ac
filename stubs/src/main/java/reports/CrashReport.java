// Stand-in: the Crashlytics report name (renamed) that app.dispatch encodes; nothing runs it.
package reports;

import java.nio.charset.Charset;

public class CrashReport {
    public static Charset UTF_8;
}
