package com.brimelio.english.utils;

/**
 * Tells the feed which screen to open (Session.getScreenNameInterface).
 */
public interface OpenScreen {
    void WhichScreen(String screen);
}
