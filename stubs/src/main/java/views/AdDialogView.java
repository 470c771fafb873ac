// Stand-in: Vungle's ad view base under the tree's name (views.AdDialogView) that dialogs.MultiClickListener clears; nothing runs it.
package views;

import android.app.Dialog;

public class AdDialogView {
    public Dialog currentDialog;
}
