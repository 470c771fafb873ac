// Stand-in for Google Play Billing's result under its minified name (billing.h_2).
package billing;

public class h_2 extends BillingResult {
    public h_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
