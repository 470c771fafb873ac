/*
 * Bundles many unrelated callback roles in one class. The constructor sets kind, which picks the
 * behaviour of shared methods, and target, the object each role works on; every use casts target
 * to the type that role expects. The largest role finishes an ad load for an AdLoader2 target:
 * onAdError reloads and stores the placement and advertisement, onAdLoaded2 notifies listeners,
 * and onAdRequestFailed classifies the error and then either retries or reports it. Other roles
 * cache an ad, shorten and cache logger tags, encode UPC-A barcodes, convert a trace to a proto,
 * forward rx errors and update a gallery preview.
 */
package app.tasks5;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.metrics.Trace;
import com.brimelio.english.R;
import com.twitter.sdk.android.tweetui.GalleryActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import app.tasks4.MultiTaskRunnable;

import adcache.AdLoadListener;
import adcache.AdRequestInfo;
import adcache.handles.AdHandle;
import adcache.store.AdCache;
import adcache.wrappers.AdWrapper;

import ads.api.ApiClient;
import ads.callbacks.ResponseCallback;
import ads.core.AdLoadCallback;
import ads.core.AdLoader2;
import ads.core.AdRequest2;
import ads.core.AutoCacheAvailableListener;
import ads.core.AutoCacheCallbackWrapper;
import ads.core.AutoCacheListener;
import ads.core.Logger2;
import ads.core.PlacementId;
import ads.core.PlacementListener;
import ads.core.PlacementListenerImpl;
import ads.core.PlacementNotifyTask;
import ads.errors.AdError;
import ads.lifecycle.StartHandler;
import ads.persistence.DatabaseException;
import ads.presenter.AdPresenter;
import ads.ui.CloseHandler;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import barcode.common.BitMatrix;
import barcode.oned.Ean13Writer;

import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;

import crashlytics.AnalyticsEventReceiver;

import events.FlagEvent;

import gallery.GalleryFragment;
import gallery.GallerySelectionListener;

import imageloader.ImageDownloader;
import imageloader.Scheme;

import logging.Logger;
import logging.LoggerFactory;
import logging.android.AndroidLogger;

import net.NetworkResponse;

import perf.counters.Counter;
import perf.proto.PerfSessionProto;
import perf.proto.TraceMetric;
import perf.proto.TraceMetricBuilder;
import perf.session.PerfSession;
import perf.util.Timer;

import rx.Notification;
import rx.Observer;
import rx.disposables.Disposable;
import rx.functions.BooleanSupplier;
import rx.functions.Predicate;
import rx.functions.ResultConsumer;
import rx.internal.DisposableHelper;
import rx.operators.InnerObserver;

import swipe.DismissCallback;

import util.Triple;

public final class MultiCallback implements OnSuccessListener2, OnFailureListener2, AnalyticsEventReceiver, BarcodeWriter, ImageDownloader, Predicate, DismissCallback, AdLoadListener, AdLoadCallback, ResponseCallback, CloseHandler, StartHandler, ResultConsumer, GallerySelectionListener, LoggerFactory {
    // Selects which of the implemented callbacks this instance serves and how target is used.
    public int kind;
    public final Object target;

