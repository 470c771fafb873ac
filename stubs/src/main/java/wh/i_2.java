// Stands in for Twitter Kit's TwitterAuthClient under its minified name (LoginActivity,
// TwitterLoginButton): a.a(session).a(Service.class) gives a Twitter REST service for a session;
// b(requestCode, resultCode, data) takes the sign-in screen's result. Twitter Kit is not served and
// no Twitter server can be reached: no sign-in is ever started, and every REST call fails at once
// without a connection.
package wh;

import android.content.Intent;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class i_2 {
    public final ApiClients a = new ApiClients();

    // onActivityResult: no sign-in was started, so no result belongs to this client.
    public void b(int requestCode, int resultCode, Intent data) {
    }

    // Twitter Kit's TwitterCore client cache.
    public static final class ApiClients {
        public ApiClient a(vh.v_2 session) {
            return new ApiClient(session);
        }
    }

    // Twitter Kit's TwitterApiClient: a(Service.class) makes the service.
    public static final class ApiClient {
        public final vh.v_2 session;
        private final Retrofit retrofit;

        ApiClient(vh.v_2 session) {
            this.session = session;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        throw new IOException("Twitter cannot be reached");
                    })
                    .build();
            this.retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.twitter.com/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        public <T> T a(Class<T> service) {
            return retrofit.create(service);
        }
    }
}
