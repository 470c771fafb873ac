// Stand-in for Google Play Billing's purchases listener under the tree's own name
// (billing.BillingUpdateListener); it is PurchasesUpdatedListener.
package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface BillingUpdateListener extends PurchasesUpdatedListener {
}
