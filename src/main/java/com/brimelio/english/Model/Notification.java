/*
 * Maps one notification entry: identifier, url and message come from keys of the same names and
 * notificationImage from notification_image, all as strings left null when their key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the notification list.
 */
public class Notification {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("notification_image")
    private String notificationImage;

    @SerializedName("url")
    private String url;

    @SerializedName("message")
    private String message;

    public String getIdentifier() {
        return identifier;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
