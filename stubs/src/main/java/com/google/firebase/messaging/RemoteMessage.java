// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging), which only
// works with Firebase's servers: a message as delivered to the service in an intent's extras.
// a is that bundle and c the notification part, made on first access by the caller.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle a;
    public Notification c;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    // The app's own key-value pairs: every string extra that is not a messaging field.
    public Map<String, String> getData() {
        if (data == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : a.keySet()) {
                Object value = a.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    // The notification part of a message: its "gcm.n." fields.
    public static class Notification {
        final NotificationParams params;

        public Notification(NotificationParams params) {
            this.params = params;
        }

        public String getBody() {
            return params.getString("gcm.n.body");
        }
    }
}
