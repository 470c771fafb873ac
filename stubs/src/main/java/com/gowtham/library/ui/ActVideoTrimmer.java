// Stands in for Android-video-trimmer's ActVideoTrimmer, a video engine: it takes the video named
// by the "trim_video_uri" extra, copies it whole (no cut, no compression) into the app's files and
// returns that file's path in "trimmed_video_path".
package com.gowtham.library.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.alhazmy13.mediapicker.MediaCopy;

public class ActVideoTrimmer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra("trim_video_uri");
        try {
            String path = MediaCopy.copy(this, Uri.parse(source), ".mp4");
            setResult(RESULT_OK, new Intent().putExtra("trimmed_video_path", path));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
