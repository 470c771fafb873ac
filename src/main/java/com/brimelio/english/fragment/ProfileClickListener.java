/*
 * Turns view clicks into calls on one ProfileNative, choosing among three handlers by the action
 * set in the constructor.
 */
package com.brimelio.english.fragment;

import android.view.View;

// Routes a click to the ProfileNative handler selected by action.
public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileNative profile;

    public ProfileClickListener(ProfileNative profileNative, int action) {
        this.action = action;
        this.profile = profileNative;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 calls the instance method show_popup directly and passes the clicked
                // view as the popup anchor.
                this.profile.show_popup(view);
                return;
            case 1:
                ProfileNative.onGeneralTabClick(this.profile, view);
                return;
            // Any action other than 0 or 1 opens the career tab.
            default:
                ProfileNative.onCareerTabClick(this.profile, view);
                return;
        }
    }
}
