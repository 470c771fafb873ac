/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor stores a target object
 * and an int, and run() casts the target to the type that int selects and performs that job once.
 * The jobs release listener sets, sessions and surfaces, start a codec, save a queue to
 * preferences, time out an intent, re-verify stored sessions, apply an image filter, refresh an
 * adapter and prune a connection pool. The target's runtime type must fit the kind, or the cast
 * throws ClassCastException. Any kind outside 0 to 11 runs the pool cleanup loop, which can block
 * the running thread for long stretches.
 */
package app.dispatch;

import app.facebook.BindingValues;
import app.facebook.BindingValuesAdapter;

import an.IndexedClickListener2;
import an.IndexedRxConsumer;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import bn.IoUtils;

import com.twitter.sdk.android.core.services.AccountService;

import da.SurfaceHost;

import de.JsonConverterBuilder;

import dn.IdleConnectionPool;
import dn.PooledConnection;

import f6.PinningConfig;

import fd.BackgroundSync;

import fl.AdapterRefresh;

import app.task.TaggedDelegate;

import ge.SafeAdapterFactory;

import ir.shahabazimi.instagrampicker.filter.FilterActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import kd.IntentRequest;

import m8.SurfaceListener;

import billing.ApiEndpoint;

import app.camera.ProductDetailsParamsBuilder;

import r8.ReleaseCallback;
import r8.SessionReference;
import r8.SessionReleaser;

import re.SessionVerifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vh.AuthConfig;
import vh.CodedErrorConsumer;
import vh.SdkCore;
import vh.SessionStore;
import vh.StoredSession;

import app.analytics.AnalyticsManager;
import app.analytics.SessionState;

import yh.AuthInterceptor;

import z9.StateController;

