/*
 * Reports switch changes on the native profile screen to NativeProfileFragment, passing the button
 * and its new checked state. Mode 0 is the location tracker toggle and any other mode is the
 * social status toggle.
 */
package com.brimelio.english.fragment;

import android.widget.CompoundButton;

public final class NativeProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final NativeProfileFragment fragment;

    public NativeProfileCheckedListener(NativeProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Android calls this for changes made in code through setChecked as well as for user taps,
        // so both handlers see both kinds.
        switch (mode) {
            case 0:
                NativeProfileFragment.onLocationTrackerToggled(fragment, buttonView, isChecked);
                break;
            default:
                NativeProfileFragment.onSocialStatusToggled(fragment, buttonView, isChecked);
                break;
        }
    }
}
