/*
 * Carries a text value into NativeProfileFragment as a Runnable, so a chosen profile field value
 * is applied only when the task runs. The mode picks which field's setter gets the text.
 */
package com.brimelio.english.fragment;

public final class NativeProfileRunnable implements Runnable {

    public final int mode;
    public final NativeProfileFragment fragment;
    public final String text;

    public NativeProfileRunnable(NativeProfileFragment fragment, String text, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Modes in order: 0 sets who can view location, 1 family members, 2 height, 3 drinking, 4
        // smoking, 5 education level, 6 political view, 7 seeking and 8 religion. Any other value
        // sets the language. The stored text is passed on unchanged.
        switch (mode) {
            case 0:
                NativeProfileFragment.setWhoViewLocationText(fragment, text);
                break;
            case 1:
                NativeProfileFragment.setFamilyMembersText(fragment, text);
                break;
            case 2:
                NativeProfileFragment.setHeightText(fragment, text);
                break;
            case 3:
                NativeProfileFragment.setDrinkingText(fragment, text);
                break;
            case 4:
                NativeProfileFragment.setSmokingText(fragment, text);
                break;
            case 5:
                NativeProfileFragment.setEduLevelText(fragment, text);
                break;
            case 6:
                NativeProfileFragment.setPoliticalViewText(fragment, text);
                break;
            case 7:
                NativeProfileFragment.setSeekingText(fragment, text);
                break;
            case 8:
                NativeProfileFragment.setReligionText(fragment, text);
                break;
            default:
                NativeProfileFragment.setLanguageText(fragment, text);
                break;
        }
    }
}
