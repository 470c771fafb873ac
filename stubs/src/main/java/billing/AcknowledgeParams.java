// Stand-in for Google Play Billing's acknowledge parameters (billing.AcknowledgeParams under the
// tree's name).
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;
}
