package com.brimelio.english.utils;

/**
 * Which swipes ViewPagerNoSwipe lets through.
 */
public enum SwipeDirection {
    all, left, right, none
}
