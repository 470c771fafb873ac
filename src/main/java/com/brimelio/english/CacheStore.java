package com.brimelio.english;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps downloaded pictures in the app's cache folder.
 */
public class CacheStore {
    private final Context context;

    public CacheStore(Context context) {
        this.context = context;
    }

    /** Writes the bitmap as a PNG into the cache folder; null when it can't be written. */
    public Uri saveToCacheAndGetUri(Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }
}
