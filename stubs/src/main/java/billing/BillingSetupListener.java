// Stand-in: Play Billing's BillingClientStateListener under the tree's name (billing.BillingSetupListener) that billing.BillingServiceConnection tells; nothing runs it.
package billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
