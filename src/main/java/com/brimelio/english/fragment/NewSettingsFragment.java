/*
 * Backs the profile settings screen inside ProfileActivity: it shows cached profile data first,
 * refetches the profile and privacy settings from the server, lets the user edit fields, and saves
 * them. The five privacy toggles flip their button and post one setting at once, restoring the
 * button if the request fails; the four privacy spinners post their choice the same way without
 * any rollback. Profile edits work differently: choosers, pickers, switches and the gender group
 * only record changes in editDataList, and onSaveClick adds the text fields, checks the phone and
 * passwords, then Post_Edited_Data sends everything as one JSON body and clears the map on
 * success. ignoreChanges stays true until the first setDatainViews finishes, so switch and radio
 * changes made while filling views are not recorded as edits. Four tab buttons swap which of the
 * general, career/education, verification and privacy panes is visible.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.auth.FirebaseAuth;
import com.mukesh.countrypicker.CountryPicker;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.CareerDataModel;
import com.brimelio.english.EditProfile.CareerExpendableListAdapter;
import com.brimelio.english.EditProfile.DataChooser;
import com.brimelio.english.EditProfile.DataChooserModel;
import com.brimelio.english.EditProfile.EducationDataModel;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.EditProfile.SettingsFragment;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.LocationTrackerResponseModel;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.profile.SocialLinkModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import appcontext.AppContextProvider;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.mukesh.countrypicker.Country;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

import static com.brimelio.english.Session.BaseActivity.prefrences;

/**
 * Implements View.OnTouchListener so the date-of-birth, hometown and current-city fields share one
 * handler that opens pickers instead of the keyboard, and OnCountryPickerListener so showPicker
 * can pass the fragment itself as the country picker callback.
 */
