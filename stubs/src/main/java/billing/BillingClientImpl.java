// Stand-in for Google Play Billing's client (billing.BillingClientImpl under the tree's name):
// there is no Play Store billing service to bind, so setup reports BILLING_UNAVAILABLE, the
// client never becomes ready and every request answers as disconnected: nothing is ever paid for.
package billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {

    /** The in-app billing service's calls that the tree's tasks make. */
    public interface BillingService {
        Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws android.os.RemoteException;

        Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) throws android.os.RemoteException;

        Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extras) throws android.os.RemoteException;

        int zzr(int apiVersion, String packageName, String type) throws android.os.RemoteException;

        int zzc(int apiVersion, String packageName, String type, Bundle extras) throws android.os.RemoteException;
    }

    public final Context context;
    public final Context applicationContext;
    public final String libraryVersion = "4.0.0";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    // 0 disconnected, 1 connecting, 2 connected, 3 closed. Without a service it stays 0.
    public int connectionState;
    public BillingService service;

    // What the connected service supports; nothing, as none is connected.
    public boolean subscriptionsSupported;
    public boolean buyIntentExtraParamsSupported;
    public boolean multiItemPurchaseSupported;
    public boolean productDetailsSupported;
    public boolean offerIdTokenSupported;
    public boolean skuPackageNameSupported;
    public boolean iabV9Supported;
    public boolean acknowledgeSupported;
    public boolean bundleOptionEnabled;
    public boolean bundleExtraOptionEnabled;
    public int inAppApiVersion;
    public boolean apiV17Supported;
    public boolean apiV16Supported;
    public boolean apiV15Supported;
    public boolean apiV14Supported;
    public boolean apiV10Supported;
    public boolean apiV9Supported;
    public boolean apiV6Supported;

    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesListener = purchasesListener;
    }

    @Override
    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        uiHandler.post(() -> listener.onBillingSetupFinished(billing.BillingResponseCode.BILLING_UNAVAILABLE));
    }

    // A purchase flow that could not start reports its result to the purchases listener.
    public void reportResult(BillingResult result) {
        uiHandler.post(() -> purchasesListener.onPurchasesUpdated(result, null));
    }

    public Handler getHandler() {
        return uiHandler;
    }

    public Handler getCallbackHandler() {
        return uiHandler;
    }

    /**
     * Would run task against the connected service; with none connected nothing runs and the
     * caller gets null, which it reports as disconnected.
     */
    public Future runAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }

    public Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return runAsync(task, timeoutMillis, onTimeout, handler);
    }
}
