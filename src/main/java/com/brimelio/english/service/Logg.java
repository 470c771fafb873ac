/*
 * Both overloads log at debug level, with the caller's simple class name as the tag and its method
 * name before the message.
 */
package com.brimelio.english.service;

import android.util.Log;

/**
 * Debug log tagged with the calling class and method.
 */
public class Logg {

    public static void d() {
        d("");
    }

    public static void d(String message) {
        StackTraceElement caller = findCaller();
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        Log.d(tag, caller.getMethodName() + "() " + message);
    }

    private static StackTraceElement findCaller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            // The trace starts inside Logg, so the first frame from another class is the caller;
            // com.x.MainActivity in onCreate gives tag MainActivity and text "onCreate() ".
            if (!element.getClassName().equals(Logg.class.getName())) {
                return element;
            }
        }
        return new StackTraceElement(Logg.class.getName(), "d", null, 0);
    }
}
