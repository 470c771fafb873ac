/*
 * Sends each click to one of seventeen NewSettingsFragment handlers, chosen by the action number
 * passed at construction. Each button needs its own listener instance, because the action is fixed
 * for that instance's lifetime. Only the fragment reference is shared between instances.
 */
package com.brimelio.english.fragment;

import android.view.View;

// Routes a click to the NewSettingsFragment handler selected by action.
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final NewSettingsFragment fragment;

    /**
     * The constructor does not check action, so a value outside 0 to 15 does not fail here or when
     * clicked. It falls through to the change account handler instead.
     */
    public SettingsClickListener(NewSettingsFragment newSettingsFragment, int action) {
        this.action = action;
        this.fragment = newSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The mapping is fixed by number. For example, action 4 calls onSaveClick and action 15
        // calls onShowPickerClick. Renumbering a case changes which handler every listener already
        // built with that number will call.
        switch (this.action) {
            case 0:
                NewSettingsFragment.onGeneralProfileTabClick(this.fragment, view);
                return;
            case 1:
                NewSettingsFragment.onSeekingClick(this.fragment, view);
                return;
            case 2:
                NewSettingsFragment.onReligionClick(this.fragment, view);
                return;
            case 3:
                NewSettingsFragment.onLanguageClick(this.fragment, view);
                return;
            case 4:
                NewSettingsFragment.onSaveClick(this.fragment, view);
                return;
            case 5:
                NewSettingsFragment.onBackClick(this.fragment, view);
                return;
            case 6:
                // Actions 6 and 7 are a pair that step the height unit up and down.
                NewSettingsFragment.onHeightUnitUpClick(this.fragment, view);
                return;
            case 7:
                NewSettingsFragment.onHeightUnitDownClick(this.fragment, view);
                return;
            case 8:
                NewSettingsFragment.onWhoViewLocationClick(this.fragment, view);
                return;
            case 9:
                NewSettingsFragment.onFamilyMembersClick(this.fragment, view);
                return;
            case 10:
                NewSettingsFragment.onDrinkingClick(this.fragment, view);
                return;
            case 11:
                NewSettingsFragment.onSmokingClick(this.fragment, view);
                return;
            case 12:
                NewSettingsFragment.onEduLevelClick(this.fragment, view);
                return;
            case 13:
                NewSettingsFragment.onPoliticalViewClick(this.fragment, view);
                return;
            case 14:
                NewSettingsFragment.onCareerEducationTabClick(this.fragment, view);
                return;
            case 15:
                NewSettingsFragment.onShowPickerClick(this.fragment, view);
                return;
            // This default covers action 16 and every value that has no case of its own, including
            // negative numbers, so onChangeAccountClick is the fallback target.
            default:
                NewSettingsFragment.onChangeAccountClick(this.fragment, view);
                return;
        }
    }
}
