/*
 * Sends a BADGE_COUNT_UPDATE broadcast naming this app's package and its launcher activity class;
 * clearBadge sends a count of 0.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sets the unread count on the launcher icon through the badge broadcast that launchers listen to.
 */
public class BadgeUtils {

    public static void setBadge(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent there is no icon to badge, so nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        // The broadcast goes out whether or not any launcher listens, and nothing reports back.
        context.sendBroadcast(intent);
    }

    public static void clearBadge(Context context) {
        setBadge(context, 0);
    }
}
