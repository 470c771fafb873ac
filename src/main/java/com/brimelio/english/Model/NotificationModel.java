/*
 * Holds the notifications array, each element deserialized as a Notification; null when the reply
 * omits the key.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the notification list.
 */
public class NotificationModel {

    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
