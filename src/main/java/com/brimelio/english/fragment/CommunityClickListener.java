/*
 * Routes clicks on the community screen to static handlers on CommunityFragment, so one listener
 * class serves many buttons. The fragment creates one instance per button with a fixed mode
 * number. onClick uses that number to pick which handler gets the fragment and the clicked view.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class CommunityClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never changed. Values 0 to 15 each select one handler, and
     * anything else goes to the events handler.
     */
    public final int mode;
    public final CommunityFragment fragment;

    public CommunityClickListener(CommunityFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each case passes the stored fragment along with the view, because the handlers are
        // static and need the instance to act on. Example: an instance built with mode 6 sends a
        // tap to onCreatePostClick.
        switch (mode) {
            case 0:
                CommunityFragment.onBackClick(fragment, v);
                break;
            case 1:
                CommunityFragment.onArrowClick(fragment, v);
                break;
            case 2:
                CommunityFragment.onProfileClick(fragment, v);
                break;
            case 3:
                CommunityFragment.onTransactionClick(fragment, v);
                break;
            case 4:
                CommunityFragment.onMarketClick(fragment, v);
                break;
            case 5:
                CommunityFragment.onSearchClick(fragment, v);
                break;
            case 6:
                CommunityFragment.onCreatePostClick(fragment, v);
                break;
            case 7:
                CommunityFragment.onHomeClick(fragment, v);
                break;
            case 8:
                CommunityFragment.onLikedClick(fragment, v);
                break;
            case 9:
                CommunityFragment.onTravPlanClick(fragment, v);
                break;
            case 10:
                CommunityFragment.onTravMatchClick(fragment, v);
                break;
            case 11:
                CommunityFragment.onMyTimelineClick(fragment, v);
                break;
            case 12:
                CommunityFragment.onTimelineClick(fragment, v);
                break;
            case 13:
                CommunityFragment.onFriendsClick(fragment, v);
                break;
            case 14:
                CommunityFragment.onVideoClick(fragment, v);
                break;
            case 15:
                CommunityFragment.onMessageClick(fragment, v);
                break;
            // Any mode outside 0 to 15 lands here, including 16 or a negative value.
            default:
                CommunityFragment.onEventsClick(fragment, v);
                break;
        }
    }
}
