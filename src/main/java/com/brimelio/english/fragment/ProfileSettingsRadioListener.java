/*
 * Reports gender radio changes to NativeProfileFragment for mode 0 or to NewSettingsFragment
 * otherwise, casting the stored Fragment to match.
 */
package com.brimelio.english.fragment;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

public final class ProfileSettingsRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final Fragment fragment;

    public ProfileSettingsRadioListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode and fragment type must agree, so a NewSettingsFragment built with mode 0 fails the
        // cast. RadioGroup gives checkedId as -1 when the selection is cleared.
        switch (mode) {
            case 0:
                NativeProfileFragment.onGenderChecked((NativeProfileFragment) fragment, group, checkedId);
                break;
            default:
                NewSettingsFragment.onGenderChecked((NewSettingsFragment) fragment, group, checkedId);
                break;
        }
    }
}
