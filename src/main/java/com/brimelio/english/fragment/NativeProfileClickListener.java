/*
 * Handles the buttons of the native profile editing screen through one class, choosing the
 * NativeProfileFragment action by the mode fixed at construction. The actions cover image editing,
 * account switching, tab changes, the height unit, saving, going back and a set of choosers for
 * profile fields.
 */
package com.brimelio.english.fragment;

import android.view.View;

public final class NativeProfileClickListener implements View.OnClickListener {

    public final int mode;
    public final NativeProfileFragment fragment;

    public NativeProfileClickListener(NativeProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode 1 is the only case that calls an instance method, show_popup. The rest are static
        // and get the fragment passed in.
        switch (mode) {
            case 0:
                NativeProfileFragment.onEditImageClick(fragment, v);
                break;
            case 1:
                fragment.show_popup(v);
                break;
            case 2:
                NativeProfileFragment.onChangeAccountClick(fragment, v);
                break;
            case 3:
                NativeProfileFragment.showGeneralTab(fragment, v);
                break;
            case 4:
                NativeProfileFragment.showCareerTab(fragment, v);
                break;
            case 5:
                NativeProfileFragment.openPoliticalViewChooser(fragment, v);
                break;
            case 6:
                NativeProfileFragment.openSeekingChooser(fragment, v);
                break;
            case 7:
                NativeProfileFragment.openReligionChooser(fragment, v);
                break;
            case 8:
                NativeProfileFragment.openLanguageChooser(fragment, v);
                break;
            case 9:
                NativeProfileFragment.saveProfile(fragment, v);
                break;
            case 10:
                NativeProfileFragment.onBackClick(fragment, v);
                break;
            // Modes 11 and 12 are a pair that set the height unit to inches or to centimetres.
            case 11:
                NativeProfileFragment.setHeightUnitInch(fragment, v);
                break;
            case 12:
                NativeProfileFragment.setHeightUnitCm(fragment, v);
                break;
            case 13:
                NativeProfileFragment.openLocationVisibilityChooser(fragment, v);
                break;
            case 14:
                NativeProfileFragment.openFamilyMembersChooser(fragment, v);
                break;
            case 15:
                NativeProfileFragment.openDrinkingChooser(fragment, v);
                break;
            case 16:
                NativeProfileFragment.openSmokingChooser(fragment, v);
                break;
            // Mode 17 and above, and any negative mode, open the education level chooser.
            default:
                NativeProfileFragment.openEduLevelChooser(fragment, v);
                break;
        }
    }
}
