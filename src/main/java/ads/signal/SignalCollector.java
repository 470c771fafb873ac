/*
 * Gathers an ad query signal for every interstitial and rewarded placement id, then hands the
 * batch to a signals handler. collectSignals enters the shared TaskGroup once per id, just before
 * starting that id's asynchronous query, and registers the completion runnable with whenDone only
 * after both loops. Each query's SignalRequest is stored in the static requestCache under its id,
 * so a constructor call must come before generateSignal.
 */
package ads.signal;

import android.content.Context;

import com.bumptech.glide.j_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import app.tasks4.MultiTaskRunnable;

import async.TaskGroup;

import query.SignalQueryCallback;

import signals.SignalsCollector;

public final class SignalCollector implements SignalsCollector {

    /**
     * Static, so every instance shares one cache and each constructor call replaces it for all of
     * them.
     */
    public static j_2 requestCache;

    public SignalCollector(j_2 requestCache) {
        SignalCollector.requestCache = requestCache;
    }

    @Override
    public final void collectSignals(Context context,
                                     String[] interstitialPlacementIds,
                                     String[] rewardedPlacementIds,
                                     SignalsHandler signalsHandler) {
        TaskGroup asyncWorkItemQueue = new TaskGroup(13);

        for (String placementId : interstitialPlacementIds) {
            // The group is entered before the query starts, so this id is already counted when its
            // callback is built.
            asyncWorkItemQueue.enter();
            generateSignal(context, placementId, AdFormat.INTERSTITIAL, asyncWorkItemQueue);
        }

        for (String placementId : rewardedPlacementIds) {
            asyncWorkItemQueue.enter();
            generateSignal(context, placementId, AdFormat.REWARDED, asyncWorkItemQueue);
        }

        // Registered even when both arrays are empty, in which case nothing was entered before it.
        asyncWorkItemQueue.whenDone(new MultiTaskRunnable(this, signalsHandler, 20));
    }

    public final void generateSignal(Context context, String unitId, AdFormat adFormat, TaskGroup asyncWorkItemQueue) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalRequest signalRequest = new SignalRequest(unitId);
        SignalQueryCallback queryInfoGenerationCallback = new SignalQueryCallback(signalRequest, asyncWorkItemQueue);

        // Cached before generate is called, so the request is present by the time its query
        // callback can run.
        requestCache.a(unitId, signalRequest);

        QueryInfo.generate(context, adFormat, adRequest, queryInfoGenerationCallback);
    }
}
