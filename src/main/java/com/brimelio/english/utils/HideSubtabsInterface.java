package com.brimelio.english.utils;

/**
 * Shows or hides a screen's sub tabs (Session.getHideSubtabsInterface).
 */
public interface HideSubtabsInterface {
    void updateTabsVisiblity(boolean visibility);
}
