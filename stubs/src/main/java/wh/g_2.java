// Stands in for Twitter Kit's e-mail request callback under its minified name (LoginActivity): the
// answer of verify_credentials goes to callback as the account's e-mail (a Result whose data is the
// e-mail), a failure as a TwitterException. kind is the number the app makes it with.
package wh;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class g_2 implements Callback<Object> {
    private final TwitterAuthClient client;
    private final com.twitter.sdk.android.core.Callback<String> callback;

    public g_2(int kind, TwitterAuthClient client, com.twitter.sdk.android.core.Callback<String> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Object body = response.body();
        Object email = body instanceof Map ? ((Map<?, ?>) body).get("email") : null;
        if (response.isSuccessful() && email != null) {
            callback.success(new Result<>(email.toString(), null));
        } else {
            callback.failure(new TwitterException("Your application may not have access to email addresses or the user may not have an email address."));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        callback.failure(new TwitterException(t.getMessage()));
    }
}
