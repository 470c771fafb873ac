// Stand-in for Google Play Billing (com.android.billingclient.api), which stays off the class
// path.
package com.android.billingclient.api;

import billing.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
