// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which stays off the class path.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
