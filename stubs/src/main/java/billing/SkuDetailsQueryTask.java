// Stand-in for Google Play Billing's details query (billing.SkuDetailsQueryTask under the tree's
// name): details come only from the billing service, and none is ever connected.
package billing;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsQueryTask implements Callable<Object> {
    private final BillingClientImpl client;
    private final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, String skuType, List<SkuWrapper> skus,
                               SkuDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.uiHandler.post(() -> listener.onSkuDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, null));
        return null;
    }
}
