// Stands in for the media picker's file handling (net.alhazmy13.mediapicker): copies a picked
// item into the app's files so callers get a path they can read.
package net.alhazmy13.mediapicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaCopy {

    private MediaCopy() {
    }

    public static String copy(Context context, Uri uri, String extension) throws IOException {
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }
}
