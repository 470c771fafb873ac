// Stand-in for Google Mobile Ads (com.google.android.gms.ads.formats), which stays off the class
// path. No native ad is ever loaded, so no instance is made.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getBody();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
