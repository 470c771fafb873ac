/*
 * Both the record and the gallery buttons launch through takeVideoLauncher, so either source comes
 * back with a video Uri. onTakeVideoResult starts the trimmer with compression settings through
 * videoTrimLauncher. onVideoTrimResult takes the trimmed file's path and opens PostActivity as a
 * share of a video/mp4 file. The two permission handlers only log the outcome.
 */
package com.brimelio.english;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import compression.CompressSettings;
import trimbuilder.TrimRequest;
import trimoptions.TrimOptions;

/**
 * Starts a video post from the video tab: the user records a video or picks one from the
 * gallery, trims it, and the trimmed clip goes to PostActivity the way a shared video does.
 */
public class VideoPickerActivity extends AppCompatActivity {
    private static final String TAG = "VideoPickerActivity";

    /**
     * Registered as field initializers, so registration happens while the activity is being
     * created and before it starts, which is when the result API requires it.
     */
    public ActivityResultLauncher<Intent> takeVideoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new VideoPickerResultCallback(this, 1));
    public ActivityResultLauncher<Intent> videoTrimLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new VideoPickerResultCallback(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        ImageView back = findViewById(R.id.iv_video_picker_back);
        Button record = findViewById(R.id.btn_video_picker_record);
        Button gallery = findViewById(R.id.btn_video_picker_gallery);
        back.setOnClickListener(v -> finish());
        record.setOnClickListener(v -> takeVideoLauncher.launch(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)));
        gallery.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("video/*");
            takeVideoLauncher.launch(pick);
        });
    }

    // Entry points used by VideoPickerResultCallback and ResultCallback2
    public static void onTakeVideoResult(VideoPickerActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            // The trimmer gets the picked Uri in its string form, not a file path.
            TrimRequest trimRequest = new TrimRequest(String.valueOf(result.getData().getData()));
            ((TrimOptions) trimRequest.options).compressSettings = new CompressSettings();
            // Trim results come back through videoTrimLauncher rather than takeVideoLauncher.
            trimRequest.start(activity, activity.videoTrimLauncher);
        }
    }

    public static void onVideoTrimResult(VideoPickerActivity activity, ActivityResult result) {
        // A cancelled trim, or one with no data or no trimmed_video_path extra, leaves the screen
        // open so the user can try again.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        String path = result.getData().getStringExtra("trimmed_video_path");
        if (path == null) {
            return;
        }
        Intent post = new Intent(activity, PostActivity.class);
        post.setAction(Intent.ACTION_SEND);
        post.setType("video/mp4");
        // The trimmed file's path becomes a file Uri in EXTRA_STREAM, the same extra that a share
        // from another app carries.
        post.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(post);
        // Because the picker finishes here, back from PostActivity does not return to it.
        activity.finish();
    }

    public static void onPermissionResponseTwo(com.tbruyelle.rxpermissions2.Permission permission) {
        Log.d(TAG, "permission " + permission.name + " granted: " + permission.granted);
    }

    public static void onPermissionResponseThree(com.tbruyelle.rxpermissions2.Permission permission) {
        Log.d(TAG, "permission " + permission.name + " granted: " + permission.granted);
    }
}
