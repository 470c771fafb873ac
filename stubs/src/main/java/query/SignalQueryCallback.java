// Stand-in for Unity Ads' GMA query callback under the tree's renamed name
// (query.SignalQueryCallback); it keeps the query's outcome and leaves the
// collector's group when the query ends, either way.
package query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import ads.signal.SignalRequest;
import async.TaskGroup;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    public final SignalRequest request;
    private final TaskGroup group;
    public QueryInfo queryInfo;
    public String error;

    public SignalQueryCallback(SignalRequest request, TaskGroup group) {
        this.request = request;
        this.group = group;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
        group.leave();
    }

    @Override
    public void onFailure(String errorMessage) {
        this.error = errorMessage;
        group.leave();
    }
}
