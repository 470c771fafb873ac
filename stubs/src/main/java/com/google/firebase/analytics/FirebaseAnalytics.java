// Stand-in for Firebase Analytics (com.google.firebase.analytics), which only works with
// Firebase's servers: events are written to the log instead of being uploaded. logEvent and the
// recorder field a (whose zzy logs an event) are the two ways the app logs one.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.zzy(name, params);
    }

    public static final class Recorder {
        public void zzy(String name, Bundle params) {
            Log.d("FirebaseAnalytics", "event " + name + " " + params);
        }
    }
}
