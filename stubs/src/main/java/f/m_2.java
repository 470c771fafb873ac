// Stand-in for the minified AlertController (f.m_2, also dialogs.AlertDialogController): f (also
// message) is the dialog's message, B its message view once shown.
package f;

import android.content.DialogInterface;
import android.widget.TextView;

public class m_2 {

    public CharSequence f;
    public CharSequence message;
    public TextView B;
    public TextView messageView;
    o_2 dialog;

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(which, text, listener);
    }

    // setButton
    public void e(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }
}
