package com.brimelio.english.utils;

/**
 * Asks the TravMatch screen to reload (Session.getLookingTravelInterface).
 */
public interface LookingTravelInterface {
    void updateTravel();
}
