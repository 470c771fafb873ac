// Stand-in for Vungle's ad configuration (com.vungle.warren), Vungle not being served; a() is
// the ad size.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        VUNGLE_DEFAULT,
        BANNER,
        BANNER_SHORT,
        BANNER_LEADERBOARD,
        VUNGLE_MREC;

        public static boolean isDefaultAdSize(AdSize size) {
            return size != BANNER && size != BANNER_SHORT && size != BANNER_LEADERBOARD && size != VUNGLE_MREC;
        }
    }

    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public AdSize a() {
        return adSize;
    }
}
