// Stand-in for Google Mobile Ads (com.google.android.gms.ads.doubleclick), which stays off the
// class path: no interstitial is ever loaded, so there is nothing to show.
package com.google.android.gms.ads.doubleclick;

public final class PublisherInterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