public class NewSettingsFragment extends Fragment implements
        View.OnTouchListener, OnCountryPickerListener {
    /**
     * Created in onCreateView from getContext(); the privacy calls and get_data read the username
     * and token from it, and getProfileDetails writes the fetched profile back into it as the
     * cache read on the next onCreateView. Post_Edited_Data, getchangeAccount and
     * getProfileDetails instead read credentials through the static prefrences imported from
     * BaseActivity.
     */
    public SharedPrefrences prefrences2;
    public LinearLayout social_app_view;
    public LinearLayout social_app_custom_link_view;
    public TextView tv_privacy_view;
    public ImageView bt_privacy_view;
    public ImageView bt_verification, bt_generalProfile, bt_careerEducation;
    public TextView tv_verification, tv_careerEducation, tv_generalProfile;
    public LinearLayout li_profileNavbtn;
    public ConstraintLayout li_generalprofile,li_verification,li_privacy_view;
    /**
     * The profile currently shown. It is set from the cache in onCreateView and replaced by each
     * successful getProfileDetails; onActivityResult, the chooser launchers, AlertViewAddMedia and
     * Post_Edited_Data all dereference it, so they rely on one of those two sources having filled
     * it first.
     */
    public ProfileModel profileModel;
    public RadioGroup rg_sex, rgStatus;
    public EditText et_fullName,et_userID, et_phoneNo, et_email, et_dob, et_homeTown,
            et_currentCity, et_hobby, et_biographicalinfo;
    public TextView tv_WhoViewLocation, tv_familyMembers, tv_drinking, tv_smoking,
            tv_eduLevel, tv_politicalView, tv_Seeking, tv_religion,tv_language,
            tv_idExpireDate;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning chooser or
     * autocomplete screen apart only by these numbers, so each must stay distinct.
     */
    public int RcodeViewLocation = 1, RcodefamilyMembers = 2, RcodeHeight = 3, RcodeDrinking = 4,
            RcodeSmoking = 5, RcodeEdulevel = 6, RcodepoliticalView = 7, RcodeSeeking = 8, RcodeReligion = 9,
            RcodeLanguage = 10,HomeTownAutoComplete=11,CurrentCityAutoComplete=12;
    /**
     * Options for the location-visibility spinner, rebuilt by get_data: cleared on each successful
     * response, then filled with one DataChooserModel per server entry.
     */
    private ArrayList<DataChooserModel> arrayList;
    private ExpandableListView eli_career;
    private CareerExpendableListAdapter eli_adapter;
    public LinearLayout client_account_change;
    /**
     * Child data for the career/education list, keyed by the localized header strings. The adapter
     * is built in Initialize around these very map and list instances, so AddUserResults refills
     * them in place and calls notifyDataSetChanged rather than assigning new objects.
     */
    public HashMap<String, List<CareerDataModel>> listcareerChild;
    public HashMap<String, List<EducationDataModel>> listEducationChild;
    public List<String> listDataHeader;
    public RelativeLayout view_more_social_ads1;
    public Context context;
    public ImageView tv_client_status_img;
    private Switch sw_LocationTracker,  sw_SocialStatus;
    /**
     * Host activity cast in onAttach; it stays null when the host does not implement
     * SettingsFragment.Name_and_pic_update, and setDatainViews calls it after every fill.
     */
    public SettingsFragment.Name_and_pic_update listener;
    private ImageView ivHeightUnitUpArrow, ivHeightUnitDownArrow;
    private TextView tvHeightUnit;
    public TextView txtCountryCode;
    public TextView tv_change_status_client, changeStatus_btn;
    private TextView social_instagram_id,social_youtube_id,social_twitter_id,social_tiktok_id;
    private TextView more_social_adds_upwork;
    private TextView btn_add_more;
    public EditText tv_height;
    private LinearLayout llLocationLayout;
    /**
     * mPowerSpinner holds who may see the location and mStatusSpinner the marital status;
     * onSaveClick copies both spinner texts into editDataList just before posting.
     */
    private PowerSpinnerView mPowerSpinner, mStatusSpinner;
    private PowerSpinnerView issuingCountrySpinner;
    private TextView mSaveButton, mCancelButton;
    private EditText mEdtPassword, mEdtReEnterPass;
    private ScrollView scrollView2;
    private Button interest_tracker_btn;
    public String visiable;
    public String interest_tracker;
    private Button auto_post_timeline_btn;
    public String auto_post_timeline_view;
    public String availability_status;
    private Button location_tracker_btn;
    private Button privacy_account_id_btn;
    private Button availabilityStatus_btn;
    public String connection_list_status;
    public String find_me_status;
    public String who_can_chat_status;
    public String who_can_follow_status;
    public String location_tracker;
    /**
     * Privacy spinner for the connection list; like the other three below, a selection on it is
     * posted to the server at once by its own handler rather than waiting for Save.
     */
    private PowerSpinnerView powerSpinerConnectionList;
    private List<String> connectionListStatus;
    private PowerSpinnerView powerSpinerFindMeList;
    private List<String> FindMeListStatus;
    private PowerSpinnerView powerSpinerChatMeList;
    private List<String> ChatMeListStatus;
    private PowerSpinnerView powerSpinerFollowersMeList;
    private List<String> FollowersMeListStatus;
    /**
     * Fixed, unlocalized labels; the chosen label text itself is what onSaveClick sends as
     * marital_status.
     */
    private final List<String> maritalStatus = Arrays.asList("Single", "Married", "Divorced", "In Relationship");
    /**
     * Dial code of the last country chosen in the picker, starting at +1 until onSelectCountry
     * replaces it.
     */
    private String countryDialCode = "+1";
    private CountryPicker countryPicker;

    /**
     * Callback with only a photo and display name; the listener field is typed by
     * SettingsFragment.Name_and_pic_update, not by this interface.
     */
    public interface Name_and_pic_update {
        void onLink_get(String photo, String display_name);
    }

    /**
     * Binds the host as the listener. If the cast fails the stack trace is printed and listener
     * keeps its previous value, so attaching to a host without the interface does not stop the
     * fragment at this point.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            this.listener = (SettingsFragment.Name_and_pic_update) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marital status from the last profile fill; setDatainViews writes it on each refresh.
     */
    public String selectedStatusVal = "";

    /**
     * Profile edits waiting to be saved, keyed by the server's field names. A second edit of the
     * same field replaces the first, so only the last value is sent; the map is cleared only after
     * a successful save, so after a failed request the same edits go out again with the next save.
     */
    public HashMap<String, String> editDataList = new HashMap<>();

    /**
     * True until the first setDatainViews finishes, so the switch and radio listeners ignore the
     * setChecked calls made while filling views; after that every change, including those caused
     * by later refills, is recorded.
     */
    public boolean ignoreChanges = true;
    private ProgressDialog pd;
    private final String TAG = "NewSettingsFragment";
    private ProfileActivity mProfileActivity;

    /**
     * onSaveClick posts only while this is 0, and a successful save sets it back to 0.
     */
    public int isFirstTime = 0;

    public AppDialogs appDialogs;

    /**
     * Server token for account visibility from get_privacy_setting_result, such as public or
     * private.
     */
    public String public_private_account_status="";

    /**
     * Drops the final character: "abc" gives "ab", "a" gives "", and null or "" gives null.
     */
    public static String removeLastCharacter(String str) {
        String result = null;
        if ((str != null) && (str.length() > 0)) {
            result = str.substring(0, str.length() - 1);
        }

        return result;
    }
    /**
     * Lowercases the code and updates the shared Resources configuration in place, so strings
     * loaded afterwards use the new language while views already showing text keep it until they
     * are set again; "EN" becomes locale "en".
     */
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        android.content.res.Configuration conf = resources.getConfiguration();
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }

    /**
     * Binds every view and installs listeners, so it must run on the freshly inflated view before
     * any fill or network call; it also sets context, which get_privacy_setting_result and the
     * other callbacks use. The privacy spinner labels built here are the same localized strings
     * the selection handlers compare against to map a label back to a server token, so both sides
     * must use the same resources.
     */
    private void Initialize(View view) {
        context = getContext();
        connectionListStatus = Arrays.asList(context.getString(R.string.text_only_you),context.getString(R.string.text_your_connection),context.getString(R.string.text_everyone));
        FindMeListStatus = Arrays.asList(context.getString(R.string.text_only_you),context.getString(R.string.text_your_connection),context.getString(R.string.text_everyone));
        // The chat list offers only two of the three labels, so onChatListSelected can only
        // produce your_connections or everyone from it.
        ChatMeListStatus = Arrays.asList(context.getString(R.string.text_your_connection),context.getString(R.string.text_everyone));
        FollowersMeListStatus = Arrays.asList(context.getString(R.string.text_yes),context.getString(R.string.text_no));
        // The Places SDK must be initialized once per process before Autocomplete intents are
        // built in onTouch; the check skips initialization when another screen has already done
        // it.
        if (!Places.isInitialized()) {
            Places.initialize(AppContextProvider.getContext(), getResources().getString(R.string.google_places_key), Locale.US);
        }
        scrollView2 = view.findViewById(R.id.scrollView2);
        social_app_view = view.findViewById(R.id.social_app_view);
        social_app_custom_link_view = view.findViewById(R.id.social_app_custom_link_view);
        social_instagram_id = view.findViewById(R.id.social_instagram_id);
        social_youtube_id = view.findViewById(R.id.social_youtube_id);
        social_twitter_id = view.findViewById(R.id.social_twitter_id);
        social_tiktok_id = view.findViewById(R.id.social_tiktok_id);
        more_social_adds_upwork = view.findViewById(R.id.more_social_adds_upwork);
        view_more_social_ads1 = view.findViewById(R.id.view_more_social_ads1);
        client_account_change = view.findViewById(R.id.client_account_change);
        llLocationLayout = view.findViewById(R.id.ll_location_layout);
        mPowerSpinner = view.findViewById(R.id.powerSpinner);
        mStatusSpinner = view.findViewById(R.id.marriedStatusSpinner);
        mSaveButton = view.findViewById(R.id.tv_save);
        mCancelButton = view.findViewById(R.id.tv_cancel);
        issuingCountrySpinner = view.findViewById(R.id.countries_spinner);
        // Marital status items are fixed at this point, while the location spinner's items only
        // arrive later from get_data.
        mStatusSpinner.setItems(maritalStatus);
        mEdtPassword = view.findViewById(R.id.et_enter_pass);
        mEdtReEnterPass = view.findViewById(R.id.et_re_enter_pass);
        ivHeightUnitUpArrow = view.findViewById(R.id.ivUpArrow);
        ivHeightUnitDownArrow = view.findViewById(R.id.ivDownArrow);
        tvHeightUnit = view.findViewById(R.id.tv_height_unit);
        li_profileNavbtn = view.findViewById(R.id.li_profileNavbtn);
        et_fullName = view.findViewById(R.id.et_fullName);
        et_userID = view.findViewById(R.id.et_userID);
        et_phoneNo = view.findViewById(R.id.et_phoneNo);
        txtCountryCode = view.findViewById(R.id.tv_country_code);
        et_dob = view.findViewById(R.id.et_dob);
        li_generalprofile = view.findViewById(R.id.li_generalprofile);
        li_verification = view.findViewById(R.id.li_verification);
        li_privacy_view = view.findViewById(R.id.li_privacy_view);
        powerSpinerConnectionList = view.findViewById(R.id.powerSpinerConnectionList);
        powerSpinerFindMeList = view.findViewById(R.id.powerSpinerFindMeList);
        powerSpinerChatMeList = view.findViewById(R.id.powerSpinerChatMeList);
        powerSpinerFollowersMeList = view.findViewById(R.id.powerSpinerFollowersMeList);
        tv_idExpireDate = view.findViewById(R.id.idExpiredDate);
        powerSpinerConnectionList.setItems(connectionListStatus);
        powerSpinerFindMeList.setItems(FindMeListStatus);
        powerSpinerChatMeList.setItems(ChatMeListStatus);
        powerSpinerFollowersMeList.setItems(FollowersMeListStatus);
        // Any touch on the scroll view dismisses all four privacy spinners; returning false
        // lets the scroll view still handle the touch.
        scrollView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                powerSpinerConnectionList.dismiss();
                powerSpinerFindMeList.dismiss();
                powerSpinerChatMeList.dismiss();
                powerSpinerFollowersMeList.dismiss();
                return false;
            }
        });
        // Each privacy spinner gets a method reference; onShowPickerClick opens the same country
        // picker used by the issuing-country spinner, and onSelectCountry decides where the result
        // goes.
        powerSpinerConnectionList.setOnSpinnerItemSelectedListener(this::onConnectionListSelected);
        txtCountryCode.setOnClickListener(this::onShowPickerClick);
        powerSpinerFindMeList.setOnSpinnerItemSelectedListener(this::onFindMeListSelected);
        powerSpinerChatMeList.setOnSpinnerItemSelectedListener(this::onChatListSelected);
        powerSpinerFollowersMeList.setOnSpinnerItemSelectedListener(this::onFollowersSelected);
        sw_LocationTracker = view.findViewById(R.id.sw_LocationTracker);
        sw_SocialStatus = view.findViewById(R.id.sw_SocialStatus);
        appDialogs = new AppDialogs(context);
        location_tracker_btn = view.findViewById(R.id.location_tracker_btn);
        availabilityStatus_btn = view.findViewById(R.id.availabilityStatus_btn);
        privacy_account_id_btn = view.findViewById(R.id.privacy_account_id_btn);
        interest_tracker_btn = view.findViewById(R.id.interest_tracker_btn);
        auto_post_timeline_btn = view.findViewById(R.id.auto_post_timeline_btn);
        // Flips the button before the request so the screen responds at once. The button text is
        // the state: a text matching neither enabled nor disabled leaves the status null and the
        // button unchanged, and revertToggle then does nothing on failure. Only the last of the
        // eight setting arguments is filled, with "1" or "0"; the others are empty strings.
        auto_post_timeline_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String who_can_follow_status_string = null;

                // Compared ignoring case against the localized enabled text, so the check follows
                // the current app language.
                if (auto_post_timeline_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.enabled))){
                    auto_post_timeline_btn.setText(getString(R.string.disabled));
                    auto_post_timeline_btn.setSelected(false);
                    who_can_follow_status_string = "0";
                }else if (auto_post_timeline_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.disabled))) {

                    auto_post_timeline_btn.setText(getString(R.string.enabled));
                    auto_post_timeline_btn.setSelected(true);
                    who_can_follow_status_string = "1";
                }

                // Copied into a final local because the callback needs the sent value to undo the
                // flip.
                final String sentTimelinePost = who_can_follow_status_string;
                APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "","", "", "", "", "",who_can_follow_status_string).enqueue(new Callback<PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                        if (response.isSuccessful()) {
                            // Only a successful HTTP status shows the server message; an error
                            // status leaves the flipped button as it is.
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {
                        // A transport failure restores the previous text and selection.
                        revertToggle(auto_post_timeline_btn, sentTimelinePost);

                    }
                });
            }
        });
        // Same flip-then-post pattern as the auto-post toggle, but the server tokens are "show"
        // and "hide" and they go in the seventh setting argument.
        interest_tracker_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String who_can_follow_status_string = null;

                if (interest_tracker_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.enabled))){

                    interest_tracker_btn.setText(getString(R.string.disabled));
                    interest_tracker_btn.setSelected(false);
                    who_can_follow_status_string = "hide";
                }else if (interest_tracker_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.disabled))) {

                    interest_tracker_btn.setText(getString(R.string.enabled));
                    interest_tracker_btn.setSelected(true);
                    who_can_follow_status_string = "show";
                }

                final String sentInterest = who_can_follow_status_string;
                APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "","", "", "", "", who_can_follow_status_string,"").enqueue(new Callback<PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {
                        revertToggle(interest_tracker_btn, sentInterest);

                    }
                });
            }
        });
        // Same flip-then-post pattern, but through get_location_tracker with the fixed audience
        // "anyone"; the response body is only logged, and only a network failure rolls the button
        // back.
        location_tracker_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String location_status = null;
                if (location_tracker_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.enabled))){
                    location_tracker_btn.setText(getString(R.string.disabled));
                    location_tracker_btn.setSelected(false);
                    location_status = "off";
                }else if (location_tracker_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.disabled))) {
                    location_tracker_btn.setText(getString(R.string.enabled));
                    location_tracker_btn.setSelected(true);
                    location_status = "on";
                }
                final String sentLocation = location_status;
                APIClient.getClient(getActivity()).create(ApiInterface.class).get_location_tracker(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(), location_status, "anyone").enqueue(new Callback<LocationTrackerResponseModel>() {
                    @Override
                    public void onResponse(Call<LocationTrackerResponseModel> call, Response<LocationTrackerResponseModel> response) {
                        try {
                            // Parsing problems here are printed and otherwise ignored, so the
                            // button keeps its flipped state.
                            if (response.body() != null) {
                                String responseSuccess = String.valueOf(response.body());
                                Log.e("response", String.valueOf(responseSuccess) + "======");
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<LocationTrackerResponseModel> call, Throwable t) {
                        revertToggle(location_tracker_btn, sentLocation);
                    }
                });
            }
        });

        // Account privacy uses its own labels, with selected meaning private, so the failure
        // handler restores it directly instead of through revertToggle, which would write enabled
        // or disabled text.
        privacy_account_id_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String public_private_account_status_string = null;
                // Text that is neither private nor public leaves the status null; the request then
                // carries null in that argument and the failure handler matches neither branch.
                if (privacy_account_id_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.txt_private))){

                    privacy_account_id_btn.setText(getString(R.string.txt_public));
                    privacy_account_id_btn.setSelected(false);
                    public_private_account_status_string = "public";
                }else if (privacy_account_id_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.txt_public))) {

                    privacy_account_id_btn.setText(getString(R.string.txt_private));
                    privacy_account_id_btn.setSelected(true);
                    public_private_account_status_string = "private";
                }
                // The button text is the only record of the state here; it flips before the
                // request, and onFailure flips it back.
                final String sentStatus = public_private_account_status_string;
                APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "",public_private_account_status_string, "", "", "", "","").enqueue(new Callback<PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {
                        // Trace: the button showed private, the click set public text and
                        // unselected and sent "public"; on failure the private text and selected
                        // state come back.
                        if ("public".equals(sentStatus)) {
                            privacy_account_id_btn.setText(context.getString(R.string.txt_private));
                            privacy_account_id_btn.setSelected(true);
                        } else if ("private".equals(sentStatus)) {
                            privacy_account_id_btn.setText(context.getString(R.string.txt_public));
                            privacy_account_id_btn.setSelected(false);
                        }

                    }
                });
            }
        });

        // Availability fills the first setting argument with "on" or "off"; a successful response
        // shows nothing, and only a network failure rolls the button back.
        availabilityStatus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String availability_status_act = null;
                if (availabilityStatus_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.enabled))){

                    availabilityStatus_btn.setText(getString(R.string.disabled));
                    availabilityStatus_btn.setSelected(false);
                    availability_status_act = "off";
                }else if (availabilityStatus_btn.getText().toString().equalsIgnoreCase(context.getString(R.string.disabled))) {
                    availabilityStatus_btn.setText(getString(R.string.enabled));
                    availabilityStatus_btn.setSelected(true);
                    availability_status_act = "on";
                }
                final String sentAvailability = availability_status_act;
                APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  availability_status_act, "","", "", "", "", "","").enqueue(new Callback<PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                        if (response.isSuccessful()) {

                        }

                    }

                    @Override
                    public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {
                        revertToggle(availabilityStatus_btn, sentAvailability);

                    }
                });
            }
        });

        // The header list and both child maps must exist before the adapter is created further
        // down, because the adapter is given these instances.
        eli_career = view.findViewById(R.id.eli_career);
        listDataHeader = new ArrayList<>();
        listcareerChild = new HashMap<>();
        listEducationChild = new HashMap<>();
        // A non-empty handle opens the profile URL restricted to the app's package; if that app is
        // not installed, ActivityNotFoundException is caught and the plain web URL opens in any
        // handler. An empty handle opens the add dialog with code 1, which writes the entered
        // handle back into this view.
        social_instagram_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equalsIgnoreCase(social_instagram_id.getText().toString())) {

                    String url = "http://instagram.com/_u/" + social_instagram_id.getText().toString();
                    Uri uri = Uri.parse(url);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + social_instagram_id.getText().toString())));
                    }
                } else
                {
                    AlertViewAddMedia(1);
                }

            }
        });

        // Same app-first, web-fallback pattern as the handler above; an empty handle opens the add
        // dialog with code 4.
        social_tiktok_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equalsIgnoreCase(social_tiktok_id.getText().toString())) {

                    String url = "\"https://www.tiktok.com/@$" + social_tiktok_id.getText().toString();
                    Uri uri = Uri.parse(url);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.zhiliaoapp.musically");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.tiktok.com/@$" + social_tiktok_id.getText().toString())));
                    }
                } else
                {
                    AlertViewAddMedia(4);
                }

            }
        });


        // No package is set, so any app that handles the web URL may open it; an empty handle
        // opens the add dialog with code 3.
        social_twitter_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equalsIgnoreCase(social_twitter_id.getText().toString())) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"+social_twitter_id.getText().toString()));
                    startActivity(intent);
                } else
                {
                    AlertViewAddMedia(3);
                }

            }
        });


        // The intent is limited to the app's package; an empty handle opens the add dialog with
        // code 2.
        social_youtube_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equalsIgnoreCase(social_youtube_id.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/"+social_youtube_id.getText().toString()));
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                } else {
                    AlertViewAddMedia(2);
                }

            }
        });



        btn_add_more = view.findViewById(R.id.btn_add_more);

        // Code -1 makes AlertViewAddMedia ask for a title and a URL and add a custom link row.
        btn_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertViewAddMedia(-1);

            }
        });

        // The adapter shares listDataHeader and both child maps with AddUserResults, which refills
        // them later.
        eli_adapter = new CareerExpendableListAdapter(context, listDataHeader, listcareerChild, listEducationChild);
        eli_career.setAdapter(eli_adapter);
        sw_LocationTracker.setOnCheckedChangeListener(this::onLocationTrackerToggled);
        sw_SocialStatus.setOnCheckedChangeListener(this::onSocialStatusToggled);
        // These three fields use the fragment's onTouch, which consumes every touch, so they open
        // pickers instead of taking keyboard input.
        et_dob.setOnTouchListener(this);

        et_homeTown = view.findViewById(R.id.et_homeTown);
        et_homeTown.setOnTouchListener(this);
        et_currentCity = view.findViewById(R.id.et_currentCity);
        et_currentCity.setOnTouchListener(this);
        et_email = view.findViewById(R.id.et_email);
        et_hobby = view.findViewById(R.id.et_hobby);
        et_biographicalinfo = view.findViewById(R.id.et_biographicalinfo);
        rg_sex = view.findViewById(R.id.gender_radio_group);

        rg_sex.setOnCheckedChangeListener(this::onGenderChecked);

        tv_change_status_client = view.findViewById(R.id.textView_status);
        tv_client_status_img = view.findViewById(R.id.img_icon_change);

        changeStatus_btn = view.findViewById(R.id.textView_change);
        // Switching the account type goes through getchangeAccount, which reloads the profile on
        // success.
        changeStatus_btn.setOnClickListener(this::onChangeAccountClick);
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
        tv_generalProfile = view.findViewById(R.id.tv_generalProfile);
        tv_careerEducation = view.findViewById(R.id.tv_careerEducation);
        tv_verification = view.findViewById(R.id.tv_verification);
        tv_privacy_view = view.findViewById(R.id.tv_privacy_view);

        bt_generalProfile = view.findViewById(R.id.bt_generalProfile);
        // General profile is the starting tab, matching li_generalprofile being shown by
        // onCreateView when cached data exists.
        bt_generalProfile.setSelected(true);
        bt_careerEducation = view.findViewById(R.id.bt_careerEducation);
        bt_verification = view.findViewById(R.id.bt_verification);
        bt_privacy_view = view.findViewById(R.id.bt_privacy_view);
        // Each of the four tab handlers repaints all four tab icons and labels and makes exactly
        // one pane visible; a new tab must be added to all of them or an old pane stays on screen.
        bt_privacy_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_generalProfile.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_generalProfile.setTextColor(getResources().getColor(R.color.light_gray_blue));
                bt_careerEducation.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_careerEducation.setTextColor(getResources().getColor(R.color.light_gray_blue));
                bt_verification.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_verification.setTextColor(getResources().getColor(R.color.light_gray_blue));


                bt_privacy_view.setColorFilter(getResources().getColor(R.color.white));
                tv_privacy_view.setTextColor(getResources().getColor(R.color.white));


                bt_generalProfile.setSelected(false);
                bt_careerEducation.setSelected(false);
                bt_verification.setSelected(false);
                bt_privacy_view.setSelected(true);

                // The career list is a separate view from the three panes, so it is hidden here as
                // well.
                li_generalprofile.setVisibility(View.GONE);
                li_verification.setVisibility(View.GONE);
                li_privacy_view.setVisibility(View.VISIBLE);
                eli_career.setVisibility(View.GONE);

            }
        });


        // Verification tab; its visibility also decides where onSelectCountry writes the picked
        // country.
        bt_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt_generalProfile.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_generalProfile.setTextColor(getResources().getColor(R.color.light_gray_blue));
                bt_careerEducation.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_careerEducation.setTextColor(getResources().getColor(R.color.light_gray_blue));
                bt_verification.setColorFilter(getResources().getColor(R.color.white));
                tv_verification.setTextColor(getResources().getColor(R.color.white));


                bt_privacy_view.setColorFilter(getResources().getColor(R.color.light_gray_blue));
                tv_privacy_view.setTextColor(getResources().getColor(R.color.light_gray_blue));

                bt_generalProfile.setSelected(false);
                bt_careerEducation.setSelected(false);
                bt_verification.setSelected(true);
                bt_privacy_view.setSelected(false);

                li_privacy_view.setVisibility(View.GONE);

                li_generalprofile.setVisibility(View.GONE);
                li_verification.setVisibility(View.VISIBLE);
                eli_career.setVisibility(View.GONE);

            }
        });
        bt_generalProfile.setOnClickListener(this::onGeneralProfileTabClick);
        bt_careerEducation.setOnClickListener(this::onCareerEducationTabClick);
        // Opens the country picker; while the verification pane is visible, onSelectCountry writes
        // the result into this spinner.
        issuingCountrySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
        // Opens a date picker limited to today or later for the ID expiry date.
        tv_idExpireDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * Puts an enabled/disabled toggle back after its request failed. sentStatus is the value that
     * was sent; it is null when the button showed neither state and was not flipped.
     */
    private void revertToggle(Button button, String sentStatus) {
        // A null value means the click did not flip the button, so there is nothing to undo.
        if (sentStatus == null)
            return;
        // isSelected already holds the flipped state, so its negation is the state before the
        // click: a button that was enabled was set to unselected, so wasEnabled is true and the
        // enabled text and selection come back.
        boolean wasEnabled = !button.isSelected();
        button.setText(context.getString(wasEnabled ? R.string.enabled : R.string.disabled));
        button.setSelected(wasEnabled);
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public NewSettingsFragment() {

    }

    /**
     * Order matters: prefrences2 and mProfileActivity are set before Initialize because its
     * handlers and the privacy request use them, and Initialize sets context before
     * get_privacy_setting_result enqueues. With cached profile data the views are filled at once;
     * getProfileDetails then refreshes without a toast, and get_data loads the location-visibility
     * options. The host must be a ProfileActivity or the cast throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView NewSettingsFragment ");
        View view = inflater.inflate(R.layout.new_fragment_settings, container, false);
        // Created before get_data runs, since its callback clears and refills this list.
        arrayList = new ArrayList<>();
        prefrences2 = new SharedPrefrences(getContext());
        mProfileActivity = (ProfileActivity) getActivity();
        Initialize(view);
          // Privacy values load independently of the profile, so the toggles are set whenever this
          // response arrives, before or after the profile.
          get_privacy_setting_result();
        if (null != prefrences2.getProfileData()) {
            profileModel = prefrences2.getProfileData();
            Log.e(TAG, "OnCreateView Profile Data not null ");
            Log.e("dataprofile", String.valueOf(profileModel.getUserResults().getCareers()));
            if (mProfileActivity != null) {
                mProfileActivity.hideStaticLayout();
            }
            // Showing the general pane and tab bar only with cached data keeps them hidden until
            // some profile is available; getProfileDetails shows the tab bar itself when it
            // succeeds.
            li_generalprofile.setVisibility(View.VISIBLE);
            li_profileNavbtn.setVisibility(View.VISIBLE);
            setDatainViews();
            Log.e(TAG, "PhoneNo: " + prefrences.getUserData().getPhone());
        }
        // The refresh runs even when cached data was shown, and its setDatainViews replaces what
        // the cache put in the views.
        getProfileDetails(false, false);
        // Passes the cached location visibility so get_data can mark the matching option as
        // selected, or null when no cached profile exists.
        get_data("profileviewlist", "profileview", null, null != profileModel && profileModel.getLocation_visiable() != null ? profileModel.getLocation_visiable() : null);
        initViewClickListener();
        return view;
    }

    /**
     * Wires the profile-edit controls; these only change editDataList or open choosers, and
     * nothing is sent until onSaveClick.
     */
    private void initViewClickListener() {
        mStatusSpinner.setOnSpinnerItemSelectedListener(this::onMaritalStatusSelected);

        mPowerSpinner.setOnSpinnerItemSelectedListener(this::onLocationVisibleSelected);

        ivHeightUnitUpArrow.setOnClickListener(this::onHeightUnitUpClick);
        ivHeightUnitDownArrow.setOnClickListener(this::onHeightUnitDownClick);
        tv_WhoViewLocation.setOnClickListener(this::onWhoViewLocationClick);
        tv_familyMembers.setOnClickListener(this::onFamilyMembersClick);
        tv_drinking.setOnClickListener(this::onDrinkingClick);
        tv_smoking.setOnClickListener(this::onSmokingClick);
        tv_eduLevel.setOnClickListener(this::onEduLevelClick);
        tv_politicalView.setOnClickListener(this::onPoliticalViewClick);
        tv_Seeking.setOnClickListener(this::onSeekingClick);
        tv_religion.setOnClickListener(this::onReligionClick);
        tv_language.setOnClickListener(this::onLanguageClick);
        mSaveButton.setOnClickListener(this::onSaveClick);
        mCancelButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Builds a single JSON object from editDataList plus the username, token and email of the
     * stored user, adds social handles only when their views are non-empty, adds the custom links
     * as a socialAccountsLink array when any exist, and adds the phone when it differs from the
     * stored one. If any step throws, the exception is printed and the body sent holds only the
     * keys added before the failure.
     */
    private void Post_Edited_Data(boolean willNeedToShowToast) {
        JSONObject jsonBody = new JSONObject();
        String email = null;
        try {
            pd = new ProgressDialog(context);
            pd.setCancelable(false);
            pd.setMessage("Please wait...");
            jsonBody = new JSONObject();
            // Each pending edit becomes a top-level key; username, token and email are put
            // afterwards, so they replace any entry of the same name.
            for (Map.Entry<String, String> entry : editDataList.entrySet()) {
                String key = entry.getKey();
                jsonBody.put(key, entry.getValue());
            }

            jsonBody.put("username", prefrences.getUserData().getUsername());
            jsonBody.put("token", prefrences.getUserData().getToken());

            email = prefrences.getUserData().getEmail();
            jsonBody.put("email", email);

            // Empty handle views add no key, so the body only carries handles that currently have
            // text.
            if (social_instagram_id.getText().toString().length()>0)
                jsonBody.put("social_instagram", social_instagram_id.getText().toString());
            if (social_youtube_id.getText().toString().length()>0)
                jsonBody.put("social_youtube", social_youtube_id.getText().toString());
            if (social_tiktok_id.getText().toString().length()>0)
                jsonBody.put("social_tiktok", social_tiktok_id.getText().toString());
            if (social_twitter_id.getText().toString().length()>0)
                jsonBody.put("social_twitter", social_twitter_id.getText().toString());

            // Each custom link becomes an object with title and url; an empty list leaves the key
            // out entirely.
            if (!profileModel.getSocialLinkModels().isEmpty()) {
                JSONArray array = new JSONArray();
                for (SocialLinkModel socialLinkModel : profileModel.getSocialLinkModels()) {
                    JSONObject socialNativeJson = new JSONObject();
                    socialNativeJson.put("title", socialLinkModel.getTitle());
                    socialNativeJson.put("url", socialLinkModel.getUrl());
                    array.put(socialNativeJson);
                }
                jsonBody.put("socialAccountsLink", array);
            }

            if (!prefrences2.getUserData().getPhone().equals(et_phoneNo.getText().toString()))
                jsonBody.put("phone_number", et_phoneNo.getText().toString());


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON text is wrapped by getRequetBody, which labels it as form-urlencoded.
        APIClient.getClient(context).create(ApiInterface.class).editProfile(getRequetBody(jsonBody.toString())).enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                // The dialog is hidden rather than dismissed, and the check avoids touching it
                // when it is not showing.
                if (pd != null && pd.isShowing())
                    pd.hide();

                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                Log.e("ResponseEdit", "" + response);
                // On success the profile is refetched with the static layout and a toast, so the
                // screen shows what the server stored. If the activity was started with age_diff
                // set to "1", the user is signed out and sent to login; a missing age_diff extra
                // throws inside the try and is only printed.
                if (response.isSuccessful()) {
                    pd.hide();
                    Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
                    getProfileDetails(true,true);
                    try {
                        if (getActivity().getIntent().getExtras()!=null) {
                            if (getActivity().getIntent().getStringExtra("age_diff").equalsIgnoreCase("1")) {
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    // Pending edits are cleared only here, after a successful save.
                    isFirstTime = 0;
                    editDataList.clear();
                    Log.i("response_profile", response.message());
                } else {
                    // An error response is expected to carry a JSON body with msg; if it does not
                    // parse, the catch hides the dialog and shows the exception text instead.
                    try {
                        pd.hide();
                        appDialogs.hideProgressDialog();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("msg");
                        appDialogs.setErrorToast(errorMessage);

                    } catch (Exception e) {
                        if (pd != null && pd.isShowing())
                            pd.hide();

                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }

    /**
     * Handles only ACTION_UP so one tap opens one picker, not one per move event, and returns true
     * for every event so these fields never get their default touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hometown searches are filtered to addresses and current-city searches to cities;
            // onActivityResult tells the two results apart by request code.
            if (v.getId() == R.id.et_homeTown) {
                // Set the fields to specify which types of place data to
// return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

// Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setTypeFilter(TypeFilter.ADDRESS)
                        .build(context);
                startActivityForResult(intent, HomeTownAutoComplete);
            }
            else if (v.getId() == R.id.et_currentCity) {
                // Set the fields to specify which types of place data to
// return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);

// Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setTypeFilter(TypeFilter.CITIES)
                        .build(context);
                startActivityForResult(intent, CurrentCityAutoComplete);
            }
            else if (v.getId() == R.id.et_dob) {
                // The dialog opens on today's date, and setMaxDate below stops a birth date in the
                // future; the chosen date goes to onDobDateSet.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(context, this::onDobDateSet, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        }
        return true;
    }

    /**
     * Each branch acts only on RESULT_OK, so a cancelled chooser changes nothing. Most branches
     * update the view, the matching profileModel field and editDataList together; keeping
     * profileModel in step matters because the chooser launchers pass its value as defaultValue
     * the next time they open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RcodeViewLocation) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_WhoViewLocation.setText(contentType);
                // Stored in profileModel too, so reopening this chooser preselects the value just
                // picked.
                profileModel.setLocation_visiable(contentType);
                editDataList.put("location_visiable", contentType);
            }
        } else if (requestCode == RcodefamilyMembers) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("familymembers");

                // A result without the familymembers extra is ignored.
                if (null != contentType) {
                    tv_familyMembers.setText(contentType);
                    editDataList.put("family_member", contentType);
                    tv_familyMembers.setText(contentType);

                }
            }
        } else if (requestCode == RcodeHeight) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                String unit = data.getStringExtra("selected_data");

                tv_height.setText(contentType);
                tvHeightUnit.setText(unit);
                editDataList.put("height", contentType);
                editDataList.put("heightUnit", unit);


            }
        } else if (requestCode == RcodeDrinking) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");

                tv_drinking.setText(contentType);
                profileModel.setDrinking(contentType);

                editDataList.put("drinking", contentType);
            }
        } else if (requestCode == RcodeSmoking) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_smoking.setText(contentType);
                profileModel.setSmoking(contentType);

                editDataList.put("smoking", contentType);
            }
        } else if (requestCode == RcodeEdulevel) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_eduLevel.setText(contentType);
                profileModel.setEdu_level(contentType);

                editDataList.put("edu_level", contentType);
            }
        } else if (requestCode == RcodepoliticalView) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_politicalView.setText(contentType);
                profileModel.setPolitical_view(contentType);

                editDataList.put("political_view", contentType);
            }
        } else if (requestCode == RcodeSeeking) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_Seeking.setText(contentType);
                profileModel.setSeeking(contentType);

                editDataList.put("seeking", contentType);
            }
        } else if (requestCode == RcodeReligion) {
            if (resultCode == Activity.RESULT_OK) {
                String contentType = data.getStringExtra("selected_data");
                tv_religion.setText(contentType);
                profileModel.setReligion(contentType);

                editDataList.put("religion", contentType);
            }
        } else if (requestCode == RcodeLanguage) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> selectedList = new ArrayList<>();
                String contentType = data.getStringExtra("selected_data");
                selectedList.add(contentType);
                tv_language.setText(contentType);
                profileModel.setLanguage(contentType);
                editDataList.put("language", contentType);
            }
        }
        else if (requestCode == HomeTownAutoComplete) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Whitespace-only names are skipped: "  " becomes "" and its length is 0.
                if (place.getName().replaceAll("\\s", "").length() > 0) {
                    et_homeTown.setText(place.getName());
                    editDataList.put("hometown", place.getName());
                    Log.i("Place: ", place.getName() + ", " + place.getId());
                }
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(TAG, status.getStatusMessage());
            }
        }
        else if (requestCode == CurrentCityAutoComplete) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place.getName().replaceAll("\\s", "").length() > 0) {
                    et_currentCity.setText(place.getName());
                    editDataList.put("current_city", place.getName());
                    Log.i("Place:City", place.getName() + ", " + place.getId());
                }
            }
        }
    }

    /**
     * Shows the add-link dialog. The code i selects where the entered text goes: 1 to 5 write it
     * into one of the social handle views, and -1 shows the title field and adds a titled custom
     * link. The handle views only change on screen at this stage; Post_Edited_Data reads them when
     * saving.
     */
    private void AlertViewAddMedia(int i) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.social_media_ids_addview);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btn_sendLink = (Button) dialog.findViewById(R.id.send_social_btn);
        TextView tv_urls_title = (TextView) dialog.findViewById(R.id.urls_title);
        Button btn_cancelLink = (Button) dialog.findViewById(R.id.cancel_btn);
        EditText et_SocialMediaLink = (EditText) dialog.findViewById(R.id.edtSocialMedia_UI);
        EditText et_title = (EditText) dialog.findViewById(R.id.et_title);


        // -1 opens the dialog for a custom titled link
        if (i==-1)  {

            // The title row is hidden by default, so only the custom-link mode asks for a title.
            dialog.findViewById(R.id.add_custom_link_lay).setVisibility(View.VISIBLE);


            tv_urls_title.setText("Url");

            et_SocialMediaLink.setHint("Add Url here");




        }
        btn_sendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom link needs both title and URL. With code -1 and either one blank,
                // control falls to the else branch, where a non-empty URL matches none of the
                // codes 1 to 5 and the dialog just closes with nothing added.
                if (i == -1 && !et_title.getText().toString().isEmpty() && !et_SocialMediaLink.getText().toString().isEmpty()){

                    final View addView = LayoutInflater.from(requireContext()).inflate(R.layout.add_custom_social_link_layout, null);

                    TextView titleText = addView.findViewById(R.id.title);
                    TextView urlText = addView.findViewById(R.id.url);

                    titleText.setText(et_title.getText().toString());
                    urlText.setText(et_SocialMediaLink.getText().toString());

                    // The row's click handler opens the URL with ACTION_VIEW when it contains one
                    // fixed substring, or a mailto compose with placeholder subject and text when
                    // it contains another; any other URL does nothing when tapped.
                    addView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (urlText.getText().toString().contains("upwork"))
                                {
                                    Uri uri = Uri.parse(urlText.getText().toString());
                                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(likeIng);
                                }
                                else
                                if (urlText.getText().toString().contains("gmail"))
                                {
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                                    emailIntent.setData(Uri.parse("mailto:"+urlText.getText().toString()));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");
                                    startActivity(emailIntent);
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                    // The row is added on screen and the link to profileModel's list, which
                    // Post_Edited_Data sends as socialAccountsLink on the next save.
                    social_app_custom_link_view.addView(addView);

                    profileModel.getSocialLinkModels().add(new SocialLinkModel(et_title.getText().toString(), et_SocialMediaLink.getText().toString()));


                    // At two or more links the add button is hidden, so this dialog adds no more
                    // than two custom links; addCustomLinks applies the same limit after a
                    // refresh.
                    if (profileModel.getSocialLinkModels().size() >= 2)
                        btn_add_more.setVisibility(View.GONE);

                    dialog.dismiss();
                }else {
                    // An empty field keeps the dialog open and shows a toast.
                    if (et_SocialMediaLink.getText().toString().length() > 0) {
                        if (i == 1) {
                            social_instagram_id.setText(et_SocialMediaLink.getText().toString());

                        } else if (i == 2) {
                            social_youtube_id.setText(et_SocialMediaLink.getText().toString());

                        } else if (i == 3) {
                            social_twitter_id.setText(et_SocialMediaLink.getText().toString());

                        } else if (i == 4) {
                            social_tiktok_id.setText(et_SocialMediaLink.getText().toString());

                        } else if (i == 5) {
                            more_social_adds_upwork.setText(et_SocialMediaLink.getText().toString());

                        }
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Please enter social media profile here", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        btn_cancelLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * month is zero-based, so one is added and single digits are padded: month 2, day 5, year 1990
     * gives "03/05/1990". Only the view is set; onSaveClick later sends this text as
     * date_of_birth.
     */
    private void onDobDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String fMonth;
        String fDayOfMonth;
        if (month + 1 < 10) {
            fMonth = "0";
        } else {
            fMonth = "";
        }
        if (dayOfMonth < 10) {
            fDayOfMonth = "0";
        } else {
            fDayOfMonth = "";
        }
        String final_date = fMonth + (month + 1) + "/" + fDayOfMonth + dayOfMonth + "/" + year;
        et_dob.setText(final_date);
    }

    /**
     * Copies profileModel into every view, syncs the app language with the profile's language,
     * sets the switches, sorts and loads careers and educations into the list, and finally sets
     * ignoreChanges to false. It runs on the cached profile and again after each successful fetch.
     */
    private void setDatainViews() {
        tv_WhoViewLocation.setText(profileModel.getLocation_visiable());
        et_fullName.setText(profileModel.getDisplay_name());
        et_fullName.setSelection(et_fullName.getText().length());
        et_userID.setText(profileModel.getUser_id());
        // The access status text decides the account-type row: one of two known values shows it
        // with a matching icon, and anything else hides it.
        if (profileModel.getAccess_status().equalsIgnoreCase("Service Provider Account")) {
            client_account_change.setVisibility(View.VISIBLE);
            tv_client_status_img.setBackgroundResource(R.drawable.user_profile_img);
            tv_change_status_client.setText(profileModel.getAccess_status());
        } else if (profileModel.getAccess_status().equalsIgnoreCase("Client Account")) {
            client_account_change.setVisibility(View.VISIBLE);
            tv_client_status_img.setBackgroundResource(R.drawable.pro_client_acc_icon);
            tv_change_status_client.setText(profileModel.getAccess_status());
        } else {
            client_account_change.setVisibility(View.GONE);
        }
        // Family members are only taken from the profile when the view is empty, so a value picked
        // earlier is not replaced by a later refill.
        if (this.tv_familyMembers.getText().toString().isEmpty()){
            tv_familyMembers.setText(profileModel.getFamily_member());

        }
        String gender = profileModel.getGender();

        // The first two radio buttons of the group must be Male and Female in that order; any
        // other gender value leaves the selection as it was.
        if (gender.contentEquals("Male")) {
            ((RadioButton) rg_sex.getChildAt(0)).setChecked(true);
        } else if (gender.contentEquals("Female")) {
            ((RadioButton) rg_sex.getChildAt(1)).setChecked(true);
        }

        if ("".equalsIgnoreCase(profileModel.getSocial_instagram()) && profileModel.getSocial_instagram() == null){
            social_instagram_id.setText("");
        }else
        {
            social_instagram_id.setText(profileModel.getSocial_instagram());
        }

        if ("".equalsIgnoreCase(profileModel.getSocial_tiktok()) && profileModel.getSocial_tiktok() == null){
            social_tiktok_id.setText("");
        }else
        {
            social_tiktok_id.setText(profileModel.getSocial_tiktok());
        }

        if ("".equalsIgnoreCase(profileModel.getSocial_twitter()) && profileModel.getSocial_twitter() == null){
            social_twitter_id.setText("");
        }else
        {
            social_twitter_id.setText(profileModel.getSocial_twitter());
        }

        if ("".equalsIgnoreCase(profileModel.getSocial_youtube()) && profileModel.getSocial_youtube() == null){
            social_youtube_id.setText("");
        }else
        {
            social_youtube_id.setText(profileModel.getSocial_youtube());
        }

        // Custom link rows are rebuilt only when the profile has a list.
        if (profileModel.getSocialLinkModels()!=null) {
            addCustomLinks();
        }


        // The profile's language is copied into the stored user, then the locale is reapplied. If
        // the saved view_language_type already matches, the saved code is reused; otherwise the
        // name is mapped to a code, both keys are saved and the activity is told to reapply its
        // locale. A null or empty language sets English in the stored user instead.
        if (profileModel.getLanguage()!= null){
            User user = prefrences.getUserData();
            user.setLanguage(profileModel.getLanguage());
            prefrences.setUserData(user);

            if ((prefrences.getUserData().getLanguage() != null) && (!prefrences.getUserData().getLanguage().equals(""))){

                // prefs_mode holds the last applied language name and its locale code, so a
                // matching name skips the lookup chain.
                SharedPreferences prefs = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                String view_language_type = prefs.getString("view_language_type", "");
                String view_language_local_txt = prefs.getString("view_language_local_txt", "");
                if(view_language_type.equalsIgnoreCase(prefrences.getUserData().getLanguage())){
                    setAppLocale(view_language_local_txt);
                }else{

                    // Names are matched exactly, case included; a name outside this chain keeps
                    // the previously saved code, so switching from French with "fr" to an unlisted
                    // name stores that name with "fr".
                    if (prefrences.getUserData().getLanguage().equals("English")) {
                        setAppLocale("en");
                        view_language_local_txt = "en";
                    } else if (prefrences.getUserData().getLanguage().equals("Hindi")) {
                        setAppLocale("hi");
                        view_language_local_txt = "hi";
                    }  else if (prefrences.getUserData().getLanguage().equals("Urdu")) {
                        setAppLocale("ur");
                        view_language_local_txt = "ur";
                    } else if (prefrences.getUserData().getLanguage().equals("Thai")) {
                        setAppLocale("th");
                        view_language_local_txt = "th";
                    } else if (prefrences.getUserData().getLanguage().equals("Malay")) {
                        setAppLocale("ms");
                        view_language_local_txt = "ms";
                    } else if (prefrences.getUserData().getLanguage().equals("Indonesian")) {
                        // "in" here and "iw" for Hebrew further down are the older ISO codes that
                        // Java's Locale has long used for Indonesian and Hebrew.
                        setAppLocale("in");
                        view_language_local_txt = "in";
                    } else if (prefrences.getUserData().getLanguage().equals("Afrikanns")) {
                        setAppLocale("af");
                        view_language_local_txt = "af";
                    } else if (prefrences.getUserData().getLanguage().equals("Albanian")) {
                        setAppLocale("sq");
                        view_language_local_txt = "sq";
                    } else if (prefrences.getUserData().getLanguage().equals("Arabic")) {
                        setAppLocale("ar");
                        view_language_local_txt = "ar";
                    } else if (prefrences.getUserData().getLanguage().equals("Armenian")) {
                        setAppLocale("hy");
                        view_language_local_txt = "hy";
                    } else if (prefrences.getUserData().getLanguage().equals("Bengali")) {
                        setAppLocale("bn");
                        view_language_local_txt = "bn";
                    } else if (prefrences.getUserData().getLanguage().equals("Basque")) {
                        setAppLocale("eu");
                        view_language_local_txt = "eu";
                    } else if (prefrences.getUserData().getLanguage().equals("Bulgarian")) {
                        setAppLocale("bg");
                        view_language_local_txt = "bg";
                    } else if (prefrences.getUserData().getLanguage().equals("Catalan")) {
                        setAppLocale("ca");
                        view_language_local_txt = "ca";
                    } else if (prefrences.getUserData().getLanguage().equals("Chinese (Mandarin)")) {
                        setAppLocale("zh");
                        view_language_local_txt = "zh";
                    } else if (prefrences.getUserData().getLanguage().equals("Czech")) {
                        setAppLocale("cs");
                        view_language_local_txt = "cs";
                    } else if (prefrences.getUserData().getLanguage().equals("Dutch")) {
                        setAppLocale("nl");
                        view_language_local_txt = "nl";
                    } else if (prefrences.getUserData().getLanguage().equals("Danish")) {
                        setAppLocale("da");
                        view_language_local_txt = "da";
                    } else if (prefrences.getUserData().getLanguage().equals("Estonian")) {
                        setAppLocale("et");
                        view_language_local_txt = "et";
                    }  else if (prefrences.getUserData().getLanguage().equals("French")) {
                        setAppLocale("fr");
                        view_language_local_txt = "fr";
                    } else if (prefrences.getUserData().getLanguage().equals("Finnish")) {
                        setAppLocale("fi");
                        view_language_local_txt = "fi";
                    } else if (prefrences.getUserData().getLanguage().equals("Georgian")) {
                        setAppLocale("ka");
                        view_language_local_txt = "ka";
                    } else if (prefrences.getUserData().getLanguage().equals("German")) {
                        setAppLocale("de");
                        view_language_local_txt = "de";
                    } else if (prefrences.getUserData().getLanguage().equals("Greek")) {
                        setAppLocale("el");
                        view_language_local_txt = "el";
                    }
                    else if (prefrences.getUserData().getLanguage().equals("Gujarati")) {
                        setAppLocale("gu");
                        view_language_local_txt = "gu";
                    } else if (prefrences.getUserData().getLanguage().equals("Hebrew")) {
                        setAppLocale("iw");
                        view_language_local_txt = "iw";
                    } else if (prefrences.getUserData().getLanguage().equals("Hungarian")) {
                        setAppLocale("hu");
                        view_language_local_txt = "hu";
                    } else if (prefrences.getUserData().getLanguage().equals("Icelandic")) {
                        setAppLocale("is");
                        view_language_local_txt = "is";
                    } else if (prefrences.getUserData().getLanguage().equals("Irish")) {
                        setAppLocale("ga");
                        view_language_local_txt = "ga";
                    } else if (prefrences.getUserData().getLanguage().equals("Italian")) {
                        setAppLocale("it");
                        view_language_local_txt = "it";
                    } else if (prefrences.getUserData().getLanguage().equals("Japanese")) {
                        setAppLocale("ja");
                        view_language_local_txt = "ja";
                    } else if (prefrences.getUserData().getLanguage().equals("Javanese")) {
                        setAppLocale("jv");
                        view_language_local_txt = "jv";
                    } else if (prefrences.getUserData().getLanguage().equals("Korean")) {
                        setAppLocale("ko");
                        view_language_local_txt = "ko";
                    } else if (prefrences.getUserData().getLanguage().equals("Latin")) {
                        setAppLocale("la");
                        view_language_local_txt = "la";
                    }
                    else if (prefrences.getUserData().getLanguage().equals("Latvian")) {
                        setAppLocale("lv");
                        view_language_local_txt = "lv";
                    } else if (prefrences.getUserData().getLanguage().equals("Lithuanian")) {
                        setAppLocale("lt");
                        view_language_local_txt = "lt";
                    } else if (prefrences.getUserData().getLanguage().equals("Macedonian")) {
                        setAppLocale("mk");
                        view_language_local_txt = "mk";
                    } else if (prefrences.getUserData().getLanguage().equals("Malayalam")) {
                        setAppLocale("ml");
                        view_language_local_txt = "ml";
                    } else if (prefrences.getUserData().getLanguage().equals("Maltese")) {
                        setAppLocale("mt");
                        view_language_local_txt = "mt";
                    } else if (prefrences.getUserData().getLanguage().equals("Maori")) {
                        setAppLocale("mi");
                        view_language_local_txt = "mi";
                    } else if (prefrences.getUserData().getLanguage().equals("Marathi")) {
                        setAppLocale("mr");
                        view_language_local_txt = "mr";
                    } else if (prefrences.getUserData().getLanguage().equals("Mongolian")) {
                        setAppLocale("mn");
                        view_language_local_txt = "mn";
                    } else if (prefrences.getUserData().getLanguage().equals("Nepali")) {
                        setAppLocale("ne");
                        view_language_local_txt = "ne";
                    } else if (prefrences.getUserData().getLanguage().equals("Norwegian")) {
                        setAppLocale("no");
                        view_language_local_txt = "no";
                    } else if (prefrences.getUserData().getLanguage().equals("Persian")) {
                        setAppLocale("fa");
                        view_language_local_txt = "fa";
                    } else if (prefrences.getUserData().getLanguage().equals("Polish")) {
                        setAppLocale("pl");
                        view_language_local_txt = "pl";
                    } else if (prefrences.getUserData().getLanguage().equals("Portuguese")) {
                        setAppLocale("pt");
                        view_language_local_txt = "pt";
                    } else if (prefrences.getUserData().getLanguage().equals("Punjabi")) {
                        setAppLocale("pa");
                        view_language_local_txt = "pa";
                    } else if (prefrences.getUserData().getLanguage().equals("Quechua")) {
                        setAppLocale("qu");
                        view_language_local_txt = "qu";
                    } else if (prefrences.getUserData().getLanguage().equals("Romanian")) {
                        setAppLocale("ro");
                        view_language_local_txt = "ro";
                    } else if (prefrences.getUserData().getLanguage().equals("Russian")) {
                        setAppLocale("ru");
                        view_language_local_txt = "ru";
                    } else if (prefrences.getUserData().getLanguage().equals("Samoan")) {
                        setAppLocale("sm");
                        view_language_local_txt = "sm";
                    } else if (prefrences.getUserData().getLanguage().equals("Serbian")) {
                        setAppLocale("sr");
                        view_language_local_txt = "sr";
                    } else if (prefrences.getUserData().getLanguage().equals("Slovak")) {
                        setAppLocale("sk");
                        view_language_local_txt = "sk";
                    } else if (prefrences.getUserData().getLanguage().equals("Slovenian")) {
                        setAppLocale("sl");
                        view_language_local_txt = "sl";
                    } else if (prefrences.getUserData().getLanguage().equals("Spanish")) {
                        setAppLocale("es");
                        view_language_local_txt = "es";
                    } else if (prefrences.getUserData().getLanguage().equals("Swahili")) {
                        setAppLocale("sw");
                        view_language_local_txt = "sw";
                    } else if (prefrences.getUserData().getLanguage().equals("Swedish")) {
                        setAppLocale("sv");
                        view_language_local_txt = "sv";
                    } else if (prefrences.getUserData().getLanguage().equals("Tamil")) {
                        setAppLocale("ta");
                        view_language_local_txt = "ta";
                    } else if (prefrences.getUserData().getLanguage().equals("Tatar")) {
                        setAppLocale("tt");
                        view_language_local_txt = "tt";
                    } else if (prefrences.getUserData().getLanguage().equals("Telugu")) {
                        setAppLocale("te");
                        view_language_local_txt = "te";
                    } else if (prefrences.getUserData().getLanguage().equals("Turkish")) {
                        setAppLocale("tr");
                        view_language_local_txt = "tr";
                    } else if (prefrences.getUserData().getLanguage().equals("Ukranian")) {
                        setAppLocale("uk");
                        view_language_local_txt = "uk";
                    } else if (prefrences.getUserData().getLanguage().equals("Uzbek")) {
                        setAppLocale("uz");
                        view_language_local_txt = "uz";
                    } else if (prefrences.getUserData().getLanguage().equals("Vietnamese")) {
                        setAppLocale("vi");
                        view_language_local_txt = "vi";
                    } else if (prefrences.getUserData().getLanguage().equals("Welsh")) {
                        setAppLocale("cy");
                        view_language_local_txt = "cy";
                    }
                    else if (prefrences.getUserData().getLanguage().equals("Xhosa")) {
                        setAppLocale("xh");
                        view_language_local_txt = "xh";
                    }


                    // The old keys are removed and the new pair written, and commit saves
                    // synchronously before the activity is asked to reapply the locale.
                    SharedPreferences.Editor editor = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                    editor.remove("view_language_type");
                    editor.remove("view_language_local_txt");
                    editor.putString("view_language_type", prefrences.getUserData().getLanguage());
                    editor.putString("view_language_local_txt", view_language_local_txt);
                    editor.commit();

                    mProfileActivity.setAppLocale();
                }
            }else {
                User user1 = prefrences.getUserData();
                user1.setLanguage("English");
                prefrences.setUserData(user1);
            }
        }else {
            User user = prefrences.getUserData();
            user.setLanguage("English");
            prefrences.setUserData(user);
        }

        selectedStatusVal = profileModel.getMarital_status();


        // Only exact "on" and "off" change the switch. Visibility is set here directly because
        // during the first fill ignoreChanges makes onLocationTrackerToggled skip its own show or
        // hide.
        String tracker = profileModel.getLocation_tracker();
        if (tracker.contentEquals("on")) {
            sw_LocationTracker.setChecked(true);
            llLocationLayout.setVisibility(View.VISIBLE);
        } else if (tracker.contentEquals("off")) {
            sw_LocationTracker.setChecked(false);
            llLocationLayout.setVisibility(View.GONE);

        }
        // Same exact on/off match for the social status switch; other values leave it as it was.
        String status = profileModel.getSocial_status();
        if (status.contentEquals("on")) {
            sw_SocialStatus.setChecked(true);
        } else if (status.contentEquals("off")) {
            sw_SocialStatus.setChecked(false);
        }

        // onSaveClick reads these spinner texts back and sends them, so what is shown here is what
        // gets saved unless the user picks again.
        mPowerSpinner.setText(profileModel.getLocation_visiable());
        mStatusSpinner.setText(profileModel.getMarital_status());
        Log.e(TAG, "setDatainViews: " + profileModel.getPhoneNo());
        et_phoneNo.setText(profileModel.getPhoneNo());
        // The phone field stays editable; Post_Edited_Data compares it with the stored user's
        // phone.
        et_phoneNo.setEnabled(true);
        et_dob.setText(profileModel.getDob());
        et_email.setText(profileModel.getEmail());
        et_homeTown.setText(profileModel.getHometown());
        Log.e(TAG, "GetCurrent City : " + profileModel.getCurrent_city());
        Log.e(TAG, "getHometown  : " + profileModel.getUser_location());
        et_currentCity.setText(profileModel.getCurrent_city());
        et_hobby.setText(profileModel.getHobby());
        et_biographicalinfo.setText(profileModel.getDescription());
        Log.e(TAG, "BioInfoGetData: " + profileModel.getDescription());
        tv_height.setText(profileModel.getHeight());
        tvHeightUnit.setText(profileModel.getHeight_unit());
        tv_drinking.setText(profileModel.getDrinking());
        tv_smoking.setText(profileModel.getSmoking());
        tv_Seeking.setText(profileModel.getSeeking());
        tv_eduLevel.setText(profileModel.getEdu_level());
        tv_politicalView.setText(profileModel.getPolitical_view());
        tv_religion.setText(profileModel.getReligion());
        tv_language.setText(profileModel.getLanguage());

        // Hands the photo, display name, location and completeness to the host; listener is null
        // when onAttach's cast failed.
        listener.onLink_get(profileModel.getPhoto(), profileModel.getDisplay_name(),profileModel.getUser_location(),profileModel.getProfile_completeness());

        // Any open progress dialog is closed now that the views are filled.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd.hide();
        }
        // From here on, switch and gender changes are recorded in editDataList.
        ignoreChanges = false;
        // Sorted by id as strings, descending and ignoring case, so ids "10", "9" and "2" come out
        // as "9", "2", "10", not in numeric order.
        Collections.sort(profileModel.getUserResults().getCareers(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((CareerDataModel) o2).getId().compareToIgnoreCase(((CareerDataModel) o1).getId());
            }
        });

        // Educations use the same descending string order.
        Collections.sort(profileModel.getUserResults().getEducations(), new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((EducationDataModel) o2).getId().compareToIgnoreCase(((EducationDataModel) o1).getId());
            }
        });
        // Runs after sorting so the list shows the sorted order.
        AddUserResults(profileModel.getUserResults().getCareers(), profileModel.getUserResults().getEducations());
    }

    /**
     * Removes old rows first so refills do not duplicate them, then adds one row per link. Here
     * the click listener sits on the inner view_on_click layout, while rows made by
     * AlertViewAddMedia listen on the whole row; both use the same URL rules.
     */
    private void addCustomLinks() {
        social_app_custom_link_view.removeAllViews();
        for (SocialLinkModel link : profileModel.getSocialLinkModels()){
            final View addView = LayoutInflater.from(requireContext()).inflate(R.layout.add_custom_social_link_layout, null);

            TextView titleText = addView.findViewById(R.id.title);
            TextView urlText = addView.findViewById(R.id.url);
            RelativeLayout lay = addView.findViewById(R.id.view_on_click);

            titleText.setText(link.getTitle());
            urlText.setText(link.getUrl());

            lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (urlText.getText().toString().contains("upwork"))
                        {
                            Uri uri = Uri.parse(urlText.getText().toString());
                            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(likeIng);
                        }
                        else
                        if (urlText.getText().toString().contains("gmail"))
                        {
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

                            emailIntent.setData(Uri.parse("mailto:"+urlText.getText().toString()));
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");
                            startActivity(emailIntent);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            social_app_custom_link_view.addView(addView);
        }
        // Same two-link limit as AlertViewAddMedia, applied after a refresh.
        if (profileModel.getSocialLinkModels().size() >= 2)
            btn_add_more.setVisibility(View.GONE);
    }

    /**
     * Asks the server to switch the account type; on success the profile is reloaded with the
     * static layout and a toast so the new status row shows. Failures are ignored.
     */
    private void getchangeAccount() {
        APIClient.getClient(context).create(ApiInterface.class).getChangeAccountType(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                if (response.isSuccessful()) {

                    Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
                     getProfileDetails(true,true);


                }
            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {

            }
        });
    }

    /**
     * statialDial chooses whether the activity's static layout is shown while the request runs; it
     * is hidden again in each callback path. On success the response replaces profileModel, is
     * cached in prefrences2 and fills the views. Any non-success status is handled as an expired
     * session: the user is signed out, the stored user cleared and the login screen opened.
     */
    private void getProfileDetails(boolean willNeedToShowToast, boolean statialDial) {

        Log.d(TAG, "getProfileDetails: Api calling");

        if (statialDial) {
            mProfileActivity.showStaticLayout();
        }
        else
            mProfileActivity.hideStaticLayout();

        Log.e(TAG, "getProfileDetails: " + prefrences.getUserData().getUsername());

        APIClient.getClient(context).create(ApiInterface.class)
                .getProfileDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        Log.d(TAG, "getProfileDetails: in response");
                        if (response.isSuccessful()) {
                            try {

                                mProfileActivity.hideStaticLayout();
                                profileModel = response.body();
                                Log.e("ProfileResponse", "GetProfileDetail ======> " + new Gson().toJson(response.body()));
                                Log.e("ProfileResponse","\n\n current_city : " + profileModel.getCurrent_city());

                                // The toast appears only for refreshes after a save or account
                                // change.
                                if (willNeedToShowToast)
                                    Toast.makeText(context, "Data updated Successfully", Toast.LENGTH_SHORT).show();
                                // Caching before the fill means the next onCreateView starts from
                                // this response even if filling the views throws.
                                prefrences2.setProfileData(profileModel);
                                li_profileNavbtn.setVisibility(View.VISIBLE);
                                setDatainViews();


                            } catch (Exception e) {
                                // A failure while filling the views is only printed, so they may
                                // be left partly updated.
                                e.printStackTrace();
                            }

                        } else {
                            if( mProfileActivity != null) {
                                mProfileActivity.hideStaticLayout();
                            }
                            try {
                                // If the error body is not JSON with msg, the catch shows the
                                // exception text and the session is kept.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.e("ProfileResponse", "onError ==> " + jObjError.getString("msg"));

                                appDialogs.setErrorToast(jObjError.getString("msg"));
                                appDialogs.hideProgressDialog();
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                startActivity(intent);
                                // finish removes this activity, so Back from the login screen does
                                // not return here.
                                getActivity().finish();

                            } catch (Exception e) {
                                if (pd != null && pd.isShowing())
                                    pd.hide();

                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                Log.e("ProfileResponse", "Exception ==> " + e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {
                        if (mProfileActivity != null) {
                            mProfileActivity.hideStaticLayout();
                        }
                        if (pd != null && pd.isShowing())
                            pd.dismiss();

                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Reads the current privacy settings and sets each toggle's text and selection and each
     * spinner's label. Unknown values fall back to disabled toggles and a private account, and a
     * spinner whose token matches none of its cases gets an empty label. A null field throws
     * inside the try, and everything after it stays unset.
     */
    private void get_privacy_setting_result() {
        APIClient.getClient(context).create(ApiInterface.class).ViewPrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken()).enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        availability_status = response.body().getAvailability_status();
                        connection_list_status = response.body().getConnection_list_status();
                        public_private_account_status = response.body().getPublic_private_account_status();
                        find_me_status = response.body().getFind_me_status();
                        who_can_chat_status = response.body().getWho_can_chat_status();
                        who_can_follow_status = response.body().getWho_can_follow_status();
                        location_tracker = response.body().getLocation_tracker();
                        visiable = response.body().getVisiable();
                        interest_tracker = response.body().getInterest_status();
                        auto_post_timeline_view = response.body().getUser_privacy_sitting();
                        // Interest uses show and hide, while the other toggles use on and off.
                        if (interest_tracker.equalsIgnoreCase("hide")) {
                            interest_tracker_btn.setText(getString(R.string.disabled));
                            interest_tracker_btn.setSelected(false);
                        } else if (interest_tracker.equalsIgnoreCase("show")) {
                            interest_tracker_btn.setText(getString(R.string.enabled));
                            interest_tracker_btn.setSelected(true);
                        } else {
                            interest_tracker_btn.setText(getString(R.string.disabled));
                            interest_tracker_btn.setSelected(false);
                        }

                        if (auto_post_timeline_view.equalsIgnoreCase("off")) {
                            auto_post_timeline_btn.setText(getString(R.string.disabled));
                            auto_post_timeline_btn.setSelected(false);
                        } else if (auto_post_timeline_view.equalsIgnoreCase("on")) {
                            auto_post_timeline_btn.setText(getString(R.string.enabled));
                            auto_post_timeline_btn.setSelected(true);
                        } else {
                            auto_post_timeline_btn.setText(getString(R.string.disabled));
                            auto_post_timeline_btn.setSelected(false);
                        }
                        if (location_tracker.equalsIgnoreCase("off")) {
                            location_tracker_btn.setText(getString(R.string.disabled));
                            location_tracker_btn.setSelected(false);
                        } else if (location_tracker.equalsIgnoreCase("on")) {
                            location_tracker_btn.setText(getString(R.string.enabled));
                            location_tracker_btn.setSelected(true);
                        } else {
                            location_tracker_btn.setText(getString(R.string.disabled));
                            location_tracker_btn.setSelected(false);
                        }

                        // The account button uses selected for private, the opposite sense from
                        // the enabled toggles.
                        if (public_private_account_status.equalsIgnoreCase("public")) {
                            privacy_account_id_btn.setSelected(false);
                            privacy_account_id_btn.setText(getString(R.string.txt_public));
                        } else if (public_private_account_status.equalsIgnoreCase("private")) {
                            privacy_account_id_btn.setSelected(true);
                            privacy_account_id_btn.setText(getString(R.string.txt_private));
                        } else {
                            privacy_account_id_btn.setSelected(true);
                            privacy_account_id_btn.setText(getString(R.string.txt_private));
                        }

                        if (availability_status.equalsIgnoreCase("off")) {
                            availabilityStatus_btn.setText(getString(R.string.disabled));
                            availabilityStatus_btn.setSelected(false);
                        } else if (availability_status.equalsIgnoreCase("on")) {
                            availabilityStatus_btn.setText(getString(R.string.enabled));
                            availabilityStatus_btn.setSelected(true);
                        } else {
                            availabilityStatus_btn.setText(getString(R.string.disabled));
                            availabilityStatus_btn.setSelected(false);
                        }


                        // Tokens are matched ignoring case and turned back into the localized
                        // labels the spinner lists contain.
                        String connection_list_value = "";
                        if (connection_list_status.equalsIgnoreCase("only_you"))
                            connection_list_value = getString(R.string.text_only_you);
                        else if (connection_list_status.equalsIgnoreCase("your_connections"))
                            connection_list_value = getString(R.string.text_your_connection);
                        else if (connection_list_status.equalsIgnoreCase("everyone"))
                            connection_list_value = getString(R.string.text_everyone);

                        powerSpinerConnectionList.setText(connection_list_value);

                        String find_me_list_value = "";
                        if (find_me_status.equalsIgnoreCase("only_you"))
                            find_me_list_value = getString(R.string.text_only_you);
                        else if (find_me_status.equalsIgnoreCase("your_connections"))
                            find_me_list_value = getString(R.string.text_your_connection);
                        else if (find_me_status.equalsIgnoreCase("everyone"))
                            find_me_list_value = getString(R.string.text_everyone);

                        powerSpinerFindMeList.setText(find_me_list_value);


                        String chat_list_value = "";
                        if (who_can_chat_status.equalsIgnoreCase("only_you"))
                            chat_list_value = getString(R.string.text_only_you);
                        else if (who_can_chat_status.equalsIgnoreCase("your_connections"))
                            chat_list_value = getString(R.string.text_your_connection);
                        else if (who_can_chat_status.equalsIgnoreCase("everyone"))
                            chat_list_value = getString(R.string.text_everyone);

                        powerSpinerChatMeList.setText(chat_list_value);


                        String followers_me_list_value = "";
                        // Compared ignoring case, so "yes" as sent by onFollowersSelected maps
                        // back to the same label.
                        if (who_can_follow_status.equalsIgnoreCase("Yes"))
                            followers_me_list_value = getString(R.string.text_yes);
                        else if (who_can_follow_status.equalsIgnoreCase("No"))
                            followers_me_list_value = getString(R.string.text_no);

                        powerSpinerFollowersMeList.setText(followers_me_list_value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            // Network failures are ignored; the buttons keep whatever text they had.
            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {


            }
        });

    }

    /**
     * Fetches the chooser data and reads the array named list_name, taking the data_val field of
     * each entry. For lists other than heightlist, the entry equal to location_visiable is marked
     * selected, and the names become mPowerSpinner's items. A non-success status signs the user
     * out and opens login without finishing this activity.
     */
    private void get_data(String list_name, String data_val, final NumberPicker pickerData, String location_visiable) {
        APIClient.getClient(context).create(ApiInterface.class).get_data_to_choose(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Cleared before parsing so a repeated call does not append to the previous
                    // options.
                    arrayList.clear();
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        JSONArray jsonArray = jObjError.getJSONArray(list_name);
                        ArrayList<String> height_all = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_obj = jsonArray.getJSONObject(i);
                            if (list_name.contentEquals("heightlist")) {
                                height_all.add(json_obj.getString(data_val));
                            } else {
                                arrayList.add(new DataChooserModel(json_obj.getString(data_val), false));
                            }
                        }
                        if (!list_name.contentEquals("heightlist")) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                // equals with a null location_visiable matches nothing, so no
                                // option is marked.
                                if (arrayList.get(i).getItem_name().equals(location_visiable)){
                                    arrayList.get(i).set_selected(true);
                                }
                            }
                        }

                        List<String> options = new ArrayList<>();
                        for (DataChooserModel data: arrayList){
                            options.add(data.getItem_name());
                        }


                        mPowerSpinner.setItems(options);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(jObjError.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }

    /**
     * Rebuilds the list data: the headers are Career then Education in that order, each career's
     * working flag "1" or "0" becomes "yes" or "no" with other values kept, and each item is
     * tagged with its header string before being stored under that header. The models are changed
     * in place, so a second call sees "yes" or "no" and leaves them.
     */
    private void AddUserResults(List<CareerDataModel> careerDataModels, List<EducationDataModel> educationDataModels) {


        if (listDataHeader != null) {
            listDataHeader.clear();
        }

        // Headers are localized strings and double as the map keys, so the adapter must look
        // children up by the same strings.
        listDataHeader.add(getString(R.string.career));
        listDataHeader.add(getString(R.string.education));

        for (int i = 0; i < careerDataModels.size(); i++) {
            if (careerDataModels.get(i).getWorking().contentEquals("1")) {
                careerDataModels.get(i).setWorking("yes");
            } else if (careerDataModels.get(i).getWorking().contentEquals("0")) {
                careerDataModels.get(i).setWorking("no");
            }
            careerDataModels.get(i).setType(getString(R.string.career));
        }
        for (int i = 0; i < educationDataModels.size(); i++) {
            educationDataModels.get(i).setType(getString(R.string.education));
        }


        ArrayList<CareerDataModel> careerList = new ArrayList<>();
        ArrayList<EducationDataModel> educationList = new ArrayList<>();

        for (CareerDataModel careerDataModel : careerDataModels) {
            if (careerDataModel.getType().equals(getString(R.string.career))) {
                careerList.add(careerDataModel);
            }
        }
        for (EducationDataModel educationDataModel : educationDataModels) {
            if (educationDataModel.getType().equals(getString(R.string.education))) {
                educationList.add(educationDataModel);
            }
        }


        listcareerChild.put(getString(R.string.career), careerList);
        listEducationChild.put(getString(R.string.education), educationList);

        // The adapter holds the same map and list instances, so this notify is what makes it show
        // the new data.
        eli_adapter.notifyDataSetChanged();

    }

    /**
     * Builds a searchable country picker sorted by ISO code with this fragment as listener;
     * showDialog needs the host to be a ProfileActivity.
     */
    private void showPicker() {
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.with(getContext());
        builder.listener(this);
        builder.style(R.style.CountryPickerStyle);
        builder.sortBy(CountryPicker.SORT_BY_ISO);
        builder.canSearch(true);
        builder.theme(CountryPicker.THEME_OLD);

        countryPicker = builder.build();
        countryPicker.showDialog((ProfileActivity)getActivity());
    }

    private void onShowPickerClick(View view) {
        showPicker();
    }


    private void onChangeAccountClick(View view) {
        getchangeAccount();
    }


    private void onBackClick(View view) {
        (getActivity()).onBackPressed();
    }


    /**
     * a4 is the new label; onSaveClick overwrites marital_status with the spinner text before
     * posting.
     */
    void onMaritalStatusSelected(int a, String a2, int a3, String a4) {
        Log.d(TAG, "mStatusSpinner oldIndex " + a);
        Log.d(TAG, "mStatusSpinner: oldItem " + a2);
        Log.d(TAG, "mStatusSpinner: newIndex " + a3);
        Log.d(TAG, "mStatusSpinner: merital status newItem " + a4);
        editDataList.put("marital_status", a4);
    }


    /**
     * Maps the localized label back to a server token and posts it in the fourth setting argument
     * at once. A label matching none of the cases sends an empty string, and failures are not
     * reported, so the spinner keeps the new label even after a failed request.
     */
    void onFindMeListSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
        String status="" ;
        if (newItem.equalsIgnoreCase(context.getString(R.string.text_only_you))) {
            status = "only_you";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_your_connection))) {
            status = "your_connections";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_everyone))) {
            status = "everyone";
        }
        APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "", "",status, "", "", "","").enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {
                }


            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {


            }
        });
    }


    /**
     * Same mapping for the connection list, posted in the second setting argument.
     */
    void onConnectionListSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
        String status="" ;
        if (newItem.equalsIgnoreCase(context.getString(R.string.text_only_you))) {
            status = "only_you";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_your_connection))) {
            status = "your_connections";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_everyone))) {
            status = "everyone";
        }
        APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "",status,"","", "", "", "","").enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {
                }


            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {


            }
        });
    }


    /**
     * Same mapping for chat, posted in the fifth setting argument.
     */
    void onChatListSelected(int oldIndex, String oldItem, int newIndex, String newItem) {

        String status="" ;
        if (newItem.equalsIgnoreCase(context.getString(R.string.text_only_you))) {
            status = "only_you";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_your_connection))) {
            status = "your_connections";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_everyone))) {
            status = "everyone";
        }

        APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "", "", "", status, "", "","").enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {
                }

            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {


            }
        });
    }


    /**
     * Yes and no labels become lowercase tokens in the sixth argument; get_privacy_setting_result
     * compares ignoring case, so they map back to the same labels.
     */
    void onFollowersSelected(int oldIndex, String oldItem, int newIndex, String newItem) {

        String status="" ;
        if (newItem.equalsIgnoreCase(context.getString(R.string.text_yes))) {
            status = "yes";
        } else if (newItem.equalsIgnoreCase(context.getString(R.string.text_no))) {
            status = "no";
        }

        APIClient.getClient(context).create(ApiInterface.class).PrivacySettingsDataPost(prefrences2.getUserData().getUsername(), prefrences2.getUserData().getToken(),  "", "", "", "", "", status, "","").enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {

                }

            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {


            }
        });
    }




    /**
     * Records on or off only after the first fill; the location layout is shown or hidden along
     * with the switch.
     */
    private void onLocationTrackerToggled(CompoundButton compoundButton, boolean checked) {
        if (!ignoreChanges) {
            if (checked) {
                editDataList.put("location_tracker", "on");
                llLocationLayout.setVisibility(View.VISIBLE);
            } else {
                editDataList.put("location_tracker", "off");
                llLocationLayout.setVisibility(View.GONE);

            }
        }


    }


    /**
     * Same rule for the social status switch; nothing is sent until Save.
     */
    private void onSocialStatusToggled(CompoundButton compoundButton, boolean checked) {
        if (!ignoreChanges) {
            if (checked) {
                editDataList.put("social_status", "on");
            } else {
                editDataList.put("social_status", "off");
            }
        }
    }

    /**
     * Sends the checked button's displayed text, so the value depends on the layout's label
     * strings.
     */
    private void onGenderChecked(RadioGroup g, int n) {
        if (!ignoreChanges) {
            String gender = ((RadioButton) g.findViewById(n)).getText().toString();
            editDataList.put("gender", gender);
        }
    }

    /**
     * Stores the newly chosen label; onSaveClick reads the spinner text again before posting.
     */
    void onLocationVisibleSelected(int oldIndex, String oldItem, int newIndex, String newItem) {
        Log.d(TAG, "onItemSelected oldIndex " + oldIndex);
        Log.d(TAG, "onItemSelected: oldItem " + oldItem);
        Log.d(TAG, "onItemSelected: newIndex " + newIndex);
        Log.d(TAG, "onItemSelected: newItem " + newItem);
        editDataList.put("location_visiable", newItem);

    }

    /**
     * Each chooser launcher names the list in contentType and passes the current value as
     * defaultValue so DataChooser can preselect it; onActivityResult matches the answer by request
     * code.
     */
    private void onWhoViewLocationClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "locationprivacy");
        intent.putExtra("defaultValue", profileModel.getLocation_visiable());
        startActivityForResult(intent, RcodeViewLocation);
    }


    /**
     * Family members pass the text view's current text under currentValue instead of a
     * profileModel value, and the result comes back under the familymembers extra.
     */
    private void onFamilyMembersClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "familymembers");
        intent.putExtra("currentValue", tv_familyMembers.getText());
        startActivityForResult(intent, RcodefamilyMembers);
    }


    private void onDrinkingClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "drinking");
        intent.putExtra("defaultValue", profileModel.getDrinking());
        startActivityForResult(intent, RcodeDrinking);
    }

    private void onSmokingClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "smoking");
        intent.putExtra("defaultValue", profileModel.getSmoking());

        startActivityForResult(intent, RcodeSmoking);
    }

    private void onEduLevelClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "education");
        intent.putExtra("defaultValue", profileModel.getEdu_level());
        startActivityForResult(intent, RcodeEdulevel);
    }

    private void onPoliticalViewClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "political");
        intent.putExtra("defaultValue", profileModel.getPolitical_view());
        startActivityForResult(intent, RcodepoliticalView);
    }

    private void onSeekingClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "seeking");
        intent.putExtra("defaultValue", profileModel.getSeeking());
        startActivityForResult(intent, RcodeSeeking);
    }

    private void onReligionClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "religion");
        intent.putExtra("defaultValue", profileModel.getReligion());
        startActivityForResult(intent, RcodeReligion);
    }

    private void onLanguageClick(View view) {
        Intent intent = new Intent(context, DataChooser.class);
        intent.putExtra("contentType", "language");
        intent.putExtra("defaultValue", profileModel.getLanguage());
        startActivityForResult(intent, RcodeLanguage);
    }

    /**
     * Shows only the career/education list and highlights its tab.
     */
    private void onCareerEducationTabClick(View view) {

        bt_generalProfile.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_generalProfile.setTextColor(getResources().getColor(R.color.light_gray_blue));
        bt_careerEducation.setColorFilter(getResources().getColor(R.color.white));
        tv_careerEducation.setTextColor(getResources().getColor(R.color.white));
        bt_verification.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_verification.setTextColor(getResources().getColor(R.color.light_gray_blue));
        bt_privacy_view.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_privacy_view.setTextColor(getResources().getColor(R.color.light_gray_blue));



        bt_careerEducation.setSelected(true);
        bt_generalProfile.setSelected(false);
        bt_verification.setSelected(false);
        bt_privacy_view.setSelected(false);

        li_privacy_view.setVisibility(View.GONE);
        li_generalprofile.setVisibility(View.GONE);
        eli_career.setVisibility(View.VISIBLE);
        li_verification.setVisibility(View.GONE);

    }

    /**
     * Returns to the general profile pane and highlights its tab.
     */
    private void onGeneralProfileTabClick(View view) {
        bt_generalProfile.setColorFilter(getResources().getColor(R.color.white));
        tv_generalProfile.setTextColor(getResources().getColor(R.color.white));
        bt_careerEducation.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_careerEducation.setTextColor(getResources().getColor(R.color.light_gray_blue));
        bt_verification.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_verification.setTextColor(getResources().getColor(R.color.light_gray_blue));
        bt_privacy_view.setColorFilter(getResources().getColor(R.color.light_gray_blue));
        tv_privacy_view.setTextColor(getResources().getColor(R.color.light_gray_blue));



        bt_generalProfile.setSelected(true);
        bt_careerEducation.setSelected(false);
        bt_verification.setSelected(false);
        bt_privacy_view.setSelected(false);

        li_privacy_view.setVisibility(View.GONE);
        li_generalprofile.setVisibility(View.VISIBLE);
        li_verification.setVisibility(View.GONE);
        eli_career.setVisibility(View.GONE);
    }

    /**
     * Only moves from cm to inch; the up arrow dims to half opacity and the down arrow returns to
     * full. Text "cm" becomes "inch"; any other text leaves the unit and both arrows as they are.
     */
    private void onHeightUnitUpClick(View view) {
        if (tvHeightUnit.getText().toString().equals("cm")) {
            tvHeightUnit.setText("inch");
            ivHeightUnitUpArrow.setAlpha(.5f);
            ivHeightUnitDownArrow.setAlpha(1f);
        }
    }

    /**
     * Mirror of the up arrow: only inch becomes cm.
     */
    private void onHeightUnitDownClick(View view) {
        if (tvHeightUnit.getText().toString().equals("inch")) {
            tvHeightUnit.setText("cm");
            ivHeightUnitDownArrow.setAlpha(.5f);
            ivHeightUnitUpArrow.setAlpha(1f);
        }
    }


    /**
     * Collects the text fields into editDataList, validates, then posts. Fields that are empty or
     * only whitespace are left out, so a cleared field sends nothing for that key; a hobby of "
     * " is not sent. Fields put before a failed check stay in editDataList, and the next save
     * sends them again.
     */
    private void onSaveClick(View view) {
        /*Here call api for save the entered data*/

        String fullName = et_fullName.getText().toString();
        String phoneNo = null;

        if (fullName.replaceAll("\\s", "").length() > 0) {
            editDataList.put("display_name", fullName);
        }

        String PhoneNo = et_phoneNo.getText().toString();
        Log.e(TAG, "phone: " + PhoneNo);
        if (PhoneNo.replaceAll("\\s", "").length() > 0) {
            editDataList.put("phone_number", PhoneNo);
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

        String whoView = tv_WhoViewLocation.getText().toString();
        Log.e(TAG, "BioInfoSave: " + whoView);
        // This value is replaced below by mPowerSpinner's text before posting.
        if (whoView.length() > 0) {
            editDataList.put("location_visiable", whoView);
        }

        String passwordVal = mEdtPassword.getText().toString();
        String rePassword = mEdtReEnterPass.getText().toString();

        // A non-empty height also sends its unit under heightUnit; an empty height still sends
        // height as "", and height_unit is added further down in each case that reaches the post.
        if (!tv_height.getText().toString().equals("")) {
            editDataList.put("height", tv_height.getText().toString());
            editDataList.put("heightUnit", tvHeightUnit.getText().toString());
        } else {
            editDataList.put("height", tv_height.getText().toString());

        }
        phoneNo = et_phoneNo.getText().toString();
        // The phone is required; a blank number stops the save here, after the fields above are
        // already in editDataList.
        if (phoneNo.isEmpty()){
            Toast.makeText(context, "Please enter your phone", Toast.LENGTH_SHORT).show();
            return;
        }

        // Passwords are optional but must come as a matching pair: one filled without the other,
        // or two different values, stops the save with a toast; a matching pair is sent as
        // new_password and confirm_password.
        if (passwordVal.isEmpty() && !rePassword.isEmpty()){
            Toast.makeText(context, "Please enter password", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passwordVal.isEmpty() && rePassword.isEmpty()){
            Toast.makeText(context, "Please re-enter password", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passwordVal.isEmpty() && !rePassword.isEmpty()){
            if (passwordVal.equals(rePassword)){
                editDataList.put("new_password", passwordVal);
                editDataList.put("confirm_password", rePassword);
            }
            else {
                Toast.makeText(context, "Password do not match.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // These three overwrite earlier entries, so the spinner texts win over the chooser results
        // for location_visiable and marital_status.
        editDataList.put("height_unit", tvHeightUnit.getText().toString());
        editDataList.put("location_visiable", mPowerSpinner.getText().toString());
        editDataList.put("marital_status", mStatusSpinner.getText().toString());

        if (isFirstTime == 0) {
            isFirstTime = 0;
            Post_Edited_Data(true);
        }


    }

    /**
     * The minimum date is now minus one second, so today stays selectable. The result is written
     * as year-month-day without padding: 7 March 2030 gives "2030-3-7", unlike the padded
     * MM/DD/YYYY of the birth date.
     */
    private void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        tv_idExpireDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();


    }

    /**
     * Keeps the dial code and writes the choice to whichever pane is in use: the verification pane
     * gets dial code and country code, and otherwise the phone country-code view gets name and
     * dial code, for example "France (+33)".
     */
    @Override
    public void onSelectCountry(Country country) {
        countryDialCode = country.getDialCode();
        String text = country.getName() + " (" + country.getDialCode() + ")";
        if (li_verification.getVisibility() == View.VISIBLE) {
            issuingCountrySpinner.setText(country.getDialCode() + " " + country.getCode());
        } else {
            txtCountryCode.setText(text);
        }

    }



    /**
     * The given text goes in unchanged, labelled application/x-www-form-urlencoded;
     * Post_Edited_Data passes JSON text through it.
     */
    public RequestBody getRequetBody(String text) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text);
    }

    /**
     * A BadTokenException from showing the dialog after the window is gone is caught and ignored.
     */
    private void showProgressDialog() {
        pd = new ProgressDialog(context);
        pd.setCancelable(false);
        pd.setMessage("Please wait...");
        try {
            if (!pd.isShowing())
                pd.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    // Static entry points for SettingsClickListener, SettingsCheckedListener,
    // ProfileSettingsDateListener and ProfileSettingsRadioListener.
    static void onGeneralProfileTabClick(NewSettingsFragment fragment, View view) {
        fragment.onGeneralProfileTabClick(view);
    }

    static void onSeekingClick(NewSettingsFragment fragment, View view) {
        fragment.onSeekingClick(view);
    }

    static void onReligionClick(NewSettingsFragment fragment, View view) {
        fragment.onReligionClick(view);
    }

    static void onLanguageClick(NewSettingsFragment fragment, View view) {
        fragment.onLanguageClick(view);
    }

    static void onSaveClick(NewSettingsFragment fragment, View view) {
        fragment.onSaveClick(view);
    }

    static void onBackClick(NewSettingsFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    static void onHeightUnitUpClick(NewSettingsFragment fragment, View view) {
        fragment.onHeightUnitUpClick(view);
    }

    static void onHeightUnitDownClick(NewSettingsFragment fragment, View view) {
        fragment.onHeightUnitDownClick(view);
    }

    static void onWhoViewLocationClick(NewSettingsFragment fragment, View view) {
        fragment.onWhoViewLocationClick(view);
    }

    static void onFamilyMembersClick(NewSettingsFragment fragment, View view) {
        fragment.onFamilyMembersClick(view);
    }

    static void onDrinkingClick(NewSettingsFragment fragment, View view) {
        fragment.onDrinkingClick(view);
    }

    static void onSmokingClick(NewSettingsFragment fragment, View view) {
        fragment.onSmokingClick(view);
    }

    static void onEduLevelClick(NewSettingsFragment fragment, View view) {
        fragment.onEduLevelClick(view);
    }

    static void onPoliticalViewClick(NewSettingsFragment fragment, View view) {
        fragment.onPoliticalViewClick(view);
    }

    static void onCareerEducationTabClick(NewSettingsFragment fragment, View view) {
        fragment.onCareerEducationTabClick(view);
    }

    static void onShowPickerClick(NewSettingsFragment fragment, View view) {
        fragment.onShowPickerClick(view);
    }

    static void onChangeAccountClick(NewSettingsFragment fragment, View view) {
        fragment.onChangeAccountClick(view);
    }

    /**
     * month stays zero-based as DatePickerDialog delivers it; onDobDateSet adds one.
     */
    static void onDobDateSet(NewSettingsFragment fragment, DatePicker view, int year, int month, int dayOfMonth) {
        fragment.onDobDateSet(view, year, month, dayOfMonth);
    }

    /**
     * The ignoreChanges check inside the forwarded method still applies to calls made through this
     * entry point.
     */
    static void onLocationTrackerToggled(NewSettingsFragment fragment, CompoundButton compoundButton, boolean checked) {
        fragment.onLocationTrackerToggled(compoundButton, checked);
    }

    static void onSocialStatusToggled(NewSettingsFragment fragment, CompoundButton compoundButton, boolean checked) {
        fragment.onSocialStatusToggled(compoundButton, checked);
    }

    static void onGenderChecked(NewSettingsFragment fragment, RadioGroup group, int checkedId) {
        fragment.onGenderChecked(group, checkedId);
    }
}
