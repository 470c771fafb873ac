// Stands in for Twitter Kit's TwitterApiClient (com.twitter.sdk.android.core): getAccountService()
// makes the account service. No Twitter server can be reached: every call fails at once without a
// connection.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    private final TwitterSession session;
    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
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

    public AccountService getAccountService() {
        return retrofit.create(AccountService.class);
    }
}
