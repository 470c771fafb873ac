package com.brimelio.english.utils;

import tabs.TabsClient;

/**
 * Receives the events relayed by ServiceConnection, which keeps implementers only weakly
 * reachable.
 */
public interface ServiceConnectionCallback {
    void onServiceConnected(TabsClient client);
    void onServiceDisconnected();
}
