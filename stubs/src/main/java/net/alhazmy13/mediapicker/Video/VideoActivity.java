// Stands in for the media picker's VideoActivity (net.alhazmy13.mediapicker): lets the user pick
// a video with the system picker, copies it into the app's files and returns its path in
// EXTRA_VIDEO_PATH; a cancelled pick returns nothing.
package net.alhazmy13.mediapicker.Video;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.alhazmy13.mediapicker.MediaCopy;

public class VideoActivity extends AppCompatActivity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(MediaCopy.copy(this, data.getData(), ".mp4"));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_VIDEO_PATH", paths));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