    /**
     * This is the success path of a load, reached from onAdError once the advertisement is stored.
     * Notifications go in order: first the placement listener through its own executor, then the
     * auto-cache listener. Only if a pending request exists is the placement saved and each of the
     * request's wrappers notified.
     */
    @Override
    public void onAdLoaded2(PlacementId placementId, Placement placement, Advertisement advertisement) {
        String advId;
        AdRequest2 r;
        int i;
        AutoCacheCallbackWrapper wrapper;
        String placementId2;
        AutoCacheListener adsCallback;
        AdLoader2.setLoading((AdLoader2) this.target, placementId, false);
        PlacementListener placementListener = (PlacementListener)((AdLoader2) this.target).callbacks.placementListener.get();
        // The placement listener is told only when an advertisement exists and the listener's own
        // listener is non-null. The cast assumes the PlacementListenerImpl implementation.
        if (advertisement != null && placement.g && placementListener != null) {
            final String identifier = placementId.getPlacementId();
            final String advertisementId = advertisement.K0;

            PlacementListenerImpl impl = (PlacementListenerImpl)placementListener;
            if (impl.listener != null) {
                impl.executor.execute(new PlacementNotifyTask(impl, identifier, advertisementId, 1));
            }
        }

        Log.i("vi.f", "found already cached valid adv, calling onAdLoad callback for request " + placementId);
        AutoCacheAvailableListener autoCacheListener = (AutoCacheAvailableListener)((AdLoader2) this.target).callbacks.autoCacheListener.get();
        i = placementId.getType();
        // Auto-cache availability is reported only for placement types 0 and 2, and only when
        // placement.c() holds.
        if (placement.c() && autoCacheListener != null && (i == 2 || i == 0)) {
            autoCacheListener.onAutoCacheAdAvailable(placementId.getPlacementId());
        }

        r = (AdRequest2)((AdLoader2) this.target).pendingOperations.get(placementId);
        if (advertisement != null) {
            advId = advertisement.getId();
        } else {
            advId = null;
        }
        // Without a pending request the method ends here: the placement is not saved and no
        // wrapper is notified.
        if (r != null) {
            placement.j = r.adSize;
            try {
                ((AdLoader2) this.target).repository.save(placement);
            } catch (DatabaseException dbException) {
                Logger2.error("AdLoader#DownloadAdCallback#onReady; loadAd sequence", String.format("Can\'t save placement: exception = %1$s;placement = %2$s; advertisement = %3$s", dbException, placement, advertisement));
                // A failed save becomes code 26 through onAdRequestFailed, which also removes the
                // pending request. Returning here keeps the wrappers from also receiving a
                // success.
                this.onAdRequestFailed(new AdError(26), placementId, advId);
                return;
            }
            ((AdLoader2) this.target).pendingOperations.remove(placementId);

            // Elapsed time is now minus the request's stamp. For example, a request stamped at
            // 10,000 ms that finishes at 12,500 ms logs 2500ms.
            Log.i("vi.f", "loading took " + (System.currentTimeMillis() - placementId.timeStamp.get()) + "ms for:" + placementId);

            // Each listener is cast to AutoCacheCallbackWrapper. Wrappers without a callback are
            // skipped; the rest get a MultiTaskRunnable carrying the placement id, posted to their
            // own executor.
            Iterator iterator = ((CopyOnWriteArraySet<AutoCacheListener>) r.extensions).iterator();
            while (iterator.hasNext()) {
                adsCallback = (AutoCacheListener)iterator.next();
                placementId2 = placementId.getPlacementId();
                wrapper = (AutoCacheCallbackWrapper)adsCallback;

                if (wrapper.callback != null) {
                    wrapper.executor.execute(new MultiTaskRunnable(wrapper, placementId2, 27));
                }
            }
        }
    }

    /**
     * Stores the loaded ad from the Triple in the AdCache's ads map, keyed by the request key.
     * Kind 9 treats the first element as an AdHandle; other kinds treat it as an AdWrapper.
     */
    @Override
    public void onAdLoaded() {
        Triple triple;
        switch(this.kind){
            case 9:
                triple = (Triple)this.target;
                ((AdCache)triple.third).ads.put(((AdRequestInfo)triple.second).key, (AdHandle)triple.first);
                return;
            default:
                triple = (Triple)this.target;
                ((AdCache)triple.third).ads.put(((AdRequestInfo)triple.second).key, (AdWrapper)triple.first);
                return;
        }
    }

    /**
     * Kinds 17 and 18 receive a Throwable and pass it to handleError, which chooses the target
     * type. Any other kind receives a Disposable and attaches it to the InnerObserver target
     * through DisposableHelper.setOnce.
     */
    @Override
    public final void accept(Object o) {
        switch(this.kind){
            case 17:
                final Throwable throwable = (Throwable) o;
                this.handleError(throwable);
                return;
            case 18:
                final Throwable throwable2 = (Throwable) o;
                this.handleError(throwable2);
                return;
            default:
                Disposable subscription = (Disposable) o;
                InnerObserver subscriber = (InnerObserver)this.target;
                DisposableHelper.setOnce(subscriber, subscription);
                return;
        }

    }

