/*
 * A single no-argument callback; implementers define the refresh.
 */
package com.brimelio.english.utils;

public interface UpdateFragment {
    void updateFragment();
}
