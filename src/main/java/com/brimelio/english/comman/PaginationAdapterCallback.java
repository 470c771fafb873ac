/*
 * A callback interface with a single retryPageLoad method that takes no arguments.
 */
package com.brimelio.english.comman;

public interface PaginationAdapterCallback {
    void retryPageLoad();
}
