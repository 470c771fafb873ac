// Stand-in for Google Play Billing's purchase flow parameters builder under the tree's name
// (app.camera.ProductDetailsParamsBuilder): what to buy (SKU details or product details), for whom,
// and what subscription it replaces.
package app.camera;

import java.util.ArrayList;
import java.util.List;

import purchase.OldPurchaseInfo;

public final class ProductDetailsParamsBuilder {
    public ArrayList skuDetailsList;
    public List productDetailsParamsList;
    public String accountId;
    public String profileId;
    public OldPurchaseInfo subscriptionUpdate = new OldPurchaseInfo();
    public boolean offerPersonalized;
}
