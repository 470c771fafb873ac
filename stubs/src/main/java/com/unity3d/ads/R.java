// Stand-in: a library R name (com.unity3d.ads.R, Unity Ads not served, so aapt writes none) whose attr util.AppUtils lists; nothing reads it.
package com.unity3d.ads;

public final class R {
    public static final class attr {
        public static int fontVariationSettings;
    }
}
