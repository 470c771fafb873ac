/*
 * Lets a newly signed-up user pick one profile photo and upload it, then moves them on to the bio
 * screen. onCreate loads the stored session, registers the Facebook share callback, asks for
 * camera and storage permissions, and wires the photo button and the skip and back views. The
 * photo button opens the picker only after a permission result has come back granted. The picked
 * path returns in onActivityResult, becomes mCoverFile, and uploadProfileImage sends it as a
 * multipart form with the session username and token. A Handler timer, not the server reply, moves
 * the user on two seconds after the upload starts, while an error reply signs them out.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.ProgressRequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import imagepicker.CompressLevel;
import imagepicker.ImageExtension;
import imagepicker.ImageConfig;
import imagepicker.ImageMode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives upload progress callbacks from ProgressRequestBody; of these, only onFinish does
 * anything.
 */
public class AddProfilePhotoActivity extends BaseActivity implements ProgressRequestBody.UploadCallbacks {
    /**
     * Media kind of the last pick; onActivityResult sets it to image before each upload.
     */
    public String type= "image";


    /**
     * File sent by uploadProfileImage. It must be set, normally by onActivityResult, before that
     * method runs, because the method reads its name straight away.
     */
    private File mCoverFile;

    /**
     * Created during construction on the main thread, so the delayed step after an upload can show
     * dialogs and start activities.
     */
    public Handler handler = new Handler();

    public SharedPrefrences prefrences;
    /**
     * Set by showProgressDialog at the start of each upload; the timer and both Retrofit callbacks
     * read it.
     */
    private ProgressDialog pd;

    public CircleImageView civ_profileImage;
    public LinearLayout ll_connect_complete_profile;
    /**
     * Starts false and is set true by either permission handler once a permission is granted;
     * nothing here sets it back to false.
     */
    private boolean isStoragePermissionAllow;

    /**
     * Collects each picked image URI. It is created near the end of onCreate, so onActivityResult
     * relies on onCreate having run.
     */
    public ArrayList<Uri> imagesPath;

    //Text variables
    public TextView view_skip_cam;

    //imageView variables
    public ImageView iv_back;

    public ShareDialog shareDialog;
    /**
     * onActivityResult forwards every result here before it checks the picker code, so the share
     * dialog callback sees its own results.
     */
    public CallbackManager callbackManager;


    /**
     * Replaces pd with a new non-cancelable dialog on each call. A BadTokenException, thrown when
     * the window can no longer host a dialog, is swallowed so the upload still goes on.
     */
    private void showProgressDialog() {
        this.pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please wait ..");

        try {
            pd.show();
        } catch (WindowManager.BadTokenException bte) {
            // ignored
        }
    }


