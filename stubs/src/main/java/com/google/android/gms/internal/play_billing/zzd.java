// Stand-in: Play Billing's service binder helper (com.google.android.gms.internal.play_billing.zzd, minified name kept) that billing.BillingServiceConnection calls; nothing runs it.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;

import billing.BillingClientImpl;

public final class zzd {
    public static BillingClientImpl.BillingService zzo(IBinder binder) {
        return null;
    }
}
