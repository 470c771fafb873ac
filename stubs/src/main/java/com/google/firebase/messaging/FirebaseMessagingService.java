// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging), which only
// works with Firebase's servers: a message arrives as an intent to this service, as FCM delivers
// it; action com.google.firebase.MESSAGING_EVENT carries the message in its extras and
// com.google.firebase.messaging.NEW_TOKEN a new token under "token". Each is handled off the main
// thread, in order.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        executor.execute(() -> {
            if (ACTION_NEW_TOKEN.equals(action)) {
                onNewToken(extras.getString("token"));
            } else if (ACTION_MESSAGE.equals(action)) {
                onMessageReceived(new RemoteMessage(extras));
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
