// Stand-in for Vungle's play callback under the tree's own name (ads.core.AdEventListener); its
// error is errors.AdError, the tree's name for VungleException.
package ads.core;

import errors.AdError;

public interface AdEventListener {
    void creativeId(String id);

    void onAdStart(String id);

    void onAdEnd(String id, boolean completed, boolean clicked);

    void onAdEnd(String id);

    void onAdClick(String id);

    void onAdRewarded(String id);

    void onAdLeftApplication(String id);

    void onError(String id, AdError error);

    void onAdViewed(String id);
}
