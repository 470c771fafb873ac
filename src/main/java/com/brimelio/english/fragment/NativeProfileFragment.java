/*
 * Shows the signed-in user's profile in editable views and sends the user's edits back to the
 * server. On creation the cached ProfileModel from SharedPrefrences fills the views at once, then
 * getProfileDetails fetches a fresh copy, stores it and calls setDatainViews again. Switches, the
 * gender radio group, spinners and chooser results (routed by request code through
 * onActivityResult) record changes in editDataList under server field names. Save adds the plain
 * text fields, checks the password pair and hands the map to Post_Edited_Data, which refetches the
 * profile on success. A photo goes from the popup through gallery or camera, then the cropper, to
 * a multipart upload that updates the cached photo URL.
 */
package com.brimelio.english.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.CareerDataModel;
import com.brimelio.english.EditProfile.CareerExpendableListAdapter;
import com.brimelio.english.EditProfile.DataChooser;
import com.brimelio.english.EditProfile.DataChooserModel;
import com.brimelio.english.EditProfile.EducationDataModel;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.ProgressRequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import y5.e0_2;
import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.Gson;

/**
 * Implements OnTouchListener so the date of birth, home town and current city fields open pickers
 * instead of the keyboard. Implements UploadCallbacks so ProgressRequestBody can report on the
 * photo upload; those callbacks are empty.
 */
public class NativeProfileFragment extends Fragment implements View.OnTouchListener, ProgressRequestBody.UploadCallbacks {

    private static final String TAG = "NativeProfileFragment";

    /**
     * Set from getContext in Initialize. Used for the API client, toasts, dialogs and chooser
     * intents, so it is null until Initialize has run.
     */
    public Context context;
    /**
     * The last profile loaded, either from the prefs cache or from the server. Chooser results
     * also write into it, so the next chooser opens with the newly picked value as its default.
     */
    public ProfileModel profileModel;
    /**
     * Filled by get_data. It is created in onCreateView after Initialize and before get_data is
     * called, and it is cleared at the start of each successful response.
     */
    private ArrayList<DataChooserModel> arrayList;
    public TextView changeStatus_btn;
    public LinearLayout client_account_change;
    public TextView tv_change_status_client;
    public ImageView tv_client_status_img;
    public LinearLayout li_profileNavbtn;
    public ConstraintLayout li_generalprofile;
    /**
     * A second SharedPrefrences instance, separate from BaseActivity.prefrences. It is created in
     * onCreateView, so it exists before any request callback reads it.
     */
    private SharedPrefrences prefrences2;
    public ProgressBar progress_main;
    public PopupMenu popup;
    /**
     * Request codes for startActivityForResult. Each value must stay distinct from the others,
     * from REQUEST_CAMERA (0), from SELECT_FILE (13) and from the codes 101 and 203 used below,
     * because onActivityResult routes on the code alone.
     */
    public int RcodeViewLocation = 1;
    public int RcodefamilyMembers = 2;
    public int RcodeHeight = 3;
    public int RcodeDrinking = 4;
    public int RcodeSmoking = 5;
    public int RcodeEdulevel = 6;
    public int RcodepoliticalView = 7;
    public int RcodeSeeking = 8;
    public int RcodeReligion = 9;
    public int RcodeLanguage = 10;
    public int HomeTownAutoComplete = 11;
    public int CurrentCityAutoComplete = 12;
    public EditText
            et_fullName,
            et_userID,
            et_phoneNo,
            et_dob,
            et_homeTown,
            et_currentCity,
            et_email,
            tv_height,
            et_hobby,
            et_biographicalinfo;
    /**
     * Stays true until the end of setDatainViews. While it is true, the switch and radio listeners
     * record nothing, so the programmatic setChecked calls made during the first fill are not sent
     * as edits. Only setDatainViews sets it to false.
     */
    public boolean ignoreChanges = true;
    /**
     * Set to false when a Places autocomplete screen opens. The next successful getProfileDetails
     * response then skips setDatainViews, so a refill does not overwrite the place text, and
     * resets the flag to true. onCreateView also checks it before filling from the cache.
     */
    private boolean isNeedToRefreshData = true;

    private EditText etMaritalStatus;
    private EditText et_LocationVisibility;

    /**
     * The fixed items of the marital status spinner. Arrays.asList gives a fixed-size list.
     */
    private final List<String> maritalStatus = Arrays.asList("Single", "Married", "Divorced", "In Relationship");

    private View mView;

    // For Camera & Gallery
    private final int REQUEST_CAMERA = 0, SELECT_FILE = 13;
    /**
     * The blocking progress dialog. showProgressDialog replaces it with a new instance each time,
     * and the request callbacks hide or dismiss whichever instance is current.
     */
    private ProgressDialog pd;
    public AppDialogs appDialogs;
    public RadioGroup rg_sex;
    private LinearLayout llLocationLayout;
    private CircleImageView civ_profileImage;
    private ImageView ibt_editImage;
    private TextView mSaveButton;
    private TextView mCancelButton;
    /**
     * Path of the last cropped image. It is set before the upload starts and read again in the
     * upload's success callback to reload the local file into the avatar.
     */
    private String filePath = null;
    public Button bt_generalProfile, bt_careerEducation;
    private CareerExpendableListAdapter eli_adapter;
    private ExpandableListView eli_career;
    /**
     * This map and listEducationChild are keyed by the header strings "Career" and "Education".
     * The same instances are passed to the adapter in Initialize, so changing them and calling
     * notifyDataSetChanged updates the list on screen.
     */
    public HashMap<String, List<CareerDataModel>> listcareerChild;
    public List<String> listDataHeader;
    public HashMap<String, List<EducationDataModel>> listEducationChild;
    private Switch sw_LocationTracker, sw_SocialStatus;
    /**
     * Acts as a save guard. 0 means no save is in flight. The Save listener sets it to 1 before
     * calling Post_Edited_Data, and each callback path of that request (success, error and
     * failure) sets it back to 0.
     */
    public int isFirstTime = 0 ;

    private EditText mEdtPassword;
    private EditText mEdtReEnterPass;
    private PowerSpinnerView mStatusSpinner;
    private PowerSpinnerView mPowerSpinner;
    private ImageView ivHeightUnitUpArrow;
    private ImageView ivHeightUnitDownArrow;
    private TextView tvHeightUnit;
    private TextView tv_WhoViewLocation;
    private TextView tv_familyMembers;
    private TextView tv_drinking;
    private TextView tv_smoking;
    private TextView tv_eduLevel;
    private TextView tv_politicalView;
    private TextView tv_Seeking;
    private TextView tv_religion;
    private TextView tv_language;

