package com.brimelio.english.fragment;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import i1.k_2;

/**
 * A single instance serves both the native ad loaded callback and the k_2 scroll callback, and
 * keeps no state besides the timeline it forwards to.
 */
public final class TimeLineNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener, k_2 {
    public final TimeLineNative timeLineNative;

    public TimeLineNativeListener(TimeLineNative timeLineNative) {
        this.timeLineNative = timeLineNative;
    }

    // Scroll change callback of the timeline's NestedScrollView.
    @Override
    public final void h(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // The view and all four ints are forwarded in their received order.
        TimeLineNative.bridgeInitScrolllistner(this.timeLineNative, nestedScrollView, i, i2, i3, i4);
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TimeLineNative.bridgeLoadNativeAds(this.timeLineNative, unifiedNativeAd);
    }
}
