/*
 * Routes clicks on a UserProfileActivity to its static handlers, each given the activity and the
 * clicked view. The selector, fixed at construction, chooses among eight branches: 0 and 1 run the
 * profile and career tab handlers, 2 goes back, 3 runs the bio toggle, 4 the all-ratings handler
 * and 5 the timeline handler.
 */
package com.brimelio.english;

import android.view.View;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int selector;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                UserProfileActivity.handleProfileTabClick(activity, v);
                break;

            case 1:
                UserProfileActivity.handleCareerTabClick(activity, v);
                break;

            case 2:
                UserProfileActivity.handleBackClick(activity, v);
                break;

            case 3:
                UserProfileActivity.handleBioToggleClick(activity, v);
                break;

            case 4:
                UserProfileActivity.handleRatingAllClick(activity, v);
                break;

            case 5:
                UserProfileActivity.handleTimelineClick(activity, v);
                break;

            // 6 runs the report close handler, and any other value, negatives included, runs the
            // report submit handler.
            case 6:
                UserProfileActivity.handleReportCloseClick(activity, v);
                break;

            default:
                UserProfileActivity.handleReportSubmitClick(activity, v);
                break;
        }
    }
}
