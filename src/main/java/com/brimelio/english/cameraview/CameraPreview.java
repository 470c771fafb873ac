/*
 * Creates an empty target file, gives the camera app write access to it through a FileProvider
 * Uri, and returns the file only if the camera wrote bytes into it. photoFile is saved across
 * recreation so the result can still find it.
 */
package com.brimelio.english.cameraview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one photo with the device camera and hands it back to the caller as the "CoverFile"
 * extra (a File). Cancelling returns RESULT_CANCELED.
 */
public class CameraPreview extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated while the camera is open, the saved file is reused and the camera is not
        // launched a second time; the pending result still arrives in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getSerializable("photoFile") != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            return;
        }
        photoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A zero-length file means nothing was saved even if the camera reported success, so it is
        // treated as cancelled.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && photoFile.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("CoverFile", photoFile));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
