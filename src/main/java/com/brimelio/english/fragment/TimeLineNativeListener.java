package com.brimelio.english.fragment;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A single instance serves both the native ad loaded callback and the NestedScrollView scroll
 * callback, and keeps no state besides the timeline it forwards to.
 */
public final class TimeLineNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener, NestedScrollView.OnScrollChangeListener {
    public final TimeLineNative timeLineNative;

    public TimeLineNativeListener(TimeLineNative timeLineNative) {
        this.timeLineNative = timeLineNative;
    }

    // Scroll change callback of the timeline's NestedScrollView.
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // The view and all four ints are forwarded in their received order.
        TimeLineNative.bridgeInitScrolllistner(this.timeLineNative, nestedScrollView, i, i2, i3, i4);
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TimeLineNative.bridgeLoadNativeAds(this.timeLineNative, unifiedNativeAd);
    }
}
