/*
 * A single no-argument callback; implementers define the update.
 */
package com.brimelio.english.utils;

public interface UpdateConnectedInterface {
    void updateConnected();

}
