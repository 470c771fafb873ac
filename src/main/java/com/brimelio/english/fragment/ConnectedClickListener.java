/*
 * Dispatches ConnectedFragment clicks by a fixed mode. Mode 0 goes to the contact-permission
 * handler and any other value to the suggestion refresh handler, each getting the fragment and the
 * clicked view.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class ConnectedClickListener implements View.OnClickListener {

    public final int mode;
    public final ConnectedFragment fragment;

    public ConnectedClickListener(ConnectedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ConnectedFragment.forwardContactPermissionClick(fragment, v);
                break;
            default:
                ConnectedFragment.forwardSuggestionRefresh(fragment, v);
                break;
        }
    }
}
