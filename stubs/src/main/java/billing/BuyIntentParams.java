// Stand-in for Google Play Billing's purchase flow parameters (billing.BuyIntentParams under the
// tree's name).
package billing;

import java.util.ArrayList;
import java.util.List;

public final class BuyIntentParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String profileId;
    public results.BillingResultBuilder subscriptionUpdate;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsParamsList;
}