    /**
     * Rebuilds the two-group expandable list from the server's career and education lists. The
     * headers are reset to exactly "Career" then "Education". A working value of "1" becomes "yes"
     * and "0" becomes "no"; any other value is kept, so "", "1", "0" become "", "yes", "no". Each
     * item is tagged with its group type, and the items are copied into new lists that replace the
     * old map entries.
     */
    private void AddUserResults(List<CareerDataModel> result, List<EducationDataModel> educationlist) {

        if (listDataHeader!=null)
        {
            listDataHeader.clear();
        }
        listDataHeader.add("Career");

        listDataHeader.add("Education");
        for (int i = 0; i < result.size(); i++) {


            // contentEquals needs a non-null working value on every career item.
            if (result.get(i).getWorking().contentEquals("1")){

                result.get(i).setWorking("yes");
            }else if (result.get(i).getWorking().contentEquals("0")){

                result.get(i).setWorking("no");
            }

            result.get(i).setType("Career");

        }

        for (int i = 0; i < educationlist.size(); i++) {

            educationlist.get(i).setType("Education");

        }


        ArrayList<CareerDataModel> CododeForest = new ArrayList<>();
        ArrayList<EducationDataModel> EducationDataModel = new ArrayList<>();

        // Every element was tagged just above, so both loops copy all elements. The new lists, not
        // the caller's lists, go into the maps.
        for (CareerDataModel p : result) {
            if (p.getType().equals("Career")) {
                CododeForest.add(p);
            }
        }
        for (EducationDataModel p : educationlist) {
            if (p.getType().equals("Education")) {
                EducationDataModel.add(p);
            }
        }


        Log.d("AddUser", "Career: " + CododeForest.size());
        Log.d("AddUser", "Education: " + EducationDataModel.size());


        // put replaces the entry under the same key, so repeated refreshes do not pile up items.
        listcareerChild.put("Career", CododeForest);
        listEducationChild.put("Education", EducationDataModel);

        eli_adapter.notifyDataSetChanged();

    }

