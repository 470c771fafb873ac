// Stand-in for Google Play Billing's client under the tree's own name (billing.BillingClient);
// the client itself is BillingClientImpl.
package billing;

public abstract class BillingClient extends com.android.billingclient.api.BillingClient {
}
