/*
 * Click listener with no fragment reference that calls static handlers directly. Mode 0 goes to
 * HomeFragment.doNothing and any other value to LookingForTravelFragment.dispatchInitListener25,
 * each getting only the clicked view.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class HomeLookingForTravelClickListener implements View.OnClickListener {

    public final int mode;

    public HomeLookingForTravelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                HomeFragment.doNothing(v);
                break;
            default:
                LookingForTravelFragment.dispatchInitListener25(v);
                break;
        }
    }
}
