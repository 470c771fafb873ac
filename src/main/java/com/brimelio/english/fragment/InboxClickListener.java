/*
 * Switches the inbox between its tabs on click. Mode 0 calls openNotificationsTab and any other
 * mode calls openMessagesTab, both static methods that get the fragment and the view.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class InboxClickListener implements View.OnClickListener {

    public final int mode;
    public final InboxFragment fragment;

    public InboxClickListener(InboxFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                InboxFragment.openNotificationsTab(fragment, v);
                break;
            default:
                InboxFragment.openMessagesTab(fragment, v);
                break;
        }
    }
}
