// Stand-in for Google Play Billing's acknowledge listener (billing.AcknowledgeListener under the
// tree's name).
package billing;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
