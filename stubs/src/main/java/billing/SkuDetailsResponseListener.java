// Stand-in for Google Play Billing's details listener (billing.SkuDetailsResponseListener under
// the tree's name).
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
}
