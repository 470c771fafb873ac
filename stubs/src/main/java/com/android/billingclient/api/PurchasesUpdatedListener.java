// Stand-in for Google Play Billing (com.android.billingclient.api), which stays off the class
// path.
package com.android.billingclient.api;

import java.util.List;

import billing.BillingResult;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
