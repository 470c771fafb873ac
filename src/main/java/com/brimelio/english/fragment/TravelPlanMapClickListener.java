/*
 * Sends clicks from the map fragment's controls to one of two TravelPlanMapFragment handlers,
 * chosen by an action number set when the listener is built.
 */
package com.brimelio.english.fragment;

import android.view.View;

// Routes a click to the TravelPlanMapFragment handler selected by action.
public final class TravelPlanMapClickListener implements View.OnClickListener {
    public final int action;
    public final TravelPlanMapFragment fragment;

    /**
     * Action 0 hides the location tracker dropdown. The action cannot be changed after
     * construction, so the two behaviours need two listener instances.
     */
    public TravelPlanMapClickListener(TravelPlanMapFragment travelPlanMapFragment, int action) {
        this.action = action;
        this.fragment = travelPlanMapFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 selects openLocationSettings.
        switch (this.action) {
            case 0:
                TravelPlanMapFragment.hideLocationTrackerDropdown(this.fragment, view);
                return;
            default:
                TravelPlanMapFragment.openLocationSettings(this.fragment, view);
                return;
        }
    }
}
