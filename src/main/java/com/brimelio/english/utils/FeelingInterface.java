package com.brimelio.english.utils;

/**
 * Gets the choice made on a picker screen (a feeling, or a price/currency tab) through
 * Session.getFeelingInterfaceInterface.
 */
public interface FeelingInterface {
    void feelinType(String name, int position, int index);
}
