/*
 * Implements many callback interfaces in a single class, where the constructor fixes a type code
 * and an obj target that each method casts to what it needs. Its roles include applying window
 * insets as padding, joining text with commas, and handing report or URL jobs to a job runner. It
 * also forwards crop-view scroll gestures, turns analytics events into crash-log breadcrumbs,
 * stores loaded ads in a cache, completes a TaskImpl once, deletes stale versioned files and posts
 * delayed work on the main thread. A method called on an instance built for another role fails
 * with a ClassCastException.
 */
package app.ui.animation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import app.analytics.AnalyticsManager;
import app.tasks2.TaskRunner;
import app.tasks5.OnSuccessListener2;
import app.tasks5.TaskImpl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vungle.warren.ui.VungleActivity;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import ads.core.PlacementId;
import ads.ThreadedJobRunner;

import adentries.AdEntry;

import adhandles.AdHandle;

import breadcrumbs.BreadcrumbProvider;

import cache.AdCache;

import core.AppContext;

import crashlytics.BreadcrumbHandler;
import crashlytics.CrashController;
import crashlytics.CrashReporter;
import crashlytics.LogWriteTask;

import encoding.EncoderConfig;
import encoding.JsonEncodingContext;

import storage.FileStore;

import entries.Entry;

import events.EventReceiver;

import payload.JsonPayload;

import records.DataRecord;
import records.EntryList;

import view.ViewLayout;
import view.ViewRegistry;
import view.WindowInsetsInfo;

import padding.RelativePadding;

import handlers.CallbackHandler;

import images.ImageLoadCallback;

import jobs.JobInfo;
import jobs.JobRunner;
import jobs.ReportJobs;

import loading.AdLoadListener;
import loading.AdRequest;

import presenters.AdPresenter;
import presenters.AdResult;

import presenting.PresenterCallback;

import reporting.AdReporter;

import scheduling.DelayedPoster;

import scroll.ScrollListener;

import streams.CompletionObserver;

import util.LoadContext;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import functions.CompletionAction;
import functions.PairConsumer;
import functions.ResultConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import widget.InsetsListener;

import errors.AdError;

/** Multi-purpose callback; {@link #type} selects the role an instance plays.
 */
