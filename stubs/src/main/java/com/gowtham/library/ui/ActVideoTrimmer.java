// Stands in for Android-video-trimmer's ActVideoTrimmer, a video engine: it takes the video named
// by the "trim_video_uri" extra, copies it whole (no cut, no compression; the "trim_video_option"
// extra is not read) into the app's cache and returns that file's path in "trimmed_video_path".
package com.gowtham.library.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ActVideoTrimmer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("trim_video_uri")));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            setResult(RESULT_OK, new Intent().putExtra("trimmed_video_path", file.getAbsolutePath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