/* Runs one of several small tasks on its target; kind selects the task. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the job in run(); 0 to 11 each pick one case, and every other value picks the
     * connection pool cleanup.
     */
    public final int kind;
    /**
     * The object the job acts on; for example, kind 3 needs a MediaCodec and kind 11 an
     * AdapterRefresh.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenerRelay listenerRelay = (ListenerRelay) this.target;
                listenerRelay.listeners.release();
                return;
            case 1:
                SessionReference sessionReference = (SessionReference) this.target;
                // The released flag makes this idempotent: a second run finds it true and does
                // nothing, so the callback fires at most once and the removal happens once.
                if (!sessionReference.released) {
                    ReleaseCallback releaseCallback = sessionReference.callback;
                    if (releaseCallback != null) {
                        releaseCallback.onReleased(sessionReference.key);
                    }
                    // The reference leaves its manager's references collection only after the
                    // callback has been given the key.
                    sessionReference.manager.references.remove(sessionReference);
                    sessionReference.released = true;
                    return;
                }
                return;
            case 2:
                ((SessionReleaser) this.target).release(null);
                return;
            case 3:
                ((MediaCodec) this.target).start();
                return;
            case 4:
                StateController stateController = (StateController) this.target;
                int defaultState = StateController.DEFAULT_STATE;
                stateController.update(false);
                return;
            case 5:
                SurfaceHost surfaceHost = (SurfaceHost) this.target;
                Surface surface = surfaceHost.surface;
                if (surface != null) {
                    // Each registered listener's player drops the surface first, so no player
                    // still points at it once it is released below.
                    Iterator<SurfaceListener> it = ((CopyOnWriteArrayList<SurfaceListener>) surfaceHost.listeners).iterator();
                    while (it.hasNext()) {
                        it.next().player.setVideoSurface(null);
                    }
                }
                // The texture is released before the surface, and both fields are nulled
                // afterwards, so a later run finds no surface and skips the listener pass.
                SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHost.surfaceTexture = null;
                surfaceHost.surface = null;
                return;
            case 6:
                BackgroundSync backgroundSync = (BackgroundSync) this.target;
                Object lock = BackgroundSync.LOCK;
                backgroundSync.sync(false);
                return;
            case 7:
                ProductDetailsParamsBuilder productDetailsParamsBuilder = (ProductDetailsParamsBuilder) this.target;
                // Holding the queue's monitor keeps other code that also synchronizes on the queue
                // from changing it while it is serialized.
                synchronized (((ArrayDeque) productDetailsParamsBuilder.queue)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) productDetailsParamsBuilder.preferences).edit();
                    String str = (String) productDetailsParamsBuilder.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = ((ArrayDeque) productDetailsParamsBuilder.queue).iterator();
                    // Every entry is followed by the separator, the last one included: with
                    // entries a and b and a comma separator, the stored string is a,b, with a
                    // trailing comma.
                    while (iterator.hasNext()) {
                        sb.append((String) iterator.next());
                        sb.append((String) productDetailsParamsBuilder.separator);
                    }
                    // commit() writes synchronously on this thread, so the string is persisted
                    // before the lock is released.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 8:
                IntentRequest intentRequest = (IntentRequest) this.target;
                StringBuilder message = new StringBuilder("Service took too long to process intent: ");
                message.append(intentRequest.intent.getAction());
                message.append(" Releasing WakeLock.");
                Log.w("FirebaseMessaging", message.toString());
                // trySetResult completes the pending task with null and does nothing if the task
                // has already completed, so a late finish of the intent does not clash with this
                // timeout.
                intentRequest.taskCompletionSource.trySetResult(null);
                return;
            case 9:
                // Verifies the credentials of every stored session, then records the check time.
                AnalyticsManager analyticsManager = (AnalyticsManager) this.target;
                SessionStore sessionStore = analyticsManager.sender;
                // Sessions are restored before the map is read, so the loop also covers the
                // sessions that this call loads.
                sessionStore.restoreSessions();
                Iterator it2 = Collections.unmodifiableMap(sessionStore.sessions).values().iterator();
                while (it2.hasNext()) {
                    StoredSession storedSession = (StoredSession) it2.next();
                    TaggedDelegate taggedDelegate = analyticsManager.clock;
                    taggedDelegate.getClass();
                    CodedErrorConsumer codedErrorConsumer = (CodedErrorConsumer) storedSession;
                    ((SessionVerifier) taggedDelegate.target).getClass();
                    AuthConfig authConfig = SdkCore.getInstance().authConfig;
                    // A null session stops the whole job with an exception instead of skipping to
                    // the next session.
                    if (codedErrorConsumer == null) {
                        throw new IllegalArgumentException("Session must not be null.");
                    }
                    // A fresh client is built for each session; it pins certificates and adds an
                    // interceptor that signs requests with this session's credentials and the SDK
                    // auth config.
                    IndexedRxConsumer indexedRxConsumer = new IndexedRxConsumer();
                    indexedRxConsumer.certificatePinner = PinningConfig.pinner();
                    indexedRxConsumer.addInterceptor(new AuthInterceptor(codedErrorConsumer, authConfig));
                    IndexedClickListener2 indexedClickListener2 = new IndexedClickListener2(indexedRxConsumer);
                    ApiEndpoint apiEndpoint = new ApiEndpoint(3);
                    ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                    Retrofit.Builder baseUrl = new Retrofit.Builder().client(indexedClickListener2).baseUrl(apiEndpoint.baseUrl);
                    JsonConverterBuilder converterBuilder = new JsonConverterBuilder();
                    converterBuilder.registerAdapterFactory(new SafeAdapterFactory(6));
                    converterBuilder.registerAdapterFactory(new SafeAdapterFactory(7));
                    converterBuilder.registerHierarchyAdapter(new BindingValuesAdapter(), BindingValues.class);
                    Retrofit build = baseUrl.addConverterFactory(GsonConverterFactory.create(converterBuilder.create())).build();
                    // The map is created anew for each session, so this lookup always misses and
                    // the service is created from the Retrofit instance just built.
                    if (!concurrentHashMap.containsKey(AccountService.class)) {
                        concurrentHashMap.putIfAbsent(AccountService.class, build.create(AccountService.class));
                    }
                    AccountService accountService = (AccountService) concurrentHashMap.get(AccountService.class);
                    try {
                        // The request runs synchronously on this thread with the flags true,
                        // false, false; an IOException or RuntimeException for one session is
                        // swallowed, so the remaining sessions are still checked.
                        accountService.verifyCredentials(true, false, false).execute();
                    } catch (IOException | RuntimeException unused) {
                    }
                }
                SessionState sessionState = analyticsManager.sessionState;
                analyticsManager.eventCache.getClass();
                // The time is read only after all verification requests have finished.
                long currentTimeMillis = System.currentTimeMillis();
                // Both fields change under the state's lock, so code that synchronizes on it sees
                // the cleared flag and the new time together.
                synchronized (sessionState) {
                    sessionState.sessionStartPending = false;
                    sessionState.lastSessionTime = currentTimeMillis;
                }
                return;
            case 10:
                FilterActivity filterActivity = (FilterActivity) this.target;
                int selectedIndex = FilterActivity.selectedIndex;
                filterActivity.getClass();
                try {
                    // The filter is applied to the shared static currentImage; any exception is
                    // printed and the job ends without rethrowing.
                    filterActivity.applyFilter(FilterActivity.currentImage);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                ((AdapterRefresh) this.target).adapter.notifyDataSetChanged();
                return;
            default:
                // Evicts idle connections and otherwise waits until the next one may expire.
                IdleConnectionPool connectionPool = (IdleConnectionPool) this.target;
                ThreadPoolExecutor threadPoolExecutor = IdleConnectionPool.EXECUTOR;
                connectionPool.getClass();
                // Each pass scans the pool under its lock and then evicts one connection, waits,
                // or stops; only the stop case returns.
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    PooledConnection longestIdle;
                    boolean evicted = false;
                    synchronized (connectionPool) {
                        longestIdle = null;
                        long longestIdleNanos = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (PooledConnection connection : (ArrayDeque<PooledConnection>) connectionPool.connections) {
                            // A connection whose allocation count is still positive after pruning
                            // counts as in use; the others are idle, and the one idle longest
                            // becomes the eviction candidate.
                            if (connectionPool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleNanos = nanoTime - connection.idleAtNanos;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdleNanos = idleNanos;
                                    longestIdle = connection;
                                }
                            }
                        }
                        waitNanos = connectionPool.keepAliveNanos;
                        // Evicts when the oldest idle connection has outlived keepAliveNanos or
                        // there are more idle connections than allowed. Example: a 300 s
                        // keep-alive with the longest idle at 120 s and under the limit gives a
                        // wait of 180 s.
                        if (longestIdleNanos >= waitNanos || idleCount > connectionPool.maxIdleConnections) {
                            connectionPool.connections.remove(longestIdle);
                            evicted = true;
                        } else if (idleCount > 0) {
                            waitNanos -= longestIdleNanos;
                        } else if (inUseCount <= 0) {
                            connectionPool.cleanupRunning = false;
                            waitNanos = -1L;
                        }
                    }
                    if (evicted) {
                        // The socket is closed outside the lock so that slow I/O does not hold up
                        // other users of the pool, and a zero wait makes the loop rescan at once.
                        IoUtils.closeQuietly(longestIdle.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos != -1L) {
                        if (waitNanos > 0L) {
                            // Object.wait takes milliseconds plus a nanosecond part: 2,500,001 ns
                            // splits into 2 ms and 500,001 ns, which always fits in an int.
                            long waitMillis = waitNanos / 1000000L;
                            long remainderNanos = waitNanos - (1000000L * waitMillis);
                            synchronized (connectionPool) {
                                int nanosPart = (int) remainderNanos;
                                try {
                                    // wait releases the pool's monitor while sleeping, so a notify
                                    // on the pool can wake the loop early; an interrupt simply
                                    // starts the next scan.
                                    connectionPool.wait(waitMillis, nanosPart);
                                } catch (InterruptedException unused2) {
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
