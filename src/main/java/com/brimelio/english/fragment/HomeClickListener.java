package com.brimelio.english.fragment;

import android.view.View;

/**
 * Single listener class for many HomeFragment views. The mode fixed at construction selects the
 * action.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 8 have explicit cases. Every other value, including a negative one, opens the
        // voucher game, so a new action needs its own case.
        switch (mode) {
            case 0:
                HomeFragment.openProfile(fragment, v);
                break;
            case 1:
                HomeFragment.openProfileFromCard(fragment, v);
                break;
            case 2:
                HomeFragment.openChatList(fragment, v);
                break;
            case 3:
                HomeFragment.openFaq(fragment, v);
                break;
            case 4:
                HomeFragment.openCustomerSupport(fragment, v);
                break;
            case 5:
                HomeFragment.logout(fragment, v);
                break;
            case 6:
                HomeFragment.openTravcust(fragment, v);
                break;
            case 7:
                HomeFragment.openCustomerRequest(fragment, v);
                break;
            case 8:
                HomeFragment.openGameScheme(fragment, v);
                break;
            default:
                HomeFragment.openVoucherGame(fragment, v);
                break;
        }
    }
}
