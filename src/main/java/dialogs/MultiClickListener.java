/*
 * Routes clicks from several dialogs through one listener: the constructor stores a type code with
 * an owner and payload, and onClick switches on the type to cast both and run that dialog's
 * handler. Type 0 records a consent choice, 1 clears a view's dialog reference and forwards the
 * click, and every other type requests media permissions.
 */
package dialogs;

import android.content.DialogInterface;

import com.vungle.warren.model.Cookie;

import compat.PermissionRequests;

import java.util.List;

import net.alhazmy13.mediapicker.Image.ImageActivity;
import net.alhazmy13.mediapicker.Video.VideoActivity;

public final class MultiClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog handlers below this listener runs
    public final int type;
    /**
     * Its runtime class must match the type code; a mismatch throws ClassCastException only when
     * the dialog is clicked.
     */
    public final Object owner;
    public final Object payload;

    public MultiClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AdPresenter presenter = (AdPresenter) this.owner;
                Cookie consent = (Cookie) this.payload;
                // -2 (negative button) gives opted_out, -1 (positive) gives opted_in, and any
                // other value gives opted_out_by_timeout.
                String status = i == -2 ? "opted_out" : i == -1 ? "opted_in" : "opted_out_by_timeout";
                consent.c(status, "consent_status");
                // Stored in whole seconds: 5999 ms truncates to 5.
                consent.c(System.currentTimeMillis() / 1000L, "timestamp");
                consent.c("vungle_modal", "consent_source");
                presenter.repository.save(consent, null, true);
                presenter.start();
                return;
            case 1:
                ((views.AdDialogView) this.owner).currentDialog = null;
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) this.payload;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, i);
                    return;
                }
                return;
            case 2:
                ImageActivity imageActivity = (ImageActivity) this.owner;
                List<String> permissions = (List) this.payload;
                // Only the positive button (-1) requests permissions; any other button backs out
                // of the activity.
                if (i != -1) {
                    imageActivity.onBackPressed();
                    return;
                } else {
                    PermissionRequests.requestPermissions(imageActivity, (String[]) permissions.toArray(new String[permissions.size()]), 123);
                    return;
                }
            default:
                // Any type above 2 ends here and requests permissions whatever button was pressed.
                VideoActivity videoActivity = (VideoActivity) this.owner;
                List<String> permissions2 = (List) this.payload;
                PermissionRequests.requestPermissions(videoActivity, (String[]) permissions2.toArray(new String[permissions2.size()]), 123);
                return;
        }
    }
}
