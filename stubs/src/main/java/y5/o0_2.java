// Stands in for the Facebook SDK's GraphRequest under its minified name (LoginActivity,
// MainActivity; also called graph.GraphApiRequest and facebook.GraphRequest): the token, Graph path,
// parameters (d, also parameters) and callback of one request; d() (also executeAsync()) sends it.
// The SDK is not served and no Facebook server can be reached, so the callback gets, on the main
// thread, a response whose error says so.
package y5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;

public class o0_2 {
    public final b_2 token;
    public final String path;
    public Bundle d;
    public Bundle parameters;
    public final i0_2 callback;

    public o0_2(b_2 token, String path, Bundle parameters, i0_2 callback) {
        this.token = token;
        this.path = path;
        this.d = parameters != null ? parameters : new Bundle();
        this.parameters = this.d;
        this.callback = callback;
    }

    // The fourth argument is the HTTP method (null: GET).
    public o0_2(b_2 token, String path, Bundle parameters, Object httpMethod, i0_2 callback) {
        this(token, path, parameters, callback);
    }

    public void executeAsync() {
        d();
    }

    public void d() {
        s0 response = new s0(null, null, new s0.RequestError(new FacebookException("Facebook cannot be reached for " + path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }
}
