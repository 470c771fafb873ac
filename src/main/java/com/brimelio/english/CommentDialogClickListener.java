/*
 * Bridges a click in an edit-post popup to a static handler, passing along the feed item, the
 * dialog, its text field, the list position and the clicked view. The listener reads none of these
 * values itself and only picks the owner type by selector, so a mismatched owner fails with
 * ClassCastException at click time.
 */
package com.brimelio.english;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.fragment.TimeLineNative;

public final class CommentDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    public final DataItem item;
    public final Dialog dialog;
    public final EditText input;
    public final int position;

    public CommentDialogClickListener(Object owner, DataItem item, Dialog dialog, EditText input, int position, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
        this.input = input;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // owner is a TimelineFeedShortPostNative for selector 0, otherwise a TimeLineNative
        switch (selector) {
            case 0:
                TimelineFeedShortPostNative.runEditPostClick((TimelineFeedShortPostNative) owner, item, dialog, input, position, v);
                break;

            // Any selector other than 0 lands here.
            default:
                TimeLineNative.bridgeEditPostPopUP((TimeLineNative) owner, item, dialog, input, position, v);
                break;
        }
    }
}
