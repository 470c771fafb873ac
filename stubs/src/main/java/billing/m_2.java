// Stand-in for Google Play Billing's purchases listener under its minified name (billing.m_2).
package billing;

import java.util.List;

public interface m_2 {
    void onPurchasesUpdated(h_2 billingResult, List purchases);
}
