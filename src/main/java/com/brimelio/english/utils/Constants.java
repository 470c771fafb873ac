package com.brimelio.english.utils;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Process-wide values: screen and bar sizes in dp (set by MainActivity.onCreate) and the feed's
 * video player that is playing now.
 */
public class Constants {
    public static int screenWidthSize;
    public static int screenHeightSize;
    public static int toolbarSize;
    public static int bottomNavBarSize;
    public static int bottombarSize;
    /** Screen height less the toolbar and the bottom navigation bar. */
    public static int remainingSize;

    public static SimpleExoPlayer simpleExoPlayer;
}
