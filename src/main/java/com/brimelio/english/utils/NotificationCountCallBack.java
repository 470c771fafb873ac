package com.brimelio.english.utils;

/**
 * Gets the unread notification count that MainActivity fetched.
 */
public interface NotificationCountCallBack {
    void NotificationCount(String count);
}
