// Stand-in for the legacy Places API (com.google.android.libraries.places), whose autocomplete
// members served Places 6 dropped: initializing only records the key, as no Places server is used.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static void initialize(Context context, String key, Locale locale) {
        initialize(context, key);
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
