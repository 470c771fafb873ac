/*
 * Handles dialog button clicks by a type code chosen at construction: type 0 lets an ad presenter
 * close the video on the negative button, and any other type just dismisses the dialog.
 */
package dialogs;

import android.content.DialogInterface;
import android.text.TextUtils;

public final class VideoCloseClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog handlers below this listener runs
    public final int type;
    public final Object owner;

    public VideoCloseClickListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AdPresenter presenter = (AdPresenter) this.owner;
                // Only the negative button (-2) acts: the click is reported first, then a
                // non-empty close URL is handled instead of a plain close.
                if (i == -2) {
                    presenter.reportAction("video_close", null);
                    if (!TextUtils.isEmpty(presenter.advertisement.closeUrl)) {
                        presenter.handleCloseUrl();
                        return;
                    } else {
                        presenter.close();
                        return;
                    }
                }
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
