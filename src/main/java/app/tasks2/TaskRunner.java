/*
 * Runs one of several short deferred actions, chosen by type, against a target object. The
 * target's expected class depends on the type, and it is cast fresh on each run, so pairing a type
 * with the wrong target throws ClassCastException. The actions cover one-time app setup, refresh
 * and reveal callbacks, WebView teardown, pause and stop notifications, periodic queue flushing,
 * video player progress and controls, stream completion, GL resource deletion and disk cache
 * cleanup. Any type not matched by a case, 15 or above or negative, runs the disk cache branch.
 */
package app.tasks2;

import android.app.Application;
import android.content.Context;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.l1_2;

import app.shape.PanelHost;

import app.volume.VolumeObserver;

import cache.DiskCache;

import display.DisplayInfo;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import foreground.ForegroundListener;
import foreground.ForegroundTracker;
import foreground.PendingQueue;

import format.TimeFormatter;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

import lifecycle.AppContextHolder;
import lifecycle.FrameHost;

import listeners.RefreshListener;

import measure.Measurement;

import observe.ObserverFactory;

import owners.ListenerOwner;

import player.PlayerTask;

import render.GlRenderer;

import reveal.DelayedReveal;
import reveal.TimedGate;

import session.SessionState;

import shaders.ShaderProgram;

import sinks.DiscardingSink;
import sinks.IoLog;
import sinks.SinkBuffer;

import streams.CompleteTask;
import streams.DisposingTask;

import textures.Texture;

import video.PlayerBase;

import web.ReplyClickListener;
import web.WebSession;

