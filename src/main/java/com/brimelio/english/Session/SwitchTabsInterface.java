/*
 * Declares one no-argument callback, updateTab, that implementers run on request.
 */
package com.brimelio.english.Session;

public interface SwitchTabsInterface {
    void updateTab();
}
