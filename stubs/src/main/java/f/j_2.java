// Stand-in for the minified AlertController.AlertParams (f.j_2, also alert.AlertParams): what a
// dialog builder has been given. a context, d title, f (message) text, k (cancelable),
// m items and o their click listener.
package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class j_2 {

    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence message;
    public boolean k = true;
    public boolean cancelable = true;
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
    View view;
    CharSequence positiveText;
    DialogInterface.OnClickListener positiveListener;
    CharSequence negativeText;
    DialogInterface.OnClickListener negativeListener;

    j_2(Context context) {
        this.a = context;
    }
}
