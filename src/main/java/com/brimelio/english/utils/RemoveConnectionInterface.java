package com.brimelio.english.utils;

/**
 * Removes a connection from the list shown (Session.getRemoveConnectionInterface).
 */
public interface RemoveConnectionInterface {
    void removeConnection(String connectionId);
}
