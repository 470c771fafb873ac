/*
 * Lets the user build a people filter from toggle buttons, two spinners, an age range bar, a star
 * rating and free-text boxes, then hands that filter back to the screen that opened it. onCreate
 * first reads the saved choices back into the selection arrays and buttons and wires the
 * listeners. During that setup first_time_check stays at 1, so the setText and selection events it
 * fires send no requests; it drops to 0 once the initial count request is queued. After that most
 * changes go through updateResultCountAPI, which re-saves the choices and asks the server how many
 * people match, showing the answer as "Reach N people" on the filter button. applyFilter and the
 * back-to-list button pack the values into a RESULT_OK Intent, while resetFilter wipes the saved
 * file, clears the views, broadcasts "RemoveFilter" and asks for the unfiltered count.
 */
package com.brimelio.english;

import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.LookLike.WomenLookLikeResponse;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Filter screen for the travel-match and post-audience lists. Each toggle group keeps a boolean
 * array mirroring its buttons' selected state. The arrays are persisted to the "Brimelio_Filter"
 * preferences, joined with "|" for the count requests, and returned to the caller as Intent
 * extras.
 */
public class FilterResultActivity extends BaseActivity {
    /**
     * username_txt shows the display name of the preview profile that loadWomenAPIPage fetches;
     * the same callback also tries to write the age into userage_txt.
     */
    public TextView username_txt,userage_txt;
    /**
     * uId is the id returned by the look-alike picker and is sent as look_like; it stays null
     * until a pick arrives. dummyimg is a drawable id from the same result, where 0 means
     * umainimage should be loaded as a URL instead.
     */
    private String uId;public int dummyimg;
    /**
     * umainname also acts as a switch: a null name from the picker leaves the preview hidden, and
     * the value "upload_pick_1" makes applyFilter show the loader layout instead of returning a
     * result.
     */
    private String umainimage;private String umainname = "";private String umainage = "";
    public ImageView img_selected_view,view_profile_cross,img_selected_view_old;public TextView title_change_post;
    public CardView img_selected_card_view,img_selected_card_view_old;public EditText searchview,type_interest_words,et_visited_destination,et_planeed_destination,type_career_education_words;
    public LinearLayout view_img_select_look_like_ll,view_profileView,view_img_look_like;
    public TextView view_profile_title,view_profile_userage_txt,spn_lock_like;
    public ConstraintLayout cl_static_loader_layout;
    public Button btn_back_to_travmatch;
    public Spinner languageselectAutoTV,sp_religion;
    public SharedPrefrences sharedPrefrences;
    private String[] eduArray;
    private RatingBar ratingBar;
    private Button bt_sameAsHomeTown, bt_currentCity, bt_edu_1, bt_edu_2, bt_edu_3, bt_edu_4, bt_edu_5;
    private Button bt_male, bt_female,bt_GenderUndisclosed,btnClient,btnServiceProvider;
    private Button bt_single, bt_married, bt_divorced, bt_Statusundisclosed,btn_someone_may_like;
    /**
     * et_destination is the other-location box; its trimmed text is saved under the "other" key
     * and sent as other_location and as a request argument.
     */
    public Button filterButton;public LinearLayout view_new_filter_select;public EditText et_destination;
    public CrystalRangeSeekbar rangeSeekbar;
    public TextView tvMin, tvMax;public ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * gender, status and edu_level hold "|"-joined lists of the selected labels, and religion
     * holds one spinner entry or "". Just before each request, hometown and current_city are
     * overwritten with "1" or "" flags.
     */
    private String myHometown;private String myLocation, hometown = "", gender = "", status = "",religion="",edu_level ="",someonemay_like = "";
    /**
     * ageMin and ageMax change only in onAgeRangeSeekbarChanged, so until the bar reports a value
     * they keep "18" and "65". client and serviceProvider are either their own label or "".
     */
    private String current_city = "", ageMin = "18", ageMax = "65",client ="",serviceProvider="";
    /**
     * Index order is single, married, divorced, undisclosed; it must match both the labels in
     * updateMaritialStatus and the keys in storeMaritialData.
     */
    private boolean[] maritialStatusSelection = new boolean[] {false, false, false, false,};
    /**
     * Index order is male, female, undisclosed, matching updateGender and storeGenderData.
     */
    private boolean[] genderSelection       = new boolean[] {false, false, false};
    /**
     * Index 0 is the same-as-hometown button and index 1 the current-city button; they are saved
     * under "hometown" and "current_city".
     */
    private boolean[] citySelection       = new boolean[] {false, false};
    /**
     * Index i pairs with eduArray[i] for the button label and the sent value, and with a fixed
     * English key in storeEducationData.
     */
    private boolean[] eduSelection       = new boolean[] {false, false,false, false,false};
    /**
     * A one-element array so the inner listener can flip it in place; updateSomeoneMayLike turns
     * it into "1" or "0".
     */
    private boolean[] somelikeSelection       = new boolean[] {false};
    /**
     * Index 0 is client and 1 is service provider; both may be on at once, and then count requests
     * send only "ServiceProvider".
     */
    private final boolean[] clientSeller = {false,false};public SharedPreferences prefs;
    public SharedPreferences.Editor editor;public String language_select="",professiontxt="";
    /**
     * language_select_pos 0 is the spinner's prompt row and makes the language value "".
     * first_time_check is 1 only while onCreate runs; while it is 1, updateResultCountAPI and the
     * age bar listener send nothing.
     */
    public  int language_select_pos = 0,first_time_check=0;
    /**
     * checkresetstatus becomes true only in resetFilter; any toggle, a language pick, a client or
     * provider restore, or updateAgeRangeSeekbar sets it back to false. It is returned as the
     * "checkresetstatus" extra.
     */
    public List<String> arrayList;public boolean checkresetstatus=false;
    public ArrayAdapter<String> dataAdapter;public String viewProfileURL="";
    /**
     * hashtag_val is read from the "prefs_mode" file and prefills the interest-words box once; the
     * type_* strings copy the text boxes whenever a request or result is assembled.
     */
    public String searchviewtxt,type_interest_word="",type_carrer_education="",type_et_planeed_destination="",type_et_visited_destination="",hashtag_val;
    /**
     * target_post_create comes from the intent, becomes the title, and when non-null selects the
     * audience count endpoint. result_countview is the last count shown on the button and is
     * returned as "check_audience_count"; it stays "" until a count arrives.
     */
    public String target_post_create,result_view_trav,result_countview = "";
    /**
     * religionsList backs both the adapter built in onCreate and the fresh one that clearViews
     * builds.
     */
    public List<String> religionsList;
    /**
     * Receives the look-alike chosen on the screen that spn_lock_like opens. Only RESULT_OK is
     * handled and the request code is not checked. The id, name, image, drawable id and age are
     * copied into fields, and the preview views are switched from the placeholder to the selected
     * card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("OnActivityResultCalled","looking for travel111");
        if (resultCode== RESULT_OK) {
            uId = data.getStringExtra("uid");
            umainname = data.getStringExtra("umainname");
            umainimage = data.getStringExtra("umainimage");
            dummyimg    = data.getIntExtra("dummyimg",0);
            umainage = data.getStringExtra("umainage");
            // A null name leaves the placeholder views as they are; otherwise the prompt and
            // placeholder hide and the selected card, title and profile row show.
            if(umainname != null) {
                spn_lock_like.setVisibility(View.GONE);
                view_img_look_like.setVisibility(View.GONE);
                img_selected_view.setVisibility(View.VISIBLE);
                img_selected_card_view.setVisibility(View.VISIBLE);
                view_img_select_look_like_ll.setVisibility(View.VISIBLE);
                view_profile_title.setVisibility(View.VISIBLE);
                view_profileView.setVisibility(View.VISIBLE);
                try{
                    // A non-zero drawable id is loaded blurred (radius 20, sampling 8), with
                    // contrast 1.0, scaled to 500x500 and kept out of the memory cache. Otherwise
                    // umainimage is loaded as a URL. Any Glide exception is swallowed, so the name
                    // and age below are still set.
                    if(dummyimg!=0){
                    Glide.with(this).load(dummyimg)
                            .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(20, 8)))
                            .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.0f)))
                            .override(500, 500)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.ef_image_placeholder).into(img_selected_view);
                    }else{
                        Glide.with(this).load(umainimage)
                                .error(Glide.with(this).load("anotherImageURL")).into(img_selected_view);
                    }
                }catch (Exception e){

                }
                view_profile_title.setText(umainname);
                view_profile_userage_txt.setText(umainage);

            }
        }
    }
    /**
     * No setResult is called, so the caller gets the default RESULT_CANCELED and none of the
     * filter extras. Choices that earlier count requests already wrote to preferences stay saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Sets up the screen in a fixed order. Preferences are opened first, then the language list
     * and preview are requested, then each filter group is restored, wired and turned into its
     * string, and finally the text boxes, religion spinner and buttons are wired. The first count
     * request is sent last, and only then does first_time_check drop to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_result_new);
        sharedPrefrences = new SharedPrefrences(this);
        // eduArray must be loaded before setEducationData, which reads indexes 0 to 4 and so needs
        // at least five entries.
        eduArray    = getResources().getStringArray(R.array.SpinnerEducationDegrees);
        // Every intent extra here is optional: the language position defaults to 0, and
        // professiontxt and target_post_create may be null.
        language_select_pos = this.getIntent().getIntExtra("userlanguage_pos",0);
        professiontxt = this.getIntent().getStringExtra("professiontxt");
        target_post_create = this.getIntent().getStringExtra("target_post_create");
        // Set to 1 before any listener is attached so that the programmatic setText and seekbar
        // updates below send no count requests.
        first_time_check = 1;
        // Every getter and store method uses this one prefs and editor pair, so they must exist
        // before any setXData call reads saved state.
        prefs = mContext.getSharedPreferences("Brimelio_Filter", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The callback fills arrayList and notifies dataAdapter, which getLanguageSelected creates
        // on the next line. The response arrives asynchronously, after both exist.
        get_data("languagelist", "language");
        getLanguageSelected();
        // The callback writes into username_txt and img_selected_view_old, which are looked up
        // further down in this method before any response is handled.
        loadWomenAPIPage();
        title_change_post = (TextView) findViewById(R.id.title_change_post);
        try {
            // The title changes only when the extra is present; the same extra later chooses the
            // audience endpoint for counts.
            if(target_post_create!=null)
            title_change_post.setText(target_post_create);
        }catch (Exception e){
            e.printStackTrace();
        }

        // This local prefs hides the field for the rest of onCreate and reads the separate
        // "prefs_mode" file, not "Brimelio_Filter".
        SharedPreferences prefs = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        hashtag_val=prefs.getString("hashtag_val","");
        result_view_trav=prefs.getString("result_view_trav","");
        // languageselectAutoTV was assigned in getLanguageSelected above, so this listener must
        // come after that call.
        languageselectAutoTV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // parent.getChildAt(0) is the view showing the current choice; it is grey for the
                // prompt row and black for a real language, both at size 12.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                    ((TextView) parent.getChildAt(0)).setTextSize(12);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView) parent.getChildAt(0)).setTextSize(12);
                }
                // Position 0 still copies the prompt text into language_select. The request sites
                // blank it because language_select_pos is 0, and only a real language triggers a
                // count request.
                checkresetstatus=false;
                language_select = parent.getItemAtPosition(position).toString();
                language_select_pos=position;
                if(position>0) {
                    updateResultCountAPI();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The user's own hometown and current location from the caller; updateHomeTown reads them
        // and they may be null.
        myHometown = this.getIntent().getStringExtra("myHometown");
        myLocation = this.getIntent().getStringExtra("myLocation");
        // Each group follows the same three steps: restore the saved state into the array and
        // buttons, attach listeners, then rebuild the string. Without the update step, groups
        // restored as selected would still send an empty string.
        setHomeTownCityData();
        setHomeTownCityClickListener();
        updateHomeTown();
        setMaritialData();
        setMaritialClickListener();
        updateMaritialStatus();
        setGenderData();
        setGenderClickListener();
        updateGender();
        setEducationData();
        setEducationClickListener();
        updateDegree();
        setSomeoneMayLikeData();
        setSomeoneMayLikeClickListener();
        updateSomeoneMayLike();
        // updateAgeRangeSeekbar already runs inside setAgeRangeSeekbarData, and it runs again here
        // after the change listener is attached.
        setAgeRangeSeekbarData();
        setAgeRangeSeekbarClickListener();
        updateAgeRangeSeekbar();
        // The rating bar gets no listener, so a star change is saved and sent only when another
        // change, apply or back-to-list next reads ratingBar.
        setSocialReviewsData();
        setSocialReviewsClickListener();
        updateSocialReviews();
        // For this group the restore from preferences runs after the listeners are attached,
        // unlike the other groups.
        setClientServiceProvider();
        setClientServiceProviderListener();
        updateClientServiceProviderData();
        // These boxes are looked up only after the groups above are set up; their watchers are
        // attached further down.
        searchview = (EditText) findViewById(R.id.searchview);
        type_interest_words = (EditText) findViewById(R.id.type_interest_words);
        type_career_education_words = (EditText) findViewById(R.id.type_career_education_words);
        et_planeed_destination = (EditText) findViewById(R.id.et_planeed_destination);
        et_visited_destination = (EditText) findViewById(R.id.et_visited_destination);
        filterButton        = (Button) findViewById(R.id.filterButton);
        Button resetButton = (Button) findViewById(R.id.reset_filter);
        spn_lock_like = (TextView)findViewById(R.id.spn_lock_like);
        username_txt = (TextView)findViewById(R.id.username_txt);
        img_selected_view = (ImageView)findViewById(R.id.img_selected_view);
        view_profile_cross= (ImageView)findViewById(R.id.view_profile_cross);
        view_img_look_like= (LinearLayout)findViewById(R.id.view_img_look_like);
        img_selected_card_view_old=(CardView)findViewById(R.id.img_selected_card_view_old);
        img_selected_view_old = (ImageView)findViewById(R.id.img_selected_view_old);
        img_selected_card_view=(CardView)findViewById(R.id.img_selected_card_view);
        view_img_select_look_like_ll= (LinearLayout)findViewById(R.id.view_img_select_look_like_ll);
        view_profile_title = (TextView)findViewById(R.id.view_profile_title);
        view_profile_userage_txt  = (TextView)findViewById(R.id.view_profile_userage_txt);
        view_profileView = (LinearLayout)findViewById(R.id.view_profileView) ;
        cl_static_loader_layout = (ConstraintLayout)findViewById(R.id.cl_static_loader_layout);
        view_new_filter_select = (LinearLayout)findViewById(R.id.view_new_filter_select);
        btn_back_to_travmatch = (Button)findViewById(R.id.btn_back_to_travmatch);
        ImageView ivBack    = (ImageView) findViewById(R.id.ivBack);
        // The back arrow goes through onBackPressed, so it also closes the screen without a
        // result.
        ivBack.setOnClickListener(this::handleBackPressed);
        img_selected_view_old.setImageResource(R.drawable.profile_pick_view);
        sp_religion = (Spinner) findViewById(R.id.spn_religion);
        // Every edit in each of these boxes calls updateResultCountAPI, which re-saves the choices
        // and sends one count request per change once first_time_check is 0.
        type_interest_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });
        et_planeed_destination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });
        et_visited_destination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });
        type_career_education_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });

        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });

        // One-time hand-off through the "prefs_mode" file: when result_view_trav is "1", the
        // interest-words box is filled with hashtag_val and both keys are removed, so later
        // openings start empty. This editor writes to "prefs_mode", not to the filter file.
        if(result_view_trav.equalsIgnoreCase("1")){
            type_interest_words.setText(hashtag_val);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("result_view_trav");
            editor.remove("hashtag_val");
            editor.commit();
        }

        // Prefills the profession search from the caller. Its watcher fires now, but
        // first_time_check is still 1, so no request is sent.
        if(professiontxt!="")
            searchview.setText(professiontxt);

        // The language list is usually still empty here, so the get_data callback applies the same
        // selection again once the items have arrived and the index is within range.
        if(language_select_pos!=0)
            languageselectAutoTV.setSelection(language_select_pos);
        // Religion names come from resources, with row 0 acting as the prompt.
        String[] religions = mContext.getResources().getStringArray(R.array.religion_list);
        religionsList = new ArrayList<String>(Arrays.asList(religions));
        spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item_religion, religionsList) {
            // Every row reports enabled, including the prompt at position 0, so choosing the
            // prompt is how the religion filter gets cleared.
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return true;
                } else {
                    return true;
                }
            }
            // In the drop-down list the prompt row is grey, the other rows are black, and each row
            // gets 25 by 20 pixels of padding.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                tv.setPadding(25, 20, 25, 20);
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_religion);
        sp_religion.setAdapter(spinnerArrayAdapter);
        sp_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                    ((TextView) parent.getChildAt(0)).setTextSize(12);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView) parent.getChildAt(0)).setTextSize(12);
                }
                // A real religion stores its text and the prompt clears it. Both cases save the
                // position under "religion_key", which the setSelection call below restores on the
                // next opening.
                if (position != 0) {
                    sp_religion.setSelected(true);
                    religion = spinnerArrayAdapter.getItem(position);
                    storeReligion("religion_key",position);
                }else{
                    sp_religion.setSelected(false);
                    religion = "";
                    storeReligion("religion_key",position);
                }
                // Going back to the prompt updates the saved index but sends no count request, so
                // the button keeps the previous count.
                if(position>0) {
                    updateResultCountAPI();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the saved position, with 0 when none is stored; the selection listener above
        // then rebuilds religion from it.
        sp_religion.setSelection(getReligion("religion_key"));
        // Builds the same result Intent as applyFilter but without the "upload_pick_1" branch.
        // Here a blank interest-words box keeps the value from an earlier request instead of being
        // reset to "".
        btn_back_to_travmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star rating is rounded to a whole number: 3.5 stars gives Math.round(3.5f) =
                // 4 and so "4", and no stars gives "0", which is blanked further down.
                String rating = "";
                if(ratingBar!=null)
                    rating = String.valueOf(Math.round(ratingBar.getRating()));
                // Position 0 is the prompt, so no language is sent; otherwise the last picked text
                // stands.
                if(language_select_pos==0)
                    language_select = "";
                else
                    language_select = language_select;
                if(!rating.equalsIgnoreCase("")){
                    storeSocialReviews("social_rating",rating);
                }

                // Only a non-blank other location is saved, so clearing the box leaves the earlier
                // saved text in preferences.
                if(et_destination!=null ){
                    if(!et_destination.getText().toString().trim().equalsIgnoreCase("")){
                        storeOtherHomeTown("other",et_destination.getText().toString().trim());
                    }
                }
                // For each box, non-blank text is copied into its field. A blank box keeps
                // whatever the field already held, and the field is reset to "" only when the view
                // is null.
                if(searchview!=null){
                    if(!searchview.getText().toString().trim().equalsIgnoreCase(""))
                        searchviewtxt = searchview.getText().toString();
                }else{
                    searchviewtxt = "";
                }
                if(type_interest_words!=null){
                    if(!type_interest_words.getText().toString().trim().equalsIgnoreCase(""))
                        type_interest_word = type_interest_words.getText().toString();
                }else{
                    type_interest_word = "";
                }
                if(type_career_education_words!=null){
                    if(!type_career_education_words.getText().toString().trim().equalsIgnoreCase(""))
                        type_carrer_education = type_career_education_words.getText().toString();
                }else{
                    type_carrer_education = "";
                }
                if(et_planeed_destination!=null){
                    if(!et_planeed_destination.getText().toString().trim().equalsIgnoreCase(""))
                        type_et_planeed_destination = et_planeed_destination.getText().toString();
                }else{
                    type_et_planeed_destination = "";
                }
                if(et_visited_destination!=null){
                    if(!et_visited_destination.getText().toString().trim().equalsIgnoreCase(""))
                        type_et_visited_destination = et_visited_destination.getText().toString();
                }else{
                    type_et_visited_destination = "";
                }

                // Writes every toggle group so the next opening of this screen restores exactly
                // these selections.
                storeHomeTownData();
                storeMaritialData();
                storeGenderData();
                storeEducationData();
                storeSomeoneMayLikeData();
                storeClientServiceProviderData();
                Log.d("min:max final", ageMin);
                Log.d("min:max final", ageMax);
                Log.e("Gender", "===> " + gender);
                // The age range is saved only here and in applyFilter, not by count requests.
                // parseInt works on the strings that the seekbar listener or the defaults put in
                // ageMin and ageMax.
                storeAgeRange("age_min", Integer.parseInt(ageMin));
                storeAgeRange("age_max", Integer.parseInt(ageMax));
                // The extras carry flags: "1" means the button is on and "" means off. These
                // replace the place names that updateHomeTown joined, and the other location
                // travels separately.
                if(citySelection[1]){
                    current_city="1";
                }else if(!citySelection[1]) {
                    current_city = "";
                }
                if(citySelection[0]){
                    hometown ="1";
                }else if(!citySelection[0]) {
                    hometown = "";
                }
                // "0" means no stars were given, so the rating filter is sent as empty rather than
                // as a zero rating.
                if(rating.equalsIgnoreCase("0"))
                    rating = "";

                // Blanks "0" in the field itself, so someonemay_like stays "" until
                // updateSomeoneMayLike runs again.
                if(someonemay_like.equalsIgnoreCase("0"))
                    someonemay_like= "";

                // Every filter value goes back as a string extra except checkresetstatus (boolean)
                // and language_pos and check_post_feed (int).
                Intent i = new Intent();
                i.putExtra("checkresetstatus", checkresetstatus);
                i.putExtra("hometown",hometown);
                i.putExtra("current_city",current_city);
                i.putExtra("other_location",et_destination.getText().toString());
                i.putExtra("age_min", ageMin);
                i.putExtra("age_max",ageMax);
                i.putExtra("gender",gender);
                i.putExtra("rating",rating);
                i.putExtra("status",status);
                i.putExtra("religion",religion);
                i.putExtra("edu_level",edu_level);
                i.putExtra("someone_may_like",someonemay_like);
                i.putExtra("profession",searchviewtxt);
                i.putExtra("language",language_select);
                i.putExtra("language_pos",language_select_pos);
                // look_like is null when no look-alike has been picked.
                i.putExtra("look_like",uId);
                i.putExtra("client",client);
                i.putExtra("service_provider",serviceProvider);
                i.putExtra("interest_words",type_interest_word);
                i.putExtra("carrer_and_educ",type_carrer_education);
                i.putExtra("location",type_et_planeed_destination);
                i.putExtra("visited_location",type_et_visited_destination);
                // check_post_feed is always 2 when the result comes from this screen.
                i.putExtra("check_post_feed",2);
                i.putExtra("check_audience_count",result_countview);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        // The main button shows the live "Reach N people" count and, when pressed, returns the
        // filter through applyFilter.
        filterButton.setOnClickListener(this::applyFilter);

        // Opens the look-alike picker with request code 1; its result is handled in
        // onActivityResult.
        spn_lock_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(FilterResultActivity.this,FilterMatchLookALikeActivity.class);
                startActivityForResult(intent,1);
            }
        });

        // Puts the look-alike row back into its placeholder state: the prompt and placeholder
        // image show again, and the selected card, title and profile row hide.
        view_profile_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_img_look_like.setVisibility(View.VISIBLE);
                img_selected_view_old.setImageResource(R.drawable.profile_pick_view);
                spn_lock_like.setVisibility(View.VISIBLE);
                img_selected_view_old.setVisibility(View.VISIBLE);
                img_selected_card_view.setVisibility(View.GONE);
                view_img_select_look_like_ll.setVisibility(View.GONE);
                view_profile_title.setVisibility(View.GONE);
                view_profileView.setVisibility(View.GONE);
            }
        });
        // Reset clears saved and on-screen state and asks for the unfiltered count.
        resetButton.setOnClickListener(this::resetFilter);
        try {
            // The initial count uses every filter as empty and shows initial_count.
            // first_time_check drops to 0 right after the call is queued, which re-enables live
            // count requests.
            updateResultFirstTimeDefaultCountAPI();
            first_time_check=0;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Restores the two city toggles and the other-location text from preferences. getHomeTown
     * boxes a primitive boolean, so its null check always passes and only the value decides. The
     * watcher is attached after setText, so restoring the text does not fire it.
     */
    private void setHomeTownCityData() {
        bt_sameAsHomeTown   = (Button) findViewById(R.id.bt_sameAsHomeTown);
        bt_currentCity      = (Button) findViewById(R.id.bt_currentCity);
        if(getHomeTown("hometown")!=null &&getHomeTown("hometown")) {
            citySelection[0] = true;
            bt_sameAsHomeTown.setSelected(true);
        }
        if(getHomeTown("current_city")!=null &&getHomeTown("current_city")) {
            citySelection[1] = true;
            bt_currentCity.setSelected(true);
        }
        et_destination   = (EditText) findViewById(R.id.et_destination);
        if(getOtherHomeTown("other")!=null  && !getOtherHomeTown("other").equalsIgnoreCase("")) {
            et_destination.setText(getOtherHomeTown("other"));
        }
        else
            et_destination.setText("");
        et_destination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                updateResultCountAPI();
            }
        });
    }

    private void setHomeTownCityClickListener() {
        bt_sameAsHomeTown.setOnClickListener(this::toggleSameAsHomeTown);
        bt_currentCity.setOnClickListener(this::toggleCurrentCity);
    }

    /**
     * Joins the hometown and the other location with "|": with the hometown button on, myHometown
     * "Lyon" and the box holding "Rome", the result is "Lyon|Rome". No "|" is added while the
     * joined text is still empty, so an empty first entry produces no leading separator.
     */
    private void updateHomeTown() {
        hometown = "";
        ArrayList<String> list = new ArrayList<String>();
        if(citySelection[0])
            list.add(myHometown);
        // current_city takes myLocation only when its button is on; switching it off leaves the
        // previous value until a request site turns it into a flag.
        if(citySelection[1])
            current_city = myLocation;
        if(et_destination.getText().toString().trim().length()>0)
            list.add(et_destination.getText().toString().trim());

        int pos = 0;
        for (String s : list) {
            String prefix = "";
            if (pos > 0 && !hometown.equalsIgnoreCase("")) {
                prefix = "|";
                hometown += prefix;
            }
            pos++;
            hometown += s;
        }
    }

    /**
     * Joins the selected statuses in array order: single and divorced on gives "single|divorced",
     * and nothing selected gives "".
     */
    public void updateMaritialStatus() {
        status = "";
        ArrayList<String> list = new ArrayList<String>();
        if(maritialStatusSelection[0])
            list.add("single");
        if(maritialStatusSelection[1])
            list.add("married");
        if(maritialStatusSelection[2])
            list.add("divorced");
        if(maritialStatusSelection[3])
            list.add("undisclosed");
        int pos = 0;
        for (String s : list) {
            String prefix = "";
            if (pos > 0) {
                prefix = "|";
                status += prefix;
            }
            pos++;
            status += s;
        }
    }

    /**
     * Restores the four status buttons from preferences. The undisclosed status uses the key
     * "undisclose", which keeps it apart from the gender group's "undisclosed" key in the same
     * file.
     */
    private void setMaritialData() {
        bt_single           = (Button) findViewById(R.id.bt_single);
        bt_married          = (Button) findViewById(R.id.bt_married);
        bt_divorced         = (Button) findViewById(R.id.bt_divorced);
        bt_Statusundisclosed= (Button) findViewById(R.id.bt_Statusundisclosed);
        if(getMaritial("single")!=null && getMaritial("single")) {
            maritialStatusSelection[0] = true;
            bt_single.setSelected(true);
        }
        if(getMaritial("married") !=null && getMaritial("married")) {
            maritialStatusSelection[1] = true;
            bt_married.setSelected(true);
        }
        if(getMaritial("divorced") !=null && getMaritial("divorced")) {
            maritialStatusSelection[2] = true;
            bt_divorced.setSelected(true);
        }
        if(getMaritial("undisclose") !=null && getMaritial("undisclose")) {
            maritialStatusSelection[3] = true;
            bt_Statusundisclosed.setSelected(true);
        }
    }

    /**
     * These toggles do not write preferences themselves; the updateResultCountAPI call at the end
     * of each one saves the whole group.
     */
    private void setMaritialClickListener() {
        bt_single.setOnClickListener(this::toggleSingle);
        bt_married.setOnClickListener(this::toggleMarried);
        bt_divorced.setOnClickListener(this::toggleDivorced);
        bt_Statusundisclosed.setOnClickListener(this::toggleMaritialUndisclosed);
    }

    /**
     * Restores the three gender buttons from their saved keys, each defaulting to off.
     */
    private void setGenderData() {
        bt_male = (Button)      findViewById(R.id.bt_male);
        bt_female = (Button)    findViewById(R.id.bt_female);
        bt_GenderUndisclosed = (Button) findViewById(R.id.bt_GenderUndisclosed);

        if(getGender("male") !=null && getGender("male")) {
            genderSelection[0] = true;
            bt_male.setSelected(true);
        }
        if(getGender("female") !=null && getGender("female")) {
            genderSelection[1] = true;
            bt_female.setSelected(true);
        }
        if(getGender("undisclosed") !=null && getGender("undisclosed")) {
            genderSelection[2] = true;
            bt_GenderUndisclosed.setSelected(true);
        }
    }

    private void setGenderClickListener() {
        // Male and female use inline listeners that take the same steps as the toggle methods:
        // flip the flag, sync the button, clear the reset flag, rebuild the string and request a
        // new count.
        bt_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderSelection[0] = !genderSelection[0];
                bt_male.setSelected(genderSelection[0]);
                checkresetstatus=false;
                updateGender();
                updateResultCountAPI();
            }
        });
        bt_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderSelection[1] = !genderSelection[1];
                bt_female.setSelected(genderSelection[1]);
                checkresetstatus=false;
                updateGender();
                updateResultCountAPI();
            }
        });
        bt_GenderUndisclosed.setOnClickListener(this::toggleGenderUndisclosed);
    }

    /**
     * Same joining rule as marital status: male and undisclosed on gives "male|undisclosed".
     */
    public void updateGender() {
        gender = "";
        ArrayList<String> list = new ArrayList<String>();
        if(genderSelection[0])
            list.add("male");
        if(genderSelection[1])
            list.add("female");
        if(genderSelection[2])
            list.add("undisclosed");
        int pos = 0;
        for (String s : list) {
            String prefix = "";
            if (pos > 0) {
                prefix = "|";
                gender += prefix;
            }
            pos++;
            gender += s;
        }
    }

    /**
     * Labels come from the education resource array, but the saved keys are fixed English names,
     * so changing the array's wording does not lose saved selections. Fewer than five entries
     * would throw here.
     */
    private  void setEducationData(){
        bt_edu_1 = (Button) findViewById(R.id.bt_edu_1);bt_edu_2 = (Button) findViewById(R.id.bt_edu_2);
        bt_edu_3 = (Button) findViewById(R.id.bt_edu_3);bt_edu_4 = (Button) findViewById(R.id.bt_edu_4);
        bt_edu_5 = (Button) findViewById(R.id.bt_edu_5);bt_edu_1.setText(eduArray[0]);bt_edu_2.setText(eduArray[1]);
        bt_edu_3.setText(eduArray[2]);bt_edu_4.setText(eduArray[3]);bt_edu_5.setText(eduArray[4]);

        if(getEducation("Technical College")!=null &&getEducation("Technical College")) {
            eduSelection[0] = true;
            bt_edu_1.setSelected(true);
        }
        if(getEducation("Undergraduate")!=null &&getEducation("Undergraduate")) {
            eduSelection[1] = true;
            bt_edu_2.setSelected(true);
        }
        if(getEducation("Postgraduate")!=null &&getEducation("Postgraduate")) {
            eduSelection[2] = true;
            bt_edu_3.setSelected(true);
        }
        if(getEducation("PhD")!=null && getEducation("PhD")) {
            eduSelection[3] = true;
            bt_edu_4.setSelected(true);
        }
        if(getEducation("Other")!=null &&getEducation("Other")) {
            eduSelection[4] = true;
            bt_edu_5.setSelected(true);
        }
    }

    /**
     * Each education toggle also saves its own key straight away, before updateResultCountAPI
     * saves the whole group again.
     */
    private void setEducationClickListener(){
        bt_edu_1.setOnClickListener(this::toggleEducation1);
        bt_edu_2.setOnClickListener(this::toggleEducation2);
        bt_edu_3.setOnClickListener(this::toggleEducation3);
        bt_edu_4.setOnClickListener(this::toggleEducation4);
        bt_edu_5.setOnClickListener(this::toggleEducation5);
    }

    /**
     * Sends the resource labels, not the saved keys: with indexes 1 and 3 on, the result is
     * eduArray[1] + "|" + eduArray[3].
     */
    public void updateDegree() {
        edu_level = "";
        ArrayList<String> list = new ArrayList<String>();
        if(eduSelection[0])
            list.add(eduArray[0]);
        if(eduSelection[1])
            list.add(eduArray[1]);
        if(eduSelection[2])
            list.add(eduArray[2]);
        if(eduSelection[3])
            list.add(eduArray[3]);
        if(eduSelection[4])
            list.add(eduArray[4]);
        int pos = 0;
        for (String s : list) {
            String prefix = "";
            if (pos > 0) {
                prefix = "|";
                edu_level += prefix;
            }
            pos++;
            edu_level += s;
        }
        Log.e("EducationLevel", "updateDegree: "+edu_level);
    }

    /**
     * Finds the bar and its two labels, then applies the saved range before any listener is
     * attached.
     */
    private void setAgeRangeSeekbarData() {
        rangeSeekbar    = (CrystalRangeSeekbar) findViewById(R.id.rangeSeekBar);
        tvMin           = (TextView) findViewById(R.id.textMin1);
        tvMax           = (TextView) findViewById(R.id.textMax1);
        updateAgeRangeSeekbar();
    }

    /**
     * The change listener drives the labels, the fields and the live count, while the final-value
     * listener only logs.
     */
    private void setAgeRangeSeekbarClickListener() {
        rangeSeekbar.setOnRangeSeekbarChangeListener(this::onAgeRangeSeekbarChanged);
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(FilterResultActivity::logAgeRangeFinal);
    }

    /**
     * The log line prints the saved preference values, not the new ones. The new values become
     * strings through String.valueOf. No request is sent while onCreate is still running.
     */
    void onAgeRangeSeekbarChanged(Number minValue, Number maxValue) {
        tvMin.setText(String.valueOf(minValue));
        tvMax.setText(String.valueOf(maxValue));
        Log.d("min:max seekbar change", getAgeRangeMin("age_min") + " : " + getAgeRangeMax("age_max"));
        ageMin = String.valueOf(minValue);
        ageMax = String.valueOf(maxValue);
        if(first_time_check!=1)
            updateResultCountAPI();
    }

    static void logAgeRangeFinal(Number minValue, Number maxValue) {
        Log.d("min:max seekbar final", minValue + ":" + maxValue);
    }

    /**
     * Reads the saved range with defaults 18 and 65, writes it and the fixed bounds into the bar,
     * and sets the labels from the saved values directly instead of waiting for a change callback.
     */
    private void updateAgeRangeSeekbar() {
        checkresetstatus=false;
        // Seekbar values are written to its fields directly, then applied
        rangeSeekbar.x = 65.0f;
        rangeSeekbar.d = 65.0f;
        rangeSeekbar.m = rangeSeekbar.m0 = getAgeRangeMax("age_max");
        rangeSeekbar.s = 18.0f;
        rangeSeekbar.c = 18.0f;
        rangeSeekbar.e = rangeSeekbar.y = getAgeRangeMin("age_min");
        rangeSeekbar.b();
        tvMin.setText("" + getAgeRangeMin("age_min"));
        tvMax.setText("" + getAgeRangeMax("age_max"));
    }

    private void setSocialReviewsData() {
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        updateSocialReviews();
    }
    private void setSocialReviewsClickListener() {
    }

    /**
     * The rating is saved as a whole-number string, so "4" parses back to 4.0 stars, and a missing
     * key gives 0 stars.
     */
    private void updateSocialReviews() {
        if(getSocialReviews("social_rating")!=null && !getSocialReviews("social_rating").equalsIgnoreCase(""))
            ratingBar.setRating(Float.parseFloat(getSocialReviews("social_rating")));
        else
            ratingBar.setRating(Float.parseFloat("0.0"));
    }

    /**
     * Saved as a string under the given key, for example "social_rating"; commit writes
     * synchronously.
     */
    public void storeSocialReviews(String key, String value){
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * The label is set here in code; the saved flag, defaulting to false, decides whether the
     * button starts selected.
     */
    private void setSomeoneMayLikeData(){
        btn_someone_may_like    = (Button) findViewById(R.id.someone_may_like);
        btn_someone_may_like.setText("Someone I may like");
        if(getSomeoneMayLike("someone_may_like") !=null && getSomeoneMayLike("someone_may_like")) {
            somelikeSelection[0] = true;
            btn_someone_may_like.setSelected(true);
        }
    }

    private void setSomeoneMayLikeClickListener(){
        btn_someone_may_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                somelikeSelection[0] = !somelikeSelection[0];
                btn_someone_may_like.setSelected(somelikeSelection[0]);
                checkresetstatus=false;
                updateSomeoneMayLike();
                updateResultCountAPI();
            }
        });
    }

    /**
     * Turns the flag into the wire value: "1" when selected and "0" otherwise, and the request
     * sites blank "0".
     */
    public void updateSomeoneMayLike() {
        if(somelikeSelection[0])
            someonemay_like = "1";
        else
            someonemay_like = "0";
    }

    /**
     * Only looks up the two buttons; updateClientServiceProviderData restores their state.
     */
    private void setClientServiceProvider() {
        btnClient    = (Button) findViewById(R.id.btn_client);
        btnServiceProvider      = (Button) findViewById(R.id.btn_service_provider);
    }

    private void setClientServiceProviderListener() {
        btnClient.setOnClickListener(this::toggleClient);
        btnServiceProvider.setOnClickListener(this::toggleServiceProvider);
    }

    /**
     * Can only switch a button on: a saved true selects the button, sets the label and clears the
     * reset flag, while a saved false leaves the current state alone. The toggle methods handle
     * switching off by setting the label to "" themselves.
     */
    private void updateClientServiceProviderData() {
        if(getMaritial("Client") !=null && getClient("Client")) {
            checkresetstatus=false;
            clientSeller[0] = true;
            btnClient.setSelected(true);
            client = "Client";
        }
        if(getMaritial("ServiceProvider") !=null && getServiceProvider("ServiceProvider")) {
            checkresetstatus=false;
            clientSeller[1] = true;
            btnServiceProvider.setSelected(true);
            serviceProvider = "ServiceProvider";
        }
    }

    /**
     * Wipes the whole "Brimelio_Filter" file, including the age range, religion index, rating and
     * other location.
     */
    public void clearPrefernce(){
        editor.clear();
        editor.commit();
    }

    /**
     * Returns every control and selection array to its default and rebuilds the status, gender,
     * degree and someone-may-like strings. Each setText("") below fires its box's watcher, so
     * updateResultCountAPI runs several times during a reset and writes the current selections
     * back into the freshly cleared preferences.
     */
    public void clearViews(){
        bt_sameAsHomeTown.setSelected(false);
        bt_currentCity.setSelected(false);
        bt_single.setSelected(false);
        bt_married.setSelected(false);
        bt_divorced.setSelected(false);
        bt_Statusundisclosed.setSelected(false);
        bt_male.setSelected(false);
        bt_female.setSelected(false);
        bt_GenderUndisclosed.setSelected(false);
        bt_edu_1.setSelected(false);
        bt_edu_2.setSelected(false);
        bt_edu_3.setSelected(false);
        bt_edu_4.setSelected(false);
        bt_edu_5.setSelected(false);
        maritialStatusSelection[0] = false;
        maritialStatusSelection[1] = false;
        maritialStatusSelection[2] = false;
        maritialStatusSelection[3] = false;
        citySelection[0] = false;
        citySelection[1] = false;
        eduSelection[0] = false;
        eduSelection[1] = false;
        eduSelection[2] = false;
        eduSelection[3] = false;
        eduSelection[4] = false;
        genderSelection[0] = false;
        genderSelection[1] = false;
        genderSelection[2] = false;
        somelikeSelection[0]  = false;
        clientSeller[0]     = false;
        clientSeller[1]       = false;
        client = "";
        serviceProvider = "";
        updateMaritialStatus();
        updateGender();
        updateDegree();
        updateSomeoneMayLike();
        btnClient.setSelected(false);
        btnServiceProvider.setSelected(false);
        // By this point all toggle arrays are false, so the stores triggered by these watchers
        // save every toggle as off.
        searchview.setText("");
        et_destination.setText("");
        type_interest_words.setText("");
        et_planeed_destination.setText("");
        et_visited_destination.setText("");
        type_career_education_words.setText("");
        ratingBar.setRating(Float.parseFloat("0.0"));
        btn_someone_may_like.setSelected(false);
        // Back to the default 18..65 values, written to the seekbar's fields directly
        rangeSeekbar.x = 65.0f;
        rangeSeekbar.d = 65.0f;
        rangeSeekbar.m0 = 65.0f;
        rangeSeekbar.m = 65.0f;
        rangeSeekbar.s = 18.0f;
        rangeSeekbar.c = 18.0f;
        rangeSeekbar.y = 18.0f;
        rangeSeekbar.e = 18.0f;
        rangeSeekbar.b();
        // A new adapter over the same list replaces the old one, returning the religion spinner to
        // its first row; religion is blanked directly just after.
        spinnerArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item_religion, religionsList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return true;
                } else {
                    return true;
                }
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                tv.setPadding(25, 20, 25, 20);
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_religion);
        sp_religion.setAdapter(spinnerArrayAdapter);
        religion = "";
        // Selects the language prompt again; its listener then sets language_select_pos to 0.
        languageselectAutoTV.setSelection(0);

    }

    /**
     * Creates the language spinner with an empty list; get_data fills arrayList later and notifies
     * this adapter.
     */
    public void getLanguageSelected() {
        languageselectAutoTV = (Spinner) findViewById(R.id.spinner_view_provide);
        arrayList  = new ArrayList<String>();
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        languageselectAutoTV.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }
    /**
     * Each store method writes one key and commits on its own, so a full pass of the six
     * store*Data helpers makes 2 + 4 + 3 + 5 + 1 + 2 = 17 synchronous commits.
     */
    public void storeGender(String key,boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }
    private void storeGenderData(){
        storeGender("male",genderSelection[0]);
        storeGender("female",genderSelection[1]);
        storeGender("undisclosed",genderSelection[2]);
    }
    private void storeEducationData(){
        storeEducation("Technical College",eduSelection[0]);
        storeEducation("Undergraduate",eduSelection[1]);
        storeEducation("Postgraduate",eduSelection[2]);
        storeEducation("PhD",eduSelection[3]);
        storeEducation("Other",eduSelection[4]);
    }

    public void storeEducation(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * Saves the spinner position, not the religion text, so the meaning depends on the order of
     * the religion resource array.
     */
    public void storeReligion(String key, int value){
        editor.putInt(key,value);
        editor.commit();
    }

    private void storeSomeoneMayLikeData(){
        storeSomeoneMayLike("someone_may_like",somelikeSelection[0]);
    }

    public void storeSomeoneMayLike(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    private void storeClientServiceProviderData(){
        saveClientServiceProvider("Client",clientSeller[0]);
        saveClientServiceProvider("ServiceProvider",clientSeller[1]);
    }

    public void saveClientServiceProvider(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * Saves the two city flags only; the other-location text is saved separately through
     * storeOtherHomeTown.
     */
    private void storeHomeTownData(){
        storeHomeTown("hometown",citySelection[0]);
        storeHomeTown("current_city",citySelection[1]);
    }

    public void storeHomeTown(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    private void storeOtherHomeTown(String key, String value){
        editor.putString(key,value);
        editor.commit();
    }

    private void storeMaritialData(){
        storeMaritial("single",maritialStatusSelection[0]);
        storeMaritial("married",maritialStatusSelection[1]);
        storeMaritial("divorced",maritialStatusSelection[2]);
        storeMaritial("undisclose",maritialStatusSelection[3]);
    }

    public void storeMaritial(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * Ages are saved as ints, while the fields that hold them are strings.
     */
    public void storeAgeRange(String key, int value){
        editor.putInt(key,value);
        editor.commit();
    }


    /**
     * Each boolean getter defaults to false, and the Boolean wrapper boxes a primitive, so
     * callers' null checks always pass.
     */
    public Boolean getGender(String key) {
        Boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public Boolean getMaritial(String key) {
        Boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public Boolean getSomeoneMayLike(String key) {
        Boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public boolean getClient(String key) {
        boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public boolean getServiceProvider(String key) {
        boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public Boolean getEducation(String key) {
        Boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public Boolean getHomeTown(String key) {
        Boolean retValue = prefs.getBoolean(key, false);
        return retValue;
    }

    public String getOtherHomeTown(String key) {
        String retValue = prefs.getString(key, "");
        return retValue;
    }

    /**
     * The defaults, 65 for the maximum and 18 for the minimum, match the bar's fixed bounds and
     * the initial ageMin and ageMax.
     */
    public int getAgeRangeMax(String key) {
        int retValue = prefs.getInt(key, 65);
        return retValue;
    }

    public int getAgeRangeMin(String key) {
        int retValue = prefs.getInt(key, 18);
        return retValue;
    }

    /**
     * 0 is the prompt row, so a missing key restores "no religion".
     */
    public int getReligion(String key) {
        int retValue = prefs.getInt(key, 0);
        return retValue;
    }

    /**
     * An empty string means no saved rating, and updateSocialReviews then shows 0 stars.
     */
    public String getSocialReviews(String key) {
        String retValue = prefs.getString(key, "");
        return retValue;
    }
    private void toggleEducation4(View v) {
        eduSelection[3] = !eduSelection[3];
        bt_edu_4.setSelected(eduSelection[3]);
        checkresetstatus=false;
        storeEducation("PhD",eduSelection[3]);
        updateDegree();
        updateResultCountAPI();
    }
    private void toggleCurrentCity(View v) {
        citySelection[1] = !citySelection[1];
        checkresetstatus=false;
        bt_currentCity.setSelected(citySelection[1]);
        updateHomeTown();
        updateResultCountAPI();
    }
    /**
     * Switches the client label on or off, saves the flag, and then re-reads preferences. Because
     * the flag was just saved, that re-read only repeats a true value.
     */
    private void toggleClient(View v) {
        clientSeller[0] = !clientSeller[0];
        btnClient.setSelected(clientSeller[0]);
        checkresetstatus=false;
        if(clientSeller[0])
            client = "Client";
        else if(!clientSeller[0])
            client = "";
        saveClientServiceProvider("Client",clientSeller[0]);
        updateClientServiceProviderData();
        updateResultCountAPI();
    }
    private void toggleEducation5(View v) {
        eduSelection[4] = !eduSelection[4];
        bt_edu_5.setSelected(eduSelection[4]);
        checkresetstatus=false;
        storeEducation("Other",eduSelection[4]);
        updateDegree();
        updateResultCountAPI();
    }
    /**
     * Flips the hometown flag and rebuilds the joined place text before requesting a count, where
     * the text is replaced by the flag.
     */
    private void toggleSameAsHomeTown(View v) {
        citySelection[0] = !citySelection[0];
        checkresetstatus=false;
        bt_sameAsHomeTown.setSelected(citySelection[0]);
        updateHomeTown();
        updateResultCountAPI();
    }
    private void toggleEducation1(View v) {
        eduSelection[0] = !eduSelection[0];
        bt_edu_1.setSelected(eduSelection[0]);
        checkresetstatus=false;
        storeEducation("Technical College",eduSelection[0]);
        updateDegree();
        updateResultCountAPI();
    }
    private void toggleEducation2(View v) {
        eduSelection[1] = !eduSelection[1];
        bt_edu_2.setSelected(eduSelection[1]);
        checkresetstatus=false;
        storeEducation("Undergraduate",eduSelection[1]);
        updateDegree();
        updateResultCountAPI();
    }
    private void toggleEducation3(View v) {
        eduSelection[2] = !eduSelection[2];
        bt_edu_3.setSelected(eduSelection[2]);
        checkresetstatus=false;
        storeEducation("Postgraduate",eduSelection[2]);
        updateDegree();
        updateResultCountAPI();
    }
    private void toggleServiceProvider(View v) {
        clientSeller[1]       = !clientSeller[1] ;
        btnServiceProvider.setSelected(clientSeller[1]);
        checkresetstatus=false;
        if(clientSeller[1])
            serviceProvider = "ServiceProvider";
        else if(!clientSeller[1])
            serviceProvider = "";
        saveClientServiceProvider("ServiceProvider",clientSeller[1]);
        updateClientServiceProviderData();
        updateResultCountAPI();
    }
    /**
     * Adapter for View click listeners, so the back arrow shares the behaviour of the system back
     * key.
     */
    private void handleBackPressed(View view) {
        onBackPressed();
    }
    /**
     * The marital toggles rely on updateResultCountAPI to save the group; while first_time_check
     * is 1 nothing is saved.
     */
    private void toggleMaritialUndisclosed(View v) {
        maritialStatusSelection[3] = !maritialStatusSelection[3];
        bt_Statusundisclosed.setSelected(maritialStatusSelection[3]);
        checkresetstatus=false;
        updateMaritialStatus();
        updateResultCountAPI();
    }
    private void toggleSingle(View v) {
        maritialStatusSelection[0] = !maritialStatusSelection[0];
        bt_single.setSelected(maritialStatusSelection[0]);
        checkresetstatus=false;
        updateMaritialStatus();
        updateResultCountAPI();
    }
    private void toggleMarried(View v) {
        maritialStatusSelection[1] = !maritialStatusSelection[1];
        bt_married.setSelected(maritialStatusSelection[1]);
        checkresetstatus=false;
        updateMaritialStatus();
        updateResultCountAPI();

    }
    private void toggleDivorced(View v) {
        maritialStatusSelection[2] = !maritialStatusSelection[2];
        bt_divorced.setSelected(maritialStatusSelection[2]);
        checkresetstatus=false;
        updateMaritialStatus();
        updateResultCountAPI();
    }
    private void toggleGenderUndisclosed(View v) {
        genderSelection[2] = !genderSelection[2];
        bt_GenderUndisclosed.setSelected(genderSelection[2]);
        checkresetstatus=false;
        updateGender();
        updateResultCountAPI();
    }

    /**
     * The literal is compared first, so a null umainname is handled safely. When the name matches,
     * the screen stays open, the filter panel hides and the loader layout shows. Otherwise the
     * same result as the back-to-list button is built, except that a blank interest-words box
     * resets its field to "".
     */
    private void applyFilter(View view) {
        if("upload_pick_1".equalsIgnoreCase(umainname)){
            view_new_filter_select.setVisibility(View.GONE);
            cl_static_loader_layout.setVisibility(View.VISIBLE);
        }else {
            String rating = "";
            if(ratingBar!=null)
                rating = String.valueOf(Math.round(ratingBar.getRating()));
            if(language_select_pos==0)
                language_select = "";
            else
                language_select = language_select;
            if(!rating.equalsIgnoreCase("")){
                storeSocialReviews("social_rating",rating);
            }

            if(et_destination!=null ){
                if(!et_destination.getText().toString().trim().equalsIgnoreCase(""))
                    storeOtherHomeTown("other",et_destination.getText().toString().trim());
            }
            if(searchview!=null){
                if(!searchview.getText().toString().trim().equalsIgnoreCase(""))
                    searchviewtxt = searchview.getText().toString();
            }else{
                searchviewtxt = "";
            }
            if(type_interest_words!=null){
                if(!type_interest_words.getText().toString().trim().equalsIgnoreCase(""))
                    type_interest_word = type_interest_words.getText().toString();
                else
                    type_interest_word = "";
            }else{
                type_interest_word = "";
            }
            if(type_career_education_words!=null){
                if(!type_career_education_words.getText().toString().trim().equalsIgnoreCase(""))
                    type_carrer_education = type_career_education_words.getText().toString();
            }else{
                type_carrer_education = "";
            }
            if(et_planeed_destination!=null){
                if(!et_planeed_destination.getText().toString().trim().equalsIgnoreCase(""))
                    type_et_planeed_destination = et_planeed_destination.getText().toString();
            }else{
                type_et_planeed_destination = "";
            }
            if(et_visited_destination!=null){
                if(!et_visited_destination.getText().toString().trim().equalsIgnoreCase(""))
                    type_et_visited_destination = et_visited_destination.getText().toString();
            }else{
                type_et_visited_destination = "";
            }

            storeHomeTownData();
            storeMaritialData();
            storeGenderData();
            storeEducationData();
            storeSomeoneMayLikeData();
            storeClientServiceProviderData();
            Log.d("min:max final", ageMin);
            Log.d("min:max final", ageMax);
            Log.e("Gender", "===> " + gender);
            storeAgeRange("age_min", Integer.parseInt(ageMin));
            storeAgeRange("age_max", Integer.parseInt(ageMax));
            if(citySelection[1]){
                current_city="1";
            }else if(!citySelection[1]) {
                current_city = "";
            }
            if(citySelection[0]){
                hometown ="1";
            }else if(!citySelection[0]) {
                hometown = "";
            }
            if(rating.equalsIgnoreCase("0"))
                rating = "";

            if(someonemay_like.equalsIgnoreCase("0"))
                someonemay_like= "";
            // The extras must keep the same keys and types as in the back-to-list handler, because
            // both return to the same caller.
            Intent i = new Intent();
            i.putExtra("checkresetstatus", checkresetstatus);
            i.putExtra("hometown",hometown);
            i.putExtra("current_city",current_city);
            i.putExtra("other_location",et_destination.getText().toString());
            i.putExtra("age_min", ageMin);
            i.putExtra("age_max",ageMax);
            i.putExtra("gender",gender);
            i.putExtra("rating",rating);
            i.putExtra("status",status);
            i.putExtra("religion",religion);
            i.putExtra("edu_level",edu_level);
            i.putExtra("someone_may_like",someonemay_like);
            i.putExtra("profession",searchviewtxt);
            i.putExtra("language",language_select);
            i.putExtra("language_pos",language_select_pos);
            i.putExtra("look_like",uId);
            i.putExtra("client",client);
            i.putExtra("service_provider",serviceProvider);
            i.putExtra("interest_words",type_interest_word);
            i.putExtra("carrer_and_educ",type_carrer_education);
            i.putExtra("location",type_et_planeed_destination);
            i.putExtra("visited_location",type_et_visited_destination);
            i.putExtra("check_post_feed",2);
            i.putExtra("check_audience_count",result_countview);
            setResult(RESULT_OK, i);
            finish();
        }
    }
    /**
     * Order matters here: preferences are wiped first, then clearViews, whose text watchers save
     * the cleared selections, and only then is the reset flag set. "RemoveFilter" goes out through
     * LocalBroadcastManager to receivers in this app process, and the default count request
     * follows.
     */
    private void resetFilter(View view) {
        clearPrefernce();
        clearViews();
        checkresetstatus=true;
        // The label reads "Filter " until a count response replaces it.
        filterButton.setText("Filter ");
        Intent intent = new Intent("RemoveFilter");
        LocalBroadcastManager.getInstance(FilterResultActivity.this).sendBroadcast(intent);
        updateResultDefaultCountAPI();
    }

    /**
     * Gathers the current values the same way applyFilter does and saves the toggle groups, rating
     * and other location. The age range is not saved here. The filtered count is then requested
     * from the audience endpoint when target_post_create is set, or from the travel-friends
     * endpoint otherwise, and nothing is sent while first_time_check is 1.
     */
    private void updateResultCountAPI(){
        String rating = "";
        if(ratingBar!=null)
            rating = String.valueOf(Math.round(ratingBar.getRating()));
        if(language_select_pos==0)
            language_select = "";
        else
            language_select = language_select;

        if(!rating.equalsIgnoreCase("")){
            storeSocialReviews("social_rating",rating);
        }

        if(et_destination!=null ){
            if(!et_destination.getText().toString().trim().equalsIgnoreCase(""))
                storeOtherHomeTown("other",et_destination.getText().toString().trim());
        }
        if(searchview!=null){
            if(!searchview.getText().toString().trim().equalsIgnoreCase(""))
                searchviewtxt = searchview.getText().toString();
        }else{
            searchviewtxt = "";
        }
        if(type_interest_words!=null){
            if(!type_interest_words.getText().toString().trim().equalsIgnoreCase(""))
                type_interest_word = type_interest_words.getText().toString();
            else
                type_interest_word = "";
        }else{
            type_interest_word = "";
        }
        if(type_career_education_words!=null){
            if(!type_career_education_words.getText().toString().trim().equalsIgnoreCase(""))
                type_carrer_education = type_career_education_words.getText().toString();
        }else{
            type_carrer_education = "";
        }
        if(et_planeed_destination!=null){
            if(!et_planeed_destination.getText().toString().trim().equalsIgnoreCase(""))
                type_et_planeed_destination = et_planeed_destination.getText().toString();
        }else{
            type_et_planeed_destination = "";
        }
        if(et_visited_destination!=null){
            if(!et_visited_destination.getText().toString().trim().equalsIgnoreCase(""))
                type_et_visited_destination = et_visited_destination.getText().toString();
        }else{
            type_et_visited_destination = "";
        }

        storeHomeTownData();
        storeMaritialData();
        storeGenderData();
        storeEducationData();
        storeSomeoneMayLikeData();
        storeClientServiceProviderData();
        Log.d("min:max final", ageMin);
        Log.d("min:max final", ageMax);
        Log.e("Gender", "===> " + gender);
        if(citySelection[1]){
            current_city="1";
        }else if(!citySelection[1]) {
            current_city = "";
        }
        if(citySelection[0]){
            hometown ="1";
        }else if(!citySelection[0]) {
            hometown = "";
        }

        // Only one of the two roles is sent: with both on, the client label is overwritten, so the
        // value is "ServiceProvider".
        String client_txt = "";
        if(!client.isEmpty()){
            client_txt = client;
        }

        if(!serviceProvider.isEmpty()){
            client_txt = serviceProvider;
        }
        // Both endpoints take the same argument order: user name, token, current_city and hometown
        // flags, age range, gender, status, rating, religion, education, someone-may-like,
        // profession, role, language, look-alike id, other location, interest words, career and
        // education words, planned and visited places, and a trailing 1.
        if(target_post_create!=null) {
            if(first_time_check!=1) {
                APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getAudienceFilteredCountPostAudiencefriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), current_city, hometown, ageMin, ageMax, gender, status, rating, religion, edu_level, someonemay_like, searchviewtxt, client_txt, language_select, uId, et_destination.getText().toString(), type_interest_word, type_carrer_education, type_et_planeed_destination, type_et_visited_destination, 1).enqueue(new Callback<NewTravmatchResponse>() {
                    @Override
                    public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                        // A non-empty count such as "42" sets the button to "Reach 42 people" and
                        // is kept for the result extra. Any exception while reading the body is
                        // only printed.
                        try {
                            if (response.isSuccessful()) {
                                if (!"".equalsIgnoreCase(response.body().getCount())) {
                                    filterButton.setText("Reach " + response.body().getCount() + " people");
                                    result_countview = response.body().getCount();
                                }
                            } else {
                                if (!"".equalsIgnoreCase(response.body().getCount())) {
                                    filterButton.setText("Reach " + response.body().getCount() + " people");
                                    result_countview = response.body().getCount();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // On a network failure only a log line is written, and the button keeps its
                    // previous text.
                    @Override
                    public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                        try {
                            Log.e("Looking", "Test Log28 LoadFilter");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }else {
            if (first_time_check != 1) {
                APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getFilteredCountTravelfriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), current_city, hometown, ageMin, ageMax, gender, status, rating, religion, edu_level, someonemay_like, searchviewtxt, client_txt, language_select, uId, et_destination.getText().toString(), type_interest_word, type_carrer_education, type_et_planeed_destination, type_et_visited_destination, 1).enqueue(new Callback<NewTravmatchResponse>() {
                    @Override
                    public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (!"".equalsIgnoreCase(response.body().getCount())) {
                                    filterButton.setText("Reach " + response.body().getCount() + " people");
                                    result_countview = response.body().getCount();
                                }
                            } else {
                                if (!"".equalsIgnoreCase(response.body().getCount())) {
                                    filterButton.setText("Reach " + response.body().getCount() + " people");
                                    result_countview = response.body().getCount();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                        try {
                            Log.e("Looking", "Test Log28 LoadFilter");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Requests the count after a reset. It recomputes the flags and the role text, but the request
     * below passes only some of them.
     */
    private void updateResultDefaultCountAPI(){
        if(citySelection[1]){
            current_city="1";
        }else if(!citySelection[1]) {
            current_city = "";
        }
        if(citySelection[0]){
            hometown ="1";
        }else if(!citySelection[0]) {
            hometown = "";
        }

        String client_txt = "";
        if(!client.isEmpty()){
            client_txt = client;
        }

        if(!serviceProvider.isEmpty()){
            client_txt = serviceProvider;
        }
        // The audience endpoint gets every filter argument as "", so the count covers everyone.
        if(target_post_create!=null) {
            APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getAudienceFilteredCountPostAudiencefriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1).enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (!"".equalsIgnoreCase(response.body().getCount())) {
                                filterButton.setText("Reach " + response.body().getCount() + " people");
                                result_countview = response.body().getCount();
                            }
                        } else {
                            if (!"".equalsIgnoreCase(response.body().getCount())) {
                                filterButton.setText("Reach " + response.body().getCount() + " people");
                                result_countview = response.body().getCount();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    try {
                        Log.e("Looking","Test Log28 LoadFilter");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // The travel-friends endpoint gets only current_city; all the other filters are "".
            APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getFilteredCountTravelfriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), current_city, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1).enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (!"".equalsIgnoreCase(response.body().getCount())) {
                                filterButton.setText("Reach " + response.body().getCount() + " people");
                                result_countview = response.body().getCount();
                            }
                        } else {
                            if (!"".equalsIgnoreCase(response.body().getCount())) {
                                filterButton.setText("Reach " + response.body().getCount() + " people");
                                result_countview = response.body().getCount();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    try {
                        Log.e("Looking","Test Log28 LoadFilter");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Requests the opening count with every filter empty and shows the body's initial_count rather
     * than count.
     */
    private void updateResultFirstTimeDefaultCountAPI(){
        if(citySelection[1]){
            current_city="1";
        }else if(!citySelection[1]) {
            current_city = "";
        }
        if(citySelection[0]){
            hometown ="1";
        }else if(!citySelection[0]) {
            hometown = "";
        }

        String client_txt = "";
        if(!client.isEmpty()){
            client_txt = client;
        }

        if(!serviceProvider.isEmpty()){
            client_txt = serviceProvider;
        }
        // Both branches call the audience endpoint with empty filters, whatever target_post_create
        // holds.
        if(target_post_create!=null) {
            APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getAudienceFilteredCountPostAudiencefriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1).enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (!"".equalsIgnoreCase(response.body().getInitial_count())) {
                                filterButton.setText("Reach " + response.body().getInitial_count() + " people");
                                result_countview = response.body().getInitial_count();
                            }
                        } else {
                            if (!"".equalsIgnoreCase(response.body().getInitial_count())) {
                                filterButton.setText("Reach " + response.body().getInitial_count() + " people");
                                result_countview = response.body().getInitial_count();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    try {
                        Log.e("Looking","Test Log28 LoadFilter");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getAudienceFilteredCountPostAudiencefriendsResult(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 1).enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (!"".equalsIgnoreCase(response.body().getInitial_count())) {
                                filterButton.setText("Reach " + response.body().getInitial_count() + " people");
                                result_countview = response.body().getInitial_count();
                            }
                        } else {
                            if (!"".equalsIgnoreCase(response.body().getInitial_count())) {
                                filterButton.setText("Reach " + response.body().getInitial_count() + " people");
                                result_countview = response.body().getInitial_count();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    try {
                        Log.e("Looking","Test Log28 LoadFilter");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fetches the choice lists and fills arrayList from the array under key, taking each element's
     * code field. For example, {"languagelist":[{"language":"English"}]} yields ["English"]. The
     * saved language position is then reselected if it is within range.
     */
    private void get_data(String key, final String code) {
        APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).get_data_to_choose(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The list is cleared before parsing, so a parse failure part way through
                    // leaves it holding only the items read so far.
                    arrayList.clear();
                    try {
                        String res = response.body().string();
                        JSONObject json = new JSONObject(res);
                        JSONArray jsonChilds = json.getJSONArray(key);
                        for (int i = 0; i < jsonChilds.length(); i++) {
                            JSONObject json2 = jsonChilds.getJSONObject(i);
                            arrayList.add(json2.getString(code));

                        }
                        dataAdapter.notifyDataSetChanged();
                        if(language_select_pos!=0 && language_select_pos<arrayList.size())
                            languageselectAutoTV.setSelection(language_select_pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response is treated as an ended session. The error body's "msg" is
                    // shown, the user is signed out of Firebase, the saved user data is removed,
                    // and LoginActivity opens in place of this screen. Any exception on this path
                    // is swallowed.
                    try {
                        String res = response.errorBody().string();
                        JSONObject json = new JSONObject(res);
                        appDialogs.setErrorToast(json.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(FilterResultActivity.this, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(FilterResultActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows a toast, leaving the language spinner with just
                // whatever it already held.
                Toast.makeText(FilterResultActivity.this, "failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads a look-alike list, saves it through prefrences, and shows the entry at index 3 as the
     * blurred placeholder preview.
     */
    private void loadWomenAPIPage() {
        APIClient.getClient(FilterResultActivity.this).create(ApiInterface.class).getLookLikeWomentUserList(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), String.valueOf(2), Integer.toString(1)).enqueue(new Callback<WomenLookLikeResponse>() {
            @Override
            public void onResponse(Call<WomenLookLikeResponse> call, Response<WomenLookLikeResponse> response) {
                try{
                    if(response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                try {
                                    prefrences.setWomenLookData(response.body().getData());
                                    // Index 3 needs at least four entries. With fewer, the
                                    // exception is printed and the method returns before any image
                                    // loads, though the list was already saved on the line above.
                                    viewProfileURL = response.body().getData().get(3).getPhoto();
                                    username_txt.setText(response.body().getData().get(3).getDisplay_name());
                                }catch (Exception e){
                                    e.printStackTrace();
                                    return;
                                }
                                try {
                                    // The preview is blurred (radius 25, sampling 3), given
                                    // contrast 1.5 and scaled to 500x500, with profile_pick_view
                                    // shown while it loads.
                                    Glide.with(FilterResultActivity.this).load(response.body().getData().get(3).getPhoto())
                                            .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 3)))
                                            .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                                            .override(500, 500)
                                            .placeholder(R.drawable.profile_pick_view)
                                            .error(Glide.with(FilterResultActivity.this).load("anotherImageURL")).into(img_selected_view_old);
                                }catch (Exception e){

                                }

                                try {
                                        if(response.body().getData().get(3).getAge()!=null)
                                            userage_txt.setText(response.body().getData().get(3).getAge());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<WomenLookLikeResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Empty BaseActivity hooks; all setup in this screen happens in onCreate.
     */
    @Override
    public void initClickListner() {
    }

    @Override
    public void initComponent() {
    }

    @Override
    public void initData() {
    }

    // Static entry points for FilterResultClickListener.
    static void onMaritalSingleClick(FilterResultActivity activity, View v) {
        // Each static entry point forwards to the matching private handler, so a tap routed
        // through here changes the array, button, strings, preferences and count exactly as the
        // listeners wired in onCreate do.
        activity.toggleSingle(v);
    }

    static void onMaritalMarriedClick(FilterResultActivity activity, View v) {
        activity.toggleMarried(v);
    }

    static void onMaritalDivorcedClick(FilterResultActivity activity, View v) {
        activity.toggleDivorced(v);
    }

    static void onMaritalUndisclosedClick(FilterResultActivity activity, View v) {
        activity.toggleMaritialUndisclosed(v);
    }

    static void onBackButtonClick(FilterResultActivity activity, View v) {
        activity.handleBackPressed(v);
    }

    static void onFilterApplyClick(FilterResultActivity activity, View v) {
        // applyFilter may finish this activity, or only show the loader when the picked name is
        // "upload_pick_1".
        activity.applyFilter(v);
    }

    static void onResetFilterClick(FilterResultActivity activity, View v) {
        // resetFilter clears preferences and views, broadcasts "RemoveFilter" and requests the
        // unfiltered count.
        activity.resetFilter(v);
    }

    static void onGenderUndisclosedClick(FilterResultActivity activity, View v) {
        activity.toggleGenderUndisclosed(v);
    }

    static void onSameAsHometownClick(FilterResultActivity activity, View v) {
        activity.toggleSameAsHomeTown(v);
    }

    static void onCurrentCityClick(FilterResultActivity activity, View v) {
        activity.toggleCurrentCity(v);
    }

    static void onClientClick(FilterResultActivity activity, View v) {
        activity.toggleClient(v);
    }

    static void onServiceProviderClick(FilterResultActivity activity, View v) {
        activity.toggleServiceProvider(v);
    }

    static void onEducation1Click(FilterResultActivity activity, View v) {
        activity.toggleEducation1(v);
    }

    static void onEducation2Click(FilterResultActivity activity, View v) {
        activity.toggleEducation2(v);
    }

    static void onEducation3Click(FilterResultActivity activity, View v) {
        activity.toggleEducation3(v);
    }

    static void onEducation4Click(FilterResultActivity activity, View v) {
        activity.toggleEducation4(v);
    }

    static void onEducation5Click(FilterResultActivity activity, View v) {
        activity.toggleEducation5(v);
    }
}
