// Stand-in for Google Play Billing's details query parameters (billing.SkuDetailsParams under the
// tree's name).
package billing;

import java.util.List;

public final class SkuDetailsParams {
    public String skuType;
    public List<String> skuList;
}
