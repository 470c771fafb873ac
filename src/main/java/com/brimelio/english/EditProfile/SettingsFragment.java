/*
 * Shows and edits the signed-in user's profile settings in a fragment that loads the stored
 * profile first and then fetches a fresh copy from the server. setDatainViews copies the fetched
 * ProfileModel into the views while ignoreChanges is true, so filling them is not taken as user
 * edits. User edits are gathered in editDataList, keyed by server field name. They come from
 * switches, radio buttons, the "done" markers beside text fields, and chooser or
 * place-autocomplete results returned to onActivityResult. The first edit queues one
 * Post_Edited_Data call on handler after delay, and later edits join that batch. A successful
 * update fetches the profile again, which repaints every view.
 */
package com.brimelio.english.EditProfile;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Implements OnTouchListener so one onTouch method serves every picker row, the date and place
 * fields, and the "done" markers; Initialize registers this fragment on each of those views.
 */
public class SettingsFragment extends Fragment implements View.OnTouchListener {
    //To get name and pic url
    public Name_and_pic_update listener;

    //Context
    public Context context;

    /**
     * Loading indicator for the first fetch; it is hidden once profile data is on screen, whether
     * from the stored copy or the server, and also when a fetch fails.
     */
    public ProgressBar progress_main;
    /**
     * Navigation row that is made visible only after profile data has been applied to the views.
     */
    public LinearLayout li_profileNavbtn;
    /**
     * "Done" markers for the phone and birth-date fields. Their text watchers show them after a
     * non-empty edit, and touching them queues the field's value through onTouch.
     */
    public TextView tvSavePhoneNo,tvSaveDob;
    //Edit text
    public EditText et_fullName, et_phoneNo, et_dob, et_homeTown,et_currentCity,et_email;

    //Expandable Listview
    private ExpandableListView eli_career;
    /**
     * Career entries for the expandable list, keyed by the "Career" header; AddUserResults fills
     * it and the adapter was handed this same map.
     */
    public HashMap<String, List<CareerDataModel>> listcareerChild;
    /**
     * Education entries for the expandable list, keyed by the "Education" header; AddUserResults
     * fills it.
     */
    public HashMap<String, List<EducationDataModel>> listEducationChild;
    /**
     * Adapter built once in Initialize over listDataHeader, listcareerChild and
     * listEducationChild; AddUserResults calls notifyDataSetChanged on it after changing them.
     */
    private CareerExpendableListAdapter eli_adapter;

    //Radio Buttons
    public RadioButton rb_single, rb_married, rb_divorced, rb_in_relationship;

    //Button
    public Button bt_generalProfile,bt_careerEducation;

    //Text views
    public TextView tv_WhoViewLocation, tv_familyMembers, tv_height, tv_drinking, tv_smoking, tv_eduLevel, tv_politicalView, tv_Seeking, tv_religion, tv_language;
    public TextView tv_nameSave,tv_hometownSave,tv_citySave;
    public TextView changeStatus_btn,tv_change_status_client;

    public ImageView tv_client_status_img;

    //Linearlayouts
    public LinearLayout li_whoViewLocation, li_generalprofile, li_FamilyMember,
            li_height, li_drinking, li_smoking, li_eduLevel, li_politicalView,
            li_seeking, li_religion, li_language;

    //Switch
    public Switch sw_LocationTracker, sw_SocialStatus;

    /**
     * Request codes passed to startActivityForResult in onTouch; onActivityResult compares
     * requestCode against them to decide which field a result belongs to, so each value must stay
     * distinct.
     */
    public int RcodeViewLocation = 1, RcodefamilyMembers = 2, RcodeHeight = 3, RcodeDrinking = 4,
            RcodeSmoking = 5, RcodeEdulevel = 6, RcodepoliticalView = 7, RcodeSeeking = 8,
            RcodeReligion = 9, RcodeLanguage = 10,HomeTownAutoComplete=11,CurrentCityAutoComplete=12;
    /**
     * Starts true so that filling the views from profile data does not count as user edits.
     * setDatainViews sets it true while it fills the views and false after every view has been
     * filled. Each watcher and
     * listener that writes to editDataList checks it first.
     */
    public boolean ignoreChanges = true;
    /**
     * Profile currently on screen, from the stored copy or the last successful fetch. onTouch
     * reads picker default values from it, and several onActivityResult branches write the picked
     * value back into it.
     */
    public ProfileModel profileModel;
    /**
     * Created in onCreateView; holds the stored profile that is shown before the network fetch
     * returns, and is overwritten with each fetched profile.
     */
    public SharedPrefrences prefrences2;
    /**
     * Marital status group; setDatainViews checks its children by index 0 to 3, while user choices
     * are captured by click listeners on the four buttons.
     */
    public RadioGroup rgStatus;
    /**
     * Gender group; its checked-change listener queues the checked button's label as the "gender"
     * edit.
     */
    public RadioGroup rg_sex;
    /**
     * Replaced with a new dialog by every showProgressDialog call, so the response callbacks act
     * on whichever dialog was created last.
     */
    private ProgressDialog pd;

    /**
     * Used by the error paths to show the server's "msg" text and hide its own progress dialog.
     */
    public AppDialogs appDialogs;

