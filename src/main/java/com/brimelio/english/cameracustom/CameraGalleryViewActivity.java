/*
 * Acts as a pass-through screen between a caller and the gallery picker. On creation it reads a
 * feature code and a cover file from the launching intent. The code "3" sends both straight back
 * as an OK result and closes the screen, while no code at all opens the picker's selection screen
 * on top of it. Any other code leaves the screen open with nothing more done. A separate method
 * requests camera and storage access and records the outcome in a flag.
 */
package com.brimelio.english.cameracustom;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import ir.shahabazimi.instagrampicker.InstagramPicker;

import ir.shahabazimi.instagrampicker.gallery.SelectActivity;

import java.io.File;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

public class CameraGalleryViewActivity extends BaseActivity {
    public int cameraViewResultGallery;
    public InstagramPicker instagramPicker;
    public SharedPrefrences sharedPrefrences;
    public String camerafeature;
    public File camerafeatureURI;

    /**
     * Set to true once any one of the requested permissions is granted; nothing here sets it back
     * to false.
     */
    private boolean isStoragePermissionAllow;

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galery_camera_view);

        sharedPrefrences = new SharedPrefrences(this);

        // Without extras both fields stay null, which routes to the selection screen below.
        if (getIntent().getExtras() != null) {
            camerafeature = getIntent().getStringExtra("camerafeature");
            camerafeatureURI = (File) getIntent().getSerializableExtra("cameraCoverFile");

        }
        if (camerafeature != null) {
            // The case-insensitive match changes nothing for "3", since it has no letters.
            if (camerafeature.equalsIgnoreCase("3")) {
                try {
                    Intent intent = new Intent();
                    intent.putExtra("camerafeature", camerafeature);
                    intent.putExtra("cameraCoverFile", camerafeatureURI);
                    // Echoes the received extras unchanged under the same keys, so the caller gets
                    // back exactly what it sent.
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            startActivity(new Intent(CameraGalleryViewActivity.this, SelectActivity.class));

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Both branches request the same three permissions; requestEach emits one result per
     * permission, so the handler runs up to three times.
     */
    public void requestPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            new RxPermissions(this)
                    .requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResultLegacy);

        } else {
            new RxPermissions(this)
                    .requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResultAboveR);
        }
    }

    /**
     * A denied permission leaves the flag as it was.
     */
    private void onPermissionResultAboveR(Permission permission) throws Exception {
        if (permission.granted) {
            isStoragePermissionAllow = true;
        }
    }

    private void onPermissionResultLegacy(Permission permission) throws Exception {
        if (permission.granted) {
            isStoragePermissionAllow = true;
        }
    }
}
