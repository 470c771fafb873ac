// Stand-in: a renamed SQLite open-helper configuration name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package r2;

import android.content.Context;

public class b_2 {
    public Context a;
    public String b;
    public Object c;
    public boolean d;
}
