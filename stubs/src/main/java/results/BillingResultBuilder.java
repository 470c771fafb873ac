// Stand-in for Google Play Billing's result builder under the tree's renamed name
// (results.BillingResultBuilder). The tree fills it under two pairs of names: responseCode and
// debugMessage for a result, code and message for a subscription update (proration mode and old
// purchase token); build() takes whichever pair was set.
package results;

import billing.BillingResult;

public final class BillingResultBuilder {
    public int responseCode;
    public String debugMessage = "";
    public int code;
    public String message;

    public BillingResult build() {
        int resultCode = responseCode != 0 ? responseCode : code;
        String resultMessage = debugMessage != null && !debugMessage.isEmpty() ? debugMessage : message;
        return new BillingResult(resultCode, resultMessage != null ? resultMessage : "");
    }
}
