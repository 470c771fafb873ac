/*
 * Shows the user's profile screen: a header with photo, name, location and completion bar above a
 * single-page ViewPager holding the settings fragment, which fills the header through onLink_get.
 * onCreate inflates the layout, then binds views, listeners and the pager in that order, since
 * each later step uses fields set by the earlier one. Changing the photo runs through activity
 * results: the popup starts the camera (after a permission check) or the gallery, either result is
 * passed to the cropper, and the crop result's file path is uploaded as multipart data. filePath
 * carries that path from the crop result to the upload's success callback, which also updates the
 * cached user and profile records.
 */
package com.brimelio.english.EditProfile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.g_2;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.fragment.NewSettingsFragment;
import com.brimelio.english.utils.ProgressRequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements SettingsFragment.Name_and_pic_update, ProgressRequestBody.UploadCallbacks {
    /**
     * Request codes that onActivityResult uses to tell the camera and gallery results apart; the
     * cropper returns under its own CROP_IMAGE_ACTIVITY_REQUEST_CODE and openSettings uses 101.
     */
    public int REQUEST_CAMERA = 0, SELECT_FILE = 1, PIC_CROP = 2;
    public SeekBar sbProfile;
    public ImageView iv_back;
    /**
     * Local path of the latest cropped image, set in onActivityResult and read again when the
     * upload succeeds to redraw the avatar; null until a crop completes.
     */
    public String filePath = null;
    public Resources resources;
    public ViewPager viewPager;
    private CircleImageView civ_profileImage;
    private TextView tv_name, tv_location, tv_profile_percentage;
    private NewSettingsFragment newSettingFragment;
    private TabLayout tabLayout;
    private LinearLayout llHeader, llToolbar;
    private ConstraintLayout clStaticLayout;
    private RelativeLayout li_headerProfile;
    private ProgressDialog pd;
    private Context context;
    private PopupMenu popup;


    /**
     * Tab icons by position; onCreate applies only index 0, because the pager holds a single page.
     */
    private final int[] tabIcons = {
            R.drawable.ic_settings,
            R.drawable.ic_cart,
            R.drawable.ic_money,
            R.drawable.ic_restore,
            R.drawable.ic_credit,
    };
    private static final String TAG = "ProfileActivity";


    /**
     * Asks the camera app to write the full-size photo to BrimeLio/photo.jpg through a
     * FileProvider URI whose authority is the package name plus ".provider". The camera branch of
     * onActivityResult reopens the file by the same fixed name, so each capture overwrites the
     * last and both names must stay equal. getUriForFile throws if the provider does not cover
     * that path, and the exception reaches the caller's catch.
     */
    private void cameraIntent() throws Exception {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                this.getPackageName() + ".provider", getPhotoFileUri("photo.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Lets the user pick any image; the result returns under SELECT_FILE and goes on to the
     * cropper.
     */
    private void galleryIntent() {

        Intent intent = new Intent();
        intent.setType("image/*");  //allows any image file type
        intent.setAction(Intent.ACTION_PICK);

        startActivityForResult(intent, SELECT_FILE);
    }

    private String getRealPathFromURI(String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Dexter error listener; the error is not inspected, only a generic toast is shown.
     */
    private void onPermissionError(final DexterError dexterError) {
        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Positive button of the permissions dialog: closes it first, then opens this app's system
     * settings page.
     */
    private void onOpenSettingsClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        openSettings();
    }

    private static void onCancelClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

    /**
     * Public static entry point so DialogClickListener in mode 0 can reach the private cancel
     * handler; cancel, unlike dismiss, also fires any cancel listener set on the dialog.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        onCancelClick(dialog, which);
    }

    private void onBackClick(final View view) {
        onBackPressed();
    }


    /**
     * A null result intent is ignored; otherwise the picked URI goes to the cropper, whose result
     * comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE. Exceptions from starting the cropper are
     * only printed.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                CropImage.activity(data.getData())
                        .start(ProfileActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the app details screen for this package through a "package:" URI; code 101 has no
     * branch in onActivityResult, so returning from settings triggers nothing here.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Requests storage read, storage write and camera together; the flag picks the camera or the
     * gallery once they are granted.
     */
    private void requestStoragePermission(final boolean isCamera) {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // Nothing starts unless all three are granted; a partial grant opens
                            // no intent and, unless some denial is permanent, no dialog either.
                            try {
                                if (isCamera) {
                                    cameraIntent();

                                } else {
                                    galleryIntent();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(this::onPermissionError)
                .onSameThread()
                .check();
    }

    /**
     * Adds only the settings fragment, titled "ONE", so the pager and the tab row linked to it
     * have exactly one page; newSettingFragment must be created before this runs.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(newSettingFragment, "ONE");

        viewPager.setAdapter(adapter);
    }

    /**
     * Uses the context field, so onCreate must have set it first; the dialog is kept in pd.
     */
    private void showProgressDialog() {
        pd = new ProgressDialog(context);
        pd.setMessage("Please wait ..");
        pd.show();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Offered when some permission is permanently denied, since the system prompt can no
        // longer be shown; Cancel uses DialogClickListener mode 0, which cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", this::onOpenSettingsClick);
        builder.setNegativeButton("Cancel", new DialogClickListener(0));
        builder.show();

    }

    /**
     * Sends username and token as text parts and the image under the form field "photo". A success
     * stores the returned URL in both cached user and profile data. Any non-success response is
     * handled as an expired session: sign out, clear user data, open login. A network failure shows
     * an error toast.
     */
    private void uploadProfileImage(File file) {
        // Username and token come from the cached user and are sent as text parts alongside the
        // file part.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        map.put("token", getRequetBody(prefrences.getUserData().getToken()));

        // Wrapping the file lets upload progress reach this activity's UploadCallbacks methods,
        // which are empty here.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo", file.getName(), fileBody);

        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        Call<ProfileUploadSuccess> call = apiService.uploadProfileImage(filePart, map);
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {

                try {

                    if (response.isSuccessful()) {
                        // The message and URL are read from the body; any exception in this branch
                        // falls to the outer catch and is only printed.
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // Records the change and the new URL in static fields of Constant, visible
                        // app-wide.
                        Constant.isProfilePicChanged = true;
                        Constant.profilePicUrl = response.body().getProfile_photo_url();

                        // The same returned URL is written into both the cached user and the
                        // cached profile, so the two records agree.
                        User userData = prefrences.getUserData();
                        userData.setPhoto(response.body().getProfile_photo_url());
                        prefrences.setUserData(userData);

                        ProfileModel profileData = prefrences.getProfileData();
                        profileData.setPhoto(response.body().getProfile_photo_url());
                        prefrences.setProfileData(profileData);

                        // Redraws from the local cropped file rather than the returned URL, using
                        // the filePath field set before the upload started.
                        Glide.with(ProfileActivity.this).load(Uri.parse("file://" + filePath)).fitCenter().
                                placeholder(R.drawable.user).into(civ_profileImage);

                    } else {
                        try {
                            // The error body must be JSON with a "msg" key; if reading or parsing
                            // fails, the inner catch only toasts the exception message and the
                            // user stays signed in.
                            JSONObject handler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(handler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            // Firebase sign-out and cleared user data come before login is opened,
                            // and finish removes this screen from the back stack.
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);

                            Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {

                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                // Network or conversion failure; no cached data is changed.
                Log.e(TAG, "Profile image upload failed", t);
                Toast.makeText(context, "Profile image upload failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the file in the app's own Pictures/BrimeLio directory. A failed mkdirs is only
     * logged, so the returned file may point into a directory that does not exist.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BrimeLio");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("BrimeLio", "failed to create directory");
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        // For "photo.jpg" the result is <external files dir>/Pictures/BrimeLio/photo.jpg;
        // cameraIntent and onActivityResult pass that same name and so land on the same file.
        return file;
    }


    /**
     * Shows the header and toolbar and hides the loader layout; showStaticLayout does the reverse,
     * so after either call only one of the two groups is visible.
     */
    public void hideStaticLayout() {
        llHeader.setVisibility(View.VISIBLE);
        llToolbar.setVisibility(View.VISIBLE);
        clStaticLayout.setVisibility(View.GONE);
    }


    /**
     * Binds every view field; it runs first in onCreate because the listener and data setup
     * dereference these fields.
     */
    @Override
    public void initComponent() {
        tv_name = findViewById(R.id.tv_name);
        tv_location = findViewById(R.id.tv_location);
        tv_profile_percentage = findViewById(R.id.tv_progress_percentage);
        sbProfile = findViewById(R.id.sb_profile);
        iv_back = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.viewpager);
        li_headerProfile = findViewById(R.id.li_headerProfile);
        civ_profileImage = findViewById(R.id.civ_profileImage);
        tabLayout = findViewById(R.id.tabs);
        llToolbar = findViewById(R.id.ll_toolbar);
        llHeader = findViewById(R.id.ll_header);
        clStaticLayout = findViewById(R.id.cl_loader_layout);

    }

    @Override
    public void initClickListner() {
        // The back arrow behaves exactly like the system back button.
        iv_back.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // The fragment must exist before setupViewPager adds it, and the tab row is linked only
        // after the adapter is set, so it builds its tabs from that adapter.
        newSettingFragment = new NewSettingsFragment();
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code; a camera or gallery result other than RESULT_OK
        // matches no branch below and is dropped.
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result with RESULT_OK sends the captured photo to the cropper.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK)
            onSelectFromGalleryResult(data);
        else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The captured image is read back from the fixed file that cameraIntent passed as
            // EXTRA_OUTPUT.
            CropImage.activity(Uri.fromFile(getPhotoFileUri("photo.jpg"))).start(ProfileActivity.this);

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {//crop_image request

            // On RESULT_OK the cropped image URI is turned into a path, stored in filePath,
            // uploaded and shown at once; the upload is asynchronous, so the avatar updates before
            // the server answers.
            CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri selectedImageUri = cropResult.getUri();
                filePath = getRealPathFromURI(selectedImageUri.toString());
                File file = new File(filePath);

                uploadProfileImage(file);

                Glide.with(this).load(Uri.parse("file://" + filePath))
                        .fitCenter().placeholder(R.drawable.user).into(civ_profileImage);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                cropResult.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first; then a non-null tmp_token on the cached user sends the user to login
        // and finishes this screen, otherwise the main screen is opened. The cached user must be
        // non-null here.
        super.onBackPressed();
        if (prefrences.getUserData().getTmp_token() != null) {
            startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(ProfileActivity.this, MainActivity.class));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_profile);
        // context must be set before any dialog, toast or upload uses it.
        context = ProfileActivity.this;
        initComponent();
        initClickListner();
        initData();
        // Runs after initData, since tab 0 exists only once the tab row is linked to the one-page
        // pager; getTabAt(0) would otherwise be null.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);


    }

    /**
     * Adapter for the viewpager using FragmentPagerAdapter
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are kept in two lists that addFrag grows together, so index i of
         * one matches index i of the other.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid for positions 0 to getCount() - 1, the range the pager asks for.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are stored but not returned, so the tabs get no text and show only the icon
            // set in onCreate.
            return null;
        }
    }

    @Override
    public void onLink_get(String imgUrl, String name, String location, float completedpercentage) {
        Picasso.get().load(imgUrl).into(civ_profileImage, null);
        tv_name.setText(name);
        tv_location.setVisibility(View.VISIBLE);
        tv_location.setText(location);
        li_headerProfile.setVisibility(View.VISIBLE);
        sbProfile.setEnabled(false);
        sbProfile.setProgress((int) completedpercentage);
        tv_profile_percentage.setText(completedpercentage + "% Completed");
    }

    /**
     * The progress, error and finish callbacks from ProgressRequestBody are accepted but do
     * nothing, so upload progress is not shown.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Reads the saved language code ("" if none), sets it as the JVM default locale and on the
     * base context's resource configuration, then reinflates the layout and starts this activity
     * again with its current intent. The context and resources fields are reassigned here, so
     * later toasts and dialogs use the new context.
     */
    public void setAppLocale() {

        SharedPreferences prefs = mContext.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String strLanguage = prefs.getString("view_language_local_txt", "");

        context = g_2.p(this, strLanguage);
        resources = context.getResources();


        String languageToLoad = strLanguage; // your language
        Locale locale = new Locale(languageToLoad);
        Configuration config = new Configuration(getBaseContext().getResources().getConfiguration());
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_profile);
        startActivity(getIntent());
    }

    public void showStaticLayout() {
        llHeader.setVisibility(View.GONE);
        llToolbar.setVisibility(View.GONE);
        clStaticLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh popup on each call and keeps it in the field so the cancel item can dismiss
     * it. Take photo goes through the permission request first, select image opens the gallery
     * directly, and every item returns true to mark the click handled.
     */
    public void show_popup(View v) {

        popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.profile_popup_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.take_photo) {
                    try {
                        requestStoragePermission(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (i == R.id.selectImage) {
                    galleryIntent();

                } else if (i == R.id.cancelPopup) {
                    popup.dismiss();

                }

                return true;
            }
        });
        popup.show();
    }

    @NonNull
    public RequestBody getRequetBody(String param) {
        // Wraps a plain string as a request body with media type multipart/form-data;
        // uploadProfileImage uses it for each text part.
        return RequestBody.create(MediaType.parse("multipart/form-data"), param);
    }


}
