package com.brimelio.english.fragment;

import android.widget.RadioGroup;

// Routes a radio selection to the ProfileNative handler selected by action.
public final class ProfileRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final ProfileNative profile;

    public ProfileRadioListener(ProfileNative profileNative, int action) {
        this.action = action;
        this.profile = profileNative;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is forwarded as is, and RadioGroup reports -1 when the selection is
        // cleared. Every action except 0 goes to the marital status handler.
        switch (this.action) {
            case 0:
                ProfileNative.onGenderChecked(this.profile, radioGroup, checkedId);
                return;
            default:
                ProfileNative.onMaritalStatusChecked(this.profile, radioGroup, checkedId);
                return;
        }
    }
}
