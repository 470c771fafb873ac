/*
 * Bundles many unrelated callbacks into one class. Each interface method casts the shared target
 * field to the one type it needs, so an instance only works for the methods that match the object
 * it was built with; any other call fails with a ClassCastException. The type tag picks the branch
 * in handleTask, test and toString, and, through the one-int constructor, the container created as
 * target. Some methods form small pipelines: writeHeaders calls writeField and writeVarint, which
 * all write into a WriteBuffer target, and then forwards to handleTask. authorize uses a shared
 * AtomicReference so that only one sign-in is in progress at a time.
 */
package app.task;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import runtime.NetworkResponse;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.brimelio.english.R;
import com.twitter.sdk.android.core.identity.OAuthActivity;
import com.twitter.sdk.android.tweetui.PlayerActivity;
import com.vungle.warren.ui.VungleActivity;
import com.yalantis.ucrop.UCropActivity;

import viewcompat.InsetsDispatcher;
import viewcompat.WindowInsetsWrapper;
import viewcompat.IndexedRxConsumer;
import viewcompat.InsetsListener;

import clicks.IntClickListener;

import panels.AnimatedPanel;

import providers.Provider;

import headers.Header;
import headers.HeaderTable;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks4.ContextHolder;
import app.tasks4.MultiTaskRunnable;
import app.tasks4.ContextSupplier;

import app.registry.Registry;

import functions.ResultConsumer;
import functions.ResultPredicate;

import buffers.IndexedClickListener;
import buffers.WriteBuffer;

import supply.ValueSupplier;

import billing.Utils;

import tuple.Triple;

import sdkcore.AuthConfig;
import sdkcore.SdkLog;

import errors.RefreshException;

import sdkauth.AuthHandler;

import navigation.MenuPresenter;
import navigation.InsetsFrameLayout;

import image.loader.FullySkippingInputStream;

import factory.InstanceFactory;

import lifecycle.LifecycleCallback;

import viewtree.ViewProcessor;
import viewtree.ViewVisitor;

import imagesource.Scheme;
import imagesource.StreamSource;

import ads.AdLoadListener;
import ads.AdRequest;

import dismiss.DismissCallback;

import player.PlayerCallback;

import adui.CloseListener;

import session.TrackedSession;

import walker.TreeWalker;

import state.StateNode;

import viewstate.StateFactory;

import time.Clock;

import config.ConfigBuilder;

import priority.Priority;

import scheduling.PriorityConfig;
import scheduling.ScheduleFlag;
import scheduling.SchedulerConfig;

import insets.InsetValues;

import events.StateListener;

import listeners.ListenerEntry;

import tokens.TokenRefresher;

import filter.Selectable;

import adcache.AdCache;

import adunits.LoadedAd;

import pool.ObjectPool;

import dispatch.Dispatcher;

import requests.RequestTracker;

