// Stand-in: Unity Ads' GMA error reasons under the tree's name (ads.GmaErrorReason) that ads.GmaAdError names; nothing runs it.
package ads;

public enum GmaErrorReason {
    SCAR_NOT_PRESENT,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
