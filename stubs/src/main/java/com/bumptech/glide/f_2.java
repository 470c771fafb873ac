// Stand-in for Vungle's cookie helper under the minified name the tree gives it
// (com.bumptech.glide.f_2): C(storage, key, value) writes one flag into the stored "coppa_cookie".
package com.bumptech.glide;

import android.util.Log;

import com.vungle.warren.model.h_2;

import storage.AdStorage;
import storage.StorageException;

public final class f_2 {
    private f_2() {
    }

    public static void C(AdStorage storage, String key, boolean value) {
        h_2 cookie = storage.find(h_2.class, "coppa_cookie").get();
        if (cookie == null) {
            cookie = new h_2("coppa_cookie");
        }
        cookie.b.put(key, value);
        try {
            AdStorage.store(storage, cookie);
        } catch (StorageException e) {
            Log.e("Vungle", "Unable to save " + key, e);
        }
    }

    public static boolean h(Object a, Object b) {
        return false;
    }
}
