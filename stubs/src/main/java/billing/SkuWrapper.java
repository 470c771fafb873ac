// Stand-in for Google Play Billing's product id holder (billing.SkuWrapper under the tree's name).
package billing;

public final class SkuWrapper {
    public final String sku;

    public SkuWrapper(String sku) {
        this.sku = sku;
    }
}
