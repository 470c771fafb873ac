// Stand-in: a renamed Firebase component helper name that app.provider.MultiProvider (Kotlin) calls; nothing runs it.
package b6;

import vb.a_2;

public class d_2 {
    public static a_2 g(Object value) {
        return null;
    }
}
