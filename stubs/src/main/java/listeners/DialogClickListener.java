// Stands in for a renamed dialog button listener (listeners.DialogClickListener;
// EditProfile/CareerExpendableListAdapter): kind picks the action; kind 5, the cancel button,
// closes the dialog.
package listeners;

import android.app.Dialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            dialog.dismiss();
        }
    }
}
