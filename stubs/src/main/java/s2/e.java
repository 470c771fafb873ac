// Stand-in: a renamed SQLite open helper name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package s2;

import android.content.Context;

import r2.d_2;

public class e implements d_2 {
    public e(Context context, String name, Object callback, boolean noBackupDirectory) {
    }
}
