/*
 * Turns CompoundButton checked changes into calls on one ProfileNative, picking the handler by the
 * action number fixed at construction.
 */
package com.brimelio.english.fragment;

import android.widget.CompoundButton;

// Routes a checked change to the ProfileNative handler selected by action.
public final class ProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final ProfileNative profile;

    public ProfileCheckedListener(ProfileNative profileNative, int action) {
        this.action = action;
        this.profile = profileNative;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only action 0 reaches onLocationTrackerChecked. Any other value, negatives included,
        // goes to onSocialStatusChecked, with the button and isChecked passed unchanged.
        switch (this.action) {
            case 0:
                ProfileNative.onLocationTrackerChecked(this.profile, compoundButton, isChecked);
                return;
            default:
                ProfileNative.onSocialStatusChecked(this.profile, compoundButton, isChecked);
                return;
        }
    }
}
