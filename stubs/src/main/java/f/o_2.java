// Stand-in for the minified AlertDialog (f.o_2, also alert/dialogs.AppAlertDialog and
// popup/dialog.PopupDialog): an AppCompat alert dialog whose controller e holds the message.
package f;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class o_2 extends AlertDialog {

    public final m_2 e = new m_2();
    public final m_2 controller = e;

    protected o_2(Context context, int theme) {
        super(context, theme);
        e.dialog = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CharSequence text = e.message != null ? e.message : e.f;
        if (text != null) {
            setMessage(text);
        }
        super.onCreate(savedInstanceState);
        e.B = (TextView) findViewById(android.R.id.message);
        e.messageView = e.B;
    }
}