public final class TaggedDelegate implements InstanceFactory, LifecycleCallback, InsetsListener, ValueSupplier,
        OnFailureListener, Continuation, ViewProcessor, StreamSource, ResultPredicate, IntClickListener,
        AdLoadListener, DismissCallback, PlayerCallback, CloseListener, ResultConsumer {

    /**
     * Read by handleTask, test and toString to choose a branch, and by the one-int constructor to
     * choose the target container; the other methods ignore it.
     */
    public int type;
    /**
     * The object every method delegates to. Its runtime type must match the method being called.
     * It stays null when the SwipeDismissBehavior constructor is used.
     */
    public Object target;

    public TaggedDelegate(int type) {
        // Type 19 gets an ObjectPool of 12, and type 18 gets an empty AtomicReference, which
        // authorize needs. Every other tag gets a CopyOnWriteArrayList, which removeListener
        // needs.
        this(type == 19 ? new ObjectPool(12) : type == 18 ? new AtomicReference<Object>(null) : new CopyOnWriteArrayList<Object>(), type);
    }

    public TaggedDelegate(Dispatcher dispatcher) {
        this(dispatcher, 13);
    }

    public TaggedDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 3);
    }

    public TaggedDelegate(RequestTracker requestTracker) {
        this(requestTracker, 1);
    }

    public TaggedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        // target is left null here, so this instance can only use methods that never read target.
        type = 6;
        // Each value is clamped into the range 0 to 1 before it is stored, so 0.1 and 0.6 stay
        // unchanged.
        swipeDismissBehavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipeDismissBehavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipeDismissBehavior.d = 0;
    }

    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void accept(Object element) {
        // The cast happens before the null check, so a target of the wrong type fails even for a
        // null element.
        ResultConsumer consumer = (ResultConsumer) this.target;

        // A null element is rejected before anything reaches the downstream consumer, so the
        // consumer only ever sees a non-null element wrapped in an AnimatedPanel.
        if (element == null) throw new NullPointerException("value is null");
        consumer.accept(new AnimatedPanel(element));
    }

    @Override
    public final void close() {
        ((VungleActivity) this.target).finish();
    }
    
    public final void updateScaleLabel(float f) {
        final UCropActivity uCropActivity = (UCropActivity) this.target;

        final TextView textView = uCropActivity.x0;
        if (textView != null) {
            // The float is a fraction, scaled by 100 and truncated by the int cast: 1.25 shows as
            // "125%", and 0.999 shows as "99%". Labels are only updated while the activity's
            // TextView exists.
            textView.setText(String.format(Locale.getDefault(), "%d%%", (int) (f * 100)));
        }
    }
    
    public final void updateRotationLabel(float f) {
        final UCropActivity uCropActivity = (UCropActivity) this.target;

        final TextView textView = uCropActivity.w0;
        if (textView != null) {
            // Formats the value with one decimal in the default locale, so 12.34 shows as "12.3°".
            textView.setText(String.format(Locale.getDefault(), "%.1f°", f));
        }
    }

    @Override
    public final void onDismiss() {
        ((PlayerActivity) this.target).finish();
        ((PlayerActivity) this.target).overridePendingTransition(0, R.anim.tw__slide_out);
    }

    @Override
    public final void processViews(View view, StateNode state, ViewVisitor visitor, boolean deep) {
        // Collects the distinct root views of every visible tracked session, ordered by elevation,
        // and walks each root with the target as processor. If the Registry instance is null,
        // nothing is walked.
        ArrayList arrayList = new ArrayList();
        Registry registry = Registry.INSTANCE;
        if (registry != null) {
            Collection sessions = Collections.unmodifiableCollection(registry.listeners);
            // An IdentityHashMap dedupes roots by reference, so two sessions in the same window
            // add their root only once.
            IdentityHashMap identityHashMap = new IdentityHashMap(sessions.size() * 2 + 3);
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                TrackedSession session = (TrackedSession) iterator.next();
                View sessionView = (View) session.viewRef.get();
                if (sessionView != null) {
                    // A view counts as visible only when it is attached to a window and shown; the
                    // alpha check below can still reject it.
                    boolean visible = sessionView.isAttachedToWindow() && sessionView.isShown();
                    if (visible) {
                        // a fully transparent ancestor hides the view
                        boolean opaque = true;
                        View current = sessionView;
                        while (current != null) {
                            if (current.getAlpha() == 0.0f) {
                                opaque = false;
                                break;
                            }
                            ViewParent parent = current.getParent();
                            if (parent instanceof View) {
                                current = (View) parent;
                            } else {
                                current = null;
                            }
                        }
                        visible = opaque;
                    }
                    if (visible) {
                        View rootView = sessionView.getRootView();
                        if (rootView != null) {
                            boolean containsKey = identityHashMap.containsKey(rootView);
                            if (!containsKey) {
                                identityHashMap.put(rootView, rootView);
                                float z = rootView.getZ();
                                // keep the roots sorted by elevation
                                int i = arrayList.size();
                                // This is an insertion sort that moves left past strictly higher
                                // elevations, so equal elevations keep arrival order. For example,
                                // inserting Z 2 into roots with Z [0, 4] stops at index 1 and
                                // gives [0, 2, 4].
                                for (; i > 0 && ((View) arrayList.get(i - 1)).getZ() > z; --i)
                                    ;
                                arrayList.add(i, rootView);

                            }
                        }
                    }
                }
            }
        }
        Iterator iterator = arrayList.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            View rootView = (View) iterator.next();
            final ViewProcessor processor = (ViewProcessor) this.target;
            ((TreeWalker) visitor).walk(rootView, processor, state);
        }
    }

    @Override
    public final Object get() {
        // Builds a scheduler config with a separate back-off policy for each priority, using the
        // clock from the target provider.
        Clock clock = (Clock) ((Provider) this.target).get();
        ConfigBuilder builder = new ConfigBuilder(20);
        Priority defaultPriority = Priority.DEFAULT;
        NetworkResponse defaultValue = new NetworkResponse(1);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultValue.flags = defaultFlags;
        // DEFAULT priority starts at a 30-second delay; its maximum of 86400000 ms is one day.
        defaultValue.delay = 30000L;
        defaultValue.maxDelay = 86400000L;
        PriorityConfig defaultConfig = defaultValue.build();
        ((Map) builder.values).put(defaultPriority, defaultConfig);
        Priority highestPriority = Priority.HIGHEST;
        NetworkResponse highestValue = new NetworkResponse(1);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestValue.flags = highestFlags;
        // HIGHEST priority starts at 1 second, with the same one-day maximum.
        highestValue.delay = 1000L;
        highestValue.maxDelay = 86400000L;
        PriorityConfig highestConfig = highestValue.build();
        ((Map) builder.values).put(highestPriority, highestConfig);
        Priority veryLowPriority = Priority.VERY_LOW;
        NetworkResponse veryLowValue = new NetworkResponse(1);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowValue.flags = veryLowFlags;
        // VERY_LOW priority starts at one day, and its flags are then replaced so it runs only
        // while the device is idle.
        veryLowValue.delay = 86400000L;
        veryLowValue.maxDelay = 86400000L;

        ScheduleFlag[] idleFlags = new ScheduleFlag[]{
                ScheduleFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowValue.flags = idleFlagSet;
        PriorityConfig veryLowConfig = veryLowValue.build();

        ((Map) builder.values).put(veryLowPriority, veryLowConfig);
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // All Priority constants must have an entry. Only three are added here, so a fourth
        // constant would make this throw.
        if (((Map) builder.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        Map values = (Map) builder.values;
        // The builder gets a fresh map so that it no longer shares the map handed to
        // SchedulerConfig.
        builder.values = new HashMap<>();
        Clock builderClock = (Clock) builder.clock;

        return new SchedulerConfig(builderClock, values);
    }


    public final void handleTask(Task task) {
        // For type 10 the task is ignored. Otherwise its result or exception is copied into the
        // TaskCompletionSource held as the MultiTaskRunnable's secondary.
        switch (type) {
            case 10:
                return;
            default:
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) ((MultiTaskRunnable) this.target).secondary).setResult(task.getResult());
                } else {
                    ((TaskCompletionSource) ((MultiTaskRunnable) this.target).secondary).setException(task.getException());
                }
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Both branches forward to handleTask and return null, so the continuation's own result is
        // always null.
        switch (type) {
            case 10:
                handleTask(task);
                return null;
            default:
                handleTask(task);
                return null;
        }

    }

    @Override
    public final boolean test(Object element) {
        // Type 17 reads the element's selected flag. Every other type treats target as a Class and
        // tests the element's runtime type against it.
        switch (type) {

            default:
                return ((Class) this.target).isInstance(element);
            case 17:
                Selectable selectable = (Selectable) element;
                return selectable.selected;
        }

    }

    @Override
    public final InputStream getStream(Object model, String uri) {
        InputStream inputStream = ((StreamSource) this.target).getStream(model, uri);
        // Only the first two Scheme constants get the FullySkippingInputStream wrapper; every
        // other scheme returns the source stream unchanged.
        int ordinal = Scheme.ofUri(uri).ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return inputStream;
        }
        return new FullySkippingInputStream(inputStream);
    }

    public final void writeField(IndexedClickListener field) {
        // The length is written first, with a 7-bit prefix, and the listener's bytes follow.
        writeVarint(field.size(), 127);
        ((WriteBuffer) this.target).write(field);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Other exceptions are ignored, so only a RefreshException reschedules.
        if (exception instanceof RefreshException) {
            Logger logger = TokenRefresher.LOGGER;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = (TokenRefresher) ((MultiTaskRunnable) this.target).secondary;
            // the delay doubles up to 960 seconds, any other value starts again at 30
            int current = (int) refresher.delaySeconds;
            long refresh;
            if (current != 30 && current != 60 && current != 120 && current != 240 && current != 480) {
                // At 960 the delay stays at 960, so 480 becomes 960 and then remains there; a
                // value such as 45 falls back to 30.
                refresh = current != 960 ? 30L : 960L;
            } else {
                refresh = refresher.delaySeconds + refresher.delaySeconds;
            }
            refresher.delaySeconds = refresh;
            // The same delay is used both for the recorded refresh time and for the handler post,
            // so the two agree. For example, 60 s gives now + 60000 ms.
            refresher.refreshAtMillis = DefaultClock.getInstance().currentTimeMillis() + refresher.delaySeconds * 1000L;
            logger.v(Utils.concatWithLong("Scheduling refresh for ", refresher.refreshAtMillis));
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
        }
    }

    public final void writeHeaders(ArrayList list) {
        // The size is read once, and j advances in both branches, so each header is encoded
        // exactly once, in list order.
        int i = list.size();
        int j = 0;

        while (j < i) {
            // The name is lowercased before the lookup, and the lowercase form is also what gets
            // written for an unknown name.
            IndexedClickListener name = ((Header) list.get(j)).name.toAsciiLowercase();
            Integer n = (Integer) HeaderTable.NAME_INDEX.get(name);
            if (n != null) {
                int v = n;
                // A known name is written as its table index plus one, with a 4-bit prefix; index
                // 14 becomes 15, which overflows into a second byte.
                writeVarint(v + 1, 15);
                writeField(((Header) list.get(j)).value);
                ++j;
            } else {
                WriteBuffer buffer = (WriteBuffer) this.target;
                // An unknown name is marked by a zero byte, and the literal name and value follow.
                buffer.writeByte(0);
                writeField(name);
                writeField(((Header) list.get(j)).value);
                ++j;

            }
        }
    }

    // writes i with a prefix of j, continuing in 7-bit groups
    public final void writeVarint(int i, int j) {
        // Values below the prefix fit in one byte. Otherwise the prefix byte is written, and the
        // rest follows in 7-bit groups with the high bit set on all but the last. For example,
        // i=300 with j=15 writes 15, then 157 (29 with the high bit), then 2.
        if (i < j) {
            WriteBuffer buffer = (WriteBuffer) this.target;
            buffer.writeByte(i | 0);
        } else {
            WriteBuffer buffer = (WriteBuffer) this.target;
            buffer.writeByte(0 | j);

            i -= j;
            while (i >= 128) {
                WriteBuffer groupBuffer = (WriteBuffer) this.target;
                groupBuffer.writeByte((i & 127) | 128);

                i >>>= 7;
            }
            WriteBuffer lastBuffer = (WriteBuffer) this.target;
            lastBuffer.writeByte(i);

        }
    }

    public final boolean authorize(Activity activity, AuthHandler handler) {
        boolean authorized = false;
        // A stored handler means a sign-in is already running, so the method returns false without
        // starting anything.
        if (((AtomicReference) this.target).get() != null) {
            if (SdkLog.getInstance().level <= 5) {
                Log.w("Twitter", "Authorize already in progress", null);
            }
        } else {
            boolean started;
            switch (handler.type) {
                // Handler type 0 uses the web OAuth activity; every other type tries single
                // sign-on through an installed app.
                case 0: {
                    Intent intent = new Intent(activity, OAuthActivity.class);
                    intent.putExtra("auth_config", handler.authConfig);
                    activity.startActivityForResult(intent, handler.requestCode);
                    started = true;
                    break;
                }
                default: {
                    started = false;
                    PackageManager packageManager = activity.getPackageManager();
                    // single sign-on needs an installed app with a known signature
                    String packageName = "com.twitter.android";
                    if (!AuthHandler.hasValidSignature(packageManager, "com.twitter.android",
                            "3082025d308201c6a00302010202044bd76cce300d06092a864886f70d01010505003073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e6420526563686973301e170d3130303432373233303133345a170d3438303832353233303133345a3073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e642052656368697330819f300d06092a864886f70d010101050003818d003081890281810086233c2e51c62232d49cc932e470713d63a6a1106b38f9e442e01bc79ca4f95c72b2cb3f1369ef7dea6036bff7c4b2828cb3787e7657ad83986751ced5b131fcc6f413efb7334e32ed9787f9e9a249ae108fa66009ac7a7932c25d37e1e07d4f9f66aa494c270dbac87d261c9668d321c2fba4ef2800e46671a597ff2eac5d7f0203010001300d06092a864886f70d0101050500038181003e1f01cb6ea8be8d2cecef5cd2a64c97ba8728aa5f08f8275d00508d64d139b6a72c5716b40a040df0eeeda04de9361107e123ee8d3dc05e70c8a355f46dbadf1235443b0b214c57211afd4edd147451c443d49498d2a7ff27e45a99c39b9e47429a1dae843ba233bf8ca81296dbe1dc5c5434514d995b0279246809392a219b")) {
                        // If the release package fails the signature check, the beta package is
                        // tried. If both fail, packageName is null and SSO is not attempted.
                        packageName = "com.twitter.android.beta";
                        if (!AuthHandler.hasValidSignature(packageManager, "com.twitter.android.beta",
                                "308203523082023aa00302010202044fd0006b300d06092a864886f70d0101050500306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c65301e170d3132303630373031313431395a170d3339313032343031313431395a306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c6530820122300d06092a864886f70d01010105000382010f003082010a028201010089e6cbdfed4288a9c0a215d33d4fa978a5bdd20be426ef4b497d358a9fd1c6efec9684f059f6955e60e5fda1b5910bb2d097e7421a78f9c81e95cd8ef3bf50add7f8d9f073c0478736a6c7fd38c5871559783a76420d37f3f874f2114ec02532e85587791d24037485b1b95ec8cbc75b52042867988b51c7c3589d5b5972fd20a2e8a7c9ced986873f5008a418b2921daa7cfb78afc174eecdb8a79dc0961bea9740d09c4656ac9b8c86263a788e35af1d4a3f86ce053a1aefb5369def91614a390219f896f378712376baa05934a341798950e229f4f735b86004952b259f23cc9fc3b8c1bc8171984884dc92940e91f2e9a78a84a78f0c2946b7e37bbf3b9b0203010001300d06092a864886f70d010105050003820101001cf15250365e66cc87bb5054de1661266cf87907841016b20dfa1f9f59842020cbc33f9b4d41717db0428d11696a0bade6a4950a48cc4fa8ae56c850647379a5c2d977436b644162c453dd36b7745ccb9ff0b5fc070125024de73dab6dcda5c69372e978a49865f569927199ed0f61d7cbee1839079a7da2e83f8c90f7421a8c81b3f17f1cc05d52aedac9acd6e092ffd9ad572960e779a5b91a78e1aeb2b3c7b24464bd223c745e40abd74fc586310809520d183443fcca3c6ade3be458afedbd3325df9c0e552636e35bb55b240eb8c0ba3973c4fb81213f22363be2d70e85014650c2f4fc679747a7ec31ea7b08da7dd9b9ba279a7fbbc1bd440fbe831bf4")) {
                            packageName = null;
                        }
                    }
                    if (packageName == null) {
                        SdkLog.getInstance().error("Twitter", "SSO app signature check failed", null);
                    } else {
                        ComponentName component = new ComponentName(packageName, "com.twitter.android.SingleSignOnActivity");
                        AuthConfig authConfig = handler.authConfig;
                        Intent intent = new Intent().setComponent(component);
                        // The component is checked before the start, so a missing activity is
                        // logged instead of throwing.
                        if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                            SdkLog.getInstance().error("Twitter", "SSO auth activity not found", null);
                        } else {
                            intent.putExtra("ck", authConfig.consumerKey).putExtra("cs", authConfig.consumerSecret);
                            try {
                                // A failure to start is logged, and started stays false.
                                activity.startActivityForResult(intent, handler.requestCode);
                                started = true;
                            } catch (Exception exception) {
                                SdkLog.getInstance().error("Twitter", "SSO exception occurred", exception);
                            }
                        }
                    }
                    break;
                }
            }
            if (started) {
                AtomicReference current = (AtomicReference) this.target;
                while (true) {
                    // The handler is stored only if no other caller set one in the meantime. If
                    // another did, the result is false even though an activity was already
                    // started; the loop repeats only while the CAS fails but the slot still reads
                    // null.
                    if (current.compareAndSet(null, handler)) {
                        authorized = true;
                        break;
                    }
                    if (current.get() != null) {
                        authorized = false;
                        break;
                    }
                }
                if (!authorized && SdkLog.getInstance().level <= 5) {
                    Log.w("Twitter", "Failed to update authHandler, authorize already in progress.", null);
                }
                return authorized;
            }
        }
        return authorized;
    }

    @Override
    public final Object supply() {
        // Wraps the Context from the target supplier in a new ContextHolder on each call.
        Context context = ((ContextSupplier) ((ValueSupplier) this.target)).supply();
        return new ContextHolder(context);
    }

    @Override
    public final StateNode getState(View view) {
        // Every view gets an all-zero state, whatever view is passed.
        return StateFactory.create(0, 0, 0, 0);
    }


    @Override
    public final String toString() {
        switch (type) {

            default:
                return super.toString();
            case 12:
                // Type 12 prints the URL held as target; other types use Object's default form.
                return ((URL) this.target).toString();
        }

    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        InsetsFrameLayout target = (InsetsFrameLayout) this.target;
        // The Rect is created on the first insets pass and reused on later ones.
        if (target.insets == null) {
            target.insets = new Rect();
        }

        InsetsFrameLayout layout = (InsetsFrameLayout) this.target;
        layout.insets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());

        // The target must also be a NavigationView for this cast to succeed.
        MenuPresenter presenter = ((NavigationView) (InsetsFrameLayout) this.target).s;
        int top = insets.getTop();
        int topInset = presenter.topInset;

        if (topInset != top) {
            presenter.topInset = top;

            // The menu gets top padding only when the header is empty and header padding is
            // enabled. For example, a 24 px top inset with an empty header pads the menu by 24 px,
            // and by 0 otherwise.
            int paddingTop = presenter.headerLayout.getChildCount() == 0 && presenter.headerPaddingEnabled ? presenter.topInset : 0;

            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }

        View menuView = presenter.menuView;
        // Bottom padding is reapplied on every pass, even when the top inset is unchanged.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottom());

        InsetsDispatcher.dispatch(presenter.headerLayout, insets);

        InsetsFrameLayout frame = (InsetsFrameLayout) this.target;
        // Drawing is skipped when there are no system insets or no foreground to paint.
        frame.setWillNotDraw(insets.impl.getSystemInsets().equals(InsetValues.NONE) || frame.insetForeground == null);
        IndexedRxConsumer.postInvalidateOnAnimation((InsetsFrameLayout) this.target);

        // The system insets are consumed, so they do not reach later views.
        return insets.impl.consumeSystemInsets();

    }

    public final void removeListener(StateListener listener) {
        // The CopyOnWriteArrayList iterator works on a snapshot, so removing entries during the
        // loop is allowed. Every entry holding this exact listener reference is removed.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.target) {
            if (entry.listener == listener) {
                // The entry is flagged as removed before it leaves the list, so code still holding
                // the entry can see it is gone.
                entry.removed = true;

                ((CopyOnWriteArrayList) this.target).remove(entry);
            }

        }

    }


    @Override
    public final void onAdLoaded() {
        Triple triple = (Triple) this.target;
        ((AdCache) triple.third).loadedAds.put(((AdRequest) triple.second).key, (LoadedAd) triple.first);
    }

}
