/*
 * Callback passing a sort key and location query as strings.
 */
package com.brimelio.english.utils;

public interface UpdateFilterInterface {

    void applyFilter(String sortBy, String locationQuery);
}
