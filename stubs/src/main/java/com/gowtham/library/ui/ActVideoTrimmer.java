// Stands in for Android-video-trimmer's trimming screen (com.gowtham.library.ui), a video engine
// that is not served: with no trimming engine the video is kept whole. It is copied into the
// options' destination folder and its path returned in "trimmed_video_path".
package com.gowtham.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import trimoptions.TrimOptions;

public class ActVideoTrimmer extends Activity {
    public static final String EXTRA_URI = "trim_video_uri";
    public static final String EXTRA_OPTIONS = "trim_video_option";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrimOptions options = (TrimOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        String folder = options != null && options.destination != null ? options.destination : "TrimmedVideo";
        try {
            File dir = new File(getFilesDir(), folder);
            dir.mkdirs();
            File target = new File(dir, "trimmed_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra(EXTRA_URI)));
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("trimmed_video_path", target.getAbsolutePath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
