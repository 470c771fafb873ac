/*
 * Holds one list row that shows a Google Mobile Ads native ad. The constructor finds the ad view
 * inside the row layout and registers each asset view with it. Code that later binds an ad through
 * getAdView() therefore finds those views already linked.
 */
package com.brimelio.english.Adapter.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimelio.english.R;

public class UnifinedNativeAdViewHolder  extends RecyclerView.ViewHolder {
    private UnifiedNativeAdView adView;
    public UnifinedNativeAdViewHolder(View view) {
        super(view);
        // The cast requires the row layout's ad_view element to be a UnifiedNativeAdView; any
        // other view type throws ClassCastException when the holder is created.
        adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

// Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
