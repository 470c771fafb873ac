/*
 * Forwards clicks on the home screen to HomeFragment's instance methods, so one listener class
 * covers ten actions.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode is fixed per instance. Modes 0 to 8 map in order to profile, card profile, chat
        // list, FAQ, customer support, logout, openTravcust, customer request and game scheme. Any
        // other value opens the voucher game.
        switch (mode) {
            case 0:
                fragment.openProfile(v);
                break;
            case 1:
                fragment.openProfileFromCard(v);
                break;
            case 2:
                fragment.openChatList(v);
                break;
            case 3:
                fragment.openFaq(v);
                break;
            case 4:
                fragment.openCustomerSupport(v);
                break;
            case 5:
                fragment.logout(v);
                break;
            case 6:
                fragment.openTravcust(v);
                break;
            case 7:
                fragment.openCustomerRequest(v);
                break;
            case 8:
                fragment.openGameScheme(v);
                break;
            default:
                fragment.openVoucherGame(v);
                break;
        }
    }
}
