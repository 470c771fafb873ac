/*
 * Delivers a date picked in a DatePickerDialog to NativeProfileFragment for mode 0 or to
 * NewSettingsFragment for any other mode, casting the stored Fragment to match.
 */
package com.brimelio.english.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

public final class ProfileSettingsDateListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final Fragment fragment;

    public ProfileSettingsDateListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is passed on as the dialog gives it, zero-based, so January arrives as 0 and
        // December as 11.
        switch (mode) {
            case 0:
                NativeProfileFragment.onDateSet((NativeProfileFragment) fragment, view, year, month, dayOfMonth);
                break;
            default:
                NewSettingsFragment.onDobDateSet((NewSettingsFragment) fragment, view, year, month, dayOfMonth);
                break;
        }
    }
}