public final class MultiHolder implements InsetsListener, ScrollListener, OnSuccessListener2,
        BreadcrumbProvider, EventReceiver, SuccessContinuation, PairConsumer, ImageLoadCallback, CallbackHandler,
        AdLoadListener, AdReporter, DelayedPoster, PresenterCallback, ResultConsumer, CompletionAction {

    /** Selects the role of this instance.
     */
    public final int type;

    /**
     * Role-specific target; registerHandler replaces it, so the breadcrumb role starts without a
     * handler and drops events until one is registered.
     */
    public Object obj;

    public MultiHolder(Object obj) {
        // The generic constructor always uses type 3, whatever obj is.
        this.type = 3;
        this.obj = obj;
    }

    public MultiHolder(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    public MultiHolder(DataRecord obj) {
        this.type = 6;
        // Rejects a null record at construction, so getItems can read its entries without a null
        // check.
        this.obj = Preconditions.checkNotNull(obj);
    }

    public MultiHolder(Field obj) {
        this.type = 11;
        this.obj = Objects.requireNonNull(obj);
    }

    public MultiHolder(AppContext obj) {
        this.type = 18;
        // Stores the app's "session_store" preferences opened with mode 0, which is private mode,
        // rather than the context itself.
        this.obj = obj.getSharedPreferences("session_store", 0);
    }

    public MultiHolder(AnalyticsManager obj) {
        this.type = 17;
        this.obj = obj;
    }

    public MultiHolder(int type) {
        this.type = type;
        // Type 7 and type 10 both leave obj null, type 14 holds a regex and type 25 holds a
        // main-thread Handler; every other code gets a fresh TaskImpl for setResult and
        // setException.
        switch (this.type) {
            case 7:
                break;
            case 10:
                this.obj = null;
                break;
            case 14:
                // Matches two signed decimal numbers written back to back; for example "+1.5-2"
                // gives groups "+1.5" and "-2", and each sign is required.
                this.obj = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
                break;
            case 25:
                this.obj = new Handler(Looper.getMainLooper());
                break;
            default:
                this.obj = new TaskImpl();
                break;
        }
    }

    @Override
    public final void registerHandler(BreadcrumbHandler handler) {
        // The handler must be set before onEvent, which ignores events while obj is null.
        this.obj = handler;
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View v, WindowInsetsInfo windowInsets, RelativePadding initialPadding) {
        int bottom = initialPadding.bottom;
        // The initialPadding object is mutated, so the sums stay in it for later passes that reuse
        // the same object.
        initialPadding.bottom = windowInsets.bottomInset() + bottom;
        WeakHashMap animators = ViewRegistry.animatorMap;
        int layoutDirection = ViewLayout.getLayoutDirection(v);
        boolean isRtl = layoutDirection == 1;
        int sysLeftRaw = windowInsets.leftInset();
        int sysRightRaw = windowInsets.rightInset();
        // In right-to-left layouts the start edge is on the right, so it takes the right inset;
        // for example, an LTR start padding of 8 with a left inset of 24 becomes 32.
        int padLeft = isRtl ? sysRightRaw : sysLeftRaw;
        int padRight = isRtl ? sysLeftRaw : sysRightRaw;
        int startPaddingRelative = initialPadding.start + padLeft;
        initialPadding.start = startPaddingRelative;
        int endPaddingRelative = initialPadding.end + padRight;
        initialPadding.end = endPaddingRelative;
        ViewLayout.setPaddingRelative(v, startPaddingRelative, initialPadding.top, endPaddingRelative, initialPadding.bottom);
        return windowInsets;
    }

    @Override
    public final void accept(Object object, Object object2) {
        StringBuilder causesOutput = (StringBuilder) object;
        String str = (String) object2;
        // Separators go only between items: appending "a" then "b" to an empty builder yields "a,
        // b".
        if (causesOutput.length() == 0) {
            causesOutput.append(str);
        } else {
            causesOutput.append(", ").append(str);
        }
    }

    @Override
    public final void accept(Object object) {
        ((CompletionAction) this.obj).run();
    }

    @Override
    public final void report(JsonPayload jsonObject) {
        JobRunner runner = (JobRunner) this.obj;
        String jsonObject2 = jsonObject.toString();
        // The payload is sent as its JSON text inside a job, and the job runs on the runner held
        // in obj.
        JobInfo info = ReportJobs.create(0, 1, jsonObject2, (String[]) null);
        ((ThreadedJobRunner) runner).execute(info);
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.obj).n0.setImageToWrapCropBounds(true);
    }

    @Override
    public final String[] retryPending() {
        JobInfo info = ReportJobs.create(2, 1, null, (String[]) null);
        ((ThreadedJobRunner) ((JobRunner) this.obj)).execute(info);
        // Always returns an empty array, since the retry is carried out by the queued job.
        return new String[0];
    }

    @Override
    public final void onScroll(float f) {
        if (f > 0.0f) {
            GestureCropImageView gestureCropImageView = ((UCropActivity) this.obj).n0;
            float currentScale = gestureCropImageView.getCurrentScale();
            // The step per scroll unit is the scale range divided by 15000; for example, a range
            // of 9 with f = 100 adds 0.06.
            float mMaxScale = ((UCropActivity) this.obj).n0.getMaxScale() - ((UCropActivity) this.obj).n0.getMinScale();
            float mMid = gestureCropImageView.s0.centerX();
            float mid1 = gestureCropImageView.s0.centerY();
            // A positive f passes the new absolute scale together with the crop-rectangle centre.
            gestureCropImageView.k(currentScale + ((mMaxScale / 15000.0f) * f), mMid, mid1);
            return;
        }
        GestureCropImageView gestureCropImageView2 = ((UCropActivity) this.obj).n0;
        float currentScale2 = gestureCropImageView2.getCurrentScale();
        float mMaxScale2 = ((UCropActivity) this.obj).n0.getMaxScale() - ((UCropActivity) this.obj).n0.getMinScale();
        float mMid2 = gestureCropImageView2.s0.centerX();
        float mid12 = gestureCropImageView2.s0.centerY();
        float f2 = currentScale2 + ((mMaxScale2 / 15000.0f) * f);
        // A negative f applies only if the result stays at or above the minimum scale, and it is
        // passed as a ratio; for example, current 2, range 9 and f = -1000 give 1.4 and ratio 0.7
        // when the minimum is 1.
        if (f2 >= gestureCropImageView2.getMinScale()) {
            gestureCropImageView2.f(f2 / gestureCropImageView2.getCurrentScale(), mMid2, mid12);
        }
    }

    @Override
    public final void onEvent(Bundle bundle, String str) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.obj;
        if (handler != null) {
            try {
                // The breadcrumb is the JSON event text after the "$A$:" prefix.
                String concat = "$A$:".concat(encodeEvent(bundle, str));
                CrashReporter reporter = handler.reporter;
                // Time is stored as milliseconds since the reporter's startTime, not as wall-clock
                // time.
                long currentTimeMillis = System.currentTimeMillis() - reporter.startTime;
                CrashController controller = reporter.controller;
                controller.backgroundWorker.submit(new LogWriteTask(controller, currentTimeMillis, concat));
            } catch (JSONException e) {
                // An event that cannot be serialized is logged and dropped, so no exception
                // reaches the caller.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final String[] sendUrls(String[] strArr) {
        JobRunner runner = (JobRunner) this.obj;
        // The same URLs go to two jobs, and both are queued before the method returns an empty
        // array.
        JobInfo info = ReportJobs.create(3, 0, null, strArr);
        ((ThreadedJobRunner) runner).execute(info);
        JobRunner runner2 = (JobRunner) this.obj;
        JobInfo info2 = ReportJobs.create(1, 1, null, strArr);
        ((ThreadedJobRunner) runner2).execute(info2);
        return new String[0];
    }

    @Override
    public final void storeUrls(String[] strArr) {
    }

    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.obj).n0.i();
    }

    @Override
    public final void onAdLoaded() {
        switch (this.type) {
            // Type 20 stores the loaded result as an AdHandle, and every other type stores it as
            // an AdEntry; both use the request key in the cache's loadedAds map.
            case 20:
                LoadContext holder = (LoadContext) this.obj;
                ((AdCache) holder.owner).loadedAds.put(((AdRequest) holder.request).key, (AdHandle) holder.result);
                return;
            default:
                LoadContext holder2 = (LoadContext) this.obj;
                ((AdCache) holder2.owner).loadedAds.put(((AdRequest) holder2.request).key, (AdEntry) holder2.result);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        // The view is held weakly, so if it has already been collected the call does nothing.
        ImageView imageView = (ImageView) ((WeakReference) this.obj).get();
        if (imageView != null) {
            imageView.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public final void onSuccess(Object object) {
        FileStore store = (FileStore) this.obj;
        List list = (List) object;
        int currentVersion = store.versionSource.currentVersion();
        ArrayList files = (ArrayList) store.listFiles();
        int size = files.size();
        for (int i = 0; i < size; i++) {
            Object file = files.get(i);
            String name = ((File) file).getName();
            // A file is deleted only if its name is missing from the keep list and its stored
            // version differs from the current one, so unlisted files at the current version
            // survive.
            if (!list.contains(name) && FileStore.readVersion((File) file, true) != currentVersion) {
                FileStore.delete((File) file);
            }
        }
    }

    public final void postDelayed(TaskRunner runnable, long j) {
        Handler handler = (Handler) this.obj;
        // The delay is measured on the uptime clock that Handler.postAtTime uses, so time spent in
        // deep sleep does not count toward it.
        long uptimeMillis = SystemClock.uptimeMillis() + j;
        handler.postAtTime(runnable, uptimeMillis);
    }

    public final void setException(Exception exc) {
        TaskImpl taskImpl = (TaskImpl) this.obj;
        synchronized (taskImpl.lock) {
            // The first completion wins, and later setResult or setException calls return without
            // changing the task.
            if (taskImpl.complete) {
                return;
            }
            taskImpl.complete = true;
            taskImpl.exception = exc;
        }
        // Dispatch happens outside the lock, so listeners run without holding it.
        taskImpl.completionHandler.dispatch(taskImpl);
    }

    public final void setResult(Object obj) {
        TaskImpl taskImpl = (TaskImpl) this.obj;
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return;
            }
            taskImpl.complete = true;
            taskImpl.result = obj;
        }
        taskImpl.completionHandler.dispatch(taskImpl);
    }

    @Override
    public final void run() {
        ((CompletionObserver) this.obj).onComplete();
    }

    @Override
    public final Task then(Object object) {
        // Ignores its input and always yields an already completed task holding TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.obj;
        JsonEncodingContext json = new JsonEncodingContext(writer, config.objectEncoders, config.valueEncoders,
                config.defaultEncoder, config.ignoreNulls);
        json.add(obj);
        json.finish();
        // Flushing pushes the buffered JSON into the caller's writer before return.
        json.jsonWriter.flush();
    }

    public final ArrayList getItems() {
        ArrayList arrayList;
        EntryList entryList = ((DataRecord) this.obj).entries;
        if (entryList != null) {
            // Returns a new list on every call, and it is empty when the record has no entries.
            arrayList = new ArrayList();
            Iterator it = ((List) entryList.items).iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                arrayList.add(entry);
            }
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    public final void onAdResult(Pair pair, AdError adError) {
        // On error the activity is finished after the error code is reported; otherwise the
        // presenter in pair.second is set up with the result in pair.first.
        if (adError != null) {
            ((VungleActivity) this.obj).d = null;
            int code = adError.getCode();
            PlacementId placementId = ((VungleActivity) this.obj).c;
            VungleActivity.a(code, placementId);
            ((VungleActivity) this.obj).finish();
        } else {
            ((VungleActivity) this.obj).a = (AdPresenter) pair.second;
            ((VungleActivity) this.obj).a.setEventListener(VungleActivity.X);
            ((VungleActivity) this.obj).a.attach((AdResult) pair.first, ((VungleActivity) this.obj).e);
            // getAndSet(false) clears the flag atomically, so the follow-up call runs at most once
            // for each time the flag is set.
            if (((VungleActivity) this.obj).m.getAndSet(false)) {
                ((VungleActivity) this.obj).n();
            }
        }
    }

    public static String encodeEvent(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        // The event has "name" and "parameters" entries.
        for (String key : bundle.keySet()) {
            // Values are taken from the bundle as they are; for example, name "click" with id = 5
            // yields name "click" and parameters {"id":5}.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }
}
