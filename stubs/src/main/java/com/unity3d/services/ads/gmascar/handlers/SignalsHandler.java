// Stand-in for Unity Ads' GMA signals handler (com.unity3d.services.ads.gmascar.handlers), which
// is not served.
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);
}
