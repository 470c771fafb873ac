package com.brimelio.english.Model;

/**
 * Payload of a push notification.
 */
public class pushNotificationResponse {
}
