/*
 * Declares the two events that ServiceConnection forwards from the Custom Tabs service.
 */
package com.brimelio.english.utils;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
