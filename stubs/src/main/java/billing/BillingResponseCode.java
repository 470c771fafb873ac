// Stand-in for Google Play Billing's ready-made results (billing.BillingResponseCode under the
// tree's name), one per outcome the client reports.
package billing;

public final class BillingResponseCode {
    public static final BillingResult OK = new BillingResult(BillingClient.BillingResponseCode.OK, "");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            "Billing service unavailable on device.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            "Timeout communicating with service.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(BillingClient.BillingResponseCode.ERROR,
            "An internal error occurred.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "Invalid purchase token.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support the feature.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support ProductDetails.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = new BillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            "Client does not support offer id token.");
    public static final BillingResult EMPTY_SKU_LIST = new BillingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "SKU list is empty.");
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            "SKU type is empty.");

    private BillingResponseCode() {
    }
}
