/*
 * Shows and edits the signed-in user's profile in a fragment, with a general tab of fields and a
 * career and education tab backed by an expandable list. onCreateView fills the views from a
 * cached profile when one is stored, then always reloads it from the server through
 * getProfileDetails, whose success path caches the result and calls setDatainViews. Typed edits
 * confirmed by tapping a save marker, choices from chooser or place-search screens, and switch or
 * radio toggles all go through Post_Edited_Data, which sends one request at a time and reloads the
 * profile after success. The profile photo is taken or picked, cropped, then uploaded as a
 * multipart request. The ignoreChanges and updIsRunning flags and the shared profileModel tie
 * these paths together.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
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
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.CareerDataModel;
import com.brimelio.english.EditProfile.CareerExpendableListAdapter;
import com.brimelio.english.EditProfile.DataChooser;
import com.brimelio.english.EditProfile.EducationDataModel;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.BaseFragment;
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
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appcontext.AppContextProvider;
import org.json.JSONObject;

/**
 * Acts as the touch listener for every tappable row, field and save marker registered in
 * Initialize, and as the callback target of the photo upload body, whose three callbacks are left
 * empty.
 */
public class ProfileNative extends BaseFragment implements View.OnTouchListener, ProgressRequestBody.UploadCallbacks {

  /**
   * Set from getContext in Initialize and used afterwards for dialogs, toasts, intents and network
   * clients, including inside the async callbacks.
   */
  public Context context;
  /**
   * The fragment's one blocking dialog; showProgressDialog dismisses the old one before making a
   * new one, and onDestroy dismisses whatever is left.
   */
  private ProgressDialog pd;
  /**
   * Holds the cached ProfileModel; onCreateView reads it to show data before the network reload
   * finishes, and a successful reload writes the fresh profile back.
   */
  public SharedPrefrences prefrences2;
  public AppDialogs appDialogs;

  private CareerExpendableListAdapter eli_adapter;
  private ExpandableListView eli_career;
  /**
   * These two maps and listDataHeader are handed to the adapter by reference in Initialize, so
   * AddUserResults refills them in place and then notifies the adapter instead of creating new
   * collections.
   */
  public HashMap<String, List<CareerDataModel>> listcareerChild;
  public HashMap<String, List<EducationDataModel>> listEducationChild;
  public List<String> listDataHeader;

  /**
   * Request codes 1 to 10 send each DataChooser result to its own branch in onActivityResult;
   * together with the two place-search codes and SELECT_FILE they are pairwise distinct, so a
   * chooser result is never taken for a place or gallery result.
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

  /**
   * Request codes for the hometown and current city place-search screens; both branches read only
   * the place name from the result.
   */
  public int HomeTownAutoComplete = 11;
  public int CurrentCityAutoComplete = 12;
  /**
   * Starts true, is set to true again at the start of setDatainViews and to false at its end. While
   * it is true the text watchers, switches and radio groups ignore their events, so filling the views from the loaded
   * profile neither shows save markers nor posts edits.
   */
  public boolean ignoreChanges = true;

  //  imagepopup
  private final int REQUEST_CAMERA = 0;
  /**
   * Request code for the gallery picker; its result goes to onSelectFromGalleryResult, which
   * starts the cropper, and the crop result then drives the upload.
   */
  private final int SELECT_FILE = 13;
  private final int PIC_CROP = 2;

  /**
   * The profile currently shown, from the cache or the server. The chooser launches in onTouch
   * read default values from it, so it must be set before those rows are tapped, and most chooser
   * result branches write the new choice back into it.
   */
  public ProfileModel profileModel;
  public PopupMenu popup;
  /**
   * Spinner shown until the first profile is available; onCreateView hides it when a cached
   * profile exists, and the reload hides it on success or on network failure.
   */
  public ProgressBar progress_main;
  /**
   * et_dob, et_homeTown and et_currentCity are routed through onTouch, which consumes their
   * touches and opens a date picker or place search instead of typing; the fields with text
   * watchers show a save marker once edited.
   */
  public EditText et_fullName,
      et_userID,
      et_phoneNo,
      et_dob,
      et_homeTown,
      et_currentCity,
      et_email,
      et_hobby,
      et_biographicalinfo;

  // LinearLayout
  public LinearLayout li_profileNavbtn,
      li_headerProfile,
      li_generalprofile,
      li_whoViewLocation,
      li_FamilyMember,
      li_height,
      li_drinking,
      li_smoking,
      li_eduLevel,
      li_politicalView,
      li_seeking,
      li_religion,
      li_language;

  // TextView
  public TextView tv_name,
      tv_nameSave,
      tv_citySave,
      tv_hometownSave,
      tvSavePhoneNo,
      tvSaveDob,
      tvHobbySave,
      tvBiologicalSave,
      tv_WhoViewLocation,
      tv_familyMembers,
      tv_height,
      tv_drinking,
      tv_smoking,
      tv_eduLevel,
      tv_politicalView,
      tv_Seeking,
      tv_religion,
      tv_language;

  // Button
  public Button bt_generalProfile, bt_careerEducation;

  // Switch
  public Switch sw_SocialStatus, sw_LocationTracker;

  /**
   * setDatainViews checks the children of these groups by index, Male and Female at 0 and 1,
   * Single, Married, Divorced and In Relationship at 0 to 3, so the layout's button order must
   * match that order.
   */
  public RadioGroup rg_sex, rgStatus;

  /**
   * Allows only one editProfile request at a time. Edits made while it is true are dropped, not
   * queued. It is cleared when the edit fails or when the following reload in getProfileDetails
   * ends.
   */
  private Boolean updIsRunning = false;
  /**
   * Filled by Picasso from the profile photo URL in setDatainViews, and by Glide from the local
   * cropped file after a crop and again after a successful upload.
   */
  public CircleImageView civ_profileImage;
  public ImageView ibt_editImage;
  /**
   * Path of the last cropped image, set in onActivityResult before the upload starts and read
   * again by the upload's success handler to redraw the preview.
   */
  public String filePath = null;

  private final String TAG = "ProfileFragment";

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDestroy() {
    // Dismissing the dialog here keeps it from staying attached to a window that is going away.
    if (pd != null) {
      pd.dismiss();
    }
    super.onDestroy();
  }

  /**
   * These three hooks are left empty; all view setup happens in Initialize, which onCreateView
   * calls.
   */
  @Override
  public void initComponent(View view) {
  }

  @Override
  public void initData() {
  }

  @Override
  public void initClickListner() {
  }

