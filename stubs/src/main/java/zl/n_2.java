// Stand-in: a renamed Material dimension helper name that app.provider.MultiProvider (Kotlin) calls; nothing runs it.
package zl;

import android.content.Context;

public class n_2 {
    public static float j(Context context, int dp) {
        return 0;
    }
}
