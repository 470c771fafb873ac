// Stand-in for Unity Ads' client properties (com.unity3d.services.core.properties), which is not
// served: it holds the activity that Unity Ads was last initialized or shown with.
package com.unity3d.services.core.properties;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ClientProperties {
    private static WeakReference<Activity> activity;

    private ClientProperties() {
    }

    public static Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }
}
