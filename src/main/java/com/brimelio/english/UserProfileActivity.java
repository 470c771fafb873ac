/*
 * Shows another user's profile screen and lets the signed-in viewer connect, follow, chat, block
 * or unblock, report and review that user. onCreate binds views, then builds the listeners, the
 * block/report popup menu and the report dialog, and then starts two independent Retrofit calls:
 * one for the profile and one for the review summary. When the profile arrives it is stored in
 * userProfile and loadData fills the views and attaches the action handlers. Those handlers change
 * userProfile's connection and follow flags in place, redraw the buttons, and then send the
 * matching request using userWpId as the target id. A "fromWhere" extra of "Notification" switches
 * both fetches to their timeline/with-id endpoints.
 */
package com.brimelio.english;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.UserCareerExpandableListAdapter;
import com.brimelio.english.Model.ConnectionAcceptModel;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.connectModel.SendConnectionRequestModel;
import com.brimelio.english.Model.profile.Career;
import com.brimelio.english.Model.profile.Education;
import com.brimelio.english.Model.profile.SocialReview;
import com.brimelio.english.Model.profile.UserProfile;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import com.google.gson.Gson;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileActivity extends BaseActivity {

    private LinearLayout liProfile;
    private LinearLayout liCareer;
    private LinearLayout liRating;
    private LinearLayout liConnect;
    private LinearLayout liFollow;
    private LinearLayout liAboutYou;
    private LinearLayout liUserAction;
    private LinearLayout liNoRating;
    private LinearLayout li_timeline;
    /**
     * Replaced with a new instance on every onCreate. Every request reads the signed-in user's
     * username and token from it.
     */
    public static SharedPrefrences preferences;
    public String imgViewProfileDetails;
    ////////////////-----------------------USER PROFILE---------------------------/////////////////////////////////
    private Button btnProfile,btnCareer,btnSubmitReview;
    /**
     * A LinearLayout used as a button. Its click opens ChatActivity with this profile's ids, name
     * and photo, and block/unblock changes its background and clickability.
     */
    private LinearLayout btnChat;

    /**
     * Each check icon is shown only when the matching profile field is a non-empty string; see the
     * visibility block in loadData.
     */
    private ImageView ivSex,ivReligion,ivHeight,ivDrinking,ivEducationLevel,ivPoliticalView,ivLanguage,ivCurrentCity;
    private ImageView ivBack,ivHobby,ivHometown;
    private CircleImageView ivProfile;
    private TextView tvName,tvConnect,tvFollow,tvStatus,tvRatingCount,tvRatingAll,tvRating,tvBio,tvNoRating,tv_relat_status,tvSex,tvReligion,tvHeight,tvHometown,tvCurrentCity,tvDrinking,tvEducationLevel,tvPoliticalView,tvLanguage,tvHobby;
    private ImageView ivCover;

    /**
     * rbRating shows the server's average rating. rbRatingUser is the viewer's own input, read
     * when a review is submitted.
     */
    private RatingBar rbRating,rbRatingUser;
    /**
     * One bar for each star level. Their progress is set straight from the per-star review counts,
     * not from percentages.
     */
    private SeekBar sbOne,sbTwo,sbThree,sbFour,sbFive;

    ////////////////----------------------CAREER AND EDUCATION------------------------////////////////////

    private UserCareerExpandableListAdapter eliAdapter;

    /**
     * Group titles for the career list: "Career" then "Education". The two child maps use these
     * same strings as keys.
     */
    private List<String> listDataHeader;
    private HashMap<String, List<Career>> listCareerChild;
    private HashMap<String, List<Education>> listEducationChild;
    private ExpandableListView eliCareer;

    /**
     * The toolbar, the loader and the scroll view are switched as a set by showStaticLoadingLayout
     * and hideStaticLoadingLayout.
     */
    private RelativeLayout mToolbarLayout;

    private ConstraintLayout mStaticLoaderLayout;

    private ScrollView mScrollview;

    /**
     * Null until the profile request succeeds. The click handlers attached in loadData read and
     * change this object.
     */
    private UserProfile userProfile;

    private String userName;
    /**
     * Set from the profile's user id in loadData. Nothing else in this class reads it.
     */
    private String profile_user_id;
    /**
     * The profile's wp id, copied from the response. It is the target of connect, follow, block,
     * chat and timeline actions, and stays "" until the profile loads.
     */
    private String userWpId = "";
    /**
     * The profile's user id, passed to ChatActivity as "userid".
     */
    private String chatmemberUserId = "";
    /**
     * Stays "" unless the intent carries a "fromWhere" extra. Only the value "Notification"
     * changes which endpoints are used.
     */
    private String fromWhere = "";

    private boolean isFollowing,isRequestSent;
    /**
     * True while the block/report popup is meant to be open. The popup's dismiss listener resets
     * it so that the next tap opens the menu again.
     */
    private boolean userActionShowing;

    private PopupMenu popup;
    private Dialog dialog;
    private TextView tvSubmit;
    private ImageView ivClose;
    private RadioGroup rdReport;
    private EditText etReview,etReason;

    ////////////////////-------------------BIO---------------////////////////
    private ImageView ivBio;
    private LinearLayout liBio;
    /**
     * Starts false, so the first tap on the bio arrow shows the bio text.
     */
    private boolean isExpanded;
    /**
     * Read from the intent and passed unchanged to the career/education adapter.
     */
    private boolean isCallFromSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        // The id used to fetch the profile and the reviews. It is also the report target and the
        // "userName" extra for the review listing.
        userName=getIntent().getStringExtra("user_name");

        if(getIntent().getStringExtra("fromWhere")!=null) {
        	fromWhere=getIntent().getStringExtra("fromWhere");
        	
        	// When opened from a notification, the id comes from the "userID" extra instead.
        	// fromWhere keeps its value, and both fetch methods use it to pick the notification
        	// endpoints.
        	if(fromWhere.equals("Notification")) {
        		userName=getIntent().getStringExtra("userID");
        	}
        }

        isCallFromSearch=getIntent().getBooleanExtra("isCallFromSearch",false);

        userActionShowing=false;

        preferences = new SharedPrefrences(UserProfileActivity.this);

        listDataHeader = new ArrayList<>();
        listCareerChild = new HashMap<>();
        listEducationChild = new HashMap<>();

        // init must run first because every later step uses its view fields. initUserActionPopup
        // anchors the menu to liUserAction, and loadData later depends on both the popup and the
        // dialog existing.
        init();
        initVisibility();
        initListeners();
        initUserActionPopup();
        initReportDialog();

        // Both requests are enqueued together and neither waits for the other, so the review
        // summary may be drawn before the profile arrives.
        getUserProfile(userName);
        getSocialReviews(userName);

    }

    /**
     * This method will return age based on provided dob
     *
     * @param date In yyyy-MM-dd format
     *
     * @return age
     */
    private int getAge(String date) {
        Date userDob = null;
        // A string that cannot be parsed leaves userDob null, and the method then returns 0
        // instead of throwing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            userDob = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (userDob == null)
            return 0;

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.setTime(userDob);
        dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH));
        // The age is the difference in calendar years, reduced by one when today's day-of-year is
        // earlier than the birth date's day-of-year, so the birthday has not yet come this year.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return age;
    }

    private void initUserActionPopup(){

        // The menu is anchored to the three-dot action view, which is why init must have bound
        // liUserAction before this runs.
        popup = new PopupMenu(getApplicationContext(), liUserAction);
        popup.getMenuInflater().inflate(R.menu.popup_user_action,popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch(item.getItemId()){
                    // Block and unblock make the same call. The server result decides the new
                    // state in requestBlockUnblock, and updateUserAction then leaves only one of
                    // these two items visible.
                    case R.id.id_mn_block:
                    case R.id.id_mn_unblock:
                        requestBlockUnblock();
                        break;
                    case R.id.id_mn_report:
                        // dialog is built by initReportDialog, which onCreate calls right after
                        // this method. It already exists by the time a menu item can be tapped.
                        dialog.show();
                        break;
                    default:
                        break;
                }
                // Returning true marks the click as handled for every item, including ids with no
                // case.
                return true;
            }
        });

        // Without this reset, closing the menu by tapping outside it would leave the flag true,
        // and the next tap on liUserAction would call dismiss instead of show.
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                userActionShowing=false;
            }
        });
    }

    /////////////////////////////////////////////////----------------------USER PROFILE----------------------/////////////////////////////////////////////////////

    private void getUserProfile(String userId) {

        // This local hides the field of the same name. Here it holds the signed-in user's name and
        // is only logged.
        String userName = preferences.getUserData().getUsername();

        Log.d("CheckingStatus", userId + " " + userName);
        // The whole profile is hidden behind the loader until the request ends. Each outcome,
        // whether success, error status or failure, hides it again.
        showStaticLoadingLayout();
       
        // The two branches differ only in the endpoint they call. Response handling is identical.
        if(!fromWhere.isEmpty() && fromWhere.equals("Notification")) {
            APIClient.getClient(UserProfileActivity.this).create(ApiInterface.class).getProfileDetailsTimeline(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), userId).enqueue(new Callback<UserProfile>() {
                @Override
                public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                    try {
                        if (response.isSuccessful()) {

                            userProfile = response.body();
                            if (userProfile != null) {
                                Log.e("CheckingStatus", "onResponse: getFollowStatus " + userProfile.getFollowStatus());
                                Log.e("CheckingStatus", "onResponse: getWpId " + userProfile.getWpId());
                                // Cached here because the connect, follow, block and chat handlers
                                // send these ids, not values read from userProfile.
                                userWpId = userProfile.getWpId();
                                chatmemberUserId = userProfile.getUserId();

                            }
                            hideStaticLoadingLayout();
                            // loadData runs inside the try, so any exception thrown while filling
                            // the views is caught and printed, and the screen keeps whatever was
                            // drawn up to that point.
                            loadData();

                        } else {
                            // On an error status the loader is hidden but no data is loaded, so
                            // the layout's default contents stay on screen.
                            hideStaticLoadingLayout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserProfile> call, Throwable t) {
                    hideStaticLoadingLayout();
                }
            });
        }else{
            // The non-notification endpoint, used when fromWhere is empty or holds any other
            // value.
            APIClient.getClient(UserProfileActivity.this).create(ApiInterface.class).getProfileDetails(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), userId).enqueue(new Callback<UserProfile>() {
                @Override
                public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                    try {
                        if (response.isSuccessful()) {

                            userProfile = response.body();
                            if (userProfile != null) {
                                Log.e("CheckingStatus", "onResponse: getFollowStatus " + userProfile.getFollowStatus());
                                Log.e("CheckingStatus", "onResponse: getWpId " + userProfile.getWpId());
                                userWpId = userProfile.getWpId();
                                chatmemberUserId = userProfile.getUserId();

                            }
                            hideStaticLoadingLayout();
                            loadData();

                        } else {
                            hideStaticLoadingLayout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserProfile> call, Throwable t) {
                    hideStaticLoadingLayout();
                }
            });
        }

    }

    /**
     * Builds the two-group list from the profile's careers and educations. It adds headers, labels
     * the items, and then sets the adapter and the initial height.
     */
    private void loadCareerAndEducation(List<Career> userProfileResults, List<Education> userProfileResults1) {

        // Headers are appended without clearing the list, so each call adds another
        // "Career"/"Education" pair.
        listDataHeader.add("Career");
        listDataHeader.add("Education");

        for (int i=0;i<userProfileResults.size();i++) {
            // The server's working flag "1" becomes "yes" and "0" becomes "no" before display. Any
            // other value is left as it is.
            if(userProfileResults.get(i).getWorking().contentEquals("1")){
                userProfileResults.get(i).setWorking("yes");
            }else if(userProfileResults.get(i).getWorking().contentEquals("0")){
                userProfileResults.get(i).setWorking("no");
            }
            userProfileResults.get(i).setType("Career");
        }
        for (int i=0;i<userProfileResults1.size();i++){

            userProfileResults1.get(i).setType("Education");
        }

        // Every item was labelled with its own type in the loops above, so these filters keep all
        // of them. mCareer and mEducation end up holding the full lists.
        List<Career> mCareer = new ArrayList<>();
        List<Education> mEducation = new ArrayList<>();
        for(Career career:userProfileResults){
            if(career.getType().equals("Career")){
                mCareer.add(career);
            }

        }
        for(Education education:userProfileResults1)
        {
            if(education.getType().equals("Education")){
                mEducation.add(education);
            }
        }
        listCareerChild.put("Career",mCareer);
        listEducationChild.put("Education",mEducation);

        // The adapter reads the headers and the two maps, which are keyed by the same "Career" and
        // "Education" strings added above.
        eliAdapter = new UserCareerExpandableListAdapter(getApplicationContext(), listDataHeader, listCareerChild,listEducationChild,isCallFromSearch);
        eliCareer.setAdapter(eliAdapter);
        // Group -1 matches no group, so this first pass counts the children of already expanded
        // groups only.
        setListViewHeight(eliCareer,-1);

        // The click arrives before the list toggles the group. setListViewHeight treats the
        // clicked group as already toggled, and returning false lets the list then expand or
        // collapse it as usual.
        eliCareer.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                setListViewHeight(parent,groupPosition);
                return false;
            }
        });

    }

    /**
     * reportTo is the profile id held in userName, and reportReason is the selected or typed
     * reason. Only a successful response gives feedback, as a fixed toast. Failures are silent.
     */
    public void reportUser(String reportTo,String reportReason){

        APIClient.getClient(getApplicationContext()).create(ApiInterface.class).reportUser(preferences.getUserData().getUsername(),
                preferences.getUserData().getToken(),
                reportTo,reportReason).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                if(response.isSuccessful()){
                    Log.d("Response:",response.body().getMsg());
                    Toast.makeText(getApplicationContext(),"User reported successfully",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * userId is the profile's wp id and rating is the locale-fixed string built in loadData. On
     * success the server message is shown and the review box is cleared.
     */
    public void submitReview(String userId,String review,String rating){
        APIClient.getClient(getApplicationContext()).create(ApiInterface.class).submitSocialReview(preferences.getUserData().getUsername(),
                preferences.getUserData().getToken(),userId,review,rating).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {

                if(response.isSuccessful()){
                    Log.d("Response:",response.body().getMsg());
                    Toast.makeText(getApplicationContext(),response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    etReview.setText("");
                }else {
                    try {
                        if (response.errorBody() != null) {
                            // An error body is parsed as a ReportModel. Its message is shown only
                            // when its success field is 0, and any read or parse exception has its
                            // own message shown instead.
                            ReportModel loginErrorResponse = (ReportModel) new Gson().fromJson(response.errorBody().string(), ReportModel.class);
                            if (loginErrorResponse.getSuccess().intValue() == 0) {
                                Toast.makeText(getApplicationContext(),
                                        loginErrorResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * Draws the loaded profile and attaches every action handler that needs userProfile. It ends
     * by building the career list.
     */
    private void loadData()
    {
        profile_user_id = userProfile.getUserId();

        // The cover is loaded only for a non-empty URL and is scaled to 300x150. The placeholder
        // shows while loading and another drawable shows on error.
        if(!userProfile.getCoverPhoto().isEmpty()) {
            Glide.with(UserProfileActivity.this)
                    .load(userProfile.getCoverPhoto()).override(300, 150)
                    .placeholder(R.drawable.no_image_icon).error(R.drawable.bg_trav)
                    .into(ivCover);
        }

        // Picasso loads the avatar at 300x300 and falls back to the default user drawable on
        // error. An empty URL leaves the layout's image in place.
        if(!userProfile.getPhoto().isEmpty()) {
            RequestCreator request = Picasso.get().load(userProfile.getPhoto());
            request.resize(300, 300);
            request.error(R.drawable.user);
            request.into(ivProfile);
        }

        tvName.setText(userProfile.getDisplayName());
        // The active-status label is shown only when the profile's timeline reports that it is
        // active.
        tvStatus.setVisibility((userProfile.getMyTimeline().getIsActive()) ? View.VISIBLE : View.GONE);

        // The follow view is made visible in both branches, but its label and background are set
        // only for followable profiles.
        if(userProfile.isFollowable()){
            liFollow.setVisibility(View.VISIBLE);
            updateFollowButton();
        }
        else
            liFollow.setVisibility(View.VISIBLE);

        // A null flag hides the connect view before updateConnectButton is reached, because a
        // switch on a null String throws a NullPointerException.
        if(userProfile.getConnectionFlag()!=null) {
            liConnect.setVisibility(View.VISIBLE);
            updateConnectButton();
        }
        else
            liConnect.setVisibility(View.GONE);

        tvSex.setText(userProfile.getGender());
        tv_relat_status.setText(userProfile.getMaritialStatus());
        tvReligion.setText(userProfile.getReligion());
        // Value and unit are joined with one space, so a height of "170" with unit "cm" shows "170
        // cm".
        tvHeight.setText(userProfile.getHeight() + " " + userProfile.getHeightUnit());
        tvHobby.setText(userProfile.getHobby());
        tvHometown.setText(userProfile.getHomeTown());
        tvCurrentCity.setText(userProfile.getCurrentCity());
        tvBio.setText(userProfile.getDescription());
        tvDrinking.setText(userProfile.getDrinking());
        tvEducationLevel.setText(userProfile.getEduLevel());
        tvPoliticalView.setText(userProfile.getPoliticalView());
        tvLanguage.setText(userProfile.getLanguage());
        // tvBio is given the same text a second time here.
        tvBio.setText(userProfile.getDescription());

        // Each icon hides when its field is empty, so rows with no data show only their label.
        ivSex.setVisibility((!userProfile.getGender().isEmpty()) ? View.VISIBLE : View.GONE);
        ivReligion.setVisibility((!userProfile.getReligion().isEmpty()) ? View.VISIBLE : View.GONE);
        ivHeight.setVisibility((!userProfile.getHeight().isEmpty()) ? View.VISIBLE : View.GONE);
        ivHobby.setVisibility((!userProfile.getHobby().isEmpty()) ? View.VISIBLE : View.GONE);
        ivCurrentCity.setVisibility((!userProfile.getCurrentCity().isEmpty()) ? View.VISIBLE : View.GONE);
        ivHometown.setVisibility((!userProfile.getHomeTown().isEmpty()) ? View.VISIBLE : View.GONE);
        ivDrinking.setVisibility((!userProfile.getDrinking().isEmpty()) ? View.VISIBLE : View.GONE);
        ivEducationLevel.setVisibility((!userProfile.getEduLevel().isEmpty()) ? View.VISIBLE : View.GONE);
        ivPoliticalView.setVisibility((!userProfile.getPoliticalView().isEmpty()) ? View.VISIBLE : View.GONE);
        ivLanguage.setVisibility((!userProfile.getLanguage().isEmpty()) ? View.VISIBLE : View.GONE);

        btnSubmitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String review=etReview.getText().toString();
                // Formats the rating with three decimals and a dot separator, so 3.5 stars
                // becomes "3.500" whatever the device locale.
                String rating=String.format(Locale.US, "%.3f", rbRatingUser.getRating());
                submitReview(userProfile.getWpId(),review,rating);
            }
        });

        // The button is redrawn from the new flag before the request is sent, and no response
        // changes it back. "0" (Connect) becomes "2" and sends a request, "3" (Request Received)
        // becomes "1" and accepts, and any other flag becomes "0" and removes the connection.
        liConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(userProfile.getConnectionFlag().equalsIgnoreCase("0")){
                    userProfile.setConnectionFlag("2");
                    updateConnectButton();
                    requestConnect(userWpId,"0");
                }else if(userProfile.getConnectionFlag().equalsIgnoreCase("3")){
                    //Accept Request
                    userProfile.setConnectionFlag("1");
                    updateConnectButton();
                    requestConnect(userWpId,"3");
                }else{
                    userProfile.setConnectionFlag("0");
                    updateConnectButton();
                    requestConnect(userWpId,"2");
                }
            }
        });

        liFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The old status is read before it is overwritten. requestFollow uses that old
                    // value to decide whether to follow or unfollow.
                    String status = userProfile.getFollowStatus();
                    // The button is reset to "Follow" at once. When the old status was "0",
                    // requestFollow turns it back to "Following" only after a successful response.
                    tvFollow.setText("Follow");
                    userProfile.setFollowStatus("0");
                    updateFollowButton();
                    requestFollow(userWpId, status);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat is keyed on both ids cached from the profile response, plus the display
                // name and photo URL for its header.
                Intent i = new Intent(UserProfileActivity.this, ChatActivity.class);
                i.putExtra("userid",chatmemberUserId);
                i.putExtra("wp_user_id",userWpId);
                i.putExtra("username",userProfile.getDisplayName());
                i.putExtra("photo",userProfile.getPhoto());
                startActivity(i);
            }
        });

        // Each tap flips userActionShowing and shows or dismisses the popup to match.
        liUserAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionShowing=!userActionShowing;
                if(userActionShowing)
                    popup.show();
                else
                    popup.dismiss();
            }
        });

        // Needs the popup built in onCreate. It shows either Block or Unblock depending on whether
        // the flag is "4".
        updateUserAction();



        // Careers and educations come from the nested profile results object, and their groups are
        // built only after the rest of the profile has been drawn.
        loadCareerAndEducation(userProfile.getProfileUserResults().getCareers(),userProfile.getProfileUserResults().getEducations());
    }

    /**
     * status is the follow state before the click. "1" (following) sends "0" to unfollow, "0"
     * sends "1" to follow, and any other value sends nothing.
     */
    public void requestFollow(String follower_id, String status) {

        Log.d("Check_Updation", "requestFollow: Username " + preferences.getUserData().getUsername());
        Log.d("Check_Updation", "requestFollow: follower_id " + follower_id);
        Log.d("Check_Updation", "requestFollow: Status " + status);

        // The unfollow response does not change the view, because the click handler has already
        // drawn the "Follow" state.
        if(status.equalsIgnoreCase("1")){
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow
                    (preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                            follower_id, "0").enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            response.body().getResult();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

                }
            });
        }else if(status.equalsIgnoreCase("0")){
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow
                    (preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                            follower_id, "1").enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    if (response.isSuccessful()) {
                        System.out.println("Follow_Response User_Profile ====> " + new Gson().toJson(response.body()));
                        Log.e("responseData", response.body().toString());
                        tvFollow.setText("Following");
                        userProfile.setFollowStatus("1");
                        updateFollowButton();

                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

                }
            });
        }

    }


    public void requestConnect(String connect_user_id,String status) {

        Log.d("REQUEST_CONNECT_",""+status+" ==> "+connect_user_id+" "+preferences.getUserData().getUsername());

        // Status "0" sends a new connection request and "3" accepts the request received. Every
        // other status passed in from the connect button, "2" included, goes to requestToRemoveConnect.
        if (status.equalsIgnoreCase("0")){
            // The target id is the first argument here and in requestToRemoveConnect, but the last
            // argument of acceptConnectionRequest.
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).sendConnectionRequest(connect_user_id,preferences.getUserData().getUsername(),preferences.getUserData().getToken()).enqueue(new Callback<SendConnectionRequestModel>() {
                @Override
                public void onResponse(Call<SendConnectionRequestModel> call, Response<SendConnectionRequestModel> response) {
                    Log.d("REQUEST_CONNECT_", "onResponse: ");
                    if (response.isSuccessful()) {
                        SendConnectionRequestModel responseData = response.body();
                        if (responseData!= null) {
                            Log.d("REQUEST_CONNECT_", responseData.getSuccess().toString());
                            responseData.getSuccess().intValue();
                            // The server's message is shown to the user. The empty-string prefix
                            // turns a null message into the text "null" instead of throwing.
                            Toast.makeText(UserProfileActivity.this,"" + responseData.getMessage(),Toast.LENGTH_LONG).show();
                            Log.d("REQUEST_CONNECT_",responseData.getMessage());
                        }else {
                            Log.e("REQUEST_CONNECT_", "response data null");
                        }
                    }else {
                        Log.e("REQUEST_CONNECT_", "unsuccessful");
                    }
                }

                @Override
                public void onFailure(Call<SendConnectionRequestModel> call, Throwable t) {
                    Log.e("REQUEST_CONNECT_", "failure" + t.getLocalizedMessage());
                }
            });

        }else if (status.equalsIgnoreCase("3")){
            // Accepting only logs the outcome. The button already shows "Connected", and a failure
            // does not change it.
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).acceptConnectionRequest(preferences.getUserData().getUsername(),preferences.getUserData().getToken(),connect_user_id).enqueue(new Callback<ConnectionAcceptModel>() {
                @Override
                public void onResponse(Call<ConnectionAcceptModel> call, Response<ConnectionAcceptModel> response) {
                    Log.d("REQUEST_CONNECT_", "acceptConnectionRequest: " + response.isSuccessful());
                }

                @Override
                public void onFailure(Call<ConnectionAcceptModel> call, Throwable t) {
                    Log.e("REQUEST_CONNECT_", "acceptConnectionRequest onFailure: " + t.getMessage());
                }
            });
        }else {
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToRemoveConnect(connect_user_id, preferences.getUserData().getUsername(), preferences.getUserData().getToken()).enqueue(new Callback<RemoveConnectModel>() {
                @Override
                public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                    if (response.isSuccessful()) {
                        RemoveConnectModel responseData = response.body();
                        if (responseData!= null) {
                            responseData.getMessage().equals("Success");
                            Toast.makeText(UserProfileActivity.this,"" + responseData.getMessage(),Toast.LENGTH_LONG).show();
                            Log.d("REQUEST_CONNECT_",  "isSuccessful: " + responseData.getMessage());
                        }
                    } else {
                        // An error status or a transport failure shows a toast, but the button
                        // keeps the "Connect" state set by the click.
                        Toast.makeText(getApplicationContext(),"Something went wrong.",Toast.LENGTH_LONG).show();
                        Log.e("REQUEST_CONNECT_","requestToRemoveConnect : response.isSuccessful() == false");
                    }
                }

                @Override
                public void onFailure(Call<RemoveConnectModel> call, Throwable t) {
                    Toast.makeText(getApplicationContext(),"onFailure: ",Toast.LENGTH_LONG).show();
                    Log.e("REQUEST_CONNECT_","requestToRemoveConnect onFailure: " + t.getMessage());
                }
            });
        }



    }

    /////////////////////////////////////////////////----------------------SOCIAL REVIEWS----------------------/////////////////////////////////////////////////////


    private void getSocialReviews(String userid){
        // The signed-in username is logged here, not the requested id.
        Log.e("username_and token", preferences.getUserData().getUsername());
       

        // Picks the notification endpoint by the same rule as getUserProfile, so profile and
        // reviews come from matching sources.
        if(!fromWhere.isEmpty() && fromWhere.equals("Notification")) {
            APIClient.getClient(UserProfileActivity.this).create(ApiInterface.class).getSocialReviewWithId(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),userid).enqueue(new Callback<SocialReview>() {
                @Override
                public void onResponse(Call<SocialReview> call, Response<SocialReview> response) {
                    try {
                        // A null body throws inside the try and is caught and printed, leaving the
                        // rating section in its layout state.
                        if(response.body().getTotalCount()>0){
                            loadReview(response.body());
                        }else{
                            liRating.setVisibility(View.GONE);
                            tvNoRating.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                @Override
                public void onFailure(Call<SocialReview> call, Throwable t) {
                    Log.d("Error:",String.valueOf(t.getMessage()));
                    // Network failures show the raw throwable message as a toast.
                    Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            APIClient.getClient(UserProfileActivity.this).create(ApiInterface.class).getSocialReview(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),userid).enqueue(new Callback<SocialReview>() {
                @Override
                public void onResponse(Call<SocialReview> call, Response<SocialReview> response) {
                    try {
                        if(response.body().getTotalCount()>0){
                            loadReview(response.body());
                        }else{
                            liRating.setVisibility(View.GONE);
                            tvNoRating.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<SocialReview> call, Throwable t) {
                    Log.d("Error:",String.valueOf(t.getMessage()));
                    Toast.makeText(getApplicationContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        


        // This runs during onCreate, so the action menu opens before the profile arrives, with the
        // menu's inflated item visibility. loadData later sets the same toggle again.
        liUserAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userActionShowing=!userActionShowing;
                if(userActionShowing)
                    popup.show();
                else
                    popup.dismiss();
            }
        });

    }

    private void loadReview(SocialReview socialReview){

        if(socialReview.getTotalCount()>0) {
            liRating.setVisibility(View.VISIBLE);
            tvNoRating.setVisibility(View.GONE);

            // The average arrives as a string and is parsed as a float, then shown with one
            // decimal in the device locale, so "3.67" becomes "3.7".
            tvRating.setText(String.format("%.1f",Float.parseFloat(socialReview.getAvgRating())));
            // The count is formatted as, for example, "12 Total".
            tvRatingCount.setText(String.format("%d Total",socialReview.getTotalCount()));
            rbRating.setRating(Float.parseFloat(socialReview.getAvgRating()));
            // Counts are parsed from strings. A non-numeric value throws NumberFormatException,
            // which is caught by the calling fetch method. SeekBar clamps progress to the bar's
            // maximum.
            sbOne.setProgress(Integer.parseInt(socialReview.getOneCount()));
            // Each bar's drawable state is refreshed after its progress is set.
            sbOne.refreshDrawableState();

            sbTwo.setProgress(Integer.parseInt(socialReview.getTwoCount()));
            sbTwo.refreshDrawableState();

            sbThree.setProgress(Integer.parseInt(socialReview.getThreeCount()));
            sbThree.refreshDrawableState();

            sbFour.setProgress(Integer.parseInt(socialReview.getFourCount()));
            sbFour.refreshDrawableState();

            sbFive.setProgress(Integer.parseInt(socialReview.getFiveCount()));
            sbFive.refreshDrawableState();
        }else {
            liRating.setVisibility(View.GONE);
            tvNoRating.setVisibility(View.VISIBLE);
        }
    }

    private void requestBlockUnblock(){

        // Connect is disabled while the block request runs. It is re-enabled when the request ends
        // and then disabled again when the new state is blocked.
        liConnect.setEnabled(false);

        APIClient.getClient(getApplicationContext()).create(ApiInterface.class).
                requestToBlockUnblock(preferences.getUserData().getUsername(),
                        preferences.getUserData().getToken(), userWpId).
                enqueue(new Callback<RemoveConnectModel>() {
                    @Override
                    public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                        // On success the current flag decides the direction: "4" means the profile
                        // was blocked and is now unblocked, and any other flag means it is now
                        // blocked.
                        if (response.isSuccessful()) {
                            Log.e("responseData", response.body().getMessage());
                            liConnect.setEnabled(true);
                            if (userProfile.getConnectionFlag().equals("4")) {
                                // After an unblock the flag is reset to "0", so the button offers
                                // "Connect" rather than the relationship held before blocking.
                                userProfile.setConnectionFlag("0");
                                tvConnect.setText("Connect");
                                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                                liFollow.setBackgroundResource(R.drawable.button_background_1);
                                btnChat.setBackgroundResource(R.drawable.button_blue);


                                liConnect.setClickable(true);
                                liFollow.setClickable(true);
                                btnChat.setClickable(true);
                            } else {
                                userProfile.setConnectionFlag("4");
                                // Blocking greys out connect, follow and chat, and makes them
                                // unclickable, until an unblock restores them.
                                liConnect.setEnabled(false);
                                tvConnect.setText("Blocked");
                                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                                liFollow.setBackgroundResource(R.drawable.btn_request_sent_greay);
                                btnChat.setBackgroundResource(R.drawable.btn_request_sent_greay);

                                liConnect.setClickable(false);
                                liFollow.setClickable(false);
                                btnChat.setClickable(false);
                            }
                            // Swaps the menu between Block and Unblock to match the new flag.
                            updateUserAction();
                        } else {
                            // Both the error-status path and the failure path re-enable connect
                            // but leave the flag and the visuals unchanged.
                            liConnect.setEnabled(true);
                            Toast.makeText(getApplicationContext(),"Something went wrong.",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RemoveConnectModel> call, Throwable t) {
                        liConnect.setEnabled(true);
                        Toast.makeText(getApplicationContext(),"Something went wrong.",Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void initReportDialog(){
        dialog = new Dialog(UserProfileActivity.this);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both a tap outside the dialog and the back key close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_report_user);
        // Window size is set after setContentView: full width, with the height fitting the
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvSubmit=dialog.findViewById(R.id.tv_submit);
        ivClose=dialog.findViewById(R.id.iv_close);
        rdReport = dialog.findViewById(R.id.rd_report);
        etReason = dialog.findViewById(R.id.et_other);
        // The free-text reason stays hidden until the "other" option is checked.
        etReason.setVisibility(View.GONE);

        rdReport.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_report_other:
                    etReason.setVisibility(View.VISIBLE);
                    break;
                default:
                    etReason.setVisibility(View.GONE);
                    break;
            }
        });

        // Codes 6 and 7 tell UserProfileClickListener which action to run for close and submit.
        ivClose.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,6));
        tvSubmit.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,7));

    }

    /**
     * The three BaseActivity hooks are left empty. This activity does its setup through its own
     * init methods called from onCreate.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void initData() {

    }

    /**
     * Binds every view field from activity_user_profile. Any method that touches these fields must
     * run after it.
     */
    private void init(){

        liConnect = findViewById(R.id.li_connect);
        liFollow = findViewById(R.id.li_follow);
        liUserAction = findViewById(R.id.li_user_action);
        btnChat = findViewById(R.id.btn_chat);



        liProfile = findViewById(R.id.li_profile);
        liCareer = findViewById(R.id.li_career_and_education);
        btnProfile = findViewById(R.id.bt_general_profile);
        btnCareer = findViewById(R.id.bt_career_education);
        ivBack = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tv_user_name);
        tvConnect = findViewById(R.id.tv_connect);
        tvFollow = findViewById(R.id.tv_follow);
        tvStatus = findViewById(R.id.tv_status_active);

        tvSex = findViewById(R.id.tv_sex);
        tv_relat_status = findViewById(R.id.tv_relat_status);
        tvHometown = findViewById(R.id.tv_hometown);
        tvHeight = findViewById(R.id.tv_height);
        tvCurrentCity = findViewById(R.id.tv_current_city);
        tvHobby = findViewById(R.id.tv_hobby);
        tvDrinking = findViewById(R.id.tv_drinking);
        tvEducationLevel = findViewById(R.id.tv_education);
        tvLanguage = findViewById(R.id.tv_language);
        tvReligion = findViewById(R.id.tv_religion);
        tvPoliticalView = findViewById(R.id.tv_political_view);
        
        etReview = findViewById(R.id.et_review);
        sbOne = findViewById(R.id.sb_one);
        sbTwo = findViewById(R.id.sb_two);
        sbThree = findViewById(R.id.sb_three);
        sbFour = findViewById(R.id.sb_four);
        sbFive = findViewById(R.id.sb_five);
        liRating = findViewById(R.id.li_rating);
        liAboutYou = findViewById(R.id.li_about_you);
        liNoRating = findViewById(R.id.li_no_rating);
        //////////////////////---------------------BIO----------------///////////////
        liBio = findViewById(R.id.li_bio);
        ivBio = findViewById(R.id.iv_bio);



        ivCover = findViewById(R.id.cover_photo);
        ivProfile = findViewById(R.id.iv_profile);

        btnSubmitReview=findViewById(R.id.btn_submit_review);


        tvBio = findViewById(R.id.tv_user_bio);
        tvNoRating = findViewById(R.id.tv_no_rating);
        tvRatingAll = findViewById(R.id.tv_rating_all);
        tvRating = findViewById(R.id.tv_rating);
        tvRatingCount = findViewById(R.id.tv_rating_count);

        ivSex = findViewById(R.id.iv_sex_ic_check);
        ivHometown = findViewById(R.id.iv_ht_ic_check);
        ivHeight = findViewById(R.id.iv_height_ic_check);
        ivCurrentCity = findViewById(R.id.iv_cc_ic_check);
        ivHobby = findViewById(R.id.iv_hobby_ic_check);
        ivDrinking = findViewById(R.id.iv_drinking_ic_check);
        ivEducationLevel = findViewById(R.id.iv_ed_ic_check);
        ivReligion = findViewById(R.id.iv_religion_ic_check);
        ivPoliticalView = findViewById(R.id.iv_political_view_ic_check);
        ivLanguage = findViewById(R.id.iv_language_ic_check);


        rbRating = findViewById(R.id.rt_bar);
        rbRatingUser = findViewById(R.id.rt_bar_user);

        eliCareer=findViewById(R.id.eli_career);

        mToolbarLayout = findViewById(R.id.rl_toolbar);
        mStaticLoaderLayout = findViewById(R.id.cl_loader_layout);
        mScrollview = findViewById(R.id.scrollview_layout);

    }

    /**
     * Each UserProfileClickListener gets this activity and a numeric code (0 to 5 here) that picks
     * the action, while the avatar preview uses its own anonymous listener.
     */
    private void initListeners(){
        btnProfile.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,0));
        btnCareer.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,1));
        ivBack.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,2));
        ivBio.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,3));
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new full-screen translucent dialog is created on each tap. It is not
                // cancelable, so only its close button dismisses it.
                final Dialog nagDialog  = new Dialog(UserProfileActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nagDialog.setCancelable(false);
                nagDialog.setContentView(R.layout.previou_profile_image);
                Button  btnIvClose = (Button)nagDialog.findViewById(R.id.btnIvClose);
                ImageView ivPreview = (ImageView)nagDialog.findViewById(R.id.iv_preview_image);

                // The full-size photo is loaded only for a non-empty URL, and an error shows the
                // default user drawable.
                if(!userProfile.getPhoto().isEmpty()) {
                    Glide
                            .with(UserProfileActivity.this)
                            .load(userProfile.getPhoto())
                            .error(R.drawable.user)
                            .into(ivPreview);
                }
                btnIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nagDialog.dismiss();
                    }
                });
                nagDialog.show();

            }
        });

        tvRatingAll.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,4));

        // li_timeline is bound here rather than in init, so initListeners must run before anything
        // else uses it.
        li_timeline = findViewById(R.id.li_timeline);
        li_timeline.setOnClickListener(new UserProfileClickListener(UserProfileActivity.this,5));

    }

    /**
     * Starts with the profile tab selected and its text white, matching what showProfileTab sets.
     */
    private void initVisibility(){
        btnProfile.setTextColor(getResources().getColor(R.color.white));
        btnProfile.setSelected(true);
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    private void onBackButtonClicked(View view) { finish(); }

    private void dismissReportDialog(View view) { dialog.dismiss(); }

    private void showProfileTab(View view) {
        btnProfile.setTextColor(getResources().getColor(R.color.white));
        btnCareer.setTextColor(getResources().getColor(R.color.dark_blue_));
        btnProfile.setSelected(true);
        btnCareer.setSelected(false);
        // The rating block is shown again only when the "no rating" text is not visible, so the
        // tab keeps the outcome of the review fetch.
        liRating.setVisibility(tvNoRating.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        liNoRating.setVisibility(View.VISIBLE);
        liAboutYou.setVisibility(View.VISIBLE);
        liProfile.setVisibility(View.VISIBLE);
        liCareer.setVisibility(View.GONE);
    }

    /**
     * Switches to the career/education tab by swapping the selected state and text colours of the
     * two tab buttons.
     */
    private void showCareerTab(View view) {
        btnProfile.setTextColor(getResources().getColor(R.color.dark_blue_));
        btnCareer.setTextColor(getResources().getColor(R.color.white));
        btnProfile.setSelected(false);
        btnCareer.setSelected(true);

        // Hides the rating, no-rating and about-you sections. showProfileTab shows them again.
        liRating.setVisibility(View.GONE);
        liNoRating.setVisibility(View.GONE);
        liAboutYou.setVisibility(View.GONE);

        liCareer.setVisibility(View.VISIBLE);
        liProfile.setVisibility(View.GONE);
    }

    /**
     * Each tap flips isExpanded, shows or hides the bio text, and swaps the arrow between
     * expand-more and expand-less.
     */
    private void toggleBioExpanded(View view) {

        if(isExpanded) {

            isExpanded = false;
            this.tvBio.setVisibility(View.GONE);
            this.ivBio.setImageResource(R.drawable.ic_baseline_expand_more_24);
        }else{

            isExpanded = true;
            this.tvBio.setVisibility(View.VISIBLE);
            this.ivBio.setImageResource(R.drawable.ic_baseline_expand_less_24);
        }

    }

    /**
     * Hides the toolbar and content together, so nothing can be clicked before userProfile is set.
     */
    private void showStaticLoadingLayout() {
        mStaticLoaderLayout.setVisibility(View.VISIBLE);
        mToolbarLayout.setVisibility(View.GONE);
        mScrollview.setVisibility(View.GONE);
    }

    private void hideStaticLoadingLayout() {
        mStaticLoaderLayout.setVisibility(View.GONE);
        mToolbarLayout.setVisibility(View.VISIBLE);
        mScrollview.setVisibility(View.VISIBLE);
    }

    /**
     * "IsMyTimeLine" is passed as the string "false", not a boolean, together with the profile id
     * held in userName.
     */
    private void openTimelineReviews(View view){
        Intent i=new Intent(this, TimelineReviewListing.class);
        i.putExtra("IsMyTimeLine","false");
        i.putExtra("userName",userName);
        startActivity(i);
    }

    /**
     * Opens the timeline by the profile's wp id, which stays "" until the profile response has
     * been handled.
     */
    private void openMyTimeline(View view){
        Intent i=new Intent(this, MyTimelineActivityNative.class);
        i.putExtra("userID",userWpId);
        startActivity(i);
    }

    private void submitReportDialog(View view){

        // The checked id decides the reason. The "other" option uses the typed text, and any other
        // option uses the radio button's own label.
        int selectionId=rdReport.getCheckedRadioButtonId();
        RadioButton radioButton=dialog.findViewById(selectionId);
        String reason="";
        if(selectionId==R.id.rb_report_other) {
            reason = etReason.getText().toString();
        }else
            reason=radioButton.getText().toString();

        // The report targets the profile id in userName, and the dialog closes right after the
        // request is enqueued, without waiting for the response.
        reportUser(userName,reason);
        dialog.dismiss();

    }

    /**
     * Sets the expandable list's height to the total height of its rows, so it can sit inside the
     * scroll view without scrolling itself. group is the group that is about to toggle, or -1 for
     * none.
     */
    private void setListViewHeight(ExpandableListView listView,
                                   int group) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        // Rows are measured at the list's current width exactly, with unbounded height, so each
        // row reports its full wrapped height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = null;
            if (listAdapter != null) {
                groupItem = listAdapter.getGroupView(i, false, null, listView);
                groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += groupItem.getMeasuredHeight();

                // Children are counted for groups that will be open after the toggle: those
                // expanded now and not clicked, and the clicked one if it is collapsed now. For
                // example, with group 0 expanded and group 1 collapsed, a click on 1 counts both
                // groups' children, and a click on 0 counts neither.
                if (((listView.isGroupExpanded(i)) && (i != group))
                        || ((!listView.isGroupExpanded(i)) && (i == group))) {
                    for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                        View listItem = listAdapter.getChildView(i, j, false, null,
                                listView);
                        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                        totalHeight += listItem.getMeasuredHeight();
                    }
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of groups. Two 60px headers with a 2px divider and no
        // open groups give 60 + 60 + 2 = 122.
        int height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A measured total below 10px is replaced by a fixed 200px height.
        if (height < 10)
            height = 200;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Maps the connection flag to the button: "0" Connect and "3" Request Received use the green
     * background, while "1" Connected, "2" Request Sent and "4" Blocked use grey. Any other value
     * sets an empty label and keeps the current background.
     */
    private void updateConnectButton(){

        Log.d("Flag_Means", "updateConnectButton: " + userProfile.getConnectionFlag());

        String text="";

        switch (userProfile.getConnectionFlag())
        {
            case "0":
                text="Connect";
                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;

            case "1":
                text="Connected";
                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            case "2":
                text="Request Sent";
                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            case "3":
                text="Request\nReceived";
                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;
            case "4":
                text="Blocked";
                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
        }

        tvConnect.setText(text);
    }

    /**
     * Only "0" and "1" change the button. Any other follow status leaves the label and background
     * as they were.
     */
    private void updateFollowButton(){
        if (userProfile.getFollowStatus().equals("0")) {
            tvFollow.setText("Follow");
            liFollow.setBackgroundResource(R.drawable.button_background_1);
        } else if(userProfile.getFollowStatus().equals("1")) {
            tvFollow.setText("Following");
            liFollow.setBackgroundResource(R.drawable.btn_request_sent_greay);
        }
    }

    private void updateUserAction(){

        // The null check comes first, so profiles without a connection flag get the Block item.
        if (userProfile.getConnectionFlag()!=null && userProfile.getConnectionFlag().equals("4")) {
            popup.getMenu().findItem(R.id.id_mn_unblock).setVisible(true);
            popup.getMenu().findItem(R.id.id_mn_block).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.id_mn_unblock).setVisible(false);
            popup.getMenu().findItem(R.id.id_mn_block).setVisible(true);
        }
    }

    // Entry points used by UserProfileClickListener
    public static void handleBackClick(UserProfileActivity activity, View view) {
        // These static entry points are in the same class, so they can call the private handlers
        // on the given activity instance.
        activity.onBackButtonClicked(view);
    }

    public static void handleTimelineClick(UserProfileActivity activity, View view) {
        activity.openMyTimeline(view);
    }

    public static void handleProfileTabClick(UserProfileActivity activity, View view) {
        activity.showProfileTab(view);
    }

    public static void handleBioToggleClick(UserProfileActivity activity, View view) {
        activity.toggleBioExpanded(view);
    }

    public static void handleReportSubmitClick(UserProfileActivity activity, View view) {
        activity.submitReportDialog(view);
    }

    public static void handleCareerTabClick(UserProfileActivity activity, View view) {
        activity.showCareerTab(view);
    }

    public static void handleRatingAllClick(UserProfileActivity activity, View view) {
        activity.openTimelineReviews(view);
    }

    public static void handleReportCloseClick(UserProfileActivity activity, View view) {
        activity.dismissReportDialog(view);
    }

}
