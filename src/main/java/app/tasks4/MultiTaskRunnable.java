/*
 * Runs one of many unrelated small jobs behind a single Runnable: the integer type fixed at
 * construction picks the branch of run, and the two Object slots carry that branch's inputs, which
 * are cast back to the expected types inside the branch. The jobs include draining an extraction
 * task queue, pruning cached version and revision folders, calling task listeners under their
 * dispatcher's lock, notifying auth observers, routing image tasks, reporting ad signal ids,
 * moving a popup, merging ad load requests and handling an ad server response through
 * processAdResponse. Instances share no state; branches read or change objects reached through the
 * slots or through static fields of other classes. A slot whose object does not match the chosen
 * case fails with ClassCastException only when run executes, and any type above 28 falls through
 * to the default branch, which deletes stored advertisements.
 */
package app.tasks4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import ads.AdSession;
import ads.aggregator.SignalAggregator;
import ads.aggregator.SignalEntry;
import ads.core.AdCallbackWrapper;
import ads.core.AdLoadCallback;
import ads.core.AdLoader2;
import ads.core.AdRequest2;
import ads.core.AutoCacheCallbackWrapper;
import ads.core.AutoCacheListener;
import ads.core.CookieStore;
import ads.core.Logger2;
import ads.core.PendingEntry;
import ads.core.PendingQueue;
import ads.core.PlacementId;
import ads.core.PlacementListener;
import ads.core.PlacementListenerImpl;
import ads.core.PlacementNotifyTask;
import ads.core.PrivacyManager;
import ads.core.RetryPolicy;
import ads.errors.AdError;
import ads.registry.SignalRecord;
import ads.registry.SignalRegistry;
import ads.signal.SignalCollector;
import ads.signal.SignalRequest;
import org.json.JSONObject;
import app.media.MediaDispatcher;
import app.media.TranscodeListener;
import app.task.TaggedDelegate;
import app.tasks5.ListenerDispatcher;
import app.tasks5.OnCompleteListener2;
import app.tasks5.OnFailureListener2;
import app.tasks5.OnSuccessListener2;
import app.tasks5.Task2;
import app.tasks5.TaskImpl;
import authstate.AuthStateObserver;
import authstate.CurrentUser;
import authtoken.IdTokenObserver;
import authtoken.TokenRefresher;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Cookie;
import com.vungle.warren.model.Placement;
import dispatch.EventDispatcher;
import events.Event;
import http.HttpResult;
import imagecache.DiskCache;
import imagecache.ImageTask;
import imageloader.ImageLoader;
import inject.LazyProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import loading.RequestContext;
import logging.ExternalRouter;
import network.NetworkResponse;
import platform.ComponentContext;
import storage.AdStorage;
import storage.DatabaseException;
import transform.Transformation;
import util.JsonHelper;
import webview.WebViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Shared log tag for every error and warning written while processAdResponse handles one load
     * sequence.
     */
    private static final String LOAD_SEQUENCE_TAG = "AdLoader#fetchAdMetadata; loadAd sequence";

    /**
     * Selects the branch of run; values 0 to 28 have their own case and every other value reaches
     * the default branch.
     */
    public final int type;
    /**
     * Holds the primary input of the branch; unlike second it is not final.
     */
    public Object first;
    public final Object second;

    /**
     * Generic form: the arguments go straight into type, first and second in the order given.
     */
    public MultiTaskRunnable(int i, Object first, Object second) {
        this.type = i;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other generic constructor: the factory object lands in
     * second and the request in first, so callers must pass them in this order for the matching
     * case to cast correctly.
     */
    public MultiTaskRunnable(Object taskFactory, Object request, int i) {
        this.type = i;
        this.second = taskFactory;
        this.first = request;
    }

    /**
     * Always builds a type 6 job; checkNotEmpty rejects a null or empty name here, so the failure
     * shows at construction instead of inside run.
     */
    public MultiTaskRunnable(TokenRefresher refresher, String str) {
        this.type = 6;
        this.second = refresher;
        this.first = Preconditions.checkNotEmpty(str);
    }

    /**
     * Builds a type 10 job; the WebView is read from the holder now, so a later change to
     * holder.webView does not change which view run destroys.
     */
    public MultiTaskRunnable(WebViewHolder holder) {
        this.type = 10;
        this.second = holder;
        this.first = holder.webView;
    }

    // Handles the ad server response of a load request: validates it, stores the ad and starts asset downloads.
    private void processAdResponse() {
        RequestContext requestContext = (RequestContext) this.second;
        NetworkResponse response = (NetworkResponse) this.first;
        AdLoader2 loader = (AdLoader2) requestContext.loader;
        AdRequest2 request = (AdRequest2) requestContext.request;
        AdLoadCallback callback = (AdLoadCallback) requestContext.callback;
        // The placement is looked up first because every later branch, including the retry and
        // snooze paths, needs its stored metadata; a missing record ends the sequence with error
        // code 2.
        Placement placement = (Placement) AdLoader2.getRepository(loader)
                .load(Placement.class, request.placement.getId()).get();
        if (placement == null) {
            Log.e("vi.f", "Placement metadata not found for requested advertisement.");
            Logger2.error(LOAD_SEQUENCE_TAG,
                    "Placement metadata not found for requested advertisement. request = " + request.placement);
            callback.onError(new AdError(2), request.placement, null);
            return;
        }
        // Failed responses never reach body parsing: they either schedule a reload or report an
        // error derived from the HTTP status.
        if (!response.isSuccessful()) {
            RetryPolicy retryPolicy = AdLoader2.getRetryPolicy(loader);
            long retryAfter = retryPolicy.getRetryAfter(response);
            // A retry is scheduled only when the policy returns a positive delay and placement.c()
            // or placement.e() holds; a delay of 0 falls through to the non-retry error below.
            if (retryAfter > 0L && (placement.c() || placement.e())) {
                loader.scheduleReload(placement, request.adConfig, retryAfter);
                Logger2.error(LOAD_SEQUENCE_TAG,
                        "Response was not successful, retrying; request = " + request.placement);
                callback.onError(new AdError(14), request.placement, null);
                return;
            }
            Log.e("vi.f", "Failed to retrieve advertisement information");
            Logger2.error(LOAD_SEQUENCE_TAG,
                    String.format("Response was not successful, not retrying;request = %1$s; responseCode = %2$s",
                    request.placement, Integer.valueOf(((HttpResult) response.raw).code)));
            // The error reported is chosen by errorForCode from the raw HTTP status, so, for
            // example, a 500 and a 404 can produce different AdError codes.
            callback.onError(AdLoader2.errorForCode(loader, ((HttpResult) response.raw).code), request.placement, null);
            return;
        }
        JsonObject body = (JsonObject) response.body();
        Log.d("vi.f", "Ads Response: " + body);
        // Requires an "ads" member that is present and not JSON null; a missing body or member
        // goes to the final else branch with error code 1.
        if (body != null && body.has("ads") && !body.get("ads").isJsonNull()) {
            JsonArray ads = body.getAsJsonArray("ads");
            // An empty array is treated the same as no ads, error code 1.
            if (ads == null || ads.size() == 0) {
                Logger2.error(LOAD_SEQUENCE_TAG,
                        "Response was successful, but no ads; request = " + request.placement);
                callback.onError(new AdError(1), request.placement, null);
                return;
            }
            // Only the first element of the array is used; any further ads in the response are
            // ignored.
            JsonObject adJson = ads.get(0).getAsJsonObject();
            try {
                Advertisement advertisement = new Advertisement(adJson);
                // With the cookie store enabled a "visionCookie" cookie is always saved, carrying
                // the data_science_cache value only when ad_markup has that member non-null.
                if (AdLoader2.getCookieStore(loader).isEnabled()) {
                    JsonObject adMarkup = adJson.getAsJsonObject("ad_markup");
                    if (JsonHelper.hasNonNull(adMarkup, "data_science_cache")) {
                        CookieStore cookieStore = AdLoader2.getCookieStore(loader);
                        String cache = adMarkup.get("data_science_cache").getAsString();
                        Cookie cookie = new Cookie("visionCookie");
                        if (cache != null) {
                            cookie.c(cache, "data_science_cache");
                        }
                        cookieStore.repository.save(cookie);
                    } else {
                        CookieStore cookieStore = AdLoader2.getCookieStore(loader);
                        Cookie cookie = new Cookie("visionCookie");
                        cookieStore.repository.save(cookie);
                    }
                }
                // An already stored ad with the same id in state 0, 1 or 2 stops this load with
                // error code 25 before anything is changed in storage.
                Advertisement existing = (Advertisement) AdLoader2.getRepository(loader)
                        .load(Advertisement.class, advertisement.getId()).get();
                if (existing != null) {
                    int state = existing.h();
                    if (state == 0 || state == 1 || state == 2) {
                        Log.d("vi.f", "Operation Cancelled");
                        callback.onError(new AdError(25), request.placement, null);
                        return;
                    }
                }
                // The placement listener is notified only when placement.d() holds and a listener
                // is set, and the notification runs on the listener's own executor, not on this
                // thread.
                if (placement.d()) {
                    if ((PlacementListener) requestContext.placementListener != null) {
                        PlacementListener placementListener = (PlacementListener) requestContext.placementListener;
                        String placementId = request.placement.getId();
                        String adInfo = advertisement.c();
                        PlacementListenerImpl listenerImpl = (PlacementListenerImpl) placementListener;
                        if (listenerImpl.listener != null) {
                            listenerImpl.executor.execute(new PlacementNotifyTask(listenerImpl, placementId, adInfo, 0));
                        }
                    }
                }
                // Any stored copy of this ad is removed before assets are queued; the ad is
                // written again by saveAdvertisement further down.
                AdLoader2.getRepository(loader).delete(advertisement.getId());
                Set set = advertisement.g().entrySet();
                File file = loader.getAdDirectory(advertisement);
                // The ad directory must exist as a directory before any asset is queued; otherwise
                // the sequence ends with error code 26 and the ad id.
                if (file == null || !file.isDirectory()) {
                    Logger2.error(LOAD_SEQUENCE_TAG,
                            String.format("Response was successful, but adv directory is %1$s; op.request = %2$s, ad.getId() = %3$s",
                            file == null ? "null" : "not a dir", request.placement, advertisement.getId()));
                    callback.onError(new AdError(26), request.placement, advertisement.getId());
                    return;
                }
                // Each entry maps a name to a URL; http and https URLs are queued into the ad
                // directory, and the first URL of any other scheme ends the sequence with error
                // code 11.
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    if (AdLoader2.isHttpUrl(loader, (String) entry.getValue())) {
                        loader.enqueueAsset(advertisement, file, (String) entry.getKey(), (String) entry.getValue());
                        continue;
                    }
                    Logger2.error(LOAD_SEQUENCE_TAG,
                            String.format("Response was successful, but one of downloadable urls is neither http nor https : url = %1$s; op.request = %2$s, ad.getId() = %3$s",
                            entry.getValue(), request.placement, advertisement.getId()));
                    callback.onError(new AdError(11), request.placement, advertisement.getId());
                    return;
                }
                // A placement whose b() is 1 accepts only an ad whose b() is 1 and whose template
                // type is "banner"; for example an ad with b() of 1 but template "flexview" is
                // rejected with error code 1.
                if (placement.b() == 1 && (advertisement.b() != 1 || !"banner".equals(advertisement.i()))) {
                    Logger2.error(LOAD_SEQUENCE_TAG,
                            String.format("Response was successful, but placement is banner while %1$s; op.request = %2$s, ad.getId() = %3$s",
                            advertisement.b() != 1 ? "ad type is not MRAID" : "advertisement template type is not banner",
                            request.placement, advertisement.getId()));
                    callback.onError(new AdError(1), request.placement, advertisement.getId());
                    return;
                }
                // The request's config, the request metadata and the current time are attached
                // before saving, so the stored record reflects this load.
                advertisement.a().b(request.adConfig);
                advertisement.k(requestContext.metadata);
                advertisement.l(System.currentTimeMillis());
                AdLoader2.getRepository(loader).saveAdvertisement(advertisement, request.placement.getId(), 0);
                // Load type 0 or 2 downloads assets right away; type 1 reports loaded at once when
                // the stored ad can already play and otherwise loads assets; any other type stops
                // after saving.
                int loadType = request.placement.getType();
                if (loadType != 0 && loadType != 2) {
                    if (request.placement.getType() == 1) {
                        if (AdLoader2.canPlay(loader, request, AdLoader2.getRepository(loader))) {
                            AdLoader2.processPending(loader, request.placement);
                            callback.onAdLoaded(request.placement, placement, null);
                        } else {
                            AdLoader2.loadAdAssets(loader, request, placement, callback);
                        }
                    }
                } else {
                    // Pending requests for this placement are processed before the asset download
                    // starts.
                    AdLoader2.processPending(loader, request.placement);
                    AdLoader2.downloadAdAssets(callback, request, loader, advertisement);
                }
            } catch (IllegalArgumentException e) {
                // The Advertisement constructor throws IllegalArgumentException for markup it
                // cannot use; a "sleep" value in ad_markup then snoozes the placement.
                JsonObject adMarkup = adJson.getAsJsonObject("ad_markup");
                if (adMarkup.has("sleep")) {
                    long sleep = adMarkup.get("sleep").getAsLong();
                    placement.f(sleep);
                    try {
                        Logger2.warning(LOAD_SEQUENCE_TAG,
                                String.format("badAd - snoozed placement %1$s; request = %2$s", placement,
                                request.placement));
                        AdLoader2.getRepository(loader).save(placement);
                    } catch (DatabaseException dbException) {
                        Logger2.error(LOAD_SEQUENCE_TAG,
                                String.format("badAd - can't save snoozed placement %1$s; request = %2$s", placement,
                                request.placement));
                        callback.onError(new AdError(26), request.placement, null);
                        return;
                    }
                    // The sleep value is taken as seconds and converted to milliseconds, so a
                    // sleep of 30 schedules the reload after 30000 ms.
                    loader.scheduleReload(placement, request.adConfig, sleep * 1000L);
                }
                // Error code 1 is reported on this path even when a reload was just scheduled.
                Logger2.error(LOAD_SEQUENCE_TAG,
                        String.format("badAd; can't proceed %1$s; request = %2$s", placement, request.placement));
                callback.onError(new AdError(1), request.placement, null);
            } catch (DatabaseException e) {
                // Any storage failure during save or delete ends the sequence with error code 26
                // and no ad id.
                Logger2.error(LOAD_SEQUENCE_TAG,
                        String.format("BadAd - DBException; can't proceed; placement = %1$s; op.request = %2$s; exception = %3$s",
                        placement, request.placement, e));
                callback.onError(new AdError(26), request.placement, null);
            }
        } else {
            Logger2.error(LOAD_SEQUENCE_TAG,
                    String.format("Response has no ads; placement = %1$s;op.request = %2$s; response = %3$s", placement,
                    request.placement, body));
            callback.onError(new AdError(1), request.placement, null);
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ExtractorSession extractorSession = (ExtractorSession) this.first;
                Bundle bundle = (Bundle) this.second;
                StateStore stateStore = extractorSession.stateStore;
                // The loop runs only if the state store's check, run through ExternalLinkLauncher
                // with the bundle, returns true.
                if ((Boolean) stateStore.execute(new ExternalLinkLauncher(stateStore, bundle, 0))) {
                    ExtractorLoop extractorLoop = extractorSession.extractor;
                    ExternalRouter externalRouter = ExtractorLoop.logger;
                    externalRouter.log(3, "Run extractor loop", new Object[0]);
                    // compareAndSet lets only one caller drain the queue at a time; a concurrent
                    // run logs a warning below and returns without touching the queue.
                    if (extractorLoop.isLooping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask extractionTask;
                            try {
                                // The loop keeps taking tasks until next() returns null or throws;
                                // a failure while fetching ends the loop because the task is then
                                // set to null.
                                extractionTask = extractorLoop.taskQueue.next();
                            } catch (TaskException e) {
                                ExtractorLoop.logger.log(6, "Error while getting next extraction task: %s",
                                        new Object[]{e.getMessage()});
                                // A fetch failure is reported and handled only when it names a
                                // track, that is when trackId is zero or more.
                                if (e.trackId >= 0) {
                                    ((ErrorSink) ((LazyProvider) extractorLoop.errorSinkProvider).get()).report(e.trackId);
                                    extractorLoop.handleError(e.trackId, e);
                                }
                                extractionTask = null;
                            }
                            if (extractionTask == null) {
                                break;
                            }
                            // Each task goes to the handler for its runtime class; a task of an
                            // unknown class is only logged, and the loop moves on.
                            try {
                                if (extractionTask instanceof ReadTask) {
                                    extractorLoop.readHandler.handle((ReadTask) extractionTask);
                                    continue;
                                }
                                if (extractionTask instanceof TrackTask) {
                                    extractorLoop.trackHandler.handle((TrackTask) extractionTask);
                                    continue;
                                }
                                if (extractionTask instanceof MetaTask) {
                                    extractorLoop.metaHandler.handle((MetaTask) extractionTask);
                                    continue;
                                }
                                if (extractionTask instanceof CacheEntry) {
                                    extractorLoop.seekHandler.handle((CacheEntry) extractionTask);
                                    continue;
                                }
                                if (extractionTask instanceof FlushTask) {
                                    extractorLoop.flushHandler.handle((FlushTask) extractionTask);
                                    continue;
                                }
                                ExtractorLoop.logger.log(6, "Unknown task type: %s",
                                        new Object[]{extractionTask.getClass().getName()});
                            } catch (Exception e2) {
                                // A failure inside one task is reported against that task's track,
                                // and the loop carries on with the next task.
                                ExtractorLoop.logger.log(6, "Error during extraction task: %s",
                                        new Object[]{e2.getMessage()});
                                ((ErrorSink) ((LazyProvider) extractorLoop.errorSinkProvider).get()).report(extractionTask.trackId);
                                extractorLoop.handleError(extractionTask.trackId, e2);
                            }
                        }
                        // The flag is cleared only after the queue is drained, so a run started
                        // meanwhile returned early and did not process tasks.
                        extractorLoop.isLooping.set(false);
                        return;
                    }
                    externalRouter.log(5, "runLoop already looping; return", new Object[0]);
                }
                return;
            }
            case 1: {
                IntentRelay intentRelay = (IntentRelay) this.first;
                Intent intent = (Intent) this.second;
                intentRelay.handler.handle(intent);
                return;
            }
            case 2: {
                // Keeps only the current version folder, its current revision folder and any
                // "stale.tmp" entry under the pack's folder; every other entry is deleted
                // recursively.
                CacheCleaner cacheCleaner = (CacheCleaner) this.first;
                CacheEntry cacheEntry = (CacheEntry) this.second;
                PackStorage storage = cacheCleaner.storage;
                String name = cacheEntry.name;
                int version = cacheEntry.version;
                long revision = cacheEntry.revision;
                File file = new File(storage.getRootDir(), name);
                if (file.exists()) {
                    for (File versionDir : file.listFiles()) {
                        // For example, with version 3 and revision 7, a folder "2" is deleted,
                        // "stale.tmp" is kept, and inside "3" a folder "6" is deleted while "7"
                        // stays.
                        if (!versionDir.getName().equals(String.valueOf(version)) && !versionDir.getName().equals("stale.tmp")) {
                            PackStorage.deleteRecursively(versionDir);
                        } else if (versionDir.getName().equals(String.valueOf(version))) {
                            for (File revisionDir : versionDir.listFiles()) {
                                if (!revisionDir.getName().equals(String.valueOf(revision))) {
                                    PackStorage.deleteRecursively(revisionDir);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3:
                // Cases 3, 4 and 5 call the listener while holding the dispatcher's lock, so the
                // listener read and the call happen as one step for code that uses the same lock.
                synchronized (((ListenerDispatcher) this.second).lock) {
                    ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.second;
                    if ((OnCompleteListener2) listenerDispatcher.listener != null) {
                        ((OnCompleteListener2) listenerDispatcher.listener).onComplete((Task2) this.first);
                    }
                }
                return;
            case 4:
                synchronized (((ListenerDispatcher) this.second).lock) {
                    ListenerDispatcher listenerDispatcher2 = (ListenerDispatcher) this.second;
                    if ((OnFailureListener2) listenerDispatcher2.listener != null) {
                        OnFailureListener2 onFailureListener2 = (OnFailureListener2) listenerDispatcher2.listener;
                        TaskImpl taskImpl = (TaskImpl) this.first;
                        Exception exception;
                        // The task's exception is read under the task's own lock, nested inside
                        // the dispatcher lock, and then passed to the failure listener.
                        synchronized (taskImpl.lock) {
                            exception = taskImpl.exception;
                        }
                        onFailureListener2.onFailure(exception);
                    }
                }
                return;
            case 5:
                synchronized (((ListenerDispatcher) this.second).lock) {
                    ListenerDispatcher listenerDispatcher3 = (ListenerDispatcher) this.second;
                    if ((OnSuccessListener2) listenerDispatcher3.listener != null) {
                        ((OnSuccessListener2) listenerDispatcher3.listener).onSuccess(((Task2) this.first).getResult());
                    }
                }
                return;
            case 6: {
                // The app component is found by the name checked in the constructor.
                FirebaseAuth instance = FirebaseAuth.getInstance(ComponentContext.resolve((String) this.first));
                CurrentUser currentUser = instance.f;
                if (currentUser != null) {
                    // Nothing happens when there is no current user; otherwise instance.f is
                    // called with that user and true, and a failure listener tagged 9 is attached
                    // to the returned task.
                    Task task = instance.f(currentUser, true);
                    TokenRefresher.logger.v("Token refreshing started");
                    task.addOnFailureListener(new TaggedDelegate(this, 9));
                }
                return;
            }
            case 7:
                // Id token observers are all notified before any auth state observer;
                // copy-on-write lists let observers be added or removed during the loop without
                // breaking it.
                for (IdTokenObserver idTokenObserver : (CopyOnWriteArrayList<IdTokenObserver>) ((FirebaseAuth) this.first).c) {
                    idTokenObserver.onIdTokenChanged();
                }
                for (AuthStateObserver authStateObserver : (CopyOnWriteArrayList<AuthStateObserver>) ((FirebaseAuth) this.first).b) {
                    authStateObserver.onAuthStateChanged();
                }
                return;
            case 8:
                // Hands the event to its dispatcher's static delivery method.
                EventDispatcher.deliver((EventDispatcher) this.second, (Event) this.first);
                return;
            case 9:
                // The callable's task is chained with a continuation tagged 11; if the callable
                // itself throws, the exception goes into the completion source instead.
                try {
                    ((Task) ((Callable) this.first).call()).continueWith(new TaggedDelegate(this, 11));
                } catch (Exception e3) {
                    ((TaskCompletionSource) this.second).setException(e3);
                }
                return;
            // Destroys the WebView captured when the job was built.
            case 10:
                ((WebView) this.first).destroy();
                return;
            case 11: {
                RecyclerViewIndicator recyclerViewIndicator = (RecyclerViewIndicator) this.second;
                // The current position becomes 0 when the adapter has items and -1 when it is
                // empty, before d() is called.
                recyclerViewIndicator.a = recyclerViewIndicator.getItemCount() > 0 ? 0 : -1;
                ((RecyclerViewIndicator) this.second).d();
                RecyclerView recyclerView = (RecyclerView) this.first;
                RecyclerView.OnScrollListener scrollListener = ((RecyclerViewIndicator) this.second).t0;
                // The scroll listener is removed before it is added, so running this job again
                // does not register it twice; it is then told the list is idle, state 0.
                recyclerView.removeOnScrollListener(scrollListener);
                ((RecyclerView) this.first).addOnScrollListener(((RecyclerViewIndicator) this.second).t0);
                ((RecyclerViewIndicator) this.second).t0.onScrollStateChanged((RecyclerView) this.first, 0);
                return;
            }
            case 12: {
                // Routing depends on whether the disk cache has a file for the task's key that
                // still exists on disk.
                File file = ((DiskCache) ((ImageLoader) this.second).cache).files.get(((ImageTask) this.first).cacheKey);
                int cached = (file == null || !file.exists()) ? 0 : 1;
                ((ImageLoader) this.second).onRequest();
                // A cached image goes to the cache executor and anything else to the network
                // executor; onRequest is called first in both cases.
                if (cached != 0) {
                    ((Executor) ((ImageLoader) this.second).cacheExecutor).execute((ImageTask) this.first);
                } else {
                    ((Executor) ((ImageLoader) this.second).networkExecutor).execute((ImageTask) this.first);
                }
                return;
            }
            // Forwards the throwable to the media dispatcher's transcode listener.
            case 13:
                ((TranscodeListener) ((MediaDispatcher) this.second).callback).onTranscodeFailed((Throwable) this.first);
                return;
            // Cases 14 to 17 always throw, so the failure surfaces on whatever thread runs this
            // job; case 14 keeps the original exception as the cause.
            case 14:
                throw new RuntimeException("Transformation " + ((Transformation) this.first).key() + " crashed with exception.",
                        (RuntimeException) this.second);
            case 15:
                throw new AssertionError("Unknown handler message received: " + ((Message) this.first).what);
            case 16:
                throw new RuntimeException((Exception) this.first);
            case 17:
                throw new AssertionError("Unhandled stats message." + ((Message) this.first).what);
            // Binds the given activity to the session's ad request.
            case 18:
                ((AdSession) this.second).adRequest.bindActivity((Activity) this.first);
                return;
            case 19: {
                // Cases 19, 20 and 21 collect signal ids as map keys with null values; ids that
                // repeat collapse into one key.
                HashMap signalMap = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) SignalRegistry.instance.signals.entrySet()) {
                    signalMap.put(((SignalRecord) entry.getValue()).id, null);
                }
                // An empty registry yields an empty string to the handler rather than an empty
                // JSON object.
                if (signalMap.size() > 0) {
                    JSONObject json = new JSONObject(signalMap);
                    ((SignalsHandler) this.first).onSignalsCollected(json.toString());
                } else {
                    ((SignalsHandler) this.first).onSignalsCollected("");
                }
                return;
            }
            case 20: {
                HashMap signalMap2 = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) SignalCollector.requestCache.signals.entrySet()) {
                    signalMap2.put(((SignalRequest) entry.getValue()).id, null);
                }
                if (signalMap2.size() > 0) {
                    JSONObject json = new JSONObject(signalMap2);
                    ((SignalsHandler) this.first).onSignalsCollected(json.toString());
                } else {
                    ((SignalsHandler) this.first).onSignalsCollected("");
                }
                return;
            }
            case 21:
                // This case replaces the static map on SignalAggregator each run, so callers
                // reading that field see only the ids from the latest run.
                SignalAggregator.signalMap = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) SignalAggregator.source.signals.entrySet()) {
                    SignalEntry value = (SignalEntry) entry.getValue();
                    SignalAggregator.signalMap.put(value.id, null);
                }
                if (SignalAggregator.signalMap.size() > 0) {
                    JSONObject json = new JSONObject(SignalAggregator.signalMap);
                    ((SignalsHandler) this.first).onSignalsCollected(json.toString());
                } else {
                    ((SignalsHandler) this.first).onSignalsCollected("");
                }
                return;
            case 22: {
                // Reads the popup content's current screen position into a two-element array of x
                // and y.
                View contentView = ((PopupWindow) this.first).getContentView();
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                Point point = new Point(location[0], location[1]);
                int currentX = point.x;
                Point target = (Point) this.second;
                int targetX = target.x;
                // No update is made when the popup already sits at the target point.
                if (currentX != targetX || point.y != target.y) {
                    int dx = currentX - targetX;
                    int currentY = point.y;
                    int targetY = target.y;
                    int dy = currentY - targetY;
                    // The new point mirrors the current one across the target: with current x 100
                    // and target x 80, dx is 20 and new x is 60; an equal coordinate stays where
                    // it is.
                    int newX = currentX > targetX ? targetX - dx : targetX + dx;
                    int newY = currentY > targetY ? targetY - dy : targetY + dy;
                    ((PopupWindow) this.first).update(newX, newY, -1, -1);
                }
                return;
            }
            case 23: {
                // Acts only on a request still marked in flight; the request is folded into an
                // active request for the same placement or into a queued one.
                AdLoader2 adLoader2 = (AdLoader2) this.second;
                if (adLoader2.inFlight.contains((AdRequest2) this.first)) {
                    AdRequest2 adRequest2 = (AdRequest2) this.first;
                    AdRequest2 activeRequest = (AdRequest2) adLoader2.activeRequests.get(adRequest2.placement);
                    // With no active request for the placement, the queue is scanned for the first
                    // entry with an equal placement, which is taken out and merged with this
                    // request.
                    if (activeRequest == null) {
                        PendingQueue pendingQueue = adLoader2.pendingQueue;
                        PlacementId placementId = adRequest2.placement;
                        Iterator iterator = pendingQueue.entries.iterator();
                        PendingEntry pendingEntry;
                        // The loop stops either at a match or with pendingEntry set to null when
                        // the queue runs out.
                        do {
                            if (!iterator.hasNext()) {
                                pendingEntry = null;
                                break;
                            }
                            pendingEntry = (PendingEntry) iterator.next();
                        } while (!pendingEntry.request.placement.equals(placementId));
                        pendingQueue.entries.remove(pendingEntry);
                        if (pendingEntry != null) {
                            pendingEntry.request.merge(adRequest2);
                            adRequest2 = pendingEntry.request;
                        }
                        // A priority of 0 or less loads at once; a higher value puts the request,
                        // or the entry it was merged into, back in the queue and processes pending
                        // work.
                        if (adRequest2.priority <= 0) {
                            adLoader2.loadNow(adRequest2);
                        } else {
                            PendingQueue pendingQueue2 = adLoader2.pendingQueue;
                            PendingEntry queuedEntry = pendingEntry == null ? new PendingEntry(adRequest2) : pendingEntry;
                            pendingQueue2.entries.offer(queuedEntry);
                            AdLoader2.processPending(adLoader2, null);
                        }
                    } else {
                        // Merging into the active request may lower its priority number; only then
                        // are its queued asset downloads given the new priority.
                        int previousPriority = activeRequest.priority;
                        activeRequest.merge(adRequest2);
                        if (activeRequest.priority < previousPriority) {
                            for (com.vungle.warren.downloader.j_2 download
                                    : (CopyOnWriteArrayList<com.vungle.warren.downloader.j_2>) activeRequest.pendingAssets) {
                                int priority = activeRequest.priority;
                                String path = download.c;
                                // The primary priority is clamped to at least Integer.MIN_VALUE
                                // plus 2; for example priority 5 stays 5 and Integer.MIN_VALUE
                                // becomes Integer.MIN_VALUE plus 2.
                                int max = Math.max(-2147483646, priority);
                                // The secondary priority is 0 when template priority is off or the
                                // path ends with "template", and 1 otherwise, so with the setting
                                // on a template path gets 0 and another path gets 1.
                                int secondaryPriority = !adLoader2.templatePriorityEnabled ? 0 : !path.endsWith("template") ? 1 : 0;
                                com.vungle.warren.downloader.h_2 assetPriority =
                                        new com.vungle.warren.downloader.h_2(max, secondaryPriority);
                                download.e.set(assetPriority);
                                ((com.vungle.warren.downloader.g_2) adLoader2.downloader).U(download);
                            }
                        }
                    }
                    // The in-flight mark is cleared at the end of every path through this case.
                    adLoader2.inFlight.remove(adRequest2);
                }
                return;
            }
            case 24:
                // All response handling is in processAdResponse.
                processAdResponse();
                return;
            // Cases 25 and 26 pass the error or the placement id straight to the wrapped callback
            // on the current thread.
            case 25:
                ((AdCallbackWrapper) this.second).callback.onError((AdError) this.first);
                return;
            case 26:
                ((AdCallbackWrapper) this.second).callback.onAutoCacheAdAvailable((String) this.first);
                return;
            case 27:
                // Already on the wrapper's executor: the wrapped listener is told directly.
                ((AutoCacheCallbackWrapper) this.second).listener.onAutoCacheAdAvailable((String) this.first);
                return;
            case 28:
                com.bumptech.glide.f_2.C(((PrivacyManager) this.second).database, "is_coppa", (Boolean) this.first);
                return;
            // Every stored advertisement is deleted; a DatabaseException on one is ignored, so the
            // rest are still tried.
            default: {
                List list = (List) ((AdStorage) this.first).query(Advertisement.class).get();
                if (list != null) {
                    for (Advertisement advertisement : (List<Advertisement>) list) {
                        try {
                            ((AdStorage) this.first).delete(advertisement.getId());
                        } catch (DatabaseException e4) {
                        }
                    }
                }
                return;
            }
        }
    }
}
