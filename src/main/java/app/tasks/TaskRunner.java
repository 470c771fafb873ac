/*
 * Runs one of many unrelated background or UI jobs, chosen by a taskId fixed at construction,
 * against a single target object that each case casts to the type it needs; a target of the wrong
 * type for its id fails with ClassCastException. Most cases read state from the target, call into
 * it or its listeners, and return. Ids without a case, and any id above 28, fall to the default
 * branch, which expects a WeakReference to a ScheduledJob. The connection-pool case loops until it
 * finds no connections left, so it holds its thread as long as any connection exists.
 */
package app.tasks;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.m2;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.gowtham.library.ui.ActVideoTrimmer;
import com.kaopiz.kprogresshud.SpinView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.suke.widget.SwitchButton;
import com.vungle.warren.Vungle;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Cookie;
import com.vungle.warren.model.Placement;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import app.tasks4.PackLocation;
import app.tasks4.PackService;
import app.tasks4.PackStorage;
import app.tasks4.PackSyncTask;

import app.tasks5.TaskImpl;
import app.tasks5.ListenerDispatcher;

import app.media.MediaDispatcher;
import app.media.TranscodeListener;

import ads.core.ScheduledJob;
import ads.core.RetryPolicy;
import ads.core.AdLoader2;
import ads.core.PendingQueue;
import ads.core.PendingEntry;
import ads.core.AdRequest2;
import ads.core.AdCallbackWrapper;
import ads.core.AdStateHolder;
import ads.core.PlacementId;
import ads.core.InitCallback;
import ads.core.PlayCallback;

import ads.error.AdError;

import auth.AuthListener;
import callbacks.StorageCallback;
import concurrency.ExecutorState;
import connection.RealConnection;
import controller.PlayRequest;
import controller.ScreenController;
import drm.DrmSession;
import extraction.ExtractorHolder;
import extractor.Extractor;
import handlers.SharedHandler;
import inject.LazyValue;
import io.FileUtils;
import lifecycle.Owner;
import mediasource.ProgressiveMediaPeriod;
import mediasource.SampleQueue;
import net.NetUtil;
import picker.ImageChooserTask;
import picker.VideoChooserTask;
import playback.PlaybackNotifier;
import pool.ConnectionPool;
import popup.PopupDismissHandler;
import render.RenderTask;
import spinner.PopupSizeUpdater;
import spring.Spring;
import spring.SpringListener;
import switchstate.ViewState;
import widget.RepeatListener;
import work.PendingWork;

