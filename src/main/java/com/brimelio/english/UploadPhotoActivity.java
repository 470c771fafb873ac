/*
 * Lets the user pick a gallery image, preview it and send it through apiInterface.updatePhoto as a
 * multipart request with the signed-in user's username and token. onCreate finds the views,
 * registers the activity to receive addresses and attaches listeners. A pick fills photoFile in
 * onActivityResult, and upload needs it to be set. The location text comes in through
 * updateAddress and is not part of the request. Success closes the screen; any failure leaves it
 * open with an error toast.
 */
package com.brimelio.english;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.FileUtils;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateAddressInterface;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a profile photo picked from the gallery (updatephoto). The place where it was taken can
 * be picked with SearchLocationActivity and is shown under it. Also holds the settings dialog that
 * screens show when a permission was refused for good.
 */
public class UploadPhotoActivity extends BaseActivity implements UpdateAddressInterface {
    /**
     * Request code that onActivityResult matches to tell the gallery pick apart from other
     * results.
     */
    private static final int PICK_PHOTO = 1;

    private ImageView ivPhoto, ivBack;
    private TextView tvLocation;
    private Button btnUpload;
    private ProgressBar progressBar;
    /**
     * Null until a pick succeeds and FileUtils.getFile returns a file; upload will not run while
     * it is null.
     */
    private File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        // The views must be found first, because initClickListner attaches listeners to these
        // fields.
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        ivPhoto = findViewById(R.id.iv_upload_photo);
        ivBack = findViewById(R.id.iv_upload_photo_back);
        tvLocation = findViewById(R.id.tv_upload_photo_location);
        btnUpload = findViewById(R.id.btn_upload_photo);
        progressBar = findViewById(R.id.pb_upload_photo);
    }

    @Override
    public void initData() {
        // Registers this activity so that updateAddress receives the address chosen on the
        // location search screen.
        Session.mSetUpdateAdressInterface(this);
    }

    @Override
    public void initClickListner() {
        // Three listeners of one class, told apart only by the number passed with this activity.
        tvLocation.setOnClickListener(new UploadPhotoClickListener(this, 0));
        ivBack.setOnClickListener(new UploadPhotoClickListener(this, 1));
        btnUpload.setOnClickListener(new UploadPhotoClickListener(this, 2));
        ivPhoto.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PHOTO);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes; data.getData() is the picked image's
        // Uri.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The preview loads from the Uri itself, so it appears even when getFile gives null,
            // and upload then still reports that no image is selected.
            photoFile = FileUtils.getFile(this, uri);
            ivPhoto.setImageURI(uri);
        }
    }

    @Override
    public void updateAddress(String lat, String log, String address) {
        // Only the address text is shown; lat and log are neither stored nor sent with the photo.
        tvLocation.setText(address);
    }

    private void upload() {
        if (photoFile == null) {
            Toast.makeText(this, "Please select the image!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hidden again in both onResponse and onFailure, so it clears whichever way the call ends.
        progressBar.setVisibility(View.VISIBLE);
        MediaType text = MediaType.parse("text/plain");
        // The form field is named photo and carries the file's own name; username and token go
        // before it as plain-text parts, in that order.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", photoFile.getName(),
                RequestBody.create(MediaType.parse("image/*"), photoFile));
        apiInterface.updatePhoto(RequestBody.create(text, prefrences.getUserData().getUsername()),
                RequestBody.create(text, prefrences.getUserData().getToken()), photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // Any HTTP status outside 200-299 counts as a failure, even though the server
                // answered.
                if (response.isSuccessful()) {
                    Toast.makeText(UploadPhotoActivity.this, "Photo uploaded", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    appDialogs.setErrorToast("Upload failed, please try again");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                appDialogs.setErrorToast("Upload failed, please try again");
            }
        });
    }

    // Entry points used by UploadPhotoClickListener
    public static void onLocationClick(UploadPhotoActivity activity, View view) {
        activity.startActivity(new Intent(activity, SearchLocationActivity.class));
    }

    public static void onBackClick(UploadPhotoActivity activity, View view) {
        activity.finish();
    }

    public static void onUploadClick(UploadPhotoActivity activity, View view) {
        activity.upload();
    }

    /**
     * Shown when a needed permission was refused for good: the settings button opens this app's
     * page in the system settings, where it can be granted.
     */
    public static void showSettingsDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            // The package Uri built from this app's package name selects this app's details page,
            // not the general settings list.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }
}
