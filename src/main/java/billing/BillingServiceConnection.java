/*
 * Receives the platform's bind callbacks for the billing service and stores the bound interface on
 * the shared client. On connect it runs the support probe (SupportCheckTask kind 0) before the
 * setup listener hears the outcome. A disconnect clears the client's service and resets
 * connectionState to 0.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzd;

public final class BillingServiceConnection implements ServiceConnection {

    public final BillingClientImpl client;
    /**
     * Both listener callbacks synchronize on this object, so setup and disconnect notifications
     * never run at the same time.
     */
    public final Object lock;
    public BillingSetupListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        lock = new Object();
        this.listener = listener;
    }

    public final void notifySetupFinished(final BillingResult result) {
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingSetupFinished(result);
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzn("BillingClient", "Billing service connected.");
        client.service = zzd.zzo(service);
        // Runs the probe off this thread with a 30000 ms limit. A null return from runAsync gives
        // an immediate result: SERVICE_DISCONNECTED if connectionState is 0 or 3, INTERNAL_ERROR
        // otherwise.
        if (client.runAsync(new SupportCheckTask(this, 0), 30000L, new androidx.activity.e(this, 20), client.getHandler()) == null) {
            notifySetupFinished(client.connectionState == 0 || client.connectionState == 3 ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.INTERNAL_ERROR);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        zzb.zzo("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.connectionState = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingServiceDisconnected();
            }
        }
    }
}
