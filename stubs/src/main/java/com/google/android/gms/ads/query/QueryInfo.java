// Stand-in for Google Mobile Ads (com.google.android.gms.ads.query), which stays off the class
// path: the signals of an ad query come from Google's ad SDK, which is not here, so generating
// them fails.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public final class QueryInfo {
    private QueryInfo() {
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Ad query signals are not available"));
    }
}