  /**
   * Binds every view from the inflated layout and attaches its listeners; it must run before
   * anything reads these fields, which is why onCreateView calls it before looking at the cache.
   * Places is initialized only if not yet initialized, because the place-search intents built in
   * onTouch need it.
   */
  private void Initialize(View v) {
    context = getContext();

    civ_profileImage = v.findViewById(R.id.civ_profileImage);
    tv_name = v.findViewById(R.id.tv_name);
    li_headerProfile = v.findViewById(R.id.li_headerProfile);
    ibt_editImage = v.findViewById(R.id.ibt_editImage);
    ibt_editImage.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            show_popup(view);
          }
        });

    if (!Places.isInitialized()) {
      Places.initialize(
          AppContextProvider.getContext(), getResources().getString(R.string.google_places_key), Locale.US);
    }

    appDialogs = new AppDialogs(context);
    progress_main = v.findViewById(R.id.progress_main);
    li_generalprofile = v.findViewById(R.id.li_generalprofile);

    li_whoViewLocation = v.findViewById(R.id.li_whoViewLocation);
    li_whoViewLocation.setOnTouchListener(this);

    li_FamilyMember = v.findViewById(R.id.li_FamilyMember);
    li_FamilyMember.setOnTouchListener(this);

    sw_LocationTracker = v.findViewById(R.id.sw_LocationTracker);
    sw_SocialStatus = v.findViewById(R.id.sw_SocialStatus);
    eli_career = v.findViewById(R.id.eli_career);

    listDataHeader = new ArrayList<>();
    listcareerChild = new HashMap<>();
    listEducationChild = new HashMap<>();
    eli_adapter = new CareerExpendableListAdapter(context, listDataHeader, listcareerChild, listEducationChild);
    eli_career.setAdapter(eli_adapter);

    sw_LocationTracker.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onLocationTrackerChanged(buttonView, isChecked);
          }
        });

    sw_SocialStatus.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onSocialStatusChanged(buttonView, isChecked);
          }
        });

    li_height = v.findViewById(R.id.li_height);
    li_height.setOnTouchListener(this);

    li_drinking = v.findViewById(R.id.li_drinking);
    li_drinking.setOnTouchListener(this);

    li_smoking = v.findViewById(R.id.li_smoking);
    li_smoking.setOnTouchListener(this);

    li_eduLevel = v.findViewById(R.id.li_eduLevel);
    li_eduLevel.setOnTouchListener(this);

    li_politicalView = v.findViewById(R.id.li_politicalView);
    li_politicalView.setOnTouchListener(this);

    li_seeking = v.findViewById(R.id.li_seeking);
    li_seeking.setOnTouchListener(this);

    li_religion = v.findViewById(R.id.li_religion);
    li_religion.setOnTouchListener(this);

    li_language = v.findViewById(R.id.li_language);
    li_language.setOnTouchListener(this);

    li_profileNavbtn = v.findViewById(R.id.li_profileNavbtn);

    et_fullName = v.findViewById(R.id.et_fullName);
    // Each watched field follows the same pattern: after a user edit the marker shows the done
    // sign while the field has text and hides when it is emptied, and tapping a visible marker in
    // onTouch sends the value.
    et_fullName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (ignoreChanges) {
            } else {
              tv_nameSave.setText(getResources().getString(R.string.done_sign));
              // Length is checked here without trimming, so a field of only spaces still shows its
              // marker; the whitespace check happens when the marker is tapped.
              if (editable.toString().length() > 0) {
                tv_nameSave.setVisibility(View.VISIBLE);
              } else {
                tv_nameSave.setVisibility(View.GONE);
              }
            }
          }
        });
    et_userID = v.findViewById(R.id.et_userID);
    et_phoneNo = v.findViewById(R.id.et_phoneNo);
    et_phoneNo.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (ignoreChanges) {
            } else {
              tvSavePhoneNo.setText(getResources().getString(R.string.done_sign));
              if (editable.toString().length() > 0) {
                tvSavePhoneNo.setVisibility(View.VISIBLE);
              } else {
                tvSavePhoneNo.setVisibility(View.GONE);
              }
            }
          }
        });
    et_dob = v.findViewById(R.id.et_dob);
    et_dob.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (ignoreChanges) {
            } else {
              tvSaveDob.setText(getResources().getString(R.string.done_sign));
              if (editable.toString().length() > 0) {
                tvSaveDob.setVisibility(View.VISIBLE);
              } else {
                tvSaveDob.setVisibility(View.GONE);
              }
            }
          }
        });
    // Touches on the date field are consumed by onTouch, which opens a picker; the picked text
    // then fires the watcher above and shows tvSaveDob.
    et_dob.setOnTouchListener(this);
    et_homeTown = v.findViewById(R.id.et_homeTown);
    et_homeTown.setOnTouchListener(this);
    et_currentCity = v.findViewById(R.id.et_currentCity);
    et_currentCity.setOnTouchListener(this);
    et_email = v.findViewById(R.id.et_email);
    et_hobby = v.findViewById(R.id.et_hobby);
    et_hobby.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (ignoreChanges) {
            } else {
              tvHobbySave.setText(getResources().getString(R.string.done_sign));
              if (editable.toString().length() > 0) {
                tvHobbySave.setVisibility(View.VISIBLE);
              } else {
                tvHobbySave.setVisibility(View.GONE);
              }
            }
          }
        });
    et_biographicalinfo = v.findViewById(R.id.et_biographicalinfo);
    et_biographicalinfo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (ignoreChanges) {
        } else {
          tvBiologicalSave.setText(getResources().getString(R.string.done_sign));
          if (editable.toString().length() > 0) {
            tvBiologicalSave.setVisibility(View.VISIBLE);
          } else {
            tvBiologicalSave.setVisibility(View.GONE);
          }
        }
        Log.e(TAG, "BioInfoWriting: " + editable);
      }
    });
    rg_sex = v.findViewById(R.id.rg_sex);
    rgStatus = v.findViewById(R.id.rgStatus);
    rg_sex.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup radioGroup, int i) {
            onGenderChanged(radioGroup, i);
          }
        });
    rgStatus.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup radioGroup, int i) {
            onMaritalStatusChanged(radioGroup, i);
          }
        });

    tv_WhoViewLocation = v.findViewById(R.id.tv_WhoViewLocation);
    tv_familyMembers = v.findViewById(R.id.tv_familyMembers);
    tv_height = v.findViewById(R.id.tv_height);
    tv_drinking = v.findViewById(R.id.tv_drinking);
    tv_smoking = v.findViewById(R.id.tv_smoking);
    tv_eduLevel = v.findViewById(R.id.tv_eduLevel);
    tv_politicalView = v.findViewById(R.id.tv_politicalView);
    tv_Seeking = v.findViewById(R.id.tv_Seeking);
    tv_religion = v.findViewById(R.id.tv_religion);
    tv_language = v.findViewById(R.id.tv_language);
    tv_nameSave = v.findViewById(R.id.tv_nameSave);
    tv_citySave = v.findViewById(R.id.tv_citySave);
    tv_hometownSave = v.findViewById(R.id.tv_hometownSave);

    // Sets the hometown and city markers from whatever text the fields hold at inflation;
    // setDatainViews and the place-search results recompute them once text arrives.
    if (et_homeTown.getText().toString().trim().length() > 0) {
      tv_hometownSave.setVisibility(View.VISIBLE);
    } else {
      tv_hometownSave.setVisibility(View.GONE);
    }

    if (et_currentCity.getText().toString().trim().length() > 0) {
      tv_citySave.setVisibility(View.VISIBLE);
    } else {
      tv_citySave.setVisibility(View.GONE);
    }

    tv_nameSave.setOnTouchListener(this);
    tvSavePhoneNo = v.findViewById(R.id.tvSavePhoneNo);
    tvSavePhoneNo.setVisibility(View.GONE);
    tvSavePhoneNo.setOnTouchListener(this);
    tvSaveDob = v.findViewById(R.id.tvSaveDob);
    tvSaveDob.setOnTouchListener(this);
    tvHobbySave = v.findViewById(R.id.tvHobbySave);
    tvHobbySave.setOnTouchListener(this);
    tvBiologicalSave = v.findViewById(R.id.tvBiologicalSave);
    tvBiologicalSave.setOnTouchListener(this);

    bt_generalProfile = v.findViewById(R.id.bt_generalProfile);
    // The general tab starts selected; showGeneralTab and showCareerTab swap the selection, the
    // text colors and which section is visible.
    bt_generalProfile.setSelected(true);
    bt_careerEducation = v.findViewById(R.id.bt_careerEducation);
    bt_generalProfile.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            showGeneralTab(view);
          }
        });
    bt_careerEducation.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            showCareerTab(view);
          }
        });
  }

  /**
   * Shows cached data at once when the preferences hold a profile, keeping the spinner only for a
   * first load, then reloads from the server in every case so the views end up with fresh data;
   * setDatainViews can therefore run twice, once from the cache and once from the reload.
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_settings_native, container, false);
    Log.e(TAG, "onCreateView: ");

    Initialize(v);
    prefrences2 = new SharedPrefrences(requireContext());
    if (prefrences2.getProfileData() != null) {
      profileModel = prefrences2.getProfileData();
      progress_main.setVisibility(View.GONE);
      li_generalprofile.setVisibility(View.VISIBLE);
      li_profileNavbtn.setVisibility(View.VISIBLE);
      setDatainViews();
    }
    getProfileDetails();
    return v;
  }

  /**
   * Rebuilds the two groups of the expandable list from the profile's careers and educations. The
   * models are changed in place: a working flag of "1" becomes "yes", "0" becomes "no", and any
   * other value, including an earlier "yes", is kept, so running it again on the same cached
   * models changes nothing.
   */
  private void AddUserResults(
          final List<CareerDataModel> careerDataModels,
          final List<EducationDataModel> educationDataModels) {

    // The header list is cleared and refilled rather than replaced, because the adapter holds this
    // same list object.
    if (listDataHeader != null) {
      listDataHeader.clear();
    }
    listDataHeader.add("Career");
    listDataHeader.add("Education");
    for (int i = 0; i < careerDataModels.size(); i++) {
      // For example a career whose working value is "1" is shown as "yes"; contentEquals is called
      // on the value, so each career is expected to carry a non-null one.
      if (careerDataModels.get(i).getWorking().contentEquals("1")) {
        careerDataModels.get(i).setWorking("yes");
      } else if (careerDataModels.get(i).getWorking().contentEquals("0")) {
        careerDataModels.get(i).setWorking("no");
      }
      careerDataModels.get(i).setType("Career");
    }
    for (int i = 0; i < educationDataModels.size(); i++) {
      educationDataModels.get(i).setType("Education");
    }

    ArrayList<CareerDataModel> careerlist = new ArrayList<>();
    ArrayList<EducationDataModel> educationlist = new ArrayList<>();

    // Every model was tagged just above, so these filters keep all items; the effect is a fresh
    // list per group.
    for (CareerDataModel careerdatamodel : careerDataModels) {
      if (careerdatamodel.getType().equals("Career")) {
        careerlist.add(careerdatamodel);
      }
    }
    for (EducationDataModel educationDataModel : educationDataModels) {
      if (educationDataModel.getType().equals("Education")) {
        educationlist.add(educationDataModel);
      }
    }
    // Each group's children are stored under the same header string that was added to
    // listDataHeader above.
    listcareerChild.put("Career", careerlist); // Header, Child data
    listEducationChild.put("Education", educationlist);
    eli_adapter.notifyDataSetChanged();
  }

  /**
   * Sends one profile field to the server and reloads the profile on success. key and value become
   * one more entry in a JSON object that also carries the stored user's username, token, email and
   * phone, and that JSON text is the editProfile body. tvSave is the marker to hide after success
   * and is read only when isDataEntered is true, which is why chooser, switch and radio callers
   * pass null with false.
   */
  private void Post_Edited_Data(final String key, final String value,
                                final TextView tvSave, final boolean isDataEntered) {

    // The flag is checked and set on the main thread before the call is queued, so two quick taps
    // cannot both send.
    if (updIsRunning) {
      return;
    }
    updIsRunning = true;

    JSONObject json = new JSONObject();
    try {
      json = new JSONObject();
      json.put("username", prefrences.getUserData().getUsername());
      json.put("token", prefrences.getUserData().getToken());
      json.put("email", prefrences.getUserData().getEmail());
      json.put("phone_number", prefrences.getUserData().getPhone());
      // Put after the user fields, so an edit of phone_number replaces the stored phone in the
      // body: with key "phone_number" and value "12345" the JSON holds a single phone_number
      // entry, "12345".
      json.put(key, value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The request body carries the session token, so only the edited field is logged
    Log.d("Devon1", "editProfile: " + key);
    ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
    Call<PostUpdateModel> postList = apiService.editProfile(getRequetBody(json.toString()));

    postList.enqueue(
        new Callback<PostUpdateModel>() {
          @Override
          public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
            if (response.isSuccessful()) {
              // pd is read here without a null check; it has been created by the getProfileDetails
              // call that onCreateView always makes.
              if (pd.isShowing()) {
                pd.hide();
              }
              Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
              // The stored user keeps the saved phone number, which the field and later edits read.
              if (key.equals("phone_number")) {
                User user = prefrences.getUserData();
                user.setPhone(value);
                prefrences.setUserData(user);
              }
              // The reload refreshes profileModel and the views from the server and is what
              // finally clears updIsRunning; the marker is hidden only after the reload has been
              // queued.
              getProfileDetails();
              Toast.makeText(context, "Data updated Successfully", Toast.LENGTH_SHORT).show();
              if (isDataEntered)
                tvSave.setVisibility(View.GONE);
            } else {
              // Any unsuccessful HTTP status is handled as an expired session: the server's msg is
              // shown, Firebase sign-out and clearing the stored user happen before LoginActivity
              // starts, and the hosting activity is finished. If the error body cannot be parsed
              // or has no msg, the catch only shows the exception message and the user stays
              // signed in.
              updIsRunning = false;
              try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                Log.d("Devon1", jsonError.getString("msg"));
                appDialogs.setErrorToast(jsonError.getString("msg"));
                appDialogs.hideProgressDialog();
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                getActivity().finish();

              } catch (Exception e) {
                if (pd.isShowing()) {
                  pd.hide();
                }
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
          }

          @Override
          public void onFailure(Call<PostUpdateModel> call, Throwable t) {
            // A network failure clears the flag so a later edit can be sent; the view keeps
            // whatever value was set before the call.
            updIsRunning = false;
            if (pd.isShowing()) {
              pd.hide();
            }
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
  }

  /**
   * Handles every view registered with setOnTouchListener(this) and acts only on ACTION_UP, so one
   * tap opens one screen. It returns true for every event, so those views never get their own
   * touch handling; for the three edit fields this means no keyboard or cursor, only the picker or
   * search launched here.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      switch (view.getId()) {
        case R.id.li_whoViewLocation:
          // Each chooser row starts DataChooser with a contentType naming the list to show and,
          // for every row except family members, the current profile value as defaultValue; the
          // request code chooses the branch in onActivityResult that applies the result.
          Intent intent = new Intent(context, DataChooser.class);
          intent.putExtra("contentType", "locationprivacy");
          intent.putExtra("defaultValue", profileModel.getLocation_visiable());
          startActivityForResult(intent, RcodeViewLocation);
          break;

        case R.id.li_FamilyMember:
          Intent intent2 = new Intent(context, DataChooser.class);
          intent2.putExtra("contentType", "familymembers");
          startActivityForResult(intent2, RcodefamilyMembers);
          break;

        case R.id.li_height:
          Intent intent3 = new Intent(context, DataChooser.class);
          intent3.putExtra("contentType", "height");
          intent3.putExtra("defaultValue", profileModel.getHeight());
          startActivityForResult(intent3, RcodeHeight);
          break;

        case R.id.li_drinking:
          Intent intent4 = new Intent(context, DataChooser.class);
          intent4.putExtra("contentType", "drinking");
          intent4.putExtra("defaultValue", profileModel.getDrinking());
          startActivityForResult(intent4, RcodeDrinking);
          break;

        case R.id.li_smoking:
          Intent intent5 = new Intent(context, DataChooser.class);
          intent5.putExtra("contentType", "smoking");
          intent5.putExtra("defaultValue", profileModel.getSmoking());
          startActivityForResult(intent5, RcodeSmoking);
          break;

        case R.id.li_eduLevel:
          Intent intent6 = new Intent(context, DataChooser.class);
          intent6.putExtra("contentType", "education");
          intent6.putExtra("defaultValue", profileModel.getEdu_level());
          startActivityForResult(intent6, RcodeEdulevel);
          break;

        case R.id.li_politicalView:
          Intent intent7 = new Intent(context, DataChooser.class);
          intent7.putExtra("contentType", "political");
          intent7.putExtra("defaultValue", profileModel.getPolitical_view());
          startActivityForResult(intent7, RcodepoliticalView);
          break;

        case R.id.li_seeking:
          Intent intent8 = new Intent(context, DataChooser.class);
          intent8.putExtra("contentType", "seeking");
          intent8.putExtra("defaultValue", profileModel.getSeeking());
          startActivityForResult(intent8, RcodeSeeking);
          break;

        case R.id.li_religion:
          Intent intent9 = new Intent(context, DataChooser.class);
          intent9.putExtra("contentType", "religion");
          intent9.putExtra("defaultValue", profileModel.getReligion());
          startActivityForResult(intent9, RcodeReligion);
          break;

        case R.id.li_language:
          Intent intent10 = new Intent(context, DataChooser.class);
          intent10.putExtra("contentType", "language");
          intent10.putExtra("defaultValue", profileModel.getLanguage());
          startActivityForResult(intent10, RcodeLanguage);
          break;

        // The hometown search is filtered to addresses and the current city search to cities; both
        // request only the place ID and name, which is all their result branches read.
        case R.id.et_homeTown:
          List<Place.Field> fieldsHomeTown =
              Arrays.asList(Place.Field.ID, Place.Field.NAME);
          // Start the autocomplete intent.
          Intent intentHomeTown =
              new Autocomplete.IntentBuilder(
                  AutocompleteActivityMode.FULLSCREEN, fieldsHomeTown)
                  .setTypeFilter(TypeFilter.ADDRESS)
                  .build(context);
          startActivityForResult(intentHomeTown, HomeTownAutoComplete);
          break;

        case R.id.et_currentCity:
          List<Place.Field> fieldsCurrentCity =
              Arrays.asList(Place.Field.ID, Place.Field.NAME);
          // Start the autocomplete intent.
          Intent intentCurrentCity =
              new Autocomplete.IntentBuilder(
                  AutocompleteActivityMode.FULLSCREEN, fieldsCurrentCity)
                  .setTypeFilter(TypeFilter.CITIES)
                  .build(context);
          startActivityForResult(intentCurrentCity, CurrentCityAutoComplete);
          break;

        case R.id.et_dob:
          // The picker opens on today's date rather than on the date already in the field.
          final Calendar c = Calendar.getInstance();
          int mYear = c.get(Calendar.YEAR); // current year
          int mMonth = c.get(Calendar.MONTH); // current month
          int mDay = c.get(Calendar.DAY_OF_MONTH);
          // date picker dialog
          DatePickerDialog et_dobmyDialoye =
              new DatePickerDialog(
                  context,
                  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                        DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                      // DatePicker months are zero-based, hence the plus one, and parts are not
                      // zero-padded: picking 5 March 2000 gives year 2000, month 2, day 5 and the
                      // text "5-3-2000".
                      String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                      // Setting the text fires the date watcher, which shows tvSaveDob; nothing is
                      // sent until that marker is tapped.
                      et_dob.setText(date);
                    }
                  },
                  mYear,
                  mMonth,
                  mDay);
          // Dates after the current moment cannot be picked.
          et_dobmyDialoye.getDatePicker().setMaxDate(new Date().getTime());
          et_dobmyDialoye.show();
          break;

        // Each save marker sends its field only if it holds a character other than whitespace; for
        // example "  " strips to "" and is not sent, leaving the marker visible. The value itself
        // is sent untrimmed.
        case R.id.tv_nameSave:
          String tv_nameSave = et_fullName.getText().toString();
          if (tv_nameSave.replaceAll("\\s", "").length() > 0) {
            // The local String shadows the field of the same name, so the marker view is passed as
            // this.tv_nameSave.
            Post_Edited_Data("display_name", tv_nameSave, this.tv_nameSave, true);
          }
          break;

        case R.id.tvSavePhoneNo:
          String savePhoneNo = et_phoneNo.getText().toString();
          if (savePhoneNo.replaceAll("\\s", "").length() > 0) {
            Post_Edited_Data("phone_number", savePhoneNo, tvSavePhoneNo, true);
          }
          break;
        case R.id.tvSaveDob:
          String dob = et_dob.getText().toString();
          if (dob.replaceAll("\\s", "").length() > 0) {
            Post_Edited_Data("date_of_birth", dob, tvSaveDob, true);
          }
          break;
        case R.id.tvHobbySave:
          String saveHobby = et_hobby.getText().toString();
          if (saveHobby.replaceAll("\\s", "").length() > 0) {
            Post_Edited_Data("hobby", saveHobby, tvHobbySave, true);
          }
          break;
        case R.id.tvBiologicalSave:
          String saveBio = et_biographicalinfo.getText().toString();
          Log.e(TAG, "BioInfoSave: " + saveBio);
          if (saveBio.replaceAll("\\s", "").length() > 0) {
            Post_Edited_Data("description", saveBio, tvBiologicalSave, true);
          }
          break;

        default:
          break;
      }
    }
    return true;
  }

  /**
   * Shows the photo menu: take_photo asks for storage and camera permissions before opening the
   * camera, selectImage opens the gallery directly, and cancelPopup closes the menu. The listener
   * is attached after show, which still works because it is only consulted when an item is
   * clicked.
   */
  public void show_popup(View view) {
    popup = new PopupMenu(getActivity(), view);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.profile_popup_menu, popup.getMenu());
    popup.show();
    popup.setOnMenuItemClickListener(
        new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case R.id.take_photo:
                try {
                  requestStoragePermission(true);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                break;
              case R.id.selectImage:
                galleryIntent();
                break;
              case R.id.cancelPopup:
                popup.dismiss();
                break;
            }
            return true;
          }
        });
  }

  /**
   * Asks the camera app to write the photo to photo.jpg in the album directory, shared through a
   * FileProvider whose authority is the package name plus ".provider"; that authority must match
   * the provider declared for the app or getUriForFile throws. The REQUEST_CAMERA branch reads the
   * same file back, so each new photo overwrites the last.
   */
  private void cameraIntent() throws Exception {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri providerURI =
        FileProvider.getUriForFile(
            getActivity(),
            getActivity().getPackageName() + ".provider",
            getPhotoFileUri("photo.jpg"));

    intent.putExtra(MediaStore.EXTRA_OUTPUT, providerURI);
    startActivityForResult(intent, REQUEST_CAMERA);
  }

  /**
   * Picks any image through ACTION_PICK; the chosen item's URI comes back as the result's data.
   */
  private void galleryIntent() {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_PICK);
    startActivityForResult(intent, SELECT_FILE);
  }

  /**
   * Routes each returned screen by request code. Photo results go from camera or gallery to the
   * cropper and then to the upload; chooser and place results update the matching view, post the
   * value with no save marker, and for most choosers also update profileModel so the next launch
   * starts on the new value. Non-OK results do nothing except crop errors and hometown search
   * errors, which are only read or logged.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
      onSelectFromGalleryResult(data);
    } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
      // The camera wrote to photo.jpg, so the cropper starts from that file; passing this fragment
      // makes the crop result come back to this method.
      CropImage.activity(Uri.fromFile(getPhotoFileUri("photo.jpg"))).start(getContext(), this);
    } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      if (resultCode == Activity.RESULT_OK) {
        Uri resultUri = result.getUri();
        // The cropper's URI is turned into a file path, used both for the upload and for the Glide
        // preview drawn before the server answers.
        filePath = getRealPathFromURI(resultUri.toString());
        uploadProfileImage(new File(filePath));
        Glide.with(context).load(Uri.parse("file://" + filePath)).fitCenter().placeholder(R.drawable.user).into(civ_profileImage);
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
      }
    } else if (requestCode == RcodeViewLocation) {
      if (resultCode == Activity.RESULT_OK) {
        String position = data.getStringExtra("selected_data");
        tv_WhoViewLocation.setText(position);
        // The model is updated before posting, so tapping the row again opens the chooser on this
        // value even before the reload returns.
        profileModel.setLocation_visiable(position);
        Post_Edited_Data("location_visiable", position, null, false);
      }
    } else if (requestCode == RcodefamilyMembers) {
      if (resultCode == Activity.RESULT_OK) {
        String desc = data.getStringExtra("familymembers");
        // The returned string loses its last character, so "A,B," becomes "A,B"; an empty or
        // missing extra gives null, which shows empty text and skips the post.
        String str = removeLastCharacter(desc);
        tv_familyMembers.setText(str);
        if (str != null && str.replaceAll("\\s", "").length() > 0) {
          Post_Edited_Data("family_member", str, null, false);
          tv_familyMembers.setText(str);
        }
      }
    } else if (requestCode == RcodeHeight) {
      if (resultCode == Activity.RESULT_OK) {
        String desc = data.getStringExtra("selected_data");
        tv_height.setText(desc);
        Post_Edited_Data("height", desc, null, false);
      }
    } else if (requestCode == RcodeDrinking) {
      if (resultCode == Activity.RESULT_OK) {
        String desc = data.getStringExtra("selected_data");
        tv_drinking.setText(desc);
        Post_Edited_Data("drinking", desc, null, false);
        profileModel.setDrinking(desc);
      }
    } else if (requestCode == RcodeSmoking) {
      if (resultCode == Activity.RESULT_OK) {
        String smoking = data.getStringExtra("selected_data");
        tv_smoking.setText(smoking);
        Post_Edited_Data("smoking", smoking, null, false);
        profileModel.setSmoking(smoking);
      }
    } else if (requestCode == RcodeEdulevel) {
      if (resultCode == Activity.RESULT_OK) {
        String edu = data.getStringExtra("selected_data");
        tv_eduLevel.setText(edu);
        Post_Edited_Data("edu_level", edu, null, false);
        profileModel.setEdu_level(edu);
      }
    } else if (requestCode == RcodepoliticalView) {
      if (resultCode == Activity.RESULT_OK) {
        String edu = data.getStringExtra("selected_data");
        tv_politicalView.setText(edu);
        Post_Edited_Data("political_view", edu, null, false);
        profileModel.setPolitical_view(edu);
      }
    } else if (requestCode == RcodeSeeking) {
      if (resultCode == Activity.RESULT_OK) {
        String seeking = data.getStringExtra("selected_data");
        tv_Seeking.setText(seeking);
        Post_Edited_Data("seeking", seeking, null, false);
        profileModel.setSeeking(seeking);
      }
    } else if (requestCode == RcodeReligion) {
      if (resultCode == Activity.RESULT_OK) {
        String seeking = data.getStringExtra("selected_data");
        tv_religion.setText(seeking);
        Post_Edited_Data("religion", seeking, null, false);
        profileModel.setReligion(seeking);
      }
    } else if (requestCode == RcodeLanguage) {
      if (resultCode == Activity.RESULT_OK) {
        String lang = data.getStringExtra("selected_data");
        ArrayList<String> ar = new ArrayList<>();
        ar.add(lang);
        tv_language.setText(lang);
        Post_Edited_Data("language", lang, null, false);
        profileModel.setLanguage(lang);
      }
    } else if (requestCode == HomeTownAutoComplete) {
      if (resultCode == Activity.RESULT_OK) {
        Place place = Autocomplete.getPlaceFromIntent(data);
        // Names made only of whitespace are ignored; the post is queued first, and the field's new
        // text then decides whether the hometown marker shows.
        if (place.getName().replaceAll("\\s", "").length() > 0) {
          Post_Edited_Data("hometown", place.getName(), null, false);
          et_homeTown.setText(place.getName());
          if (et_homeTown.getText().toString().trim().length() > 0) {
            tv_hometownSave.setVisibility(View.VISIBLE);
          } else {
            tv_hometownSave.setVisibility(View.GONE);
          }
        }
      } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
        Status status = Autocomplete.getStatusFromIntent(data);
        Log.i(TAG, status.getStatusMessage());
      }
    } else if (requestCode == CurrentCityAutoComplete) {
      if (resultCode == Activity.RESULT_OK) {
        Place place = Autocomplete.getPlaceFromIntent(data);
        if (place.getName().replaceAll("\\s", "").length() > 0) {
          Post_Edited_Data("current_city", place.getName(), null, false);
          et_currentCity.setText(place.getName());
          if (et_currentCity.getText().toString().trim().length() > 0) {
            tv_citySave.setVisibility(View.VISIBLE);
          } else {
            tv_citySave.setVisibility(View.GONE);
          }
          Log.i("Place:City", "" + place.getName() + ", " + place.getId());
        }
      }
    }
  }

  /**
   * With no result data nothing starts; otherwise the picked URI goes to the cropper, whose result
   * returns to this fragment.
   */
  private void onSelectFromGalleryResult(Intent data) {
    if (data != null) {
      // crop the image
      try {
        CropImage.activity(data.getData()).start(getContext(), this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Requests read storage, write storage and camera together and continues only when all three are
   * granted, to the camera when isCamera is true and to the gallery otherwise. Any permanent
   * denial leads to the settings dialog, and errors inside Dexter itself go to
   * showPermissionError.
   */
  private void requestStoragePermission(boolean isCamera) {
    Dexter.withActivity(getActivity())
        .withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        .withListener(new MultiplePermissionsListener() {
          @Override
          public void onPermissionsChecked(MultiplePermissionsReport report) {
            // check if all permissions are granted
            if (report.areAllPermissionsGranted()) {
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
          public void onPermissionRationaleShouldBeShown(
              List<PermissionRequest> permissions, PermissionToken token) {
            // Continuing at once lets the system prompt appear again without an explanation screen
            // first.
            token.continuePermissionRequest();
          }
        })
        .withErrorListener(ProfileNative::showPermissionError)
        .onSameThread()
        .check();
  }

  /**
   * Static so it can be passed as a method reference; it takes its context from AppContextProvider
   * because a static method has no fragment to draw one from.
   */
  public static void showPermissionError(DexterError error) {
    Toast.makeText(
            AppContextProvider.getContext(),
            "Error occurred! ",
            Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Showing Alert Dialog with Settings option Navigates user to app settings
   */
  private void showSettingsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Need Permissions");
    builder.setMessage(
        "This app needs permission to use this feature. You can grant them in app settings.");
    // GOTO SETTINGS cancels the dialog and opens the app's settings page; Cancel only closes it.
    builder.setPositiveButton(
        "GOTO SETTINGS",
        (dialog, which) -> openSettingsFromDialog(dialog, which));
    builder.setNegativeButton("Cancel", ProfileNative::dismissSettingsDialog);
    builder.show();
  }

  private void openSettingsFromDialog(DialogInterface dialog, int which) {
    dialog.cancel();
    openSettings();
  }

  private static void dismissSettingsDialog(DialogInterface dialog, int which) {
    dialog.cancel();
  }

  // Entry point for EditProfile.DialogClickListener (mode 3).
  public static void onSettingsDialogCancelClick(DialogInterface dialog, int which) {
    dismissSettingsDialog(dialog, which);
  }

  // Static entry points for ProfileClickListener, ProfileCheckedListener and ProfileRadioListener.
  static void onGeneralTabClick(ProfileNative profile, View view) {
    profile.showGeneralTab(view);
  }

  static void onCareerTabClick(ProfileNative profile, View view) {
    profile.showCareerTab(view);
  }

  static void onLocationTrackerChecked(ProfileNative profile, CompoundButton compoundButton, boolean isChecked) {
    profile.onLocationTrackerChanged(compoundButton, isChecked);
  }

  static void onSocialStatusChecked(ProfileNative profile, CompoundButton compoundButton, boolean isChecked) {
    profile.onSocialStatusChanged(compoundButton, isChecked);
  }

  static void onGenderChecked(ProfileNative profile, RadioGroup group, int i) {
    profile.onGenderChanged(group, i);
  }

  static void onMaritalStatusChecked(ProfileNative profile, RadioGroup group, int i) {
    profile.onMaritalStatusChanged(group, i);
  }

  // navigating user to app settings
  private void openSettings() {
    // Opens this app's details page in system settings, where denied permissions can be granted;
    // its request code 101 matches no branch in onActivityResult, so returning from settings does
    // nothing here.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, 101);
  }

  /**
   * Turns a URI string into a file path. When the resolver returns no cursor the URI's own path
   * part is used; otherwise the DATA column of the first row is read and the cursor is closed.
   */
  private String getRealPathFromURI(String contentUri) {
    Uri uri = Uri.parse(contentUri);
    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
    if (cursor == null) {
      return uri.getPath();
    } else {
      cursor.moveToFirst();
      int idx =
          cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
      String path = cursor.getString(idx);
      cursor.close();
      return path;
    }
  }

  /**
   * The two tab methods mirror each other: the chosen button gets dark blue text and the selected
   * state, the other gets black text, and only the chosen tab's section stays visible.
   */
  private void showGeneralTab(View view) {
    bt_generalProfile.setTextColor(getResources().getColor(R.color.dark_blue));
    bt_careerEducation.setTextColor(getResources().getColor(R.color.black));

    bt_generalProfile.setSelected(true);
    bt_careerEducation.setSelected(false);

    li_generalprofile.setVisibility(View.VISIBLE);
    eli_career.setVisibility(View.GONE);
  }

  private void showCareerTab(View view) {
    bt_careerEducation.setTextColor(getResources().getColor(R.color.dark_blue));
    bt_generalProfile.setTextColor(getResources().getColor(R.color.black));

    bt_careerEducation.setSelected(true);
    bt_generalProfile.setSelected(false);

    li_generalprofile.setVisibility(View.GONE);
    eli_career.setVisibility(View.VISIBLE);
  }

  /**
   * Returns null, not an empty string, for null or empty input, so callers must check for null;
   * "ab" gives "a" and "a" gives "".
   */
  public static String removeLastCharacter(String str) {
    String result = null;
    if ((str != null) && (str.length() > 0)) {
      result = str.substring(0, str.length() - 1);
    }
    return result;
  }

  /**
   * Sends "on" or "off" under location_tracker; setDatainViews maps the same two strings back to
   * the switch, and any other stored value leaves the switch as it was.
   */
  private void onLocationTrackerChanged(CompoundButton compoundButton, boolean isChecked) {
    if (ignoreChanges) {
    } else if (isChecked) {
      Post_Edited_Data("location_tracker", "on", null, false);
    } else {
      Post_Edited_Data("location_tracker", "off", null, false);
    }
  }

  private void onSocialStatusChanged(CompoundButton compoundButton, boolean isChecked) {
    if (ignoreChanges) {
    } else if (isChecked) {
      Post_Edited_Data("social_status", "on", null, false);
    } else {
      Post_Edited_Data("social_status", "off", null, false);
    }
  }

  /**
   * Sends the checked button's label as the gender value, so the labels must be "Male" and
   * "Female", the strings setDatainViews compares, for a saved choice to show again.
   */
  private void onGenderChanged(RadioGroup rg_sex, int i) {
    if (ignoreChanges) {
    } else {
      // This will get the radiobutton that has changed in its check state
      RadioButton checkedRadioButton = rg_sex.findViewById(i);
      Post_Edited_Data("gender", checkedRadioButton.getText().toString(), null, false);
    }
  }

  /**
   * Sends the label as marital_status; it must be one of "Single", "Married", "Divorced" or "In
   * Relationship" for setDatainViews to check it again after a reload.
   */
  private void onMaritalStatusChanged(RadioGroup rgStatus, int i) {
    if (ignoreChanges) {
    } else {
      RadioButton checkedRadioButton = rgStatus.findViewById(i);
      Post_Edited_Data("marital_status", checkedRadioButton.getText().toString(), null, false);
    }
  }

  /**
   * Copies profileModel into every view of the general tab and then the career list. The flag is
   * cleared before AddUserResults, which touches only the list. Phone comes from the stored user
   * rather than the profile, which is why a phone edit updates that stored user; each string
   * compared below must be non-null.
   */
  private void setDatainViews() {
    ignoreChanges = true;
    tv_WhoViewLocation.setText(profileModel.getLocation_visiable());
    et_fullName.setText(profileModel.getDisplay_name());
    // Moves the cursor to the end of the loaded name.
    et_fullName.setSelection(et_fullName.getText().length());
    et_userID.setText(profileModel.getUser_id());
    tv_familyMembers.setText(profileModel.getFamily_member());
    String gender = profileModel.getGender();
    // A value that matches no case checks nothing, leaving whatever button was checked before.
    if (gender.contentEquals("Male")) {
      ((RadioButton) rg_sex.getChildAt(0)).setChecked(true);
    } else if (gender.contentEquals("Female")) {
      ((RadioButton) rg_sex.getChildAt(1)).setChecked(true);
    }
    String marital_status = profileModel.getMarital_status();
    if (marital_status.contentEquals("Single")) {
      ((RadioButton) rgStatus.getChildAt(0)).setChecked(true);
    } else if (marital_status.contentEquals("Married")) {
      ((RadioButton) rgStatus.getChildAt(1)).setChecked(true);
    } else if (marital_status.contentEquals("Divorced")) {
      ((RadioButton) rgStatus.getChildAt(2)).setChecked(true);
    } else if (marital_status.contentEquals("In Relationship")) {
      ((RadioButton) rgStatus.getChildAt(3)).setChecked(true);
    }
    String location_tracker = profileModel.getLocation_tracker();
    if (location_tracker.contentEquals("on")) {
      sw_LocationTracker.setChecked(true);
    } else if (location_tracker.contentEquals("off")) {
      sw_LocationTracker.setChecked(false);
    }

    String social_status = profileModel.getSocial_status();
    if (social_status.contentEquals("on")) {
      sw_SocialStatus.setChecked(true);
    } else if (social_status.contentEquals("off")) {
      sw_SocialStatus.setChecked(false);
    }

    et_phoneNo.setText(prefrences.getUserData().getPhone());
    et_phoneNo.setEnabled(true);
    et_dob.setText(profileModel.getDob());
    et_email.setText(profileModel.getEmail());
    et_homeTown.setText(profileModel.getHometown());
    et_currentCity.setText(profileModel.getCurrent_city());

    if (et_homeTown.getText().toString().trim().length() > 0) {
      tv_hometownSave.setVisibility(View.VISIBLE);
    } else {
      tv_hometownSave.setVisibility(View.GONE);
    }
    if (et_currentCity.getText().toString().trim().length() > 0) {
      tv_citySave.setVisibility(View.VISIBLE);
    } else {
      tv_citySave.setVisibility(View.GONE);
    }

    et_hobby.setText(profileModel.getHobby());
    et_biographicalinfo.setText(profileModel.getDescription());
    Log.e(TAG, "BioInfoGetData: " + profileModel.getDescription());

    tv_height.setText(profileModel.getHeight());
    tv_drinking.setText(profileModel.getDrinking());
    tv_smoking.setText(profileModel.getSmoking());
    tv_Seeking.setText(profileModel.getSeeking());
    tv_eduLevel.setText(profileModel.getEdu_level());
    tv_politicalView.setText(profileModel.getPolitical_view());
    tv_religion.setText(profileModel.getReligion());
    tv_language.setText(profileModel.getLanguage());

    Log.d("profile", profileModel.getPhoto() + "-" + profileModel.getDisplay_name() + "data");
    // Picasso loads the photo URL asynchronously into the round avatar.
    Picasso.get().load(profileModel.getPhoto()).into(civ_profileImage, null);
    tv_name.setText(profileModel.getDisplay_name());
    li_headerProfile.setVisibility(View.VISIBLE);

    // When called from onCreateView with a cached profile no dialog exists yet, and the catch lets
    // the method carry on to fill the career list.
    try {
      if (pd.isShowing()) {
        pd.dismiss();
        pd.hide();
      } else {
        pd.hide();
      }
    } catch (Exception e1) {
      e1.printStackTrace();
    }

    ignoreChanges = false;
    AddUserResults(profileModel.getUserResults().getCareers(), profileModel.getUserResults().getEducations());
  }

  /**
   * Fetches the profile for the stored username and token behind a blocking dialog. Success
   * replaces profileModel, caches it, reveals the views and fills them, then clears updIsRunning;
   * an unsuccessful status takes the same expired-session path as Post_Edited_Data, and a network
   * failure only hides the spinner and dialog.
   */
  private void getProfileDetails() {

    showProgressDialog();
    ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
    Call<ProfileModel> postList =
        apiService.getProfileDetails(
            prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
    postList.enqueue(
        new Callback<ProfileModel>() {
          @Override
          public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

            pd.hide();
            if (response.isSuccessful()) {
              if (pd.isShowing()) {
                pd.hide();
              }
              profileModel = response.body();
              // Caching here lets the next onCreateView show this profile before its own reload.
              prefrences2.setProfileData(profileModel);
              progress_main.setVisibility(View.GONE);
              li_profileNavbtn.setVisibility(View.VISIBLE);
              setDatainViews();
              updIsRunning = false;
            } else {
              updIsRunning = false;
              try {
                JSONObject jsonError = new JSONObject(response.errorBody().string());
                appDialogs.setErrorToast(jsonError.getString("msg"));
                appDialogs.hideProgressDialog();
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                getActivity().finish();

              } catch (Exception e) {
                if (pd.isShowing()) {
                  pd.hide();
                }
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
          }

          @Override
          public void onFailure(Call<ProfileModel> call, Throwable t) {
            updIsRunning = false;
            progress_main.setVisibility(View.GONE);
            pd.hide();
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
  }

  /**
   * Replaces any earlier dialog so only one exists; it cannot be cancelled by the user, so every
   * response path must hide it. If the window is no longer valid, show throws BadTokenException,
   * which is ignored and leaves the dialog unshown.
   */
  private void showProgressDialog() {
    // Progress Dialog
    if (pd != null) {
      pd.dismiss();
    }
    pd = new ProgressDialog(context);
    pd.setCancelable(false);
    pd.setMessage("Please wait...");
    try {
      pd.show();
    } catch (WindowManager.BadTokenException e) {
    }
  }

  /**
   * Wraps a string as a request body labelled form-urlencoded; it carries the JSON text of edits
   * and the username and token parts of the photo upload.
   */
  public RequestBody getRequetBody(String value) {
    return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), value);
  }
  /**************************
   ***************************Image upload code*******
   **************************/

  private void uploadProfileImage(File file) {

    // Sends the cropped file as the multipart part "photo", with username and token as text parts.
    // On success the new photo URL is recorded in Constant with isProfilePicChanged set, and
    // written into both the stored user and the cached profile so later loads of either show it;
    // an unsuccessful status takes the expired-session path.
    showProgressDialog();
    HashMap<String, RequestBody> map = new HashMap<>();
    map.put("username", getRequetBody(prefrences.getUserData().getUsername()));
    map.put("token", getRequetBody(prefrences.getUserData().getToken()));

    ProgressRequestBody fileBody = new ProgressRequestBody(file, ProfileNative.this);
    MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo", file.getName(), fileBody);
    ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
    Call<ProfileUploadSuccess> postList = apiService.uploadProfileImage(filePart, map);
    postList.enqueue(
        new Callback<ProfileUploadSuccess>() {
          @Override
          public void onResponse(
              Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {
            if (response.isSuccessful()) {
              if (pd.isShowing()) {
                pd.hide();
              }
              Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
              Constant.isProfilePicChanged = true;
              Constant.profilePicUrl = response.body().getProfile_photo_url();
              User user = prefrences.getUserData();
              user.setPhoto(response.body().getProfile_photo_url());
              BaseActivity.prefrences.setUserData(user);
              // The cached profile is expected here, written by the load that filled this screen.
              ProfileModel profileDetails = prefrences.getProfileData();
              profileDetails.setPhoto(response.body().getProfile_photo_url());
              BaseActivity.prefrences.setProfileData(profileDetails);
              Glide.with(context).load(Uri.parse("file://" + filePath)).fitCenter().placeholder(R.drawable.user).into(civ_profileImage);
            } else {
              if (pd.isShowing()) {
                pd.hide();
              }
              try {
                JSONObject Error = new JSONObject(response.errorBody().string());
                appDialogs.setErrorToast(Error.getString("msg"));
                appDialogs.hideProgressDialog();
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                getActivity().finish();

              } catch (Exception e) {
                if (pd.isShowing()) {
                  pd.hide();
                }
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
              }
            }
          }

          @Override
          public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
            pd.hide();
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
  }

  /**
   * Returns a file in the app-specific Pictures/TripAlbum directory. The REQUEST_CAMERA result
   * branch starts the cropper on that file, and the crop result (code 203) then drives the upload.
   */
  public File getPhotoFileUri(String fileName) {
    // If the directory cannot be made, only a log line is written and the File inside it is still
    // returned.
    File mediaStorageDir =
        new File(
            getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "TripAlbum");
    if (!mediaStorageDir.exists()) {
      if (!mediaStorageDir.mkdirs()) {
        Log.d("TripAlbum", "failed to create directory");
      }
    }

    // Return the file target for the photo based on filename
    File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
    return file;
  }

  /**
   * Upload progress, errors and completion are not shown; the progress dialog alone marks the
   * upload.
   */
  @Override
  public void onProgressUpdate(int percentage) {
  }

  @Override
  public void onError() {
  }

  @Override
  public void onFinish() { }
}