    //Bio Info
    public EditText et_biographicalinfo;
    /**
     * "Done" marker for the biography field; touching it queues the text as the "description"
     * edit.
     */
    public TextView tvBiologicalSave;
    /**
     * Marital status from the last applied profile; setDatainViews compares it against fixed
     * labels to pick which rgStatus child to check.
     */
    public String selectedStatusVal="";
    //hobby
    public EditText et_hobby,et_userID;
    /**
     * "Done" marker for the hobby field; touching it queues the text as the "hobby" edit.
     */
    public TextView tvHobbySave;
    /**
     * Pending edits, keyed by the server field name, e.g. "height" or "marital_status". A later
     * edit to the same field replaces the earlier value, so only the latest one is sent. Entries
     * that were sent are removed after a successful update.
     */
    public HashMap<String,String> editDataList = new HashMap<>();
    /**
     * Scheduling flag for the batched update: 0 means no post is queued, 1 means one is already
     * queued. The first edit sets it to 1 and queues one Post_Edited_Data call after delay. Later
     * edits in that window only add to editDataList and go out with the same call. The update
     * response sets it back to 0, on success or failure; edits left unsent after a success are
     * scheduled again.
     */
    public int isFirstTime=0;
    /**
     * Log tag built from the class's simple name.
     */
    private final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Group headers for the expandable list; AddUserResults rebuilds it as "Career" then
     * "Education", and those positions are used as map keys.
     */
    public List<String> listDataHeader ;

    public SettingsFragment() {
        // Required empty public constructor
    }


    /**
     * Prepares career and education entries for the expandable list. Each career's working flag is
     * turned into yes/no, every entry is tagged with its group, the entries are copied into fresh
     * lists stored under the two headers, and the adapter is told to redraw.
     */
    private void AddUserResults(List<CareerDataModel> careerDataModelList, List<EducationDataModel> educationDataModelList ) {
        // Clearing first keeps the header list at exactly two items when the profile is applied
        // again after each fetch; without it a second fetch would leave four headers.
        if(listDataHeader !=null) {
            listDataHeader.clear();
        }

        // Order matters: index 0 must be "Career" and index 1 "Education", because the puts below
        // read the headers back by position.
        listDataHeader.add("Career");
        listDataHeader.add("Education");

        //map the working flag 1/0 to yes/no
        for(int i=0;i<careerDataModelList.size();i++){
            // Only "1" and "0" are mapped, to "yes" and "no"; any other value, including one that
            // was already mapped, is left as it is.
            if(careerDataModelList.get(i).getWorking().contentEquals("1")){
                careerDataModelList.get(i).setWorking("yes");
            } else if(careerDataModelList.get(i).getWorking().contentEquals("0")){
                careerDataModelList.get(i).setWorking("no");
            }
        }

        // The type tag lets the shared adapter and the copy loops below tell career rows from
        // education rows.
        for(int i=0;i<careerDataModelList.size();i++){
            careerDataModelList.get(i).setType("Career");
        }
        for(int i=0;i<educationDataModelList.size();i++){
            educationDataModelList.get(i).setType("Education");
        }

        // New list objects are built on each call, so the maps below get replaced values rather
        // than appended ones.
        ArrayList<CareerDataModel> Carrerlist = new ArrayList<>();
        ArrayList<EducationDataModel> Educationlist = new ArrayList<>();
        for(CareerDataModel c:careerDataModelList){
            if(c.getType().equals("Career"))
                Carrerlist.add(c);
        }
        for(EducationDataModel c:educationDataModelList){
            if(c.getType().equals("Education"))
                Educationlist.add(c);
        }
        // Keys come from listDataHeader, so each map's key matches the header string the adapter
        // sees for that group.
        listcareerChild.put(listDataHeader.get(0), Carrerlist);
        listEducationChild.put(listDataHeader.get(1), Educationlist);

        // The adapter received these same header and map objects in Initialize; this call makes
        // the list redraw with the new contents.
        eli_adapter.notifyDataSetChanged();

    }

