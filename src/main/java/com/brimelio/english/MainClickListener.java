/*
 * Routes a click from MainActivity's profile popup to the activity method chosen by selector,
 * passing the clicked view along.
 */
package com.brimelio.english;

import android.view.View;

/**
 * Clicks in MainActivity's profile popup: 0 opens the profile page, 1 the connections.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                activity.openProfileFromPopup(v);
                break;
            // Any selector other than 0, not only 1, opens the connections.
            default:
                activity.openConnectionFromPopup(v);
                break;
        }
    }
}
