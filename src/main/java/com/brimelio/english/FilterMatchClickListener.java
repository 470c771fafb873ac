/*
 * Click listener for a FilterMatchLookALikeActivity, where the selector picks one of its three
 * static back handlers, each given the activity and the clicked view.
 */
package com.brimelio.english;

import android.view.View;

public final class FilterMatchClickListener implements View.OnClickListener {
    public final int selector;
    public final FilterMatchLookALikeActivity activity;

    public FilterMatchClickListener(FilterMatchLookALikeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                FilterMatchLookALikeActivity.onBackClick(activity, v);
                break;

            case 1:
                FilterMatchLookALikeActivity.onBackFilterClick(activity, v);
                break;

            // Reached by any selector other than 0 and 1.
            default:
                FilterMatchLookALikeActivity.onBackFilterOneClick(activity, v);
                break;
        }
    }
}
