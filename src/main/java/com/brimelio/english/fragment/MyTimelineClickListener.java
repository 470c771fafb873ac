/*
 * Opens the lists linked from the user's own timeline through static MyTimelineFragment methods
 * that get the fragment and the clicked view. Mode 0 opens connections, 1 reviews, 2 following and
 * 3 tours.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class MyTimelineClickListener implements View.OnClickListener {

    public final int mode;
    public final MyTimelineFragment fragment;

    public MyTimelineClickListener(MyTimelineFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MyTimelineFragment.openConnectionsList(fragment, v);
                break;
            case 1:
                MyTimelineFragment.openReviewList(fragment, v);
                break;
            case 2:
                MyTimelineFragment.openFollowingList(fragment, v);
                break;
            case 3:
                MyTimelineFragment.openToursList(fragment, v);
                break;
            // Followers is the fallback, so an unexpected mode opens that list instead of doing
            // nothing.
            default:
                MyTimelineFragment.openFollowersList(fragment, v);
                break;
        }
    }
}
