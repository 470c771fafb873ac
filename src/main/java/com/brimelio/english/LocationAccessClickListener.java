/*
 * Routes a click on a LocationAccessforTravelActivity view to one of two static handlers: selector
 * 0 runs the allow handler, and any other value the permission handler.
 */
package com.brimelio.english;

import android.view.View;

public final class LocationAccessClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Passed unchanged to whichever handler runs.
     */
    public final LocationAccessforTravelActivity activity;

    public LocationAccessClickListener(LocationAccessforTravelActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                LocationAccessforTravelActivity.invokeOnAllowClick(activity, v);
                break;

            default:
                LocationAccessforTravelActivity.invokeOnPermissionClick(activity, v);
                break;
        }
    }
}
