/*
 * Wraps one remote billing-service call as a Callable so it can run on a worker thread, passing
 * the API version, package name, sku, token and extras captured at construction.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BundleTask implements Callable {

    public final BillingClientImpl billingClient;
    public final int apiVersion;
    public final String sku;
    public final String token;
    public final Bundle extras;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = billingClient;
        // A RemoteException from the service propagates to whoever runs the task.
        return client.service.zzg(apiVersion, client.context.getPackageName(), sku, token, null, extras);
    }

    public BundleTask(BillingClientImpl billingClientImpl, int i, String str, String str2, BuyIntentParams buyIntentParams, Bundle bundle) {
        this.billingClient = billingClientImpl;
        this.apiVersion = i;
        this.sku = str;
        this.token = str2;
        this.extras = bundle;
    }
}
