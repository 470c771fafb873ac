// Stand-in: a renamed Material tab view name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package gb;

import android.content.Context;
import android.widget.LinearLayout;

public class j_2 extends LinearLayout {
    public j_2(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return 0;
    }

    public int getContentHeight() {
        return 0;
    }
}
