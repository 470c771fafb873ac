// Stand-in for Unity Ads' metadata base (com.unity3d.ads.metadata), which is not served: entries
// are kept and committed to the app's own preferences, as no ad server reads them.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final String category;
    private final Map<String, Object> entries = new HashMap<>();

    MetaData(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    void set(String key, Object value) {
        entries.put(key, value);
    }

    public void commit() {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            editor.putString(category + "." + e.getKey(), String.valueOf(e.getValue()));
        }
        editor.apply();
    }
}
