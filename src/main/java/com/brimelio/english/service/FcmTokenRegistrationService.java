/*
 * Fetches the current Firebase Cloud Messaging registration token on an IntentService worker
 * thread. When the asynchronous lookup succeeds, it stores the token under the key "token" in both
 * the app's Session and the default SharedPreferences. onHandleIntent returns before the token
 * arrives, and nothing is stored if the lookup fails.
 */
package com.brimelio.english.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brimelio.english.utils.Session;

public class FcmTokenRegistrationService extends IntentService {
    private Session mSession;

    public FcmTokenRegistrationService() {
        super("FcmTokenRegistrationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        mSession = new Session(this);
           final SharedPreferences  preferences = PreferenceManager
                    .getDefaultSharedPreferences(this);

            // Store the current FCM registration token in the session and preferences
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String token) {
                            Log.d("Token", "onSuccess: " + token);
                            mSession.setPrefrences("token",token);
                            preferences.edit().putString("token", token).apply();
                        }
                    });
    }
}
