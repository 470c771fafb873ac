/*
 * Keeps one shared Notification that any caller can store with setDataa and read back with
 * getDataa until it is replaced.
 */
package com.brimelio.english.Model;

public class NotificationDetailController {
    private static NotificationDetailController sharedInstance = null;
    private Notification detum;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static NotificationDetailController get() {
        if (sharedInstance == null) {
            sharedInstance = new NotificationDetailController();
        }
        return sharedInstance;
    }

    public Notification getDataa() {
        return this.detum;
    }

    public void setDataa(Notification data) {
        detum = data;
    }
}
