// Stand-in for Vungle (com.vungle.warren), which is not served: the SDK is never initialized, no
// ad is ever ready, and a play request reports at once that none can play.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;

import ads.core.AdEventListener;
import errors.AdError;

public final class Vungle {
    public static final String TAG = "Vungle";

    private Vungle() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static boolean canPlayAd(Advertisement advertisement) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED)));
        }
    }

    public static void playAd(String placementId, AdConfig config, AdEventListener callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(placementId, new AdError(VungleException.VUNGLE_NOT_INTIALIZED)));
        }
    }
}
