/*
 * Listener contract for ad loading, covering a failed request with its error, a reason-only error,
 * or a loaded placement with its advertisement.
 */
package ads.core;

import errors.AdError;

public interface AdLoadCallback {
    void onAdRequestFailed(AdError error, PlacementId placement, String place);

    void onAdError(PlacementId placement, String reason);

    void onAdLoaded(PlacementId request, com.vungle.warren.model.j_2 placement, com.vungle.warren.model.d_2 advertisement);
}
