package com.brimelio.english.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brimelio.english.Session.Constant;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the backend. The base URL is Constant.BASE_URL unless the system property
 * api.base.url is set; then every request, absolute URLs to other hosts included, goes to that
 * host and port with its own path and query.
 */
public class APIClient {

    private static Retrofit retrofit, retrofitOne;

    /** Client for the API folder (index.php?action=...). */
    public static synchronized Retrofit getClient(Context context) {
        String base = baseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = build(base);
        }
        return retrofit;
    }

    /** Client for the site root (wp-admin/..., two folders above the API folder). */
    public static synchronized Retrofit getClientOne(Context context) {
        String base = HttpUrl.get(baseUrl()).resolve("../../").toString();
        if (retrofitOne == null || !retrofitOne.baseUrl().toString().equals(base)) {
            retrofitOne = build(base);
        }
        return retrofitOne;
    }

    private static String baseUrl() {
        String override = System.getProperty("api.base.url");
        String base = override != null && !override.isEmpty() ? override : Constant.BASE_URL;
        return base.endsWith("/") ? base : base + "/";
    }

    private static Retrofit build(String base) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String override = System.getProperty("api.base.url");
        if (override != null && !override.isEmpty()) {
            final HttpUrl target = HttpUrl.get(override);
            // Send every request to the configured host, keeping its path and query.
            client.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        // Callbacks run on the main thread, as Retrofit's Android platform does (off Dalvik it
        // would pick none and call back on OkHttp's threads).
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client.build())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
