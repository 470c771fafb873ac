package com.brimelio.english.Model;

/**
 * Reply of the notification status update; the app reads no field of it.
 */
public class NotificationStatusUpdate {
}
