// Stand-in for Google Play Billing's result (billing.BillingResult under the tree's name): a
// response code from BillingClient.BillingResponseCode and a debug message.
package billing;

public class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static results.BillingResultBuilder newBuilder() {
        return new results.BillingResultBuilder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