    /**
     * Builds a multipart request from mCoverFile plus username and token parts taken from the
     * stored user, and sends it asynchronously. Two paths then run side by side. A 2000 ms timer
     * marks the user active and photo-done and opens the bio screen. The Retrofit callback records
     * the new photo URL, or signs the user out on an error reply.
     */
    private void uploadProfileImage() {
        showProgressDialog();
        Log.d("mCoverFile", mCoverFile.getName().toString());
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("username", getRequetBody((prefrences.getUserData().getUsername())));
        map.put("token", getRequetBody((prefrences.getUserData().getToken())));
        // Wrapping the file this way reports upload progress and completion back to this
        // activity's UploadCallbacks methods.
        ProgressRequestBody fileBody = new ProgressRequestBody(mCoverFile, this);
        // The server receives the image under the form field photo, with the file's own name as
        // the filename.
        MultipartBody.Part imageBody = MultipartBody.Part.createFormData("photo", mCoverFile.getName(), fileBody);
        // The timer fires 2000 ms after the request is queued, whatever the server has answered by
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                        handler.removeCallbacks(null);
                        // Clears every pending callback and message on handler, so no other queued
                        // step runs after the switch to the next screen.
                        handler.removeCallbacksAndMessages(null);
                        User userData = prefrences.getUserData();
                        // Returns without navigating when no user data is stored.
                        if (userData == null) {
                            return;
                        }
                        // Marks the stored user active with photo status 1 before leaving for the
                        // bio screen.
                        userData.setActive("1");
                        userData.setPhoto_status("1");
                        prefrences.setUserData(userData);
                Intent intent = new Intent(AddProfilePhotoActivity.this, AddYourBioDetailsActivity.class);
                        startActivity(intent);
                        finish();
                    }

        }, 2000);
        ApiInterface apiInterface =
                APIClient.getClient(this).create(ApiInterface.class);

        Call<ProfileUploadSuccess> call = apiInterface.uploadProfileImage(imageBody, map);
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {

                // Sets the shared Constant flags so other screens can pick up the new photo URL.
                // Closing the dialog and moving on are left to the timer.
                if (response.isSuccessful()) {
                    Toast.makeText(AddProfilePhotoActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    Constant.isProfilePicChanged = true;
                    Constant.profilePicUrl = response.body().getProfile_photo_url();
                } else {
                    if (pd.isShowing()) {
                        // hide leaves isShowing false, so the timer's later check skips
                        // dismissing.
                        pd.hide();
                    }
                    try {
                        // Parses the error body as JSON and shows its msg. Any non-success reply
                        // is then treated as an expired session: Firebase sign-out, cleared stored
                        // user, and the login screen.
                        JSONObject apiError = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiError.getString("msg"));
                        appDialogs.hideProgressDialog();

                        FirebaseAuth.getInstance().signOut();
                        SharedPrefrences prefrences = AddProfilePhotoActivity.this.prefrences;
                        prefrences.setUserData(null);
                        Toast.makeText(AddProfilePhotoActivity.this, "Session Expired !", Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(AddProfilePhotoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception ex) {
                        if (pd.isShowing()) {
                            pd.hide();
                        }
                        Toast.makeText(AddProfilePhotoActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                // A network failure only hides the dialog; the timer still moves the user on.
                pd.hide();
            }
        });

    }

    @Override
    public void onError() {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onFinish() {
        handler.removeCallbacks(null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Wraps a plain string as a form-urlencoded part for the username and token entries of the
     * multipart map.
     */
    public RequestBody getRequetBody(final String key) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), key);
    }

    /**
     * Sets the flag when the reported permission is granted. A denial leaves it unchanged, so one
     * grant is enough to enable the photo button.
     */
    private void onStoragePermissionResult(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            this.isStoragePermissionAllow = true;
        }

    }

    /**
     * Same effect as onStoragePermissionResult; used by the other SDK branch of
     * requestPermissions.
     */
    private void onStoragePermissionResultAlt(Permission pr) throws Exception {
        if (pr.granted) {
            this.isStoragePermissionAllow = true;
        }

    }

    /**
     * Goes to the bio screen without uploading or changing the stored user flags.
     */
    private void onSkipClicked(View view) {
        startActivity(new Intent(this, AddYourBioDetailsActivity.class));
        finish();
    }

    /**
     * Marks the stored user active and photo-done even though no photo was sent, then opens
     * MainActivity. A stored user must exist, because getUserData's result is used without a null
     * check.
     */
    private void onBackClicked(View view) {
        User userData = prefrences.getUserData();
        userData.setActive("1");
        userData.setPhoto_status("1");
        prefrences.setUserData(userData);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Turns a content or file URI into a filesystem path. Document URIs from the external-storage
     * provider are mapped directly. Download and media documents become a query for the _data
     * column. For example, a media document id of image:42 queries the Images table with _id=42.
     * Returns null when the query fails or finds no row, or when the scheme is neither content nor
     * file.
     */
    public String getAllImageAndVideoFilePath(Context context, Uri uri) {
        String[] selectionArgs = null;
        String selection = null;
        Uri customUri = uri;

        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            String docId;
            String[] split;
            if (isExternalStorageDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                split = docId.split(":");
                // Only the text after the colon is kept, so primary:DCIM/a.png becomes the
                // external storage root plus /DCIM/a.png.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                customUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId).longValue());
            } else if (isMediaDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                split = docId.split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    customUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    customUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    customUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }

        if ("content".equalsIgnoreCase(customUri.getScheme())) {
            String[] projection = new String[]{"_data"};

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(customUri, projection, selection, selectionArgs, null);
                // Throws if the provider has no _data column; that exception, like a null cursor,
                // is caught below and ends in null.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return null;
        } else if ("file".equalsIgnoreCase(customUri.getScheme())) {
            // Uri.fromFile in onActivityResult always lands here, so the same path comes back
            // unchanged.
            return customUri.getPath();
        } else {
            return null;

        }
    }

    /**
     * These three checks tell document URIs apart only by authority, and they decide which branch
     * of getAllImageAndVideoFilePath runs.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Creates the Facebook callback manager and share dialog. Every share outcome, including
     * cancel and error, ends in uploadProfileImage, and the two failures show an error popup
     * first.
     */
    @Override
    public void initComponent() {
        callbackManager = new CallbackManagerImpl();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                appDialogs.showErrorPopUp("Not Posted to Facebook! Please try again");
                uploadProfileImage();
            }

            @Override
            public void onError(FacebookException error) {
                appDialogs.showErrorPopUp("Not Posted to Facebook! Please try again");
                uploadProfileImage();
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                uploadProfileImage();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Forwards the result to the Facebook callback manager first, then handles only a RESULT_OK
     * reply for picker request code 42141. The picker returns paths in EXTRA_IMAGE_PATH, and only
     * the first one is used, which matches allowMultiple being false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
      int REQUEST_CODE_PICKER = 42141;
        if (requestCode != REQUEST_CODE_PICKER || resultCode != RESULT_OK ) {
            return;
        }
        List<String> imgPath = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
        // Wrapping the path as a file URI makes getAllImageAndVideoFilePath take its file branch
        // and return the same path.
        Uri img_uri = Uri.fromFile(new File(imgPath.get(0)));
        imagesPath.add(img_uri);
         mCoverFile =new File(getAllImageAndVideoFilePath(this,img_uri));
         type ="image";
        // The upload starts as soon as a photo is picked, with no confirm step.
        uploadProfileImage();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_profile_photo_ui);

        // Created before initComponent and the listeners, because the upload and back paths read
        // the session from it.
        prefrences = new SharedPrefrences(this);

        initComponent();
        initData();
        initClickListner();
        // Asks for permissions as soon as the screen opens; the photo button asks again while none
        // has been granted.
        requestPermissions();


        //Linear Layout variables
        ll_connect_complete_profile = (LinearLayout) findViewById(R.id.ll_connect_complete_profile);
        //circular profile picture
        civ_profileImage = (CircleImageView) findViewById(R.id.civ_profileImage);
        //imageView variables
        iv_back = (ImageView) findViewById(R.id.iv_back);
        //Text variables
        view_skip_cam = (TextView) findViewById(R.id.view_skip_cam);
        ll_connect_complete_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker is opened only when isStoragePermissionAllow is true; otherwise the
                // tap just repeats the permission request.
                if (isStoragePermissionAllow) {

                    qg.b_2 builder = new qg.b_2(AddProfilePhotoActivity.this, 18);
                    ImageConfig config = (ImageConfig) builder.c;
                    config.mode = ImageMode.CAMERA_AND_GALLERY;
                    config.compressLevel = CompressLevel.MEDIUM;
                    builder.f();
                    ((ImageConfig) builder.c).extension = ImageExtension.PNG;
                    builder.q();
                    ImageConfig finalConfig = (ImageConfig) builder.c;
                    // Single selection keeps the picker's result list to one path, which is the
                    // one onActivityResult reads.
                    finalConfig.allowMultiple = false;
                    finalConfig.debug = true;

                    new me.a_2(builder);


                } else {
                    requestPermissions();

                }
            }
        });

        imagesPath = new ArrayList<Uri>();

        view_skip_cam.setOnClickListener(this::onSkipClicked);

        iv_back.setOnClickListener(this::onBackClicked);
    }

    /**
     * Both SDK branches ask for the same three permissions and differ only in which handler
     * receives the result; the two handlers behave the same.
     */
    public void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new RxPermissions(this).request(
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(this::onStoragePermissionResult);


        } else {
            new RxPermissions(this).request(
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(this::onStoragePermissionResultAlt);


        }
    }


}
