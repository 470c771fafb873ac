// Stand-in for Unity Ads' GMA query callback under the tree's renamed name
// (query.SignalQueryCallback); it keeps the query's outcome.
package query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    public QueryInfo queryInfo;
    public String error;

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    @Override
    public void onFailure(String errorMessage) {
        this.error = errorMessage;
    }
}
