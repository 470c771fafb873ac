// Stand-in for Google Play Billing's subscription update parameters under the tree's renamed name
// (purchase.OldPurchaseInfo): the purchase being replaced, if any. Without one, the old purchase
// is optional, as for any first purchase.
package purchase;

public final class OldPurchaseInfo {
    public String purchaseToken;
    public boolean oldPurchaseOptional = true;
    public int prorationMode;
}
