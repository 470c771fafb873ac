/*
 * Callback taking lat, log and an address, all as strings.
 */
package com.brimelio.english.utils;

public interface UpdateAddressInterface {

    void updateAddress(String lat,String log,String address);

}