/**
 * One instance stands for one job; the spinner and repeat-click cases repost this same instance to
 * run it again later.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the switch case in run(); final, so an instance always performs the same job.
     */
    public final int taskId;
    /**
     * Not final, so it can be replaced after construction; each case casts it to its own expected
     * type.
     */
    public Object target;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) target;
                // Every sample queue is reset and its DRM session released, clearing the session
                // and downstream format so the queue keeps no reference to a released session.
                for (SampleQueue sampleQueue : period.sampleQueues) {
                    sampleQueue.reset(true);
                    DrmSession drmSession = sampleQueue.currentDrmSession;
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.drmEventDispatcher);
                        sampleQueue.currentDrmSession = null;
                        sampleQueue.downstreamFormat = null;
                    }
                }
                // The extractor is released only if one exists; extractorInput is cleared in
                // either case.
                ExtractorHolder extractorHolder = period.extractorHolder;
                Extractor extractor = (Extractor) extractorHolder.extractor;
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.extractor = null;
                }
                extractorHolder.extractorInput = null;
                break;
            }

            case 1: {
                PendingWork pendingWork = (PendingWork) target;
                // Runs the delegate on whatever thread runs this task.
                pendingWork.delegate.invoke();
                break;
            }

            case 2: {
                // For each pack directory that can be listed: clean it, write stale.tmp into the
                // folder of the version found there when it differs from the current version, then
                // clean each child.
                PackStorage storage = (PackStorage) target;
                for (File packDirectory : (ArrayList<File>) storage.listPackDirectories()) {
                    // listFiles returns null for a non-directory or on an I/O error, so such
                    // entries are skipped.
                    if (packDirectory.listFiles() != null) {
                        PackStorage.cleanUp(packDirectory);
                        long version = PackStorage.findVersion(packDirectory, false);
                        if (storage.versionSource.currentVersion() != version) {
                            File staleMarker = new File(new File(packDirectory, String.valueOf(version)), "stale.tmp");
                            try {
                                // A failed marker write is only logged; cleanup of the children
                                // still runs afterwards.
                                staleMarker.createNewFile();
                            } catch (IOException ignored) {
                                PackStorage.logger.log(6, "Could not write staleness marker.", new Object[0]);
                            }
                        }
                        File[] files = packDirectory.listFiles();
                        for (File file : files) {
                            PackStorage.cleanUp(file);
                        }
                    }
                }
                break;
            }

            case 3: {
                // Builds a map from each installed pack name to its found version, asks the pack
                // service to sync with it, and attaches two listeners to the returned task.
                PackSyncTask syncTask = (PackSyncTask) target;
                PackService packService = (PackService) ((LazyValue) syncTask.serviceProvider).get();
                PackStorage storage = syncTask.storage;
                HashMap<String, Long> versions = new HashMap<>();
                HashMap<String, PackLocation> installedPacks = new HashMap<>();
                // A scan failure is logged and the sync goes on with whichever packs were found
                // before the exception.
                try {
                    for (File packDirectory : (ArrayList<File>) storage.listPackDirectories()) {
                        PackLocation location = storage.findPack(packDirectory.getName());
                        if (location != null) {
                            installedPacks.put(packDirectory.getName(), location);
                        }
                    }
                } catch (IOException iOException) {
                    PackStorage.logger.log(6, "Could not process directory while scanning installed packs: %s",
                            new Object[]{iOException});
                }
                for (String packName : installedPacks.keySet()) {
                    // The version is looked up twice: first the version folder under the pack
                    // directory, then a second version inside that folder, and the second one goes
                    // into the map.
                    int version = (int) PackStorage.findVersion(new File(storage.baseDirectory(), packName), true);
                    versions.put(packName, PackStorage.findVersion(
                            new File(new File(storage.baseDirectory(), packName), String.valueOf(version)), true));
                }
                TaskImpl task = packService.syncPacks(versions);
                Executor executor = (Executor) ((LazyValue) syncTask.executorProvider).get();
                StorageCallback storageCallback = new StorageCallback(syncTask.storage, 4);
                // notifyListeners is called after each add; the storage callback is added and
                // notified before the shared handler is.
                task.listeners.add(new ListenerDispatcher(executor, storageCallback));
                task.notifyListeners();
                Executor completionExecutor = (Executor) ((LazyValue) syncTask.executorProvider).get();
                task.listeners.add(new ListenerDispatcher(completionExecutor, SharedHandler.INSTANCE));
                task.notifyListeners();
                break;
            }

            case 4: {
                // The loop walks a CopyOnWriteArrayList snapshot, so listeners added or removed
                // during it don't disturb the iteration.
                for (AuthListener listener : (CopyOnWriteArrayList<AuthListener>) ((FirebaseAuth) target).d) {
                    listener.onAuthChanged();
                }
                break;
            }

            // ThreadLocal values are per thread, so the flag is set only for whichever thread runs
            // this task.
            case 5: {
                ((ThreadLocal) ((ExecutorState) target).insideExecutor).set(Boolean.TRUE);
                break;
            }

            case 6: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                if (appStartTrace.y == null) {
                    appStartTrace.o0 = true;
                    break;
                }
                break;
            }

            case 7: {
                ActVideoTrimmer trimmer = (ActVideoTrimmer) target;
                // The finally block runs on every path, including each break and any exception, so
                // y0 is always reposted after 1000 ms and the polling keeps going.
                try {
                    // Integer division by 1000, e.g. 12500 gives 12.
                    trimmer.w0 = trimmer.c.getCurrentPosition() / 1000L;
                    if (((ActVideoTrimmer) target).c.f()) {
                        // Only when f() on c returns true: at or below n0 the seekbar value is set
                        // and a() called on it, above it q(false) is called.
                        if (((ActVideoTrimmer) target).w0 <= ((ActVideoTrimmer) target).n0) {
                            CrystalSeekbar seekbar = ((ActVideoTrimmer) target).p0;
                            seekbar.m = (int) ((ActVideoTrimmer) target).w0;
                            seekbar.a();
                            break;
                        } else {
                            ((ActVideoTrimmer) target).c.q(false);
                            break;
                        }
                    }
                    break;
                } finally {
                    ((ActVideoTrimmer) target).s0.postDelayed(((ActVideoTrimmer) target).y0, 1000);
                }
            }

            case 8: {
                PlaybackNotifier playbackNotifier = (PlaybackNotifier) target;
                playbackNotifier.listener.notifyChange();
                break;
            }

            case 10: {
                SpinView spinView = (SpinView) target;
                // Adds 30 and wraps past 360, so 345 becomes 15 rather than 375.
                spinView.a = ((spinView.a + 30.0f) < 360.0f) ? (spinView.a + 30.0f) : (spinView.a + 30.0f) - 360.0f;
                spinView.invalidate();
                // Reposts itself with delay b only while c is true, so clearing c stops the loop
                // after the current step.
                if (((SpinView) target).c) {
                    ((SpinView) target).postDelayed((Runnable) this, ((SpinView) target).b);
                    break;
                }
                break;
            }

            case 12: {
                ImageChooserTask imageTask = (ImageChooserTask) target;
                // Delivers the chosen images to the listener on the thread running this task.
                imageTask.listener.onImagesChosen(imageTask.images);
                break;
            }

            case 13: {
                VideoChooserTask videoTask = (VideoChooserTask) target;
                // Delivers the chosen videos to the listener on the thread running this task.
                videoTask.listener.onVideosChosen(videoTask.videos);
                break;
            }

            case 14: {
                ScreenController controller = (ScreenController) target;
                Owner owner = controller.owner;
                // The callback runs before the null check, so a null owner throws only after the
                // callback has already run.
                controller.callback.invoke();
                Objects.requireNonNull(owner);
                break;
            }

            case 15: {
                // The object in secondary must be a TranscodeListener or the cast fails.
                MediaDispatcher secondary = ((MediaDispatcher) target);
                ((TranscodeListener) secondary.secondary).onTranscodeCanceled();
                break;
            }

            case 16: {
                try {
                    // Waits 500 ms first; an interrupt ends the sleep early and is ignored.
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
                Spring spring = (Spring) target;
                // 0.4000000059604645 is float 0.4f widened to double; the spring is reactivated
                // unless it already targets that value and is at rest.
                if (spring.endValue != 0.4000000059604645 || !spring.isAtRest()) {
                    spring.endValue = 0.4000000059604645;
                    spring.springSystem.activateSpring(spring.id);
                    for (SpringListener listener : (CopyOnWriteArraySet<SpringListener>) spring.listeners) {
                        listener.getClass();
                    }
                    break;
                }
                break;
            }

            case 17: {
                PopupSizeUpdater updater = (PopupSizeUpdater) target;
                // Integer.MIN_VALUE marks an unset size: width falls back to the view's width and
                // height to the recycler view's height.
                int width = updater.this$0.getSpinnerPopupWidth() != Integer.MIN_VALUE
                        ? updater.this$0.getSpinnerPopupWidth() : updater.this$0.getWidth();
                int height = updater.this$0.getSpinnerPopupHeight() != Integer.MIN_VALUE
                        ? updater.this$0.getSpinnerPopupHeight()
                        : updater.this$0.getSpinnerRecyclerView().getHeight();
                updater.this$0.b.update(width, height);
                break;
            }

            case 18: {
                PowerSpinnerView spinner = (PowerSpinnerView) target;
                // Configures the popup: width matching the spinner, outside touch, dismiss and
                // touch handlers, elevation and background.
                PopupWindow popupWindow = spinner.b;
                popupWindow.setWidth(spinner.getWidth());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupDismissHandler(this, 2));
                popupWindow.setTouchInterceptor(new m2(this, 2));
                popupWindow.setElevation(spinner.getSpinnerPopupElevation());
                View container = (FrameLayout) spinner.a.c;
                // 65555 selects reuse of the spinner's own background; any other value is applied
                // as a plain color.
                if (spinner.getSpinnerPopupBackgroundColor() == 65555) {
                    container.setBackground(spinner.getBackground());
                } else {
                    container.setBackgroundColor(spinner.getSpinnerPopupBackgroundColor());
                }
                container.setPadding(container.getPaddingLeft(), container.getPaddingTop(),
                        container.getPaddingRight(), container.getPaddingBottom());
                if (spinner.getShowDivider()) {
                    // Orientation 1 is vertical and shape 0 a rectangle, sized to the container
                    // width by the divider size.
                    DividerItemDecoration decoration = new DividerItemDecoration(container.getContext(), 1);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(0);
                    drawable.setSize(container.getWidth(), spinner.getDividerSize());
                    drawable.setColor(spinner.getDividerColor());
                    decoration.a = drawable;
                    spinner.getSpinnerRecyclerView().g(decoration);
                }
                // Configured popup sizes override the width set above; Integer.MIN_VALUE leaves
                // each dimension as it was.
                if (spinner.getSpinnerPopupWidth() != Integer.MIN_VALUE) {
                    spinner.b.setWidth(spinner.getSpinnerPopupWidth());
                }
                if (spinner.getSpinnerPopupHeight() != Integer.MIN_VALUE) {
                    spinner.b.setHeight(spinner.getSpinnerPopupHeight());
                }
                break;
            }

            case 19: {
                // evicts idle connections until none are left to watch
                while (true) {
                    ConnectionPool pool = (ConnectionPool) target;
                    // now is read once per pass and every idle duration in that pass is measured
                    // from it.
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        RealConnection longestIdleConnection;
                        // Scanning under the pool lock keeps other code that locks the pool from
                        // changing connections mid-count.
                        synchronized (pool) {
                            long longestIdleDurationNs = Long.MIN_VALUE;
                            int idleConnectionCount = 0;
                            int inUseConnectionCount = 0;
                            longestIdleConnection = null;
                            for (RealConnection connection : (ArrayDeque<RealConnection>) pool.connections) {
                                // A connection with any allocation counts as in use and is never
                                // an eviction candidate.
                                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                    inUseConnectionCount++;
                                    continue;
                                }
                                idleConnectionCount++;
                                long idleDurationNs = now - connection.idleAtNanos;
                                if (idleDurationNs > longestIdleDurationNs) {
                                    longestIdleConnection = connection;
                                    longestIdleDurationNs = idleDurationNs;
                                }
                            }
                            // Evict the longest idle connection if it outlived keepAliveDurationNs
                            // or the idle count exceeds maxIdleConnections; else wait until it
                            // would expire, e.g. keep-alive 300 s and longest idle 120 s gives a
                            // 180 s wait.
                            waitNanos = pool.keepAliveDurationNs;
                            if (longestIdleDurationNs < waitNanos && idleConnectionCount <= pool.maxIdleConnections) {
                                if (idleConnectionCount > 0) {
                                    waitNanos -= longestIdleDurationNs;
                                    break cleanup;
                                }
                                // Only in-use connections: wait one full keep-alive period; no
                                // connections at all: -1 ends the loop.
                                if (inUseConnectionCount > 0) {
                                    break cleanup;
                                }
                                waitNanos = -1L;
                                break cleanup;
                            }
                            // Removal happens inside the lock but the socket is closed after it is
                            // released; waitNanos 0 then starts the next pass at once.
                            pool.connections.remove(longestIdleConnection);
                        }
                        NetUtil.closeQuietly(longestIdleConnection.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Splits nanoseconds for Object.wait, e.g. 1,500,000 ns becomes 1 ms plus
                        // 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainingNanos = waitNanos - 1000000L * waitMillis;
                        ConnectionPool lock = (ConnectionPool) target;
                        // wait releases the pool lock; a notify on the pool or an interrupt wakes
                        // it early and the loop simply rescans.
                        synchronized (lock) {
                            try {
                                ((ConnectionPool) target).wait(waitMillis, (int) remainingNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }

            case 20: {
                // Always throws, using the builder's text as the message.
                throw new NullPointerException(((StringBuilder) target).toString());
            }

            case 21: {
                SwitchButton button = (SwitchButton) target;
                // Acts only when H0 is 0 and O0 is true: cancel is called on I0 only if it is
                // running, H0 becomes 1, E0 is copied into F0 and G0, and G0 is filled from
                // checked or unchecked values before I0.start().
                if (button.H0 == 0) {
                    if (button.H0 == 0 && button.O0) {
                        if (button.I0.isRunning()) {
                            button.I0.cancel();
                        }
                        button.H0 = 1;
                        ViewState.copy(button.F0, button.E0);
                        ViewState.copy(button.G0, button.E0);
                        // The checked branch also copies the color into checkedLineColor; the
                        // unchecked branch sets radius from d instead.
                        if (button.isChecked()) {
                            ViewState afterState = button.G0;
                            int checkedColor = afterState.checkStateColor = button.p0;
                            afterState.buttonX = button.B0;
                            afterState.checkedLineColor = checkedColor;
                        } else {
                            ViewState afterState = button.G0;
                            afterState.checkStateColor = button.o0;
                            afterState.buttonX = button.A0;
                            afterState.radius = button.d;
                        }
                        button.I0.start();
                    }
                }
                break;
            }

            // clicks the view again and schedules the next repeat
            case 22: {
                RepeatListener repeatListener = (RepeatListener) target;
                View downView = repeatListener.downView;
                // A null downView makes the task do nothing, so no further repeat is scheduled.
                if (downView != null) {
                    // Removing every callback tokened by downView first leaves at most one repeat
                    // queued for that view.
                    repeatListener.handler.removeCallbacksAndMessages(downView);
                    RepeatListener current = (RepeatListener) target;
                    // The next repeat is posted before the click, so it stays scheduled even if
                    // onClick throws.
                    current.handler.postAtTime(this, current.downView,
                            SystemClock.uptimeMillis() + ((RepeatListener) target).repeatInterval);
                    RepeatListener clicked = (RepeatListener) target;
                    clicked.clickListener.onClick(clicked.downView);
                }
                break;
            }

            case 23: {
                AdLoader2 adLoader = (AdLoader2) target;
                // Clears the active operation, then drains the whole queue before reporting, so
                // anything queued during the error callbacks is not reported in this pass.
                adLoader.activeOperation = null;
                PendingQueue pendingQueue = adLoader.pendingQueue;
                ArrayList<PendingEntry> entries = new ArrayList<>();
                while (!pendingQueue.queue.isEmpty()) {
                    PendingEntry entry = (PendingEntry) pendingQueue.queue.poll();
                    // Null entries polled from the queue are skipped.
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                for (PendingEntry entry : entries) {
                    AdRequest2 request = entry.request;
                    // Every drained request is reported with the same code, 25.
                    AdLoader2.reportError(request, 25);
                }
                break;
            }

            case 24: {
                try {
                    // Deletes the file held in primary; a failure is logged, not rethrown.
                    FileUtils.delete((File) ((MediaDispatcher) target).primary);
                    break;
                } catch (IOException iOException) {
                    Log.e("vi.f", "Error on deleting zip assets archive", iOException);
                    break;
                }
            }

            case 25: {
                ((AdCallbackWrapper) target).callback.onSuccess();
                break;
            }

            case 26: {
                // Passes whatever callbackReference returns, with true, to configure on the shared
                // instance.
                Vungle._instance.configure((InitCallback) ((AdStateHolder) target).callbackReference.get(), true);
                break;
            }

            case 27: {
                RenderTask renderTask = (RenderTask) target;
                boolean bl = renderTask.failed;
                Object object = renderTask.playRequest;
                // On failure the play callback gets AdError(1) for the placement; otherwise the ad
                // is rendered with the stored placement and advertisement.
                if (bl) {
                    PlayRequest playRequest = (PlayRequest) object;
                    Vungle.onPlayError(playRequest.placementId, ((PlayCallback) playRequest.callback), new AdError(1));
                    break;
                }
                Vungle.renderAd(((PlacementId) renderTask.adRequest), ((PlayCallback) ((PlayRequest) object).callback), ((Placement) renderTask.placement), ((Advertisement) renderTask.advertisement));
                break;
            }

            case 28: {
                try {
                    RetryPolicy apiClient = (RetryPolicy) target;
                    // Fetches the default WebView user agent, records it under ua in the device
                    // info and saves it as a cookie; any exception is logged and skips the
                    // remaining steps.
                    apiClient.userAgent = WebSettings.getDefaultUserAgent(apiClient.context);
                    apiClient.deviceInfo.addProperty("ua", apiClient.userAgent);
                    String userAgent = apiClient.userAgent;
                    Cookie cookie = new Cookie("userAgent");
                    cookie.c(userAgent, "userAgent");
                    apiClient.repository.save(cookie);
                } catch (Exception exception) {
                    Log.e("vi.x0",
                            new StringBuilder("Cannot Get UserAgent. Setting Default Device UserAgent.")
                            .append(exception.getLocalizedMessage()).toString());
                }
                break;
            }

            default: {
                // The job is held weakly; once it has been collected, get returns null and nothing
                // runs.
                WeakReference weakReference = (WeakReference) target;
                ScheduledJob scheduledJob = (ScheduledJob) weakReference.get();
                if (scheduledJob != null) {
                    scheduledJob.execute();
                }
                break;
            }
        }
    }

    /**
     * Arguments come target first, then id.
     */
    public TaskRunner(Object object, int n) {
        this.taskId = n;
        this.target = object;
    }
}
