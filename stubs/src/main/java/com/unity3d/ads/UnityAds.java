// Stand-in for Unity Ads (com.unity3d.ads.UnityAds), which is not served: the SDK initializes
// locally, but no ad is ever available, so every load and show reports that none is there.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.services.core.properties.ClientProperties;

public final class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static boolean debugMode;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialize(context, gameId, testMode, null);
    }

    /**
     * testMode is ignored in this stub, unlike Unity Ads, where it asks for test ads; initialize
     * always marks the SDK initialized, whatever gameId holds.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        if (context instanceof Activity) {
            ClientProperties.setActivity((Activity) context);
        }
        initialized = true;
        if (debugMode) {
            Log.d("UnityAds", "initialized game " + gameId + " (no ad service)");
        }
        if (listener != null) {
            MAIN.post(listener::onInitializationComplete);
        }
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    // No ad service: a load always ends without fill.
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL,
                    "No ad available for " + placementId));
        }
    }

    public static void show(Activity activity, String placementId) {
        show(activity, placementId, null, null);
    }

    // Nothing is ever loaded, so nothing is shown.
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        ClientProperties.setActivity(activity);
        if (listener == null) {
            return;
        }
        UnityAdsShowError error = initialized ? UnityAdsShowError.NOT_READY : UnityAdsShowError.NOT_INITIALIZED;
        MAIN.post(() -> listener.onUnityAdsShowFailure(placementId, error,
                "No ad loaded for " + placementId));
    }
}
