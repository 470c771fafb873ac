package com.brimelio.english.fragment;

import android.widget.CompoundButton;

// Routes a checked change to the NewSettingsFragment handler selected by action.
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final NewSettingsFragment fragment;

    public SettingsCheckedListener(NewSettingsFragment newSettingsFragment, int action) {
        this.action = action;
        this.fragment = newSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only action 0 selects the location tracker. Every other value, not just 1, goes to
        // onSocialStatusToggled, and isChecked is passed through unchanged.
        switch (this.action) {
            case 0:
                NewSettingsFragment.onLocationTrackerToggled(this.fragment, compoundButton, isChecked);
                return;
            default:
                NewSettingsFragment.onSocialStatusToggled(this.fragment, compoundButton, isChecked);
                return;
        }
    }
}
