/*
 * Sends one form POST per doPost call through the OkHttp client held by APIClient's API-folder
 * Retrofit, so a host override set there applies here too. doPost builds the body and the target
 * URL and enqueues the call. Both OkHttp callbacks go through report, which moves to the
 * activity's UI thread before choosing the GetApiResult method.
 */
package com.brimelio.english.API;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form fields to a full URL (or one relative to the API folder) and reports the JSON answer
 * through GetApiResult on the UI thread. A 2xx answer goes to onSuccesResult, any other to
 * onFailureResult with the body's "msg", and a failed connection to onNetworkRetry.
 */
public class CallAPiActivity {
    public Context mContext;

    public CallAPiActivity(Context context) {
        mContext = context;
    }

    public void doPost(final Activity activity, HashMap<String, String> params, String url, final GetApiResult result) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field, so every key in params still appears in the
            // body.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // resolve accepts an absolute url as is or a relative one: "index.php?action=x" lands
        // inside the API folder because baseUrl always ends in a slash. It returns null when no
        // well-formed URL results.
        okhttp3.HttpUrl target = APIClient.getClient(activity).baseUrl().resolve(url);
        if (target == null) {
            report(activity, result, null, "Invalid url: " + url, false);
            return;
        }
        Request request = new Request.Builder().url(target).post(form.build()).build();
        // OkHttp runs these callbacks on its own threads, not the UI thread, which is why both of
        // them hand off to report.
        APIClient.getClient(activity).callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(activity, result, null, e.getMessage(), true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the body to its end, so it is read once here and reused by both
                // branches.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    report(activity, result, body, null, false);
                } else {
                    String msg = response.message();
                    try {
                        // optString falls back to the HTTP reason phrase when "msg" is absent, and
                        // a body that is not a JSON object throws here, which also keeps that
                        // phrase.
                        msg = new JSONObject(body).optString("msg", msg);
                    } catch (Exception ignored) {
                    }
                    report(activity, result, null, msg, false);
                }
            }
        });
    }

    private void report(Activity activity, final GetApiResult result, final String body, final String error, final boolean network) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked in this order: network errors first, then a null body meaning an
                    // HTTP or URL failure. A 2xx body that is not a JSON object, an empty one
                    // included, makes the JSONObject constructor throw; the exception is printed
                    // and no callback runs.
                    if (network) {
                        result.onNetworkRetry(error);
                    } else if (body == null) {
                        result.onFailureResult(error);
                    } else {
                        result.onSuccesResult(new JSONObject(body));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
