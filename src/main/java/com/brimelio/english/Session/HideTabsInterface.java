/*
 * Callback that passes a single boolean to its implementer's updateTab.
 */
package com.brimelio.english.Session;

public interface HideTabsInterface {
    void updateTab(boolean bool);
}