    /**
     * The preview is tried first and a failure is only printed. The path is stored either way, so
     * selectedPath can name an image whose preview failed.
     */
    @Override
    public final void onImageSelected(String path) {
        try {
            ((GalleryFragment) this.target).previewView.setImageBitmap(((GalleryFragment) this.target).loadBitmap(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((GalleryFragment) this.target).selectedPath = path;
    }

    /**
     * Clears the single selection, then previews only the first of the new paths. An empty list
     * leaves both the preview and selectedPaths unchanged.
     */
    @Override
    public final void onSelectionChanged(ArrayList selectedPaths) {
        ((GalleryFragment) this.target).selectedPath = "";
        if (!selectedPaths.isEmpty()) {
            try {
                ((GalleryFragment) this.target).previewView.setImageBitmap(((GalleryFragment) this.target).loadBitmap((String) selectedPaths.get(0)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((GalleryFragment) this.target).selectedPaths = selectedPaths;
        }
    }

    /**
     * UPC-A is encoded as EAN-13 with a leading 0, so the content "12345678901" reaches the
     * Ean13Writer target as "012345678901". Any other format is rejected.
     */
    @Override
    public final BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map hints) {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        return ((Ean13Writer) this.target).encode("0" + content, BarcodeFormat.EAN_13, width, height, hints);
    }

    /**
     * Runs after a download completes: it reloads the placement and advertisement, stamps the
     * advertisement, stores it with state 1 and hands off to onAdLoaded2. Each failure goes to
     * onAdRequestFailed with its own code: 13 for a missing placement, 11 for a missing
     * advertisement and 26 for a failed save.
     */
    @Override
    public final void onAdError(PlacementId placementId, String metadata) {
        int facility_token = AdLoader2.state;

        Log.d("vi.f", "download completed " + placementId);

        Placement placement = (Placement)((AdLoader2) this.target).repository.load(Placement.class, placementId.getPlacementId()).get();
        AdError error;
        if (placement == null) {
            Logger2.error("AdLoader#DownloadAdCallback#onDownloadCompleted; loadAd sequence", String.format("loaded placement is null: request = %1$s; advertisementId = %2$s", placementId, metadata));
            error = new AdError(13);
            this.onAdRequestFailed(error, placementId, metadata);
            return;
        }
        Advertisement advertisement = null;
        // A null or empty id skips the lookup, so the advertisement stays null and the request
        // fails with code 11.
        if (!TextUtils.isEmpty(metadata)) {
            advertisement = (Advertisement)((AdLoader2) this.target).repository.load(Advertisement.class, metadata).get();
        }
        if (advertisement == null) {
            Logger2.error("AdLoader#DownloadAdCallback#onDownloadCompleted; loadAd sequence", String.format("advertisement is null: request = %1$s; advertisementId = %2$s", placementId, metadata));
            error = new AdError(11);
            this.onAdRequestFailed(error, placementId, metadata);
            return;
        }
        long currentTimeStamp = System.currentTimeMillis();
        // Both fields are set to the current time minus a stored value. For example, a time of
        // 50,000 with a stored 20,000 gives 30,000.
        advertisement.P0 = currentTimeStamp - advertisement.O0;
        advertisement.N0 = currentTimeStamp - advertisement.Q0;
        try {
            ((AdLoader2) this.target).repository.saveAndApplyState(advertisement, placementId.getPlacementId(), 1);
        } catch (DatabaseException dbException) {
            String msg = String.format("Can\'t save/apply state READY: exception = %1$s;request = %2$s; advertisement = %3$s", dbException, placementId, advertisement);
            Logger2.error("AdLoader#DownloadAdCallback#onDownloadCompleted; loadAd sequence", msg);
            error = new AdError(26);
            this.onAdRequestFailed(error, placementId, metadata);
            return;
        }
        this.onAdLoaded2(placementId, placement, advertisement);
    }

    /**
     * Ends a failed load. It removes the pending request and clears the loader's pending state,
     * then either reschedules the request or gives the advertisement state 4 and sends the error
     * to every listener of the request.
     */
    @Override
    public final void onAdRequestFailed(AdError exception, PlacementId placementId, String metadata) {
        AdRequest2 adRequest = (AdRequest2)((AdLoader2) this.target).pendingOperations.remove(placementId);
        AdLoader2.clearPending((AdLoader2) this.target, placementId);
        Placement placement = (Placement)((AdLoader2) this.target).repository.load(Placement.class, placementId.getPlacementId()).get();
        Advertisement advertisement = null;
        if (metadata != null) {
            advertisement = (Advertisement)((AdLoader2) this.target).repository.load(Advertisement.class, metadata).get();
        }
        // These are the defaults retry policy 1 uses when no retry is allowed: state 4 and a retry
        // count reset to 0.
        int adState = 4;
        int nextRetryCount = 0;

        // With no stored placement there is no classification and no retry. The advertisement, if
        // any, gets state 4, every listener receives the error and loading is cleared.
        if (placement == null) {
            if (advertisement != null) {

                try {
                    ((AdLoader2) this.target).repository.saveAndApplyState(advertisement, placementId.getPlacementId(), 4);
                } catch (DatabaseException dbException) {
                    exception = new AdError(26);
                }
            }
            if (adRequest != null) {

                Iterator iterator = ((CopyOnWriteArraySet<AutoCacheListener>) adRequest.extensions).iterator();

                while (iterator.hasNext()) {

                    AutoCacheListener callback = (AutoCacheListener)iterator.next();
                    String identifier = placementId.getPlacementId();

                    ((AutoCacheCallbackWrapper) callback).onError(identifier, exception);
                }
            }


            AdLoader2.setLoading((AdLoader2) this.target, placementId, false);
            return;
        }

        int errorCode = exception.getCode();
        boolean shouldKillAd;
        boolean canRetry;
        int adStateForFailedAd;
        // Codes 1, 14, 25 and 36 kill the ad with no retry. Codes 20 and 22 allow a retry with
        // state 4, and code 23 allows one with state 0 only when an advertisement exists. Any
        // other code stops without killing.
        if (errorCode != 1 && errorCode != 14) {
            if (errorCode != 20) {
                if (errorCode == 25 || errorCode == 36) {
                    shouldKillAd = true;
                    canRetry = false;
                    adStateForFailedAd = 4;
                } else if (errorCode != 22) {
                    if (errorCode != 23 || advertisement == null) {
                        shouldKillAd = false;
                        canRetry = false;
                        adStateForFailedAd = 4;
                    } else {
                        shouldKillAd = false;
                        canRetry = true;
                        adStateForFailedAd = 0;
                    }
                } else {
                    shouldKillAd = false;
                    canRetry = true;
                    adStateForFailedAd = 4;
                }
            } else {
                shouldKillAd = false;
                canRetry = true;
                adStateForFailedAd = 4;
            }
        } else {
            shouldKillAd = true;
            canRetry = false;
            adStateForFailedAd = 4;
        }

        if (adRequest == null || adRequest.logEnabled) {
            Log.e("vi.f", "Failed to load Ad/Assets for " + placementId + ". Cause : ", exception);
        }

        AdLoader2.setLoading((AdLoader2) this.target, placementId, false);
        if (adRequest != null) {
            try {
                // Policy 0 retries only while retryCount is below maxRetries and the code allows
                // it; otherwise it falls through to final failure. Policy 1 always reschedules
                // unless the ad is killed. Any other policy, and a killed ad under policy 1, goes
                // straight to final failure.
                int retryPolicy = adRequest.policy;

                if (retryPolicy == 0) {
                    // Each retry widens the delay window: with maxDelay 2000 ms, the next request
                    // gets a min delay of 2000 and a max delay of 4000, and retryCount goes up by
                    // one. Returning skips the listeners.
                    if (adRequest.retryCount < adRequest.maxRetries && canRetry) {
                        if (advertisement != null) {
                            ((AdLoader2) this.target).repository.saveAndApplyState(advertisement, placementId.getPlacementId(),
                                    adStateForFailedAd);
                        }

                        ((AdLoader2) this.target)
                                .scheduleLoad(adRequest.withMinDelay(adRequest.maxDelay)
                                        .withMaxDelay(adRequest.maxDelay * 2L)
                                        .withRetryCount(adRequest.retryCount + 1));
                        return;
                    }
                } else if (retryPolicy == 1 && !shouldKillAd) {
                    // Example: retryCount 2, maxRetries 3 and code 22 give count 3 and state 4.
                    // With code 5 the count resets to 0 and state 4 is used, but the load is still
                    // rescheduled.
                    int currentRetryCount = adRequest.retryCount;
                    if (currentRetryCount < adRequest.maxRetries && canRetry) {
                        nextRetryCount = currentRetryCount + 1;
                        adState = adStateForFailedAd;
                    }

                    if (advertisement != null) {
                        ((AdLoader2) this.target).repository.saveAndApplyState(advertisement, placementId.getPlacementId(),
                                adState);
                    }

                    ((AdLoader2) this.target)
                            .scheduleLoad(adRequest.withMinDelay(adRequest.maxDelay)
                                    .withMaxDelay(adRequest.maxDelay * 2L)
                                    .withRetryCount(nextRetryCount));
                    return;
                }

                if (advertisement != null) {
                    ((AdLoader2) this.target).repository.saveAndApplyState(advertisement, placementId.getPlacementId(), 4);
                }
            } catch (DatabaseException dbException) {
                // Reached when any save in the try block fails, including in the retry branches
                // before they return. Instead of being rescheduled, the request's listeners
                // receive code 26.
                exception = new AdError(26);
            }

            // onError is called directly here, unlike the success path, which posts a runnable to
            // each wrapper's executor.
            Iterator iterator = ((CopyOnWriteArraySet<AutoCacheListener>) adRequest.extensions).iterator();

            while (iterator.hasNext()) {

                AutoCacheListener callback = (AutoCacheListener)iterator.next();
                String identifier = placementId.getPlacementId();

                ((AutoCacheCallbackWrapper) callback).onError(identifier, exception);
            }
        }

    }

    /**
     * Kind 6 passes events whose flag is set. Other kinds pass when the BooleanSupplier target
     * returns false.
     */
    @Override
    public final boolean test(Object it){
        switch(this.kind){
            case 6:
                return ((FlagEvent)it).flag;
            default:
                return ! ((BooleanSupplier)this.target).getAsBoolean();
        }
    }

    /**
     * Identifiers whose Scheme ordinal is 0 or 1 are refused with IllegalStateException. Every
     * other scheme is delegated to the wrapped ImageDownloader.
     */
    @Override
    public final InputStream getStream(Object model, String identifier) {
        final int ordinal = Scheme.ofUri(identifier).ordinal();

        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }
        return ((ImageDownloader)this.target).getStream(model, identifier);
    }

    // Shortens names longer than 23 characters to an abbreviated package form before caching the logger.
    @Override
    public final Logger getLogger(String name) {
        String tag = name;
        resolve: {
            if (tag == null) {
                tag = "null";
            } else {
                int length = tag.length();
                // Each package segment becomes its first character, plus '*' when the segment is
                // longer than one character, plus '.'. For example,
                // "com.example.app.network.HttpClient" (34 chars) builds "c*.e*.a*.n*." (12
                // chars), and since 12 + 10 ≤ 23 the tag becomes "c*.e*.a*.n*.HttpClient".
                if (length > 23) {
                    StringBuilder builder = new StringBuilder(26);
                    int start = 0;
                    int builtLength = 0;
                    do {
                        int dotIndex = tag.indexOf(46, start);
                        if (dotIndex == -1) {
                            // The abbreviation is kept only when some prefix was built and the
                            // class part still fits. A dotless name, or a prefix that passes 23 in
                            // the loop, falls back to shortenTag.
                            if (builtLength != 0 && builtLength + (length - start) <= 23) {
                                tag = builder.append(tag, start, length).toString();
                                break resolve;
                            }
                            tag = shortenTag(tag);
                            break resolve;
                        }
                        builder.append(tag.charAt(start));
                        if (dotIndex - start > 1) {
                            builder.append('*');
                        }
                        builder.append('.');
                        start = dotIndex + 1;
                        builtLength = builder.length();
                    } while (builtLength <= 23);
                    tag = shortenTag(tag);
                }
            }
        }
        // target is the ConcurrentHashMap from the kind-22 constructor. putIfAbsent keeps one
        // logger per tag when two threads miss at once: the thread that loses the race adopts the
        // winner's instance.
        Logger value = (Logger) ((ConcurrentMap) target).get(tag);
        if (value == null) {
            value = new AndroidLogger(tag);
            Logger existing = (Logger) ((ConcurrentMap) target).putIfAbsent(tag, value);
            if (existing != null) {
                value = existing;
            }
        }
        return value;
    }

    /**
     * Keeps the last segment if it fits in 23 characters; otherwise returns '*' plus the last 22
     * characters. For example, a 30-character name without dots becomes '*' followed by characters
     * 8 to 29, 23 characters in all.
     */
    public static String shortenTag(final String s) {
        final int length = s.length();
        final int lastIndex = s.lastIndexOf(46);
        if (lastIndex != -1 && length - (lastIndex + 1) <= 23) {
            return s.substring(lastIndex + 1);
        }
        return "*" + s.substring(length - 23 + 1);
    }

    /**
     * Kind 17 wraps the error in an error Notification for a ResultConsumer target. Any other
     * kind, including 18 from accept, calls onError on an Observer target.
     */
    public final void handleError(final Throwable exception) {
        switch(this.kind){
            case 17:
                ((ResultConsumer)this.target).accept(Notification.createOnError(exception));
                return;
            default:
                ((Observer)this.target).onError(exception);
                return;
        }

    }

    /**
     * Kind 22 builds the logger cache that getLogger uses. Every other kind gets an Ean13Writer(0)
     * target for encode.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        if (kind != 22) {
            this.target = new Ean13Writer(0);
            return;
        }
        this.target = new ConcurrentHashMap<>();
    }

    /**
     * Uses kind 11 with the loader as target. The ad-loading methods never switch on kind.
     */
    public MultiCallback(AdLoader2 adLoader2) {
        this(adLoader2, 11);
    }

    /**
     * The latch starts at 1, so the first onSuccess or onFailure releases any thread awaiting it.
     */
    public MultiCallback() {
        this.kind = 0;
        this.target = new CountDownLatch(1);
    }

    /**
     * Converts the Trace target into a TraceMetric holding its name, start micros, every counter's
     * current value, custom attributes and non-null sessions. Duration is end minus start in
     * elapsed-realtime micros: 1,000,000 to 1,250,000 gives 250,000. Subtraces are converted
     * recursively through new instances with kind 3, so nesting carries over into the proto.
     */
    public final TraceMetric toProto() {
        final TraceMetricBuilder r = TraceMetric.newBuilder();
        r.setName(((Trace) this.target).d);
        r.setClientStartTimeUs(((Trace) this.target).Y.micros);
        final Trace target = (Trace) this.target;
        final Timer startTime = target.Y;
        final Timer endTime = target.Z;
        r.setDurationUs(endTime.elapsedRealtimeMicros - startTime.elapsedRealtimeMicros);
        for (final Counter counter : (Collection<Counter>) ((Trace) this.target).e_2.values()) {
            final String name = counter.name;
            final long value = counter.count.get();
            r.copyOnWrite();
            TraceMetric.mutableCounters((TraceMetric) r.instance).put(name, value);
        }
        final ArrayList subtraces = ((Trace) this.target).x;
        if (!subtraces.isEmpty()) {
            for (final Trace trace : (ArrayList<Trace>) subtraces) {
                r.addSubtraces(new MultiCallback(trace, 3).toProto());
            }
        }
        final Map<String, String> attributes = ((Trace) this.target).getAttributes();
        r.copyOnWrite();
        TraceMetric.mutableCustomAttributes((TraceMetric) r.instance).putAll(attributes);
        final Trace target2 = (Trace) this.target;
        final List h;
        // Sessions are copied while holding the list's lock and null entries are dropped.
        // buildAndSort therefore works on a snapshot that later additions cannot change.
        synchronized (target2.s) {
            final ArrayList list = new ArrayList<>();
            for (final PerfSession session : (List<PerfSession>) target2.s) {
                if (session != null) {
                    list.add(session);
                }
            }
            h = Collections.unmodifiableList(list);
        }
        final PerfSessionProto[] array = PerfSession.buildAndSort(h);
        if (array != null) {
            final List sessions = Arrays.asList(array);
            r.copyOnWrite();
            TraceMetric.addAllPerfSessions((TraceMetric) r.instance, sessions);
        }
        return (TraceMetric) r.build();
    }

    public MultiCallback(Object target, int kind2) {
        this.kind = kind2;
        this.target = target;
    }

    /**
     * Forwards each bundle to the AnalyticsConnectorImpl target with the strings "clx" and "_ae".
     * kind is ignored.
     */
    @Override
    public final void onEvent(final Bundle bundle) {
        switch (this.kind) {
            default:
                ((AnalyticsConnectorImpl)(AnalyticsConnector)this.target).logEvent("clx", "_ae", bundle);
        }
    }

    /**
     * Success and failure both count the latch down, so waiters are released whatever the outcome.
     */
    @Override
    public final void onSuccess(final Object o) {
        switch (this.kind) {
            default:
                ((CountDownLatch)this.target).countDown();
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        switch (this.kind) {
            default:
                ((CountDownLatch)this.target).countDown();
        }
    }

    @Override
    public final void onResponse(final NetworkResponse networkResponse) {
        int state = ApiClient.state;
        Log.d("j", "send RI success");
    }

    @Override
    public final void onError(final Throwable t) {
        int state = ApiClient.state;
        Log.d("j", "send RI Failure");
    }

    @Override
    public final void close() {
        switch (this.kind) {
            default:
                ((AdPresenter)this.target).release();
        }
    }

    /**
     * Finishes the GalleryActivity target with no enter animation and the slide-out animation for
     * the exit.
     */
    @Override
    public final void onDismiss() {
        GalleryActivity galleryActivity = (GalleryActivity) this.target;
        galleryActivity.finish();
        galleryActivity.overridePendingTransition(0, R.anim.tw__slide_out);
    }

    @Override
    public final void onStart() {}
}