public final class TaskRunner implements Runnable {
    // Selects which task run() performs on the target.
    public final int type;
    /**
     * The object the selected task acts on; its runtime class must match the cast in that type's
     * case.
     */
    public Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays 1 unless case 9 replaces it with a nonzero duration.
        int divisor = 1;
        switch (this.type) {
            case 0:
                ContextHolder contextHolder = (ContextHolder) this.target;
                // Setup is skipped entirely once the session is activated. The flag is checked
                // again after resolving the context and set before any work, so later runs return
                // early.
                if (!Measurement.state.activated) {
                    // contextRef must yield a Context here; only its application context is used
                    // from then on.
                    Context applicationContext = ((Context) contextHolder.contextRef.get()).getApplicationContext();
                    if (applicationContext == null) {
                        throw new IllegalArgumentException("Application Context cannot be null");
                    }
                    SessionState sessionState = Measurement.state;
                    if (!sessionState.activated) {
                        sessionState.activated = true;
                        PanelHost host = PanelHost.getInstance();
                        ObserverFactory factory = new ObserverFactory(2);
                        host.observer = new VolumeObserver(new Handler(), applicationContext, factory, host);
                        FrameHost frameHost = FrameHost.INSTANCE;
                        // Lifecycle callbacks can be registered only on an Application, so other
                        // contexts skip this step and setup continues.
                        if (applicationContext instanceof Application) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(frameHost);
                        }
                        // Caches display density, the window manager and the application context
                        // in static holders for later lookups.
                        DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                        DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                        AppContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ListenerOwner listenerOwner = (ListenerOwner) this.target;
                ((RefreshListener) listenerOwner.listener).refresh();
                return;
            case 2:
                DelayedReveal delayedReveal = (DelayedReveal) this.target;
                // The delay is recorded even when the view was dismissed; the view is shown (0 is
                // View.VISIBLE) only if not dismissed.
                delayedReveal.delayElapsed = true;
                if (!delayedReveal.dismissed) {
                    delayedReveal.owner.views.revealView.setVisibility(0);
                    return;
                }
                return;
            // Only sets the flag; the gate's readers act on it.
            case 3:
                ((TimedGate) this.target).elapsed = true;
                return;
            case 4:
                WebSession.close((WebSession) this.target);
                return;
            // Tears the view down in order: stop loading, detach the client, make an extra call on
            // API 29 and above, load empty data, then destroy. Destroy comes last because the view
            // cannot be used after it.
            case 5:
                ((WebView) this.target).stopLoading();
                ((WebView) this.target).setWebViewClient(null);
                if (Build.VERSION.SDK_INT >= 29) {
                    l1_2.q((WebView) this.target);
                }
                ((WebView) this.target).loadData("", null, null);
                ((WebView) this.target).destroy();
                return;
            // Resets the view without destroying it. The render-process client setter exists only
            // from API 29, hence the version check.
            case 6:
                ((ReplyClickListener) this.target).stopLoading();
                ((ReplyClickListener) this.target).setWebViewClient(null);
                if (Build.VERSION.SDK_INT >= 29) {
                    ((ReplyClickListener) this.target).setWebViewRenderProcessClient(null);
                }
                ((ReplyClickListener) this.target).loadUrl("about:blank");
                return;
            // Two-stage background detection. onPaused fires once when no activity is resumed.
            // onStopped fires once, and only after the pause was notified and no activity is
            // started. While the flags stay set, later runs do not repeat either notification.
            case 7:
                ForegroundTracker tracker = (ForegroundTracker) this.target;
                if (tracker.resumedCount == 0 && !tracker.pausedNotified) {
                    tracker.pausedNotified = true;
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or
                    // removed during callbacks do not disturb the loop.
                    Iterator it = ((CopyOnWriteArraySet<ForegroundListener>) tracker.listeners).iterator();
                    while (it.hasNext()) {
                        ((ForegroundListener) it.next()).onPaused();
                    }
                }
                ForegroundTracker tracker2 = (ForegroundTracker) this.target;
                if (tracker2.startedCount == 0 && tracker2.pausedNotified && !tracker2.stoppedNotified) {
                    tracker2.stoppedNotified = true;
                    Iterator it2 = ((CopyOnWriteArraySet<ForegroundListener>) tracker2.listeners).iterator();
                    while (it2.hasNext()) {
                        ((ForegroundListener) it2.next()).onStopped();
                    }
                    return;
                }
                return;
            case 8:
                // With items pending, it flushes and posts flushTask again after 30000 ms (30 s).
                // An empty queue ends the cycle without rescheduling.
                if (!((PendingQueue) this.target).pending.isEmpty()) {
                    ((PendingQueue) this.target).flush();
                    PendingQueue pendingQueue = (PendingQueue) this.target;
                    pendingQueue.handler.postDelayed(pendingQueue.flushTask, 30000L);
                    return;
                }
                return;
            case 9:
                PlayerTask playerTask = (PlayerTask) this.target;
                int currentPositionWhenPlaying = ((PlayerBase) playerTask.player).getCurrentPositionWhenPlaying();
                int duration = ((PlayerBase) playerTask.player).getDuration();
                if (duration != 0) {
                    divisor = duration;
                }
                // Example: position 30000 and duration 120000 give 3000000 / 120000 = 25. When the
                // duration is 0, the divisor stays 1 to avoid division by zero.
                int percent = (currentPositionWhenPlaying * 100) / divisor;
                JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) ((PlayerBase) playerTask.player);
                // A zero percent or zero position leaves the bars and position text unchanged, but
                // the duration text is always rewritten.
                if (!jCVideoPlayerStandard.v0 && percent != 0) {
                    jCVideoPlayerStandard.s.setProgress(percent);
                }
                if (currentPositionWhenPlaying != 0) {
                    jCVideoPlayerStandard.y.setText(TimeFormatter.formatTime(currentPositionWhenPlaying));
                }
                jCVideoPlayerStandard.m0.setText(TimeFormatter.formatTime(duration));
                if (percent != 0) {
                    jCVideoPlayerStandard.O0.setProgress(percent);
                    return;
                }
                return;
            // Hides three controls (4 is View.INVISIBLE), dismisses the popup if one exists, and
            // shows O0 (0 is View.VISIBLE) unless field c equals 3.
            case 10:
                PlayerTask controlsTask = (PlayerTask) this.target;
                ((JCVideoPlayerStandard) controlsTask.player).p0.setVisibility(4);
                ((JCVideoPlayerStandard) ((PlayerTask) this.target).player).o0.setVisibility(4);
                ((JCVideoPlayerStandard) ((PlayerTask) this.target).player).m.setVisibility(4);
                PopupWindow popupWindow = ((JCVideoPlayerStandard) ((PlayerTask) this.target).player).Y0;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (((JCVideoPlayerStandard) ((PlayerTask) this.target).player).c != 3) {
                    ((JCVideoPlayerStandard) ((PlayerTask) this.target).player).O0.setVisibility(0);
                    return;
                }
                return;
            case 11:
                // The finally block disposes the resource whether onComplete returns normally or
                // throws.
                try {
                    ((CompleteTask) this.target).observer.onComplete();
                    return;
                } finally {
                    ((CompleteTask) this.target).disposable.dispose();
                }
            case 12:
                ((DisposingTask) this.target).resource.dispose();
                return;
            case 13:
                GlRenderer renderer = (GlRenderer) this.target;
                // Clears ready and deletes the program while holding the program's monitor, then
                // notify wakes one thread waiting on that same monitor.
                synchronized (renderer.program) {
                    ShaderProgram shaderProgram = (ShaderProgram) renderer.program;
                    shaderProgram.ready = false;
                    GLES20.glDeleteProgram(shaderProgram.programId);
                    ((ShaderProgram) renderer.program).notify();
                }
                return;
            case 14:
                Texture texture = (Texture) this.target;
                // glDeleteTextures takes an array, so the single id is wrapped; afterwards
                // textureId is set to -1 to record that no texture is held.
                int[] ids = new int[1];
                ids[0] = texture.textureId;
                GLES20.glDeleteTextures(1, ids, 0);
                ((Texture) this.target).textureId = -1;
                return;
            default:
                final DiskCache diskCache = (DiskCache) this.target;
                synchronized (diskCache) {
                    // Proceeds only when the cache is initialized and not closed; otherwise the
                    // lock is released and nothing changes.
                    if (!((!diskCache.initialized) | diskCache.closed)) {
                        try {
                            diskCache.trimToSize();
                        } catch (IOException ignored) {
                            // A trim failure only sets trimFailed; the journal rebuild below is
                            // still attempted.
                            diskCache.trimFailed = true;
                        }
                        try {
                            if (diskCache.rebuildRequired()) {
                                diskCache.rebuildJournal();
                                // After a rebuild the redundant operation count starts again from
                                // zero.
                                diskCache.redundantOpCount = 0;
                            }
                        } catch (IOException ignored) {
                            // A rebuild failure sets rebuildFailed and swaps the journal writer
                            // for a SinkBuffer over a new DiscardingSink.
                            diskCache.rebuildFailed = true;
                            Logger logger = IoLog.logger;
                            DiscardingSink sink = new DiscardingSink();
                            diskCache.journalWriter = new SinkBuffer(sink);
                        }
                    }
                    return;
                }
        }
    }
}
