/*
 * Forwards a dialog cancel to the owning CancelableDialog, whichever DialogInterface triggered it.
 */
package ui.dialog;

import android.content.DialogInterface;

import checks.NullChecks;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final CancelableDialog owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CancelableDialog dialog = this.owner;
        // Throws if the owner is null before delegating; "this$0" is the name used in the failure
        // message.
        NullChecks.checkParameterNotNull(dialog, "this$0");
        dialog.cancel();
    }

    public DialogCancelListener(CancelableDialog owner) {
        this.owner = owner;
    }
}
