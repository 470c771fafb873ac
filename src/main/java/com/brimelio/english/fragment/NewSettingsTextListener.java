/*
 * Forwards a selection made through fh.e's method a to one of six NewSettingsFragment instance
 * handlers chosen by mode. Mode 0 is marital status, 1 location visibility, 2 connection list, 3
 * find-me list, 4 chat list, and any other value is followers.
 */
package com.brimelio.english.fragment;

public final class NewSettingsTextListener implements fh.e {

    public final int mode;
    public final NewSettingsFragment fragment;

    public NewSettingsTextListener(NewSettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(CharSequence itemString, int arg1, int position, Object item) {
        // Both item arguments are cast to String, so a non-String item throws ClassCastException
        // before any handler runs.
        switch (mode) {
            case 0:
                fragment.onMaritalStatusSelected(arg1, (String) itemString, position, (String) item);
                break;
            case 1:
                fragment.onLocationVisibleSelected(arg1, (String) itemString, position, (String) item);
                break;
            case 2:
                fragment.onConnectionListSelected(arg1, (String) itemString, position, (String) item);
                break;
            case 3:
                fragment.onFindMeListSelected(arg1, (String) itemString, position, (String) item);
                break;
            case 4:
                fragment.onChatListSelected(arg1, (String) itemString, position, (String) item);
                break;
            default:
                fragment.onFollowersSelected(arg1, (String) itemString, position, (String) item);
                break;
        }
    }
}