    /**
     * Binds every view and sets the listeners that do not depend on server data. onCreateView
     * calls it first, before any method that touches these fields. Places is initialised once per
     * process with the application context from FacebookSdk and the US locale; the isInitialized
     * check stops a second initialisation when the fragment is recreated.
     */
    private void Initialize(View view) {
        context = getContext();
        Log.e("NativeFragment", "Initialize: ");
        if (!Places.isInitialized()) {
            Places.initialize(FacebookSdk.getApplicationContext(), getResources().getString(R.string.google_places_key), Locale.US);
        }

        civ_profileImage = view.findViewById(R.id.civ_profileImage);
        llLocationLayout = view.findViewById(R.id.ll_location_layout);
        mPowerSpinner = view.findViewById(R.id.powerSpinner);
        mStatusSpinner = view.findViewById(R.id.marriedStatusSpinner);
        mSaveButton = view.findViewById(R.id.tv_save);
        mCancelButton = view.findViewById(R.id.tv_cancel);

        // The marital status spinner gets its fixed items here. The location visibility spinner
        // gets its items later from get_data.
        mStatusSpinner.setItems(maritalStatus);
        mEdtPassword = view.findViewById(R.id.et_enter_pass);
        mEdtReEnterPass = view.findViewById(R.id.et_re_enter_pass);

        ivHeightUnitUpArrow = view.findViewById(R.id.ivUpArrow);
        ivHeightUnitDownArrow = view.findViewById(R.id.ivDownArrow);

        tvHeightUnit = view.findViewById(R.id.tv_height_unit);
        ibt_editImage = view.findViewById(R.id.ibt_editImage);
        etMaritalStatus = view.findViewById(R.id.tv_maritalStatus);
        et_LocationVisibility = view.findViewById(R.id.et_locationVisibility);
        // The account-type change row is hidden here. setDatainViews also keeps it hidden.
        view.findViewById(R.id.client_account_change).setVisibility(View.GONE);
        // Tapping the avatar reuses the edit button's listener, so both open the same popup.
        civ_profileImage.setOnClickListener(v -> ibt_editImage.performClick());
        ibt_editImage.setOnClickListener(this::show_popup);

        appDialogs = new AppDialogs(context);
        progress_main = view.findViewById(R.id.progress_main);
        li_generalprofile = view.findViewById(R.id.li_generalprofile);

        sw_LocationTracker =(Switch)view.findViewById(R.id.sw_LocationTracker);

        sw_SocialStatus = (Switch) view.findViewById(R.id.sw_SocialStatus);
        eli_career =view.findViewById(R.id.eli_career);

        listDataHeader = new ArrayList<>();
        listcareerChild = new HashMap<>();
        listEducationChild = new HashMap<>();

        // The adapter holds the same list and map instances that AddUserResults refills later.
        eli_adapter = new CareerExpendableListAdapter(context, listDataHeader, listcareerChild,listEducationChild);
        eli_career.setAdapter(eli_adapter);

        // Records "on" or "off" only after the first fill. It also shows or hides the location
        // section to match the switch.
        sw_LocationTracker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreChanges) {
                if (isChecked) {
                    editDataList.put("location_tracker", "on");
                    llLocationLayout.setVisibility(View.VISIBLE);
                } else {
                    editDataList.put("location_tracker", "off");
                    llLocationLayout.setVisibility(View.GONE);
                }
            }
        });
        sw_SocialStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreChanges) {
                if (isChecked) {
                    editDataList.put("social_status", "on");
                } else {
                    editDataList.put("social_status", "off");
                }
            }
        });
        li_profileNavbtn = view.findViewById(R.id.li_profileNavbtn);
        et_fullName = view.findViewById(R.id.et_fullName);
        et_userID = view.findViewById(R.id.et_userID);
        et_phoneNo = view.findViewById(R.id.et_phoneNo);
        et_dob = view.findViewById(R.id.et_dob);
        // These three fields share this fragment's onTouch, which opens a picker instead of
        // letting the user type.
        et_dob.setOnTouchListener(this);
        et_homeTown = view.findViewById(R.id.et_homeTown);
        et_homeTown.setOnTouchListener(this);
        et_currentCity = view.findViewById(R.id.et_currentCity);
        et_currentCity.setOnTouchListener(this);
        et_email = view.findViewById(R.id.et_email);
        et_hobby = view.findViewById(R.id.et_hobby);
        et_biographicalinfo = view.findViewById(R.id.et_biographicalinfo);
        mCancelButton.setVisibility(View.GONE);
        rg_sex = view.findViewById(R.id.gender_radio_group);
        // The checked button's label text becomes the value sent as gender, so the labels must
        // match what the server expects.
        rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            if (!ignoreChanges) {
                String gender = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                editDataList.put("gender", gender);
            }
        });

        tv_change_status_client = view.findViewById(R.id.textView_status);
        tv_client_status_img = view.findViewById(R.id.img_icon_change);
        client_account_change = view.findViewById(R.id.client_account_change);
        changeStatus_btn = view.findViewById(R.id.textView_change);
        changeStatus_btn.setOnClickListener(v -> getchangeAccount());

        tv_WhoViewLocation = view.findViewById(R.id.tv_WhoViewLocation);
        tv_familyMembers = view.findViewById(R.id.tv_familyMembers);
        tv_height = view.findViewById(R.id.tv_height);
        tv_drinking = view.findViewById(R.id.tv_drinking);
        tv_smoking = view.findViewById(R.id.tv_smoking);
        tv_eduLevel = view.findViewById(R.id.tv_eduLevel);
        tv_politicalView = view.findViewById(R.id.tv_politicalView);
        tv_Seeking = view.findViewById(R.id.tv_Seeking);
        tv_religion = view.findViewById(R.id.tv_religion);
        tv_language = view.findViewById(R.id.tv_language);

        bt_generalProfile = view.findViewById(R.id.bt_generalProfile);
        bt_generalProfile.setSelected(true);
        bt_careerEducation = view.findViewById(R.id.bt_careerEducation);
        // The two tab buttons swap text colours and selected state. Only one of the general form
        // and the career list is visible at a time.
        bt_generalProfile.setOnClickListener(v -> {
            bt_generalProfile.setTextColor(getResources().getColor(R.color.white));
            bt_careerEducation.setTextColor(getResources().getColor(R.color.dark_blue_));
            bt_generalProfile.setSelected(true);
            bt_careerEducation.setSelected(false);
            li_generalprofile.setVisibility(View.VISIBLE);
            eli_career.setVisibility(View.GONE);
        });
        bt_careerEducation.setOnClickListener(v -> {
            bt_careerEducation.setTextColor(getResources().getColor(R.color.white));
            bt_generalProfile.setTextColor(getResources().getColor(R.color.dark_blue_));
            bt_careerEducation.setSelected(true);
            bt_generalProfile.setSelected(false);
            li_generalprofile.setVisibility(View.GONE);
            eli_career.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Pending edits keyed by server field names. put replaces an earlier value for the same key,
     * so only the latest choice is sent. The map is cleared only after a successful save; after an
     * error or failure the edits stay and are sent again on the next Save.
     */
    private HashMap<String, String> editDataList = new HashMap<>();

    /**
     * Builds one JSON object from every pending edit and posts it as the edit-profile body. A
     * progress dialog blocks input while the request runs. If building the JSON throws, the
     * exception is printed and the partly built object is still sent. For example, edits
     * {hobby=chess} produce {"hobby":"chess","username":…,"token":…,"email":…}.
     */
    private void Post_Edited_Data(boolean isDataEntered) {
        showProgressDialog();
        JSONObject apiErrorHandler = new JSONObject();
       try {
           apiErrorHandler =new JSONObject();

           // The raw Set and Iterator casts hold because editDataList is a HashMap<String,
           // String>.
           Set set = editDataList.entrySet();

           Iterator iterator = set.iterator();

           while (iterator.hasNext()) {
               Map.Entry mapentry = (Map.Entry) iterator.next();
               String key = (String) mapentry.getKey();
               String value = (String) mapentry.getValue();
               // Each call passes the field name first and the value second.
               apiErrorHandler.put(key, value);
           }

           // These puts come after the loop, so the cached username, token and email win over any
           // edit with the same key.
           apiErrorHandler.put("username", BaseActivity.prefrences.getUserData().getUsername());
           apiErrorHandler.put("token", BaseActivity.prefrences.getUserData().getToken());
           apiErrorHandler.put("email", BaseActivity.prefrences.getUserData().getEmail());

           // Compares the field with the phone cached in prefrences2's user data. The Save
           // listener already puts phone_number into the edits whenever the field is not blank.
           if (!prefrences2.getUserData().getPhone().equals(et_phoneNo.getText().toString())) {
               apiErrorHandler.put("phone_number", (et_phoneNo.getText()).toString());
           }
       }catch (Exception e)
       {e.printStackTrace();
       }

        Log.e(TAG, "Post_Edited_Data: " + editDataList.keySet());
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        // The JSON text is wrapped by getRequetBody, which labels it with the form-urlencoded
        // media type.
        Call<PostUpdateModel> responseCall = apiInterface.editProfile(getRequetBody(apiErrorHandler.toString()));

        responseCall.enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                // On success the dialog closes and the profile is refetched with a "Data updated"
                // toast. The guard is reset and the edits are cleared. The clear runs right after
                // the refetch is only enqueued, before its response arrives.
                if (response.isSuccessful()) {
                    if (pd != null && pd.isShowing()) {
                        pd.hide();
                    }
                    Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
                    getProfileDetails(true);
                    isFirstTime = 0;
                    editDataList.clear();
                    Log.i("response_profile", response.message());
                } else {
                    isFirstTime = 0;
                    try {
                        if (pd != null && pd.isShowing())
                            pd.hide();
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                    } catch (Exception e) {
                        if (pd != null && pd.isShowing())
                            pd.hide();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                isFirstTime = 0;
                if (pd != null && pd.isShowing())
                    pd.hide();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


    }

    private String selectedStatusVal = "";

    /**
     * Asks a camera app to write the full-size photo to photo.jpg in the app's external pictures
     * folder. The file is shared through FileProvider under the authority "<package>.provider",
     * which has to match the provider declared for the app. Each capture overwrites the same file,
     * and onActivityResult reads it back by the same name.
     */
    private void cameraIntent() throws Exception {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authority = getActivity().getPackageName() + ".provider";
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), authority, getPhotoFileUri("photo.jpg")));
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);

    }


    /**
     * Opens an image picker. The result arrives under SELECT_FILE and goes to the cropper through
     * onSelectFromGalleryResult.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, SELECT_FILE);
    }


    /**
     * Fetches the profile for the cached username and token. On success it merges server fields
     * (id, email, display name, religion stored as region, hometown, photo and phone) with the
     * fields only kept locally (token, wpuserid, status, access and so on) into a new User, saves
     * it, and caches the ProfileModel. It then refills the views unless a place pick is pending.
     * Any non-success status is treated as an expired session.
     */
    private void getProfileDetails(boolean isNeedToShowToast) {
        Log.e(TAG, "getProfileDetails: " + BaseActivity.prefrences.getUserData().getUsername());

        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<ProfileModel> responseCall = apiInterface.getProfileDetails(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());

        responseCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.isSuccessful()) {

                    try {
                        if (pd != null && pd.isShowing())
                            pd.dismiss();

                        // Exceptions while merging or filling, including from missing fields, are
                        // only printed. In that case the loading spinner may stay visible.
                        profileModel = response.body();
                        Log.e("profile1", BaseActivity.prefrences.getUserData().toString());
                        User mUser = new User();
                        mUser.setUserid(profileModel.getUser_id());
                        mUser.setWpuserid(BaseActivity.prefrences.getUserData().getWpuserid());
                        mUser.setSelected(BaseActivity.prefrences.getUserData().isSelected());
                        mUser.setUsername(BaseActivity.prefrences.getUserData().getUsername());
                        mUser.setEmail(profileModel.getEmail());
                        mUser.setUname(profileModel.getDisplay_name());
                        mUser.setRegion(profileModel.getReligion());
                        mUser.setTimezone(BaseActivity.prefrences.getUserData().getTimezone());
                        mUser.setMsg(BaseActivity.prefrences.getUserData().getMsg());
                        mUser.setCoordiantes(BaseActivity.prefrences.getUserData().getCoordiantes());
                        mUser.setStatus(BaseActivity.prefrences.getUserData().getStatus());
                        mUser.setHometown(profileModel.getHometown());
                        mUser.setToken(BaseActivity.prefrences.getUserData().getToken());
                        mUser.setFirst_login(BaseActivity.prefrences.getUserData().isFirst_login());
                        mUser.setCountry(BaseActivity.prefrences.getUserData().getCountry());
                        mUser.setAccess(BaseActivity.prefrences.getUserData().getAccess());
                        mUser.setPhoto(profileModel.getPhoto());
                        mUser.setPhone(profileModel.getPhoneNo());
                        mUser.setFirst_login(BaseActivity.prefrences.getUserData().isFirst_login());
                        mUser.setActive(BaseActivity.prefrences.getUserData().getActive());
                        mUser.setPhoto_status(BaseActivity.prefrences.getUserData().getPhoto_status());
                        mUser.setProfileCompleteness(BaseActivity.prefrences.getUserData().getProfileCompleteness());
                        BaseActivity.prefrences.setUserData(mUser);

                        Log.e("ProfileResponse", "GetProfileDetail ======> " + new Gson().toJson(response.body()));
                        Log.e("ProfileResponse", "\n\n current_city : " + profileModel.getCurrent_city());


                        if (isNeedToShowToast)
                            Toast.makeText(context, "Data updated Successfully", Toast.LENGTH_SHORT).show();
                        prefrences2.setProfileData(profileModel);
                        progress_main.setVisibility(View.GONE);
                        li_profileNavbtn.setVisibility(View.VISIBLE);

                        // A pending place pick skips this refill once, and the flag returns to
                        // true for the next response.
                        if (isNeedToRefreshData) {
                            setDatainViews();
                        } else {
                            isNeedToRefreshData = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        Log.e("ProfileResponse", "onError ==> " + apiErrorHandler.getString("msg"));
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        if (pd != null && pd.isShowing())
                            pd.hide();

                        Log.e("ProfileResponse", "Exception ==> " + e.getMessage());
                    }

                }

            }

            // On a network failure the spinner and dialog are hidden. The views keep whatever the
            // cache filled.
            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                progress_main.setVisibility(View.GONE);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }


    private String getRealPathFromURI(String contentUri) {
        Uri uri = Uri.parse(contentUri);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }


    /**
     * Consumes every touch and acts only on ACTION_UP, so one tap opens one picker and the fields
     * never take keyboard input from touch. The home town uses the address filter and the current
     * city uses the cities filter; both ask only for the place id and name, and both pause the
     * next refill.
     */
    @Override
    public boolean onTouch(View view, MotionEvent mv) {
        int id = view.getId();
        if (mv.getAction() != MotionEvent.ACTION_UP)
            return true;
        if (id == R.id.et_homeTown) {
            isNeedToRefreshData = false;
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS).build(getActivity());
            startActivityForResult(intent, HomeTownAutoComplete);
            return true;
        } else if (id == R.id.et_currentCity) {
            isNeedToRefreshData = false;
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.CITIES).build(requireContext());
            startActivityForResult(intent, CurrentCityAutoComplete);
            return true;

        } else if (id == R.id.et_dob) {


            // The picker opens on today's date, and setMaxDate keeps it from reaching future days.
            // Picking 5 March 1990 gives selectedMonth 2, so the text is "5-3-1990", with no zero
            // padding. The date is recorded only when Save is pressed.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (picker, selectedYear, selectedMonth, selectedDay) -> {
                final int position = selectedMonth + 1;
                String date1 = selectedDay + "-" + position + "-" + selectedYear;
                et_dob.setText(date1);
            }, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();
        }
        return true;

    }


    /**
     * The popup has three actions. Cancel dismisses it, select image opens the gallery directly,
     * and take photo first asks for storage and camera permissions. The click listener is attached
     * after show, which still works because it is read at click time.
     */
    public void show_popup(View v) {
        popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.profile_popup_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.cancelPopup) {
                    popup.dismiss();
                } else if (itemId == R.id.selectImage) {
                    galleryIntent();
                } else if (itemId == R.id.take_photo) {
                    try {
                        requestStoragePermission(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Fetches the chooser lists and reads the array named by type. For each object it takes the
     * field named by typedata and marks entries equal to default_value as selected, then puts the
     * names into the location visibility spinner. For example
     * {"profileviewlist":[{"profileview":"A"},{"profileview":"B"}]} with default "B" gives items
     * [A, B], with B marked. A "heightlist" type puts its values only into raw_data.
     */
    private void get_data(String type, String typedata, NumberPicker view, String default_value) {

        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<ResponseBody> responseCall = apiInterface.get_data_to_choose(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken());

        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    arrayList.clear();
                    try {
                        JSONObject apiErrorHandler = new JSONObject(response.body().string());
                        JSONArray jsonArray = apiErrorHandler.getJSONArray(type);
                        ArrayList raw_data = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (type.contentEquals("heightlist")) {
                                raw_data.add(jsonObject.getString(typedata));
                            } else {
                                arrayList.add(new DataChooserModel(jsonObject.getString(typedata), false));

                            }
                        }
                        if (!type.contentEquals("heightlist")) {
                            for (int j = 0; j < arrayList.size(); j++) {

                                if (arrayList.get(j).getItem_name().equals(default_value)) {
                                    arrayList.get(j).set_selected(true);
                                }

                            }
                        }

                        ArrayList<String> arrayList2 = new ArrayList<>();
                        for (DataChooserModel el : arrayList) {
                            arrayList2.add(el.getItem_name());
                        }

                        mPowerSpinner.setItems(arrayList2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());

                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);

                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } catch (Exception ignored) {

                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Asks the server to change the account type. On success it refetches the profile with a
     * toast; errors and failures show nothing.
     */
    private void getchangeAccount() {
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<PostUpdateModel> responseCall = apiInterface.getChangeAccountType(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());

        responseCall.enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                if (response.isSuccessful()) {
                    Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
                    getProfileDetails(true);
                }
            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {}
        });
    }

    /**
     * Requests read storage, write storage and camera together. The camera or gallery opens only
     * when all three are granted. If any of them is permanently denied, the settings dialog is
     * shown. The rationale callback continues the request straight away, and onSameThread delivers
     * the callbacks on the calling thread.
     */
    private void requestStoragePermission(boolean isCameraOnly) {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    try {
                        if (isCameraOnly) cameraIntent();
                        else galleryIntent();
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
                token.continuePermissionRequest();
            }
        }).withErrorListener(NativeProfileFragment::showPermissionError).onSameThread().check();

    }

    /**
     * Static so it can serve as a method reference for Dexter's error listener. It uses the
     * application context from FacebookSdk rather than the fragment's context.
     */
    public static void showPermissionError(DexterError error) {
        Toast.makeText(FacebookSdk.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    // navigating user to app settings
    private void openSettings() {
        // Opens this app's details page in system settings. No branch of onActivityResult matches
        // code 101, so coming back does nothing here; permissions are asked again the next time
        // take photo is chosen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Drops the final character, so "a,b," becomes "a,b" and "x" becomes "". Null or empty input
     * returns null.
     */
    public static String removeLastCharacter(String str) {
        if (str != null && str.length() > 0) {
            str = str.substring(0, str.length() - 1);
            return str;
        }
        return null;
    }

    /**
     * Copies profileModel into every view. It requires profileModel to be non-null, and the
     * gender, location tracker, social status, height and user results fields to be non-null,
     * because they are dereferenced directly. ignoreChanges is cleared only after every setter has
     * run, so the listeners fired during the first fill record nothing. The career and education
     * list is rebuilt last.
     */
    private void setDatainViews() {
        tv_WhoViewLocation.setText(profileModel.getLocation_visiable());
        et_fullName.setText(profileModel.getDisplay_name());
        // Puts the cursor at the end of the name.
        et_fullName.setSelection(et_fullName.getText().length());
        et_userID.setText(profileModel.getUser_id());
        Log.d(TAG, "setDatainViews: natiive profile " + profileModel.getFamily_member());
        tv_familyMembers.setText(profileModel.getFamily_member());
        String gender = profileModel.getGender();
        // "Male" checks the first radio child and "Female" the second. Any other value leaves the
        // group unchanged, so the child order in the layout matters.
        if (gender.contentEquals("Male")) {
            RadioButton radioButton = (RadioButton) rg_sex.getChildAt(0);
            radioButton.setChecked(true);
        } else if (gender.contentEquals("Female")) {
            RadioButton radioButton = (RadioButton) rg_sex.getChildAt(1);
            radioButton.setChecked(true);
        }
        selectedStatusVal = profileModel.getMarital_status();

        String location_tracker_db_val = profileModel.getLocation_tracker();
        String social_status_db_val = profileModel.getSocial_status();
        // Only "on" and "off" change the switches. Any other value leaves the switch and the
        // location section as they were.
        if (location_tracker_db_val.contentEquals("on")) {
            sw_LocationTracker.setChecked(true);
            llLocationLayout.setVisibility(View.VISIBLE);
        } else if (location_tracker_db_val.contentEquals("off")) {
            sw_LocationTracker.setChecked(false);
            llLocationLayout.setVisibility(View.GONE);
        }

        if (social_status_db_val.contentEquals("on")) {
            sw_SocialStatus.setChecked(true);
        } else if (social_status_db_val.contentEquals("off")) {
            sw_SocialStatus.setChecked(false);
        }

        if ((profileModel.getAccess_status() == null) && (profileModel.getAccess_status() == "")) {
            client_account_change.setVisibility(View.GONE);
        } else {
            client_account_change.setVisibility(View.GONE);
        }

        Log.e(TAG, "setDatainViews: " + profileModel.getPhoneNo());
        et_phoneNo.setText(profileModel.getPhoneNo());
        et_phoneNo.setEnabled(true);


        // Date of birth, email, home town and current city are written only when non-empty, so a
        // blank server value keeps the field's current text.
        if (profileModel.getDob() != null)
            if (!profileModel.getDob().isEmpty()) {
                et_dob.setText(profileModel.getDob());
            }
        if (profileModel.getEmail() != null) {
            if (!profileModel.getEmail().isEmpty()) {
                et_email.setText(profileModel.getEmail());
            }
        }
        if (profileModel.getHometown() != null) {
            if (!profileModel.getHometown().isEmpty()) {
                et_homeTown.setText(profileModel.getHometown());
            }
        }
        Log.e(TAG, "GetCurrent City : " + profileModel.getCurrent_city());
        Log.e(TAG, "getHometown  : " + profileModel.getHometown());
        if (profileModel.getCurrent_city() != null) {
            if (!profileModel.getCurrent_city().isEmpty()) {
                et_currentCity.setText(profileModel.getCurrent_city());
            }
        }
        et_hobby.setText(profileModel.getHobby());
        et_biographicalinfo.setText(profileModel.getDescription());
        Log.e(TAG, "BioInfoGetData: " + profileModel.getDescription());
        Log.d(TAG, "Height: " + profileModel.getHeight());
        // trim drops surrounding spaces from the server's height text before it is shown.
        tv_height.setText(profileModel.getHeight().trim());

        tv_drinking.setText(profileModel.getDrinking());
        tv_smoking.setText(profileModel.getSmoking());
        tv_Seeking.setText(profileModel.getSeeking());
        tv_eduLevel.setText(profileModel.getEdu_level());
        tv_politicalView  .setText(profileModel.getPolitical_view());
        tv_religion .setText(profileModel.getReligion());
        etMaritalStatus.setText(profileModel.getMarital_status());
        tv_language .setText(profileModel.getLanguage());
        et_LocationVisibility.setText(profileModel.getLocation_visiable());

        Log.d(TAG, "setDatainViews Profile Photo => " + profileModel.getPhoto());
        // Picasso loads the photo URL asynchronously into the avatar.
        Picasso.get().load(profileModel.getPhoto()).into(civ_profileImage, null);
        if ((pd != null) && pd.isShowing()) {
            pd.dismiss();
            pd.hide();
        }
        ignoreChanges = false;

        AddUserResults(profileModel.getUserResults().getCareers(),profileModel.getUserResults().getEducations());
    }


    /**
     * Dismisses any previous dialog and shows a new non-cancelable one. If the activity's window
     * is gone, show throws BadTokenException, which is only logged, so callers carry on without a
     * visible dialog.
     */
    private void showProgressDialog() {

        if (pd != null) {
            pd.dismiss();
        }
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please wait ..");

        try {
            if (!pd.isShowing()) {
                Log.d(TAG, "showProgressDialog: !pd.isShowing()");
                pd.show();
            } else {
                Log.d(TAG, "showProgressDialog: isShowing");
            }
        } catch (WindowManager.BadTokenException e) {
            Log.d(TAG, "showProgressDialog: " + e.getMessage());
        }

    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();

    }

    // Entry point for EditProfile.DialogClickListener (mode 2): Cancel closes the settings dialog.
    public static void onSettingsCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Uploads the image as the multipart part "photo", named after the file, with username and
     * token as extra parts. ProgressRequestBody reports progress to this fragment's empty
     * callbacks. On success the server's message is toasted, the shared Constant flags are set for
     * other screens, the new URL goes into the cached user and profile, and the local file is
     * shown again.
     */
    private void uploadProfileImage(File file) {
        Log.d(TAG, "uploadProfileImage: called " + file.toString());
        showProgressDialog();

        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("username", getRequetBody(BaseActivity.prefrences.getUserData().getUsername()));
        params.put("token", getRequetBody(BaseActivity.prefrences.getUserData().getToken()));

        ProgressRequestBody file_body = new ProgressRequestBody(file, this);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), file_body);

        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<ProfileUploadSuccess> responseCall = apiInterface.uploadProfileImage(body, params);

        responseCall.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {
                if (response.isSuccessful()) {


                    // pd is non-null here because showProgressDialog created it before the request
                    // was enqueued.
                    if (pd.isShowing())
                        pd.hide();
                    Log.d(TAG, "uploadProfileImage onResponse: ");
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    Constant.isProfilePicChanged = true;
                    Constant.profilePicUrl = response.body().getProfile_photo_url();
                    // Sets the photo on the User returned by getUserData. Unlike the profile data
                    // below, it is not passed back to a setter here.
                    BaseActivity.prefrences.getUserData().setPhoto(response.body().getProfile_photo_url());
                    ProfileModel profileModel = BaseActivity.prefrences.getProfileData();
                    profileModel.setPhoto(response.body().getProfile_photo_url());
                    Log.d(TAG, "onResponse: Profile URL ==> " + response.body().getProfile_photo_url());
                    Log.d(TAG, "onResponse: getPhoto URL ==> " + profileModel.getPhoto());
                    BaseActivity.prefrences.setProfileData(profileModel);
                    RequestBuilder<Drawable> options = Glide.with(context)
                            .load(Uri.parse("file://" + filePath)).fitCenter().placeholder(R.drawable.user);
                    options.into(civ_profileImage);

                } else {
                    if (pd.isShowing())
                        pd.hide();
                    try {
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        if (pd.isShowing())
                            pd.hide();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                Log.d(TAG, "onFailure: Profile Uploading Error ==> " + t.getMessage());
                pd.hide();
            }
        });

    }


    /**
     * Uses an app-specific pictures folder named "BrimeLio". A failure to create it is only
     * logged, and the file path is still returned.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BrimeLio");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("BrimeLio", "failed to create directory");
        }

        // Both callers pass "photo.jpg", so the camera launch and the crop launch refer to the
        // same file.
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        return file;
    }

    /**
     * Wraps a string with the form-urlencoded media type. It is used both for the JSON edit body
     * and for the username and token parts of the upload.
     */
    public RequestBody getRequetBody(String data) {

        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), data);
    }

    /**
     * Does nothing beyond super; all view set-up happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The upload callbacks are empty; the progress dialog is the only feedback during an upload.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Routes each returned result by its request code. Gallery and camera results go to the
     * cropper with this fragment as the receiver, so the crop result comes back here too. A
     * successful crop is uploaded and previewed at once. Chooser and place results update the view
     * text, usually through a main-looper post one second later, and record the value in
     * editDataList. Most chooser branches also update profileModel so the chooser reopens on the
     * new value. Cancelled results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            onSelectFromGalleryResult(data);
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // the captured photo is handed to the cropper
            CropImage.activity(Uri.fromFile(getPhotoFileUri("photo.jpg"))).start(getContext(), this);
        } else if (requestCode == 203) {
            // result of the crop activity
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                // The crop result URI is turned into a file path, which is kept in filePath so the
                // upload callback can reload it.
                filePath = getRealPathFromURI(result.getUri().toString());
                uploadProfileImage(new File(filePath));
                RequestBuilder<Drawable> options = Glide.with(context)
                        .load(Uri.parse("file://" + filePath)).fitCenter().placeholder(R.drawable.user);
                options.into(civ_profileImage);

            } else if (resultCode == 204) {
                // crop error: nothing is shown
            }
        } else if (requestCode == RcodeViewLocation) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");

                // The text is set at once and again one second later.
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_WhoViewLocation.setText(data1), 1000);
                tv_WhoViewLocation.setText(data1);
                profileModel.setLocation_visiable(data1);
                editDataList.put("location_visiable", data1);
            }
        } else if (requestCode == RcodefamilyMembers) {
            if (resultCode == Activity.RESULT_OK) {

                String data1 = data.getStringExtra("familymembers");
                Log.d("OnActivityResult", "onActivityResult: " + data1);

                // The chooser's string loses its last character. The result is recorded only if it
                // has a non-whitespace character, and in that case the text is cleared and written
                // back one second later.
                String output = removeLastCharacter(data1);
                tv_familyMembers.setText(output);

                if (output.replaceAll("\\s", "").length() > 0) {
                    editDataList.put("family_member", output);
                    Log.d("OnActivityResult", "in if data: " + output);
                    tv_familyMembers.setText("");
                    new Handler(Looper.getMainLooper()).postDelayed(() -> tv_familyMembers.setText(output), 1000);
                }
                Log.d("OnActivityResult", "out if data: " + output + " ==> " + tv_familyMembers.getText().toString());
            }
        } else if (requestCode == RcodeHeight) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                // Recorded as height here, but Save rewrites height from this field's text anyway.
                tv_height.setText(data1);
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_height.setText(data1), 1000);
                editDataList.put("height", data1);
            }
        } else if (requestCode == RcodeDrinking) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                Log.d(TAG, "onActivityResult: drinking : " + data1);
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_drinking.setText(data1), 1000);
                profileModel.setDrinking(data1);
                editDataList.put("drinking", data1);

            }
        } else if (requestCode == RcodeSmoking) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                Log.d(TAG, "onActivityResult smoking : " + data1);
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_smoking.setText(data1), 1000);
                profileModel.setSmoking(data1);
                editDataList.put("smoking", data1);
            }
        } else if (requestCode == RcodeEdulevel) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_eduLevel.setText(data1), 1000);
                profileModel.setEdu_level(data1);

                editDataList.put("edu_level", data1);

            }
        } else if (requestCode == RcodepoliticalView) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");

                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_politicalView.setText(data1), 1000);
                profileModel.setPolitical_view(data1);
                editDataList.put("political_view", data1);
            }
        } else if (requestCode == RcodeSeeking) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");

                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_Seeking.setText(data1), 1000);
                profileModel.setSeeking(data1);

                editDataList.put("seeking", data1);
            }
        } else if (requestCode == RcodeReligion) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_religion.setText(data1), 1000);

                profileModel.setReligion(data1);


                editDataList.put("religion", data1);
            }
        } else if (requestCode == RcodeLanguage) {
            if (resultCode == Activity.RESULT_OK) {
                String data1 = data.getStringExtra("selected_data");
                List<String> dataarrary = new ArrayList<String>();
                dataarrary.add(data1);

                new Handler(Looper.getMainLooper()).postDelayed(() -> tv_language.setText(data1), 1000);

                profileModel.setLanguage(data1);
                editDataList.put("language", data1);

            }
        } else if (requestCode == HomeTownAutoComplete) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a name with a non-whitespace character is used. The text appears one second
                // later, while the edit is recorded at once.
                Place place = Autocomplete.getPlaceFromIntent(data);

                if (place.getName().replaceAll("\\s", "").length() > 0) {

                    new Handler(Looper.getMainLooper()).postDelayed(() -> et_homeTown.setText(place.getName()), 1000);
                    editDataList.put("hometown", place.getName());
                    Log.e(TAG, "HomeTownAutoComplete " + place.getName());
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            }
        } else if (requestCode == CurrentCityAutoComplete) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.d("PlaceData", place.getName() + ", " + place.getId());
                if (place.getName().replaceAll("\\s", "").length() > 0) {
                    // One second later, the text and the current city in prefrences2's cached
                    // profile are both updated. The cached profile is changed in memory here and
                    // is not passed back to setProfileData.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        et_currentCity.setText(place.getName());
                        prefrences2.getProfileData().setCurrent_city(place.getName());
                    }, 1000);
                    editDataList.put("current_city", place.getName());
                    Log.i("Place:City", place.getName() + ", " + place.getId());
                    Log.e(TAG, "CurrentCityAutoComplete " + place.getName());
                }
            } else {
                Log.d("PlaceData", "CurrentCityAutoComplete Result Code : " + resultCode);
            }
        }


    }

    /**
     * Inflates the layout and calls Initialize before anything touches the views. If a cached
     * profile exists and no place pick is pending, the views are filled from the cache at once.
     * Fresh profile data (without a toast) and the location visibility list are then requested,
     * and the remaining listeners are attached. With no cache, profileModel is null, so get_data
     * gets a null default and marks nothing selected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_native_profile, container, false);
        Log.d("Fragment", "NativeProfileFragment onCreateView");
        Initialize(mView);

        //Prepare Data
        arrayList = new ArrayList<>();

        prefrences2 = new SharedPrefrences(getContext());
        if ((prefrences2.getProfileData() != null) && isNeedToRefreshData) {
            profileModel = prefrences2.getProfileData();
            Log.e(TAG, "OnCreateView Profile Data not null " + profileModel.getCurrent_city());

            Log.e("dataprofile", String.valueOf(profileModel.getUserResults().getCareers()));
            progress_main.setVisibility(View.GONE);
            li_generalprofile.setVisibility(View.VISIBLE);
            li_profileNavbtn.setVisibility(View.VISIBLE);
            setDatainViews();
            Log.e(TAG, "PhoneNo: " + BaseActivity.prefrences.getUserData().getPhone());

        }
        getProfileDetails(false);
        get_data("profileviewlist", "profileview", null, (profileModel != null && profileModel
                .getLocation_visiable() != null) ? profileModel.getLocation_visiable() : null);
        initViewClickListener();
        return mView;
    }


    /**
     * The two EditTexts act as spinner triggers. Their touch listeners act only on the lift, so
     * one tap opens or closes the spinner once.
     */
    private void initViewClickListener() {
        Log.e("NativeFragment", "initViewClickListener: ");

        // The spinners' arrow drawables are shown at the right end of the two trigger fields.
        etMaritalStatus.setCompoundDrawables(null, null, mStatusSpinner.getArrowDrawable(),
                null);

        et_LocationVisibility.setCompoundDrawables(null, null, mPowerSpinner.getArrowDrawable(),
                null);
        etMaritalStatus.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;
            Log.e("NativeFragment", "etMaritalStatus: ");
            // showOrDismiss toggles the spinner, and the arrow is applied again after each toggle.
            mStatusSpinner.showOrDismiss();
            etMaritalStatus.setCompoundDrawables(null, null, mStatusSpinner.getArrowDrawable(),
                    null);
            return true;
        });
        et_LocationVisibility.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;
            Log.e("NativeFragment", "etMaritalStatus: ");
            mPowerSpinner.showOrDismiss();
            et_LocationVisibility.setCompoundDrawables(null, null,
                    mPowerSpinner.getArrowDrawable(), null);
            return true;
        });
        // A picked item fills the trigger field and is recorded right away; this listener does not
        // check ignoreChanges.
        mStatusSpinner.setOnSpinnerItemSelectedListener((int oindex, String oitem, int index, String newItem) -> {
            Log.d(TAG, "mStatusSpinner oldIndex " + oindex);
            Log.d(TAG, "mStatusSpinner: oldItem " + oitem);
            Log.d(TAG, "mStatusSpinner: newIndex " + index);
            Log.d(TAG, "mStatusSpinner: merital status newItem " + newItem);
            etMaritalStatus.setText(newItem);
            editDataList.put("marital_status", newItem);
        });
        mPowerSpinner.setOnSpinnerItemSelectedListener((int oindex, String oitem, int index, String newItem) -> {
            Log.d(TAG, "onItemSelected oldIndex " + oindex);
            Log.d(TAG, "onItemSelected: oldItem " + oitem);
            Log.d(TAG, "onItemSelected: newIndex " + index);
            Log.d(TAG, "onItemSelected: newItem " + newItem);
            et_LocationVisibility.setText(newItem);

            editDataList.put("location_visiable", newItem);
        });

        // The up arrow switches cm to inch and the down arrow switches inch to cm; the arrow for
        // the active unit is dimmed to half opacity. Pressing an arrow for the unit already shown
        // does nothing. The starting unit comes from the layout text.
        ivHeightUnitUpArrow.setOnClickListener(v -> {
            if (tvHeightUnit.getText().toString().equals("cm")) {
                tvHeightUnit.setText("inch");
                ivHeightUnitUpArrow.setAlpha(0.5f);
                ivHeightUnitDownArrow.setAlpha(1.0f);
            }
        });
        ivHeightUnitDownArrow.setOnClickListener(v -> {
            if (tvHeightUnit.getText().toString().equals("inch")) {
                tvHeightUnit.setText("cm");
                ivHeightUnitDownArrow.setAlpha(0.5f);
                ivHeightUnitUpArrow.setAlpha(1.0f);
            }
        });

        // Each chooser opens DataChooser with a content type and the current profileModel value as
        // its default, so profileModel must be non-null before these are tapped. The result comes
        // back to onActivityResult under the matching request code.
        tv_WhoViewLocation.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "locationprivacy");
            intent.putExtra("defaultValue", profileModel.getLocation_visiable());
            startActivityForResult(intent, RcodeViewLocation);
        });

        tv_familyMembers.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DataChooser.class);
            intent.putExtra("contentType", "familymembers");
            // Family members passes the displayed text as currentValue, unlike the other choosers,
            // which pass a defaultValue from profileModel.
            intent.putExtra("currentValue", tv_familyMembers.getText().toString());
            startActivityForResult(intent, RcodefamilyMembers);
        });

        tv_drinking.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "drinking");
            intent.putExtra("defaultValue", profileModel.getDrinking());
            startActivityForResult(intent, RcodeDrinking);
        });

        tv_smoking.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "smoking");
            intent.putExtra("defaultValue", profileModel.getSmoking());
            startActivityForResult(intent, RcodeSmoking);
        });

        tv_eduLevel.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "education");
            intent.putExtra("defaultValue", profileModel.getEdu_level());
            startActivityForResult(intent, RcodeEdulevel);
        });

        tv_politicalView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "political");
            intent.putExtra("defaultValue", profileModel.getPolitical_view());
            startActivityForResult(intent, RcodepoliticalView);
        });

        tv_Seeking.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "seeking");
            intent.putExtra("defaultValue", profileModel.getSeeking());
            startActivityForResult(intent, RcodeSeeking);
        });

        tv_religion.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "religion");
            intent.putExtra("defaultValue", profileModel.getReligion());
            startActivityForResult(intent, RcodeReligion);
        });

        tv_language.setOnClickListener(v -> {
            Intent intent = new Intent(context, DataChooser.class);
            intent.putExtra("contentType", "language");
            intent.putExtra("defaultValue", profileModel.getLanguage());
            startActivityForResult(intent, RcodeLanguage);
        });
        // Text fields are added only when they hold a non-whitespace character. A field the user
        // emptied sends nothing, so the server keeps its old value for it.
        mSaveButton.setOnClickListener(v -> {
            String fullName = et_fullName.getText().toString();
            if (fullName.replaceAll("\\s", "").length() > 0) {
                editDataList.put("display_name", fullName);
            }
            String phone = et_phoneNo.getText().toString();
            Log.e(TAG, "phone: " + phone);
            if (phone.replaceAll("\\s", "").length() > 0) {
                editDataList.put("phone_number", phone);
            }
            String dob = et_dob.getText().toString();
            Log.e(TAG, "dob: " + dob);
            if (dob.replaceAll("\\s", "").length() > 0) {
                editDataList.put("date_of_birth", dob);
            }
            String hobby = et_hobby.getText().toString();
            Log.e(TAG, "hobby: " + hobby);
            if (hobby.replaceAll("\\s", "").length() > 0) {
                editDataList.put("hobby", hobby);
            }
            String bioInfo = et_biographicalinfo.getText().toString();
            Log.e(TAG, "BioInfoSave: " + bioInfo);
            if (bioInfo.replaceAll("\\s", "").length() > 0) {
                editDataList.put("description", bioInfo);
            }
            String whoViewLocation = tv_WhoViewLocation.getText().toString();
            Log.e(TAG, "BioInfoSave: " + whoViewLocation);
            // location_visiable is put again from the spinner field below, and the last put wins.
            if (whoViewLocation.length() > 0) {
                editDataList.put("location_visiable", whoViewLocation);
            }
            if (!tv_height.getText().toString().equals("")) {
                editDataList.put("height", tv_height.getText().toString() + " " + tvHeightUnit.getText().toString());
            } else {
                editDataList.put("height", tv_height.getText().toString());
            }
            editDataList.put("height", tv_height.getText().toString());
            String password = mEdtPassword.getText().toString();
            String rePassword = mEdtReEnterPass.getText().toString();
            // When exactly one password box is filled, or the two differ (for example "abc" and
            // "abd"), a toast is shown and nothing is sent. The fields gathered above stay in
            // editDataList for the next Save. When both boxes are empty, no password keys are
            // sent.
            if (password.isEmpty() && !rePassword.isEmpty()) {
                Toast.makeText(context, "Please enter password", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!password.isEmpty() && rePassword.isEmpty()) {
                Toast.makeText(context, "Please re-enter password", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!password.isEmpty() && !rePassword.isEmpty()) {
                if (!password.equals(rePassword)) {
                    Toast.makeText(context, "Password do not match.", Toast.LENGTH_SHORT).show();
                    return;
                }
                editDataList.put("new_password", password);
                editDataList.put("confirm_password", rePassword);
            }
            // The unit shown beside the height is sent separately as height_unit.
            editDataList.put("height_unit", tvHeightUnit.getText().toString());
            editDataList.put("location_visiable", et_LocationVisibility.getText().toString());
            editDataList.put("marital_status", etMaritalStatus.getText().toString());
            // only one save request at a time
            if (isFirstTime == 0) {
                isFirstTime = 1;
                Post_Edited_Data(true);
            }
        });
        // This button was hidden in Initialize.
        mCancelButton.setOnClickListener(v -> getActivity().onBackPressed());
    }

    // Static entry points for NativeProfileClickListener and the other NativeProfile* listeners.
    // The click entry points hand the click to the view whose own listener, set in Initialize or
    // initViewClickListener, does the work.
    static void onEditImageClick(NativeProfileFragment fragment, View v) {
        fragment.ibt_editImage.performClick();
    }

    static void showGeneralTab(NativeProfileFragment fragment, View v) {
        fragment.bt_generalProfile.performClick();
    }

    static void showCareerTab(NativeProfileFragment fragment, View v) {
        fragment.bt_careerEducation.performClick();
    }

    static void openPoliticalViewChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_politicalView.performClick();
    }

    static void openSeekingChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_Seeking.performClick();
    }

    static void openReligionChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_religion.performClick();
    }

    static void openLanguageChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_language.performClick();
    }

    /**
     * Goes through the same validation and save guard as a tap on the save button.
     */
    static void saveProfile(NativeProfileFragment fragment, View v) {
        fragment.mSaveButton.performClick();
    }

    static void setHeightUnitInch(NativeProfileFragment fragment, View v) {
        fragment.ivHeightUnitUpArrow.performClick();
    }

    static void setHeightUnitCm(NativeProfileFragment fragment, View v) {
        fragment.ivHeightUnitDownArrow.performClick();
    }

    static void openLocationVisibilityChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_WhoViewLocation.performClick();
    }

    static void openFamilyMembersChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_familyMembers.performClick();
    }

    static void openDrinkingChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_drinking.performClick();
    }

    static void openSmokingChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_smoking.performClick();
    }

    static void openEduLevelChooser(NativeProfileFragment fragment, View v) {
        fragment.tv_eduLevel.performClick();
    }

    /**
     * Calls the account change request directly rather than through a view click.
     */
    static void onChangeAccountClick(NativeProfileFragment fragment, View v) {
        fragment.getchangeAccount();
    }

    static void onBackClick(NativeProfileFragment fragment, View v) {
        fragment.getActivity().onBackPressed();
    }

    // The chooser results, set again after a delay as onActivityResult does.
    static void setWhoViewLocationText(NativeProfileFragment fragment, String text) {
        fragment.tv_WhoViewLocation.setText(text);
    }

    static void setFamilyMembersText(NativeProfileFragment fragment, String text) {
        fragment.tv_familyMembers.setText(text);
    }

    static void setHeightText(NativeProfileFragment fragment, String text) {
        fragment.tv_height.setText(text);
    }

    static void setDrinkingText(NativeProfileFragment fragment, String text) {
        fragment.tv_drinking.setText(text);
    }

    static void setSmokingText(NativeProfileFragment fragment, String text) {
        fragment.tv_smoking.setText(text);
    }

    static void setEduLevelText(NativeProfileFragment fragment, String text) {
        fragment.tv_eduLevel.setText(text);
    }

    static void setPoliticalViewText(NativeProfileFragment fragment, String text) {
        fragment.tv_politicalView.setText(text);
    }

    static void setSeekingText(NativeProfileFragment fragment, String text) {
        fragment.tv_Seeking.setText(text);
    }

    static void setReligionText(NativeProfileFragment fragment, String text) {
        fragment.tv_religion.setText(text);
    }

    static void setLanguageText(NativeProfileFragment fragment, String text) {
        fragment.tv_language.setText(text);
    }

    static void setHomeTownText(NativeProfileFragment fragment, Place place) {
        fragment.et_homeTown.setText(place.getName());
    }

    /**
     * Mirrors the delayed current city update in onActivityResult, including the in-memory change
     * to prefrences2's cached profile.
     */
    static void onCurrentCitySelected(NativeProfileFragment fragment, Place place) {
        fragment.et_currentCity.setText(place.getName());
        fragment.prefrences2.getProfileData().setCurrent_city(place.getName());
    }

    /**
     * Mirrors the spinner listener; like it, this records the value even while ignoreChanges is
     * true.
     */
    static void onMaritalStatusSelected(NativeProfileFragment fragment, int oldIndex, String oldItem, int newIndex, String newItem) {
        fragment.etMaritalStatus.setText(newItem);
        fragment.editDataList.put("marital_status", newItem);
    }

    static void onLocationVisibilitySelected(NativeProfileFragment fragment, int oldIndex, String oldItem, int newIndex, String newItem) {
        fragment.et_LocationVisibility.setText(newItem);
        fragment.editDataList.put("location_visiable", newItem);
    }

    /**
     * Honours ignoreChanges in the same way as the switch listeners set in Initialize.
     */
    static void onLocationTrackerToggled(NativeProfileFragment fragment, CompoundButton buttonView, boolean isChecked) {
        if (!fragment.ignoreChanges) {
            fragment.editDataList.put("location_tracker", isChecked ? "on" : "off");
            fragment.llLocationLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    static void onSocialStatusToggled(NativeProfileFragment fragment, CompoundButton buttonView, boolean isChecked) {
        if (!fragment.ignoreChanges) {
            fragment.editDataList.put("social_status", isChecked ? "on" : "off");
        }
    }

    static void onGenderChecked(NativeProfileFragment fragment, RadioGroup group, int checkedId) {
        if (!fragment.ignoreChanges) {
            String gender = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            fragment.editDataList.put("gender", gender);
        }
    }

    // The marital status field's touch: toggles its spinner and re-applies the arrow.
    static boolean onSpinnerTouch(NativeProfileFragment fragment, View v, MotionEvent event) {
        // Unlike the touch listener in initViewClickListener, this does not check for ACTION_UP,
        // so every call toggles the spinner.
        fragment.mStatusSpinner.showOrDismiss();
        fragment.etMaritalStatus.setCompoundDrawables(null, null, fragment.mStatusSpinner.getArrowDrawable(), null);
        return true;
    }

    // The date of birth picker's result, as day-month-year with a 1-based month.
    static void onDateSet(NativeProfileFragment fragment, DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
        fragment.et_dob.setText(selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear);
    }

    /**
     * Ignores a null result. Otherwise it starts the cropper on the picked URI with this fragment
     * as the receiver, so the crop result returns to onActivityResult.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data == null)
            return;
        try {
            CropImage.activity(data.getData()).start(getContext(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
