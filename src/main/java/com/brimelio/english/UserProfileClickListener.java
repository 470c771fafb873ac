package com.brimelio.english;

import android.view.View;

/**
 * Shared click listener for the profile screen. The selector chosen at construction fixes the
 * action.
 */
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
            // Selectors 0 and 1 switch between the profile tab and the career tab.
            case 0:
                UserProfileActivity.showProfileTab(activity, v);
                break;

            case 1:
                UserProfileActivity.showCareerTab(activity, v);
                break;

            case 2:
                UserProfileActivity.onBackButtonClicked(activity, v);
                break;

            case 3:
                UserProfileActivity.toggleBioExpanded(activity, v);
                break;

            case 4:
                UserProfileActivity.openTimelineReviews(activity, v);
                break;

            case 5:
                UserProfileActivity.openMyTimeline(activity, v);
                break;

            // Selectors 6 and 7 are the report dialog's cancel and submit buttons. Any unlisted
            // value also submits.
            case 6:
                UserProfileActivity.dismissReportDialog(activity, v);
                break;

            default:
                UserProfileActivity.submitReportDialog(activity, v);
                break;
        }
    }
}
