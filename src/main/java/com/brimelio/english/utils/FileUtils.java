package com.brimelio.english.utils;

import android.content.Context;
import android.net.Uri;

import com.brimelio.english.Session.FilePath;

import java.io.File;

/**
 * File helpers for picked images.
 */
public class FileUtils {

    /** The file behind a file or content Uri (see FilePath.getPath); null when it can't be read. */
    public static File getFile(Context context, Uri uri) {
        String path = FilePath.getPath(context, uri);
        return path == null ? null : new File(path);
    }
}
