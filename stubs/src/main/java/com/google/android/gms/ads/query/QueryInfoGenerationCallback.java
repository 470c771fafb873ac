// Stand-in for Google Mobile Ads (com.google.android.gms.ads.query), which stays off the class
// path.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}
