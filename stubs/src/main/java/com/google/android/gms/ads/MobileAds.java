// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which stays off the class path:
// there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        Log.d("MobileAds", "no ad service; ads for " + applicationId + " will report no fill");
    }
}
