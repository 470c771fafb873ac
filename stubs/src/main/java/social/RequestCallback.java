// Stand-in: the Twitter Kit Callback name (renamed) that tweet.composer extends; nothing runs it.
package social;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallback implements Callback {
    public abstract void success(ReplyClickListener result);

    public abstract void failure(RequestException exception);

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
