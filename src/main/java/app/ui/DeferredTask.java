/*
 * Defers one of several unrelated actions to later execution by carrying an owner, up to three
 * argument slots and a kind code. run() casts the slots according to kind and performs the
 * matching action. The actions include closing and opening cascading menus, forwarding camera
 * capture and ad callbacks, toggling work constraint proxy components, and loading a stored value.
 * Creators must pass slot types that match the kind, because any mismatch fails with
 * ClassCastException only when run() executes.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.q1_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import ads.core.AdDownloadCallback;
import ads.core.AdLoadCallback;
import ads.AdResultTask;
import ads.core.PlacementId;
import camera.CaptureCallbackWrapper;
import errors.AdError;
import imaging.ImageProcessor;
import loader.ImageLoadEngine;
import app.facebook.BaseLogger;
import app.media.MediaDispatcher;
import storage.AdStorage;
import support.PopupHoverHandler;
import work.WorkLogger;
import workutil.ComponentToggle;

public final class DeferredTask implements Runnable {

    /**
     * The meaning of owner and the three slots depends on kind; for kinds 1 to 3, owner is a
     * CaptureCallbackWrapper and the slots are session, request and result or failure.
     */
    public final Object owner;

    public final Object first;

    public final Object second;

    public final Object third;

    // Selects which action run() performs.
    public final int kind;

    public DeferredTask(final Object owner, final Object first, final Object second, final Object third, final int kind) {
		this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // When a previous submenu holder is supplied, its menu is closed with the popup's
                // shouldCloseImmediately flag set only for that call and cleared afterwards, so
                // later closes see the flag false again.
                if (((MenuPopupHolder) this.first) != null) {
                    ((CascadingMenuPopup) ((PopupHoverHandler) this.owner).popup).shouldCloseImmediately = true;
                    ((MenuPopupHolder) this.first).menu.close(false);
                    ((CascadingMenuPopup) ((PopupHoverHandler) this.owner).popup).shouldCloseImmediately = false;
                }
                // The item's submenu is opened only if the item is enabled and actually has one;
                // otherwise the task ends after the close above.
                if (((MenuItem) this.second).isEnabled() && ((MenuItem) this.second).hasSubMenu()) {
                    ((MenuBuilder) this.third).performItemAction((MenuItem) this.second, null, 4);
                    break;
                }
                break;
            }
            case 1: {
                ((CaptureCallbackWrapper)this.owner).callback.onCaptureProgressed((CameraCaptureSession)this.first, (CaptureRequest)this.second, (CaptureResult)this.third);
                break;
            }
            case 2: {
                ((CaptureCallbackWrapper)this.owner).callback.onCaptureCompleted((CameraCaptureSession)this.first, (CaptureRequest)this.second, (TotalCaptureResult)this.third);
                break;
            }
            case 3: {
                ((CaptureCallbackWrapper)this.owner).callback.onCaptureFailed((CameraCaptureSession)this.first, (CaptureRequest)this.second, (CaptureFailure)this.third);
                break;
            }
            case 4: {
                final q1_2 impl = (q1_2)this.first;
                final View view = (View)this.second;
                final Rect rect = (Rect)this.third;
                // getClass() throws NullPointerException when first is null, so a missing instance
                // fails here even though the following call is static.
                impl.getClass();
                q1_2.g(view, rect);
                break;
            }
            case 5: {
                // Missing extras read as false, so any proxy whose key is absent from the intent
                // gets disabled.
                try {
                    final boolean booleanExtra = ((Intent)this.first).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra2 = ((Intent)this.first).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean booleanExtra3 = ((Intent)this.first).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra4 = ((Intent)this.first).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", booleanExtra, booleanExtra2, booleanExtra3, booleanExtra4));
                    ComponentToggle.setComponentEnabled((Context)this.second, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentToggle.setComponentEnabled((Context)this.second, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentToggle.setComponentEnabled((Context)this.second, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentToggle.setComponentEnabled((Context)this.second, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    // The break still runs the finally block, so the pending broadcast result is
                    // finished whether the toggling succeeds or throws.
                    break;
                }
                finally {
                    ((BroadcastReceiver.PendingResult)this.third).finish();
                }
            }
            case 6: {
                BaseLogger.logDebug("PostProcess image before displaying [%s]", (String) ((android.support.v4.media.d_2)this.third).b);
                ((ImageProcessor) ((android.support.v4.media.d_2)this.third).e).getClass();
                throw null;
            }
            case 7: {
                ((AdLoadCallback)((MediaDispatcher)this.owner).primary).onAdRequestFailed((AdError)this.first, (PlacementId)this.second, (String)this.third);
                break;
            }
            case 8: {
                ((AdLoadCallback)((MediaDispatcher)this.owner).primary).onAdLoaded2((PlacementId)this.first, (com.vungle.warren.model.j_2)this.second, (com.vungle.warren.model.d_2)this.third);
                break;
            }
            case 9: {
                ((AdDownloadCallback)(com.vungle.warren.downloader.c_2)this.first).a((com.vungle.warren.downloader.a_2)this.second, (com.vungle.warren.downloader.j_2)this.third);
                break;
            }
            case 10: {
                Log.d(com.vungle.warren.downloader.g_2.n, "On progress " + (com.vungle.warren.downloader.j_2)this.first);
                ((com.vungle.warren.downloader.c_2)this.second).getClass();
                break;
            }
            default: {
                // The stored value is loaded synchronously on the running thread, keyed by first
                // and typed by the class in second. An AdResultTask then delivers it on the
                // storage's executor, carrying this task along with it.
                final AdStorage adStorage = (AdStorage)this.owner;
                final String key = (String)this.first;
                final Object result = AdStorage.load(adStorage, (Class)this.second, key);
                ((AdStorage)this.owner).executor.execute(new AdResultTask(2, this, result));
                break;
            }
        }
    }

    /**
     * Fixes kind to 6 and places the engine, bitmap, holder and handler into the generic slots
     * that run() reads for that kind.
     */
    public DeferredTask(final ImageLoadEngine first, final Bitmap second, final android.support.v4.media.d_2 third, final Handler owner) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }
}