    /**
     * provide initial declaration and initialAsizing for all the views
     * */
    private void Initialize(View view){
        // Must run first: the Places setup, AppDialogs and the adapter below all use this context.
        context = getContext();

        // Initialize the SDK
        if(!Places.isInitialized())
        {
            // Places.initialize runs only when Places is not yet set up, so creating the view
            // again does not initialize the client twice; results use the US locale.
            Places.initialize(FacebookSdk.getApplicationContext(), getResources().getString(R.string.google_places_key), Locale.US);
        }

        // Dialog helper bound to this fragment's context, used by the session-expired branches.
        appDialogs = new AppDialogs(context);
        //Progress Bar
        progress_main = view.findViewById(R.id.progress_main);

        //LinearLayout
        li_generalprofile = view.findViewById(R.id.li_generalprofile);
        li_whoViewLocation = view.findViewById(R.id.li_whoViewLocation);
        // Touch, not click, is routed to onTouch, which acts only on ACTION_UP and consumes the
        // event.
        li_whoViewLocation.setOnTouchListener(this);
        li_FamilyMember = view.findViewById(R.id.li_FamilyMember);
        li_FamilyMember.setOnTouchListener(this);
        //Switch
        sw_LocationTracker = view.findViewById(R.id.sw_LocationTracker);
        sw_SocialStatus = view.findViewById(R.id.sw_SocialStatus);


        //Expandable Listview
        eli_career = view.findViewById(R.id.eli_career);

        //Expandable List view Array initialization
        listDataHeader =new ArrayList<>();
        listcareerChild =new HashMap<>();
        listEducationChild =new HashMap<>();

        // The adapter gets the header list and both maps by reference here; AddUserResults later
        // fills those objects in place.
        eli_adapter=new CareerExpendableListAdapter(context,listDataHeader,listcareerChild,listEducationChild);//getting adapter ready with data
        eli_career.setAdapter(eli_adapter);//adapt


        // Location tracker switch: a user toggle records "on" or "off" under "location_tracker",
        // matching the strings setDatainViews reads back.
        sw_LocationTracker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in setDatainViews also fires this listener; the guard keeps that
                // programmatic change out of editDataList.
                if(!ignoreChanges){
                    if(isChecked){
                        editDataList.put("location_tracker","on");
                    } else {
                        editDataList.put("location_tracker","off");
                    }

                    // Only the first edit in a window queues the post; while isFirstTime is 1
                    // later toggles only overwrite the map entry and go out with the queued call.
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                }
            }
        });

        // Social status switch, handled like the location tracker but stored under
        // "social_status".
        sw_SocialStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!ignoreChanges){
                    if(isChecked){
                        editDataList.put("social_status","on");
                    } else {
                        editDataList.put("social_status","off");
                    }

                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                }
            }
        });

        //Linearlayout
        li_height = view.findViewById(R.id.li_height);
        li_height.setOnTouchListener(this);
        li_drinking = view.findViewById(R.id.li_drinking);
        li_drinking.setOnTouchListener(this);
        li_smoking = view.findViewById(R.id.li_smoking);
        li_smoking.setOnTouchListener(this);
        li_eduLevel = view.findViewById(R.id.li_eduLevel);
        li_eduLevel.setOnTouchListener(this);
        li_politicalView = view.findViewById(R.id.li_politicalView);
        li_politicalView.setOnTouchListener(this);
        li_seeking = view.findViewById(R.id.li_seeking);
        li_seeking.setOnTouchListener(this);
        li_religion = view.findViewById(R.id.li_religion);
        li_religion.setOnTouchListener(this);
        li_language = view.findViewById(R.id.li_language);
        li_language.setOnTouchListener(this);
        li_profileNavbtn = view.findViewById(R.id.li_profileNavbtn);

        //Edit text
        et_fullName = view.findViewById(R.id.et_fullName);
        // The text watchers only show or hide the field's "done" marker; nothing is added to
        // editDataList until that marker is touched.
        et_fullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ignoreChanges){
                    tv_nameSave.setText(getResources().getString(R.string.done_sign));
                    // An empty field hides the marker, so an empty name cannot be queued from
                    // here.
                    if(editable.toString().length()>0){
                        tv_nameSave.setVisibility(View.VISIBLE);
                    } else {
                        tv_nameSave.setVisibility(View.GONE);
                    }

                      }
            }
        });
        et_userID = view.findViewById(R.id.et_userID);
        et_phoneNo = view.findViewById(R.id.et_phoneNo);
        // Phone watcher: same marker rule as the name field, applied to tvSavePhoneNo.
        et_phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ignoreChanges){
                    tvSavePhoneNo.setText(getResources().getString(R.string.done_sign));
                    if(editable.toString().length()>0){
                        tvSavePhoneNo.setVisibility(View.VISIBLE);
                    } else {
                        tvSavePhoneNo.setVisibility(View.GONE);
                    }

                }
            }
        });
        et_dob = view.findViewById(R.id.et_dob);
        // Birth-date watcher: it also fires when the date picker writes a date, so choosing a date
        // shows tvSaveDob.
        et_dob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ignoreChanges){
                    tvSaveDob.setText(getResources().getString(R.string.done_sign));
                    if(editable.toString().length()>0){
                        tvSaveDob.setVisibility(View.VISIBLE);
                    } else {
                        tvSaveDob.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Touching the date field opens the date picker in onTouch; because onTouch returns true,
        // the field's own touch handling does not run and no keyboard is raised by touch.
        et_dob.setOnTouchListener(this);
        et_homeTown = view.findViewById(R.id.et_homeTown);
        // Home town and current city are picked through Places autocomplete in onTouch rather than
        // typed.
        et_homeTown.setOnTouchListener(this);
        et_currentCity = view.findViewById(R.id.et_currentCity);
        et_currentCity.setOnTouchListener(this);
        et_email = view.findViewById(R.id.et_email);
        et_hobby = view.findViewById(R.id.et_hobby);
        et_hobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ignoreChanges){
                    tvHobbySave.setText(getResources().getString(R.string.done_sign));
                    if(editable.toString().length()>0){
                        tvHobbySave.setVisibility(View.VISIBLE);
                    } else {
                        tvHobbySave.setVisibility(View.GONE);
                    }

                }
            }
        });
        //BioInfo
        et_biographicalinfo = view.findViewById(R.id.et_biographicalinfo);
        // Biography watcher: toggles tvBiologicalSave like the other fields and logs every change,
        // including programmatic ones made while ignoreChanges is true.
        et_biographicalinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ignoreChanges){
                    tvBiologicalSave.setText(getResources().getString(R.string.done_sign));
                    if(editable.toString().length()>0){
                        tvBiologicalSave.setVisibility(View.VISIBLE);
                    } else {
                        tvBiologicalSave.setVisibility(View.GONE);
                    }

                }
                Log.e(TAG, "BioInfoWriting: "+editable );
            }
        });

        // radio buttons for gender and marital status
        rg_sex = view.findViewById(R.id.rg_sex);
         rgStatus = view.findViewById(R.id.rgStatus);
         rb_single = view.findViewById(R.id.rb_single);
         rb_married = view.findViewById(R.id.rb_married);
         rb_divorced = view.findViewById(R.id.rb_divorced);
         rb_in_relationship = view.findViewById(R.id.rb_in_relationship);
         // Click listeners are used here because setChecked in setDatainViews does not trigger
         // OnClickListener, so only real taps record a marital status edit.
         rb_single.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(!ignoreChanges) {
                     // The button's label text is what gets sent as the "marital_status" value.
                     String selected=rb_single.getText().toString();
                     editDataList.put("marital_status",selected);
                     if(isFirstTime == 0) {
                         isFirstTime = 1;
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                     Post_Edited_Data(null,false);
                             }
                         }, delay);
                     }
                 }
             }
         });

         rb_married.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(!ignoreChanges) {
                     String selected=rb_married.getText().toString();
                     editDataList.put("marital_status",selected);
                     if(isFirstTime == 0) {
                         isFirstTime = 1;
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                         Post_Edited_Data(null,false);
                             }
                         }, delay);
                     }
                 }
             }
         });

         rb_divorced.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(!ignoreChanges) {
                     String selected=rb_divorced.getText().toString();
                     editDataList.put("marital_status",selected);
                     if(isFirstTime == 0) {
                         isFirstTime = 1;
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 Post_Edited_Data(null,false);
                             }
                         }, delay);
                     }
                 }
             }
         });

         rb_in_relationship.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(!ignoreChanges) {
                     String selected=rb_in_relationship.getText().toString();
                     editDataList.put("marital_status",selected);
                     if(isFirstTime == 0) {
                         isFirstTime = 1;
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                         Post_Edited_Data(null,false);
                             }
                         }, delay);
                     }
                 }
             }
         });

        // A RadioGroup checked-change listener also fires for programmatic checks, so the
        // ignoreChanges guard is what keeps setDatainViews from queueing a gender edit.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!ignoreChanges){
                    // The checked button is looked up by id inside the group, and its label text
                    // becomes the "gender" value.
                    RadioButton checked_rb =   group.findViewById(checkedId);
                    String selected=checked_rb.getText().toString();
                    editDataList.put("gender",selected);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                }
            }
        });


        tv_change_status_client = view.findViewById(R.id.textView_status);
        tv_client_status_img = view.findViewById(R.id.img_icon_change);
        changeStatus_btn = view.findViewById(R.id.textView_change);
        // Asks the server to switch the account type; getchangeAccount reloads the profile when
        // the request succeeds.
        changeStatus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getchangeAccount();
            }
        });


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
        tv_nameSave = view.findViewById(R.id.tv_nameSave);
        tv_citySave = view.findViewById(R.id.tv_citySave);
        tv_hometownSave = view.findViewById(R.id.tv_hometownSave);
        //show or hide the hometown and city markers
        if(et_homeTown.getText().toString().trim().length()>0){
            tv_hometownSave.setVisibility(View.VISIBLE);
        } else {
            tv_hometownSave.setVisibility(View.GONE);
        }
        if(et_currentCity.getText().toString().trim().length()>0){
            tv_citySave.setVisibility(View.VISIBLE);
        } else {
            tv_citySave.setVisibility(View.GONE);
        }

        tv_nameSave.setOnTouchListener(this);
        tvSavePhoneNo = view.findViewById(R.id.tvSavePhoneNo);
        // Phone marker starts hidden; it appears only after the user edits the number.
        tvSavePhoneNo.setVisibility(View.GONE);
        tvSavePhoneNo.setOnTouchListener(this);
        tvSaveDob = view.findViewById(R.id.tvSaveDob);
        tvSaveDob.setOnTouchListener(this);
        tvHobbySave = view.findViewById(R.id.tvHobbySave);
        tvHobbySave.setOnTouchListener(this);
        tvBiologicalSave = view.findViewById(R.id.tvBiologicalSave);
        tvBiologicalSave.setOnTouchListener(this);

        bt_generalProfile = view.findViewById(R.id.bt_generalProfile);
        // The general profile tab starts selected, matching li_generalprofile being the visible
        // section.
        bt_generalProfile.setSelected(true);
        bt_careerEducation = view.findViewById(R.id.bt_careerEducation);

        // Tab switch: highlights this button and shows the general section while hiding the
        // career/education list.
        bt_generalProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_generalProfile.setTextColor(getResources().getColor(R.color.dark_blue));
                bt_careerEducation.setTextColor(getResources().getColor(R.color.black));
                bt_generalProfile.setSelected(true);
                bt_careerEducation.setSelected(false);
                li_generalprofile.setVisibility(View.VISIBLE);
                eli_career.setVisibility(View.GONE);
            }
        });

        // Opposite tab switch: shows the expandable career/education list and hides the general
        // section.
        bt_careerEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_careerEducation.setTextColor(getResources().getColor(R.color.dark_blue));
                bt_generalProfile.setTextColor(getResources().getColor(R.color.black));
                bt_careerEducation.setSelected(true);
                bt_generalProfile.setSelected(false);
                li_generalprofile.setVisibility(View.GONE);
                eli_career.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Sends every pending edit in one editProfile request. tvSave and isDataEntered come from the
     * save marker that queued the call and let the success path hide that marker. The JSON body
     * holds each editDataList entry plus the user's username, token, email and, unless an edit
     * supplies it, the stored phone number.
     */
    private void Post_Edited_Data(TextView tvSave, boolean isDataEntered){

        showProgressDialog();
        // Snapshot of what this request carries; the success path removes exactly these entries,
        // so edits made while the call is in flight are kept.
        final HashMap<String,String> sentData = new HashMap<>(editDataList);
        JSONObject jsonObject = new JSONObject();
        //Add Attributes username,token

        try{
             // Each pending field is copied under its server key, such as "height" or
             // "display_name".
             jsonObject = new JSONObject();
            for(Map.Entry<String, String> e : editDataList.entrySet()){
                String key = e.getKey();

                    jsonObject.put(key, e.getValue());

            }
            // Identity fields from the stored user data are added to every update request.
            jsonObject.put("username", BaseActivity.prefrences.getUserData().getUsername());
            jsonObject.put("token", BaseActivity.prefrences.getUserData().getToken());
            jsonObject.put("email", BaseActivity.prefrences.getUserData().getEmail());
            // A queued "phone_number" edit wins over the stored phone number, because the stored
            // value is added only when no edit supplies it.
            if(!sentData.containsKey("phone_number"))
                jsonObject.put("phone_number", BaseActivity.prefrences.getUserData().getPhone());
        } catch (Exception ex){
            ex.printStackTrace();
        }

        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        // The JSON text is wrapped by getRequetBody and sent asynchronously, so the callbacks
        // below run later on the callback thread that Retrofit uses.
        Call<PostUpdateModel> call = apiService.editProfile(getRequetBody(jsonObject.toString()));
        call.enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                // On success the profile is fetched again. The scheduling flag is reset and the
                // sent edits are dropped; edits made while the request was in flight get a new post.
                if(response.isSuccessful()){
                    // Hides the dialog only if it reports itself showing.
                    if (pd.isShowing())
                        pd.hide();

                    Log.i("valueofmsg",String.valueOf(response.body().getMsg()));

                        // Reloads the profile so the views show what the server now holds;
                        // setDatainViews repaints them with ignoreChanges set, so the refill
                        // queues nothing.
                        getProfileDetails();
                    Toast.makeText(context, "Data updated Successfully", Toast.LENGTH_SHORT).show();
                    isFirstTime =0;
                    // removeAll on entry sets drops an entry only when both key and value match
                    // the snapshot. Example: height=180 was sent and the user picked 185 during
                    // the call; height=185 does not match, so it stays and is posted again below.
                    editDataList.entrySet().removeAll(sentData.entrySet());
                    // Leftover edits start a new batch: the flag goes back to 1 and one more post
                    // is queued after delay.
                    if(!editDataList.isEmpty()) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }

                    // Only the marker passed by the edit that queued this batch is hidden; markers
                    // for fields that joined the batch later stay as they are.
                    if(isDataEntered)
                        tvSave.setVisibility(View.GONE);

                    Log.i("response_profile",response.message());
                }
                else{
                    try{
                        // A non-success response is treated as an ended session: the server's
                        // "msg" is shown, the user is signed out of Firebase, stored user data is
                        // cleared, and the login screen replaces the host activity.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(error.getString("msg"));
                        appDialogs.hideProgressDialog();
                        // Firebase sign-out and clearing stored user data happen before
                        // LoginActivity starts, so the next screen sees no signed-in user.
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    }  catch (Exception e){
                        // Reached when the error body cannot be read or parsed; the flag is reset
                        // so the next edit can queue a post again.
                        isFirstTime = 0;
                        if (pd.isShowing())
                            pd.hide();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                // On a network failure the flag is reset but editDataList keeps its entries, so
                // they are sent with the next batch that another edit schedules.
                isFirstTime = 0;
                if (pd.isShowing())
                    pd.hide();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * edits are collected and sent in one update call, posted at most once per 30 seconds
     * */

        public final Handler handler = new Handler();
    /**
     * Batch window in milliseconds: 30 * 1000 = 30000, so a post runs 30 seconds after the first
     * edit of a batch. The handler uses the looper of the thread that builds the fragment, and
     * that is where the queued runnables run.
     */
    public final int delay =  30*1000;

    /**
     * Fetches the profile with the stored username and token. On success the result is stored in
     * prefrences2, the loading indicator is hidden, the navigation row is shown and setDatainViews
     * repaints the views. A non-success response takes the same sign-out path as Post_Edited_Data.
     */
    private void getProfileDetails() {
        showProgressDialog();
        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        // Credentials come from BaseActivity.prefrences, so stored user data must be set before
        // this runs.
        Call<ProfileModel> call = apiService.getProfileDetails(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if(response.isSuccessful()){
                    try {

                        // Closes the current dialog before the views are refilled.
                        if(pd.isShowing())
                            pd.dismiss();
                        profileModel =response.body();
                        Log.e("","Value status : "+profileModel.getMarital_status());
                        // Storing the fetched profile lets onCreateView show it at once the next
                        // time the fragment is created.
                        prefrences2.setProfileData(profileModel);

                        progress_main.setVisibility(View.GONE);
                        li_profileNavbtn.setVisibility(View.VISIBLE);
                        // Runs only after profileModel holds the new response; setDatainViews
                        // reads every field from it.
                        setDatainViews();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    try{
                        // Session-expired handling, the same as in the update call: show the
                        // server message, sign out, clear stored user data, open login and finish
                        // the host.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(error.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    } catch (Exception e){
                        if(pd.isShowing())
                            pd.hide();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                // On network failure the loading indicator is hidden so the screen is not stuck
                // loading; views keep any stored profile already shown.
                progress_main.setVisibility(View.GONE);
                if(pd.isShowing())
                    pd.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the string without its final character, or null for null or empty input. Example:
     * "ab" gives "a"; "x" gives "".
     */
    public static String removeLastCharacter(String str) {
        String result = null;
        // Both checks are needed: substring(0, -1) would throw on an empty string.
        if ((str != null) && (str.length() > 0)) {
            result = str.substring(0, str.length() - 1);
        }
        return result;
    }

    /**
     * Copies every profileModel field into its view. Setting ignoreChanges first keeps the
     * listeners fired by setText and setChecked from queueing edits; it is cleared only after all
     * views are filled.
     */
    private void setDatainViews(){
        // Must come before any setText or setChecked below, since the text watchers and the gender
        // and switch listeners fire on programmatic changes.
        ignoreChanges = true;
        tv_WhoViewLocation.setText(profileModel.getLocation_visiable());
        et_fullName.setText(profileModel.getDisplay_name());
        // Puts the cursor at the end of the name after setText, which moves it to the start.
        et_fullName.setSelection(et_fullName.getText().length());
        et_userID.setText(profileModel.getUser_id());

        tv_familyMembers.setText(profileModel.getFamily_member());
        String gender=profileModel.getGender();
        // "Male" checks the first gender child and "Female" the second; any other value leaves the
        // group as it was.
        if(gender.contentEquals("Male")){
            RadioButton radioButton=(RadioButton) rg_sex.getChildAt(0);
            radioButton.setChecked(true);
        } else if(gender.contentEquals("Female")){
            RadioButton radioButton=(RadioButton) rg_sex.getChildAt(1);
            radioButton.setChecked(true);
        }

        // Marital status labels map to rgStatus children 0 to 3 in the order Single, Married,
        // Divorced, In Relationship; an unknown value leaves the current check in place.
        selectedStatusVal=profileModel.getMarital_status();
        if(selectedStatusVal.contentEquals("Single")){
            RadioButton radioButton=(RadioButton) rgStatus.getChildAt(0);
            radioButton.setChecked(true);
        } else if(selectedStatusVal.contentEquals("Married")){
            RadioButton radioButton=(RadioButton) rgStatus.getChildAt(1);
            radioButton.setChecked(true);
        }else if(selectedStatusVal.contentEquals("Divorced")){
            RadioButton radioButton=(RadioButton) rgStatus.getChildAt(2);
            radioButton.setChecked(true);
        }else if(selectedStatusVal.contentEquals("In Relationship")){
            RadioButton radioButton=(RadioButton) rgStatus.getChildAt(3);
            radioButton.setChecked(true);
        }
        else if(selectedStatusVal.contentEquals("")){

            // An empty status clears the group so no relationship state appears selected.
            rgStatus.clearCheck();
        }
        // The switches accept only "on" or "off"; any other value leaves the switch unchanged.
        String status= profileModel.getLocation_tracker();
        if(status.contentEquals("on")){
            sw_LocationTracker.setChecked(true);
        } else if(status.contentEquals("off")){
            sw_LocationTracker.setChecked(false);
        }

        String socialStatus= profileModel.getSocial_status();
        if(socialStatus.contentEquals("on")){
            sw_SocialStatus.setChecked(true);
        } else if(socialStatus.contentEquals("off")){
            sw_SocialStatus.setChecked(false);
        }

        // The status icon and text change only for the two known account types, compared
        // case-insensitively; other values keep the previous icon and text.
        if(profileModel.getAccess_status().equalsIgnoreCase("Service Provider Account")) {
            tv_client_status_img.setBackgroundResource(R.drawable.user_profile_img);
            tv_change_status_client.setText(profileModel.getAccess_status());
        }else if (profileModel.getAccess_status().equalsIgnoreCase("Client Account")){
            tv_client_status_img.setBackgroundResource(R.drawable.pro_client_acc_icon);
            tv_change_status_client.setText(profileModel.getAccess_status());
        }

        // The phone field is filled from the profile and enabled so the user can edit it.
        et_phoneNo.setText(profileModel.getPhoneNo());
        et_phoneNo.setEnabled(true);
        et_dob.setText(profileModel.getDob());
        et_email.setText(profileModel.getEmail());
        et_homeTown.setText(profileModel.getHometown());
        et_currentCity.setText(profileModel.getCurrent_city());

        // Marker visibility follows the refilled text: shown for non-blank home town or city,
        // hidden otherwise.
        if(et_homeTown.getText().toString().trim().length()>0){
            tv_hometownSave.setVisibility(View.VISIBLE);
        } else {
            tv_hometownSave.setVisibility(View.GONE);
        }
        if(et_currentCity.getText().toString().trim().length()>0){
            tv_citySave.setVisibility(View.VISIBLE);
        } else {
            tv_citySave.setVisibility(View.GONE);
        }

        //Hobby & bio
        et_hobby.setText(profileModel.getHobby());
        // Biography and hobby text set here also runs their watchers, which ignoreChanges keeps
        // from showing the markers.
        et_biographicalinfo.setText(profileModel.getDescription());
        Log.e(TAG, "BioInfoGetData: "+profileModel.getDescription() );
        //Height
        tv_height.setText(profileModel.getHeight());
        //Drinking
        tv_drinking.setText(profileModel.getDrinking());
        //Smoking
        tv_smoking.setText(profileModel.getSmoking());
        //Seeking
        tv_Seeking.setText(profileModel.getSeeking());
        //Education level
        tv_eduLevel.setText(profileModel.getEdu_level());
        //Political view
        tv_politicalView.setText(profileModel.getPolitical_view());
        //Religion
        tv_religion.setText(profileModel.getReligion());
        //Language
        tv_language.setText(profileModel.getLanguage());

        //send profile info to the host
        listener.onLink_get(profileModel.getPhoto(),profileModel.getDisplay_name(),profileModel.getUser_location(),profileModel.getProfile_completeness());

        // Closes the dialog left by the fetch, if it is still reported as showing.
        if (pd.isShowing()){
            pd.dismiss();
            pd.hide();
        }
        // Cleared before AddUserResults, which changes only the list data and adapter and not the
        // watched views.
        ignoreChanges = false;
        //add the user result here
        AddUserResults(profileModel.getUserResults().getCareers(),profileModel.getUserResults().getEducations());
    }

    /**
     * Replaces pd with a new non-cancelable dialog carrying a wait message; the response callbacks
     * later close it only if it reports itself showing.
     */
    private void showProgressDialog(){
        pd = new ProgressDialog(context);
        pd.setCancelable(false);
        pd.setMessage("Please wait ..");

    }

    /**
     * Routes each returned result by request code. An OK result shows the value, records it under
     * its server key in editDataList and queues a batch post if none is pending. Some branches
     * also write the value back into profileModel so the next chooser opens on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //get data from profile whoviewlocation
        if(requestCode==RcodeViewLocation){
            // Only RESULT_OK results are applied; a cancelled chooser changes nothing.
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_WhoViewLocation.setText(strlistval);
                // Stored in profileModel too, because onTouch passes this value as the chooser's
                // default next time.
                profileModel.setLocation_visiable(strlistval);
                editDataList.put("location_visiable",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
            }
        }
        else if(requestCode==RcodefamilyMembers){
            if(resultCode==Activity.RESULT_OK){
                String familymemberList=data.getStringExtra("familymembers");
                // The chooser's string ends in one extra character that is stripped here; for a
                // returned "x," the shown value becomes "x".
                familymemberList=removeLastCharacter(familymemberList);
                tv_familyMembers.setText(familymemberList);
                // An all-whitespace family list is shown but not queued, since no non-space
                // character remains.
                if(familymemberList.replaceAll("\\s","").length() > 0){
                    editDataList.put("family_member",familymemberList);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                    tv_familyMembers.setText(familymemberList);
                }

                }

        } else if(requestCode==RcodeHeight){
            // Height follows the common chooser pattern: show the pick and queue it under
            // "height".
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_height.setText(strlistval);
                editDataList.put("height",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
            }
        } else if(requestCode==RcodeDrinking){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_drinking.setText(strlistval);
                editDataList.put("drinking",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                // Drinking, smoking, education, political view, seeking, religion and language
                // results are also written back to profileModel after they are queued.
                profileModel.setDrinking(strlistval);
            }
        } else if(requestCode==RcodeSmoking){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_smoking.setText(strlistval);
                editDataList.put("smoking",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setSmoking(strlistval);
            }
        } else if(requestCode==RcodeEdulevel){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_eduLevel.setText(strlistval);
                editDataList.put("edu_level",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setEdu_level(strlistval);
            }
        } else if(requestCode==RcodepoliticalView){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_politicalView.setText(strlistval);
                editDataList.put("political_view",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setPolitical_view(strlistval);
            }
        } else if(requestCode==RcodeSeeking){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_Seeking.setText(strlistval);
                editDataList.put("seeking",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setSeeking(strlistval);
            }
        } else if(requestCode==RcodeReligion){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                tv_religion.setText(strlistval);
                editDataList.put("religion",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setReligion(strlistval);
            }
        } else if(requestCode==RcodeLanguage){
            if(resultCode==Activity.RESULT_OK){
                String strlistval=data.getStringExtra("selected_data");
                List<String> my_lang =new ArrayList<>();
                my_lang.add(strlistval);
                tv_language.setText(strlistval);
                editDataList.put("language",strlistval);
                if(isFirstTime == 0) {
                    isFirstTime = 1;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Post_Edited_Data(null,false);
                        }
                    }, delay);
                }
                profileModel.setLanguage(strlistval);
            }
        }else if(requestCode== HomeTownAutoComplete){
            if (resultCode == Activity.RESULT_OK) {
                // The Place carries the ID and NAME fields requested in onTouch; only the name is
                // used.
                Place place = Autocomplete.getPlaceFromIntent(data);
                // A name that is blank after removing whitespace is ignored and nothing is queued.
                if(place.getName().replaceAll("\\s","").length() > 0){
                    editDataList.put("hometown",place.getName());
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                    // The home town field has no text watcher, so setting it here only updates the
                    // marker through the check below.
                    et_homeTown.setText(place.getName());
                    if(et_homeTown.getText().toString().trim().length()>0){
                        tv_hometownSave.setVisibility(View.VISIBLE);
                    } else {
                        tv_hometownSave.setVisibility(View.GONE);
                    }
                    Log.i("Place: ", "" + place.getName() + ", " + place.getId());
                }
                Log.i(SettingsFragment.class.getSimpleName(), "Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i(SettingsFragment.class.getSimpleName(), status.getStatusMessage());
            }
        }else if(requestCode== CurrentCityAutoComplete){
            if (resultCode == Activity.RESULT_OK) {
                // Current city is handled like home town, queued under "current_city".
                Place place = Autocomplete.getPlaceFromIntent(data);
                if(place.getName().replaceAll("\\s","").length() > 0){
                    editDataList.put("current_city",place.getName());
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(null,false);
                            }
                        }, delay);
                    }
                    et_currentCity.setText(place.getName());
                    if(et_currentCity.getText().toString().trim().length()>0){
                        tv_citySave.setVisibility(View.VISIBLE);
                    } else {
                        tv_citySave.setVisibility(View.GONE);
                    }
                    Log.i("Place:City", "" + place.getName() + ", " + place.getId());
                }

            }
        }
    }

    //to get the name and pic url
    public interface Name_and_pic_update {
        /**
         * Receives the profile photo, display name, user location and completeness value each time
         * setDatainViews applies a profile.
         */
        void onLink_get(String image,String name,String useLoc,float user_profile_completeness);
    }

    /**
     * Binds listener to the host. A host that does not implement Name_and_pic_update only gets the
     * cast error printed, and listener keeps its previous value.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            listener= (Name_and_pic_update) context;

        }
        catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the views, shows any stored profile at once, then always starts a server fetch so
     * fresh data replaces the stored copy when it arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before setDatainViews, which writes into the views and lists created here.
        Initialize(view);

        prefrences2 =new SharedPrefrences(getContext());

        // With a stored profile the content appears immediately instead of waiting for the
        // network.
        if(prefrences2.getProfileData()!=null){
            profileModel = prefrences2.getProfileData();
            Log.e(TAG, "OnCreateView");
            Log.e("dataprofile",String.valueOf(profileModel.getUserResults().getCareers()));
            progress_main.setVisibility(View.GONE);
            li_generalprofile.setVisibility(View.VISIBLE);
            li_profileNavbtn.setVisibility(View.VISIBLE);
            setDatainViews();
            Log.e(TAG, "PhoneNo: "+BaseActivity.prefrences.getUserData().getPhone());
        }
        // Runs whether or not a stored profile exists; its success path repaints the views and
        // stores the new profile.
        getProfileDetails();
        return view;
    }

    /**
     * Handles every view registered in Initialize, acting only when the finger lifts. Choosers
     * open for results, place fields open autocomplete, the date field opens a picker, and save
     * markers queue their field's non-blank text. Returning true consumes all touch events on
     * these views.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN and ACTION_MOVE are consumed without action, so one tap opens a chooser only
        // once.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            int id = v.getId();
            if(id == R.id.li_whoViewLocation){
                // DataChooser receives a contentType naming the list to show and, for most lists,
                // the current value from profileModel as its default.
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","locationprivacy");
                intent.putExtra("defaultValue",profileModel.getLocation_visiable());
                startActivityForResult(intent, RcodeViewLocation);
            } else  if(id == R.id.li_FamilyMember){
                Intent intent = new Intent(context, DataChooser.class);
                // The family members chooser gets no default value.
                intent.putExtra("contentType","familymembers");
                 startActivityForResult(intent, RcodefamilyMembers);
            } else if(id == R.id.li_height){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","height");
                intent.putExtra("defaultValue",profileModel.getHeight());
                startActivityForResult(intent, RcodeHeight);
            } else if(id == R.id.li_drinking){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","drinking");
                intent.putExtra("defaultValue",profileModel.getDrinking());
                startActivityForResult(intent, RcodeDrinking);
            } else if(id == R.id.li_smoking) {
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","smoking");
                intent.putExtra("defaultValue",profileModel.getSmoking());
                startActivityForResult(intent, RcodeSmoking);
            } else if(id == R.id.li_eduLevel){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","education");
                intent.putExtra("defaultValue",profileModel.getEdu_level());
                startActivityForResult(intent, RcodeEdulevel);
            } else if(id == R.id.li_politicalView){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","political");
                intent.putExtra("defaultValue",profileModel.getPolitical_view());
                startActivityForResult(intent, RcodepoliticalView);
            } else if(id == R.id.li_seeking){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","seeking");
                intent.putExtra("defaultValue",profileModel.getSeeking());
                startActivityForResult(intent, RcodeSeeking);
            } else if(id == R.id.li_religion){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","religion");
                intent.putExtra("defaultValue",profileModel.getReligion());
                startActivityForResult(intent, RcodeReligion);
            } else if(id == R.id.li_language){
                Intent intent = new Intent(context, DataChooser.class);
                intent.putExtra("contentType","language");
                intent.putExtra("defaultValue",profileModel.getLanguage());
                startActivityForResult(intent, RcodeLanguage);
            }
            else if(id == R.id.et_homeTown){
                // Both place pickers ask only for the ID and NAME fields; home town uses the
                // ADDRESS filter and current city the CITIES filter.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS)
                        .build(context);
                startActivityForResult(intent,HomeTownAutoComplete);
            }
            else if(id == R.id.et_currentCity){
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.CITIES)
                        .build(context);
                startActivityForResult(intent,CurrentCityAutoComplete);
            }
            else if(id == R.id.et_dob){

                // The picker opens on today's date.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);

                DatePickerDialog dialog = new DatePickerDialog(
                        context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // DatePicker months are zero-based, hence month+1, and values are
                                // not zero-padded: 5 March 1990 arrives as day 5, month 2 and
                                // becomes "5-3-1990".
                                String date = (day)+"-"+(month+1)+"-"+year;
                                et_dob.setText(date);
                            }
                        },
                        year,month,day);
                // The max date of now keeps future birth dates from being picked.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
            else if(id == R.id.tv_nameSave){
                // Save markers queue the current field text only if it has a non-whitespace
                // character; "  " reduces to "" and is ignored.
                String nameVal=  et_fullName.getText().toString();
                if(nameVal.replaceAll("\\s","").length() > 0){
                    editDataList.put("display_name",nameVal);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Passing the marker lets a successful update hide it, but only
                                // when this touch is the one that queues the batch.
                                Post_Edited_Data(tv_nameSave,true);
                            }
                        }, delay);
                    }
                }
            }
            else if(id == R.id.tvSavePhoneNo){
                String phoneVal=  et_phoneNo.getText().toString();
                if(phoneVal.replaceAll("\\s","").length() > 0){
                    // A queued "phone_number" replaces the stored phone that Post_Edited_Data
                    // would otherwise add.
                    editDataList.put("phone_number",phoneVal);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(tvSavePhoneNo,true);
                            }
                        }, delay);
                    }
                }
            }
            else if(id == R.id.tvSaveDob){
                String dobVal=  et_dob.getText().toString();
                if(dobVal.replaceAll("\\s","").length() > 0){
                    // The birth date is sent as the text in the field, in the day-month-year form
                    // written by the picker.
                    editDataList.put("date_of_birth",dobVal);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(tvSaveDob,true);
                            }
                        }, delay);
                    }
                }
            }
            else if(id == R.id.tvHobbySave){
                String hobbyVal=  et_hobby.getText().toString();
                if(hobbyVal.replaceAll("\\s","").length() > 0){
                    editDataList.put("hobby",hobbyVal);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(tvHobbySave,true);
                            }
                        }, delay);
                    }
                }
            }
            else if(id == R.id.tvBiologicalSave){
                // Biography text is logged before the blank check and queued under "description".
                String bioInfoVal=  et_biographicalinfo.getText().toString();
                Log.e(TAG, "BioInfoSave: "+bioInfoVal );
                if(bioInfoVal.replaceAll("\\s","").length() > 0){
                    editDataList.put("description",bioInfoVal);
                    if(isFirstTime == 0) {
                        isFirstTime = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Post_Edited_Data(tvBiologicalSave,true);
                            }
                        }, delay);
                    }
                }
            }
        }
        // Returning true stops each registered view's own touch handling, including focus and
        // keyboard for the date and place fields.
        return true;
    }

    /**
     * Requests an account type change with the stored username and token. A successful response
     * reloads the profile so the status icon and text update; other responses and failures produce
     * no message.
     */
    private void getchangeAccount() {

        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        Call<PostUpdateModel> call = apiService.getChangeAccountType(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                if(response.isSuccessful()){

                    Log.i("valueofmsg",String.valueOf(response.body().getMsg()));
                    getProfileDetails();
                    Toast.makeText(context, "Data updated Successfully", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {
            }
        });
    }

    /**
     * Wraps the given text in an OkHttp request body labelled application/x-www-form-urlencoded;
     * the text is encoded as UTF-8 since that media type names no charset.
     */
    public RequestBody getRequetBody (String data){
        return RequestBody.create(MediaType.get("application/x-www-form-urlencoded"),data);
    }

}
