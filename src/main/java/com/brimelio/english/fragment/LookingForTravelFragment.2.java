package com.brimelio.english.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import cardstack.CardStackListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.imagesFeed.PeopleDataResponse;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.SearchPeopleActivity;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TravelFriendListActivity;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateSwipeInterface;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    public Context context;
    private Context mContext;
    private ImageView iv_filter;
    private EditText edittext2;
    public LinearLayout searchdropdown;
    public TextView locationmapper;
    public TextView friendsmapper;
    public String userStatus = "";
    private ProgressBar progressBar;
    private boolean getProfileFinished = false;

    private ConstraintLayout mStaticLoaderLayout;
    public ConstraintLayout cl_static_loader_layout_invite;

    private String myHometown, myLocation;
    public String searchType = "0";

    private Boolean isFilterAdded;

    public int valtravmatchscreen;
    //region FILTER_DATA STRING
    private String status;
    private String status_level;
    private String gender;
    private String gender_level;
    private String religion;
    private String age_min;
    private String age_max;
    private String rating;
    private String hometown;
    private String current_city;
    private String other_location;
    private String edu_level;
    private String eud_level;
    private String someone_else_like;
    private String searchviewtxt;
    private String userlanguage;
    private String look_like;
    private String interest_words;
    private String carrer_and_educ;
    private String location;
    private String visited_location;
    private String role;
    public int language_pos;
    //endregion

    public LinearLayout view_on_travmatch_screen, noResultLinearViewNew;

    public ProfileModel profileModel;
    private LinearLayout ll_liked,ll_profile,ll_transaction,ll_market,
            llMyFriends,llMyTimeline,llMessage,llEvents,llVideo,llTravmatch,llTimeline,llTravplan;
    private FrameLayout mFrameLayout;
    private LinearLayout popup_msg;
    private NestedScrollView llTabs_main;
    public LinearLayout ll_head;
    public ImageView iv_back;
    private NavController navController;
    private FragmentContainerView nav_host_fragment;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;

    public int filter_result_view;

    private String fetchErrorMessage(Throwable throwable) {
        String errorMsg = getResources().getString(R.string.error_msg_unknown);

        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.error_msg_no_internet);
        } else if (throwable instanceof TimeoutException) {
            errorMsg = getResources().getString(R.string.error_msg_timeout);
        }

        return errorMsg;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    private ArrayList<PeopleDetails> fetchResults(Response<PeopleDataResponse> response) {
        PeopleDataResponse peopleData = response.body();
        ArrayList<PeopleDetails> peopleDetails = peopleData.getList();
        return peopleDetails;
    }

    private void filterDataWithFilters(Intent data) {
        status = data.getStringExtra("status");
        gender = data.getStringExtra("gender");
        religion = data.getStringExtra("religion");
        age_min = data.getStringExtra("age_min");
        age_max = data.getStringExtra("age_max");
        rating = data.getStringExtra("rating");
        hometown = data.getStringExtra("hometown");
        current_city = data.getStringExtra("current_city");
        other_location = data.getStringExtra("other_location");
        edu_level = data.getStringExtra("edu_level");
        someone_else_like = data.getStringExtra("someone_may_like");
        searchviewtxt = data.getStringExtra("profession");
        userlanguage = data.getStringExtra("language");
        language_pos = data.getIntExtra("language_pos", 0);
        String client = data.getStringExtra("client");
        String service_provider = data.getStringExtra("service_provider");

        look_like = data.getStringExtra("look_like");
        interest_words = data.getStringExtra("interest_words");
        carrer_and_educ = data.getStringExtra("carrer_and_educ");
        location = data.getStringExtra("location");
        visited_location = data.getStringExtra("visited_location");
        if (look_like != null)
            Log.e("look_like_check", look_like);
        if (!client.isEmpty()) {
            role = client;
        }
        if (!service_provider.isEmpty()) {
            role = service_provider;
        }
        if (!(client.isEmpty()) && !service_provider.isEmpty()) {
            role = client + "|" + service_provider;
        }

        iv_filter.setBackgroundResource(R.drawable.filter_search_icon_view);
        loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location, hometown, current_city, edu_level, someone_else_like, searchviewtxt, role, userlanguage, look_like, interest_words, carrer_and_educ, location, visited_location);
    }

    // Builds the URL-encoded filter list sent with the price e-mail request
    private String getFilterData() {
        StringBuilder stringBuilder = new StringBuilder();
        if (status != null && !status.isEmpty()) {
            status_level = status.replace("|", "%7C");
        }
        stringBuilder.append("marital_status%3D").append(status_level);

        if (gender != null && !gender.isEmpty()) {
            gender_level = gender.replace("|", "%7C");
        }
        stringBuilder.append(",").append("gender%3D").append(gender_level);

        if (age_min != null && !age_min.isEmpty()) {
            stringBuilder.append(",").append("age_min%3D").append(age_min);
        }
        if (age_max != null && !age_max.isEmpty()) {
            stringBuilder.append(",").append("age_max%3D").append(age_max);
        }
        if (rating != null && !rating.isEmpty()) {
            stringBuilder.append(",").append("rating%3D").append(rating);
        }
        if (hometown != null && !hometown.isEmpty()) {
            stringBuilder.append(",").append("hometown%3D").append(hometown);
        }
        if (current_city != null && !current_city.isEmpty()) {
            stringBuilder.append(",").append("current_city%3D").append(current_city);
        }
        if (other_location != null && !other_location.isEmpty()) {
            stringBuilder.append(",").append("other_location%3D").append(other_location);
        }
        if (edu_level != null && !edu_level.isEmpty()) {
            eud_level = edu_level.replace("|", "%7C");
        }
        stringBuilder.append(",").append("degree%3D").append(eud_level);

        if (someone_else_like != null && !someone_else_like.isEmpty()) {
            stringBuilder.append(",").append("someone_may_like%3D").append(someone_else_like);
        }
        if (searchviewtxt != null && !searchviewtxt.isEmpty()) {
            stringBuilder.append(",").append("profession%3D").append(searchviewtxt);
        }
        if (role != null && !role.isEmpty()) {
            stringBuilder.append(",").append("role%3D").append(role);
        }
        if (userlanguage != null && !userlanguage.isEmpty()) {
            stringBuilder.append(",").append("language%3D").append(userlanguage);
        }
        if (look_like != null && !look_like.isEmpty()) {
            stringBuilder.append(",").append("look_like%3D").append(look_like);
        }
        if (interest_words != null && !interest_words.isEmpty()) {
            stringBuilder.append(",").append("interest%3D").append(interest_words);
        }
        if (carrer_and_educ != null && !carrer_and_educ.isEmpty()) {
            stringBuilder.append(",").append("education%3D").append(carrer_and_educ);
        }
        if (location != null && !location.isEmpty()) {
            stringBuilder.append(",").append("location%3D").append(location);
        }
        if (visited_location != null && !visited_location.isEmpty()) {
            stringBuilder.append(",").append("visited_location%3D").append(visited_location);
        }
        if (religion != null && !religion.isEmpty()) {
            stringBuilder.append(",").append("religion%3D").append(religion);
        }
        Log.d("MainActivity", "getFilterData: " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    private void getProfileDetails() {
            ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
            Call<ProfileModel> call = apiInterface.getProfileDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    try{
                        appDialogs.hideProgressDialog();
                        progressBar.setVisibility(View.GONE);
                        Log.e("Looking", "Test Log29 ProfileDetails");
                        if (response.isSuccessful()) {
                            profileModel = response.body();
                            myHometown = profileModel.getHometown();
                            myLocation = profileModel.getCurrent_city();
                            userStatus = (profileModel.getMarital_status());
                            getProfileFinished = true;
                            progressBar.setVisibility(View.GONE);
                        } else {
                            Log.e("Looking", "Test Log30 ProfileDetails");
                        }
                    }catch (Exception e){
                        Log.e("Looking", "Test Log31 ProfileDetails");
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    Log.e("Looking", "Test Log32 ProfileDetails");
                    progressBar.setVisibility(View.GONE);
                }
            });
    }

    private void hideStaticLoaderLayout() {
        Log.e("StaticLoader", "hideStaticLoaderLayout: ");
        cl_static_loader_layout_invite.setVisibility(View.GONE);
        mStaticLoaderLayout.setVisibility(View.GONE);
        ll_head.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    private void onBackClick(View view) {
        if (valtravmatchscreen == 1) {
            noResultLinearViewNew.setVisibility(View.GONE);
            valtravmatchscreen = 0;
            updateTravel();
        } else {
            filter_result_view = 0;
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    private void onSearchPeopleClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            startActivity(new Intent(getActivity(), SearchPeopleActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void onMyFriendsTabClick(View view) {
        navController.navigate(R.id.connectedFragment, null);
        setBorder(llMyFriends);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onVideoTabClick(View view) {
        view_on_travmatch_screen.setVisibility(View.GONE);
        ll_head.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);
        setBorder(llVideo);
        ((MainActivity) getActivity()).navigateToVideoSegment();
    }

    private void onMessageTabClick(View view) {
        navController.navigate(R.id.ChatUserFragment, null);
        setBorder(llMessage);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onEventsTabClick(View view) {
        navController.navigate(R.id.eventsFragment, null);
        setBorder(llEvents);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onProfileTabClick(View view) {
        setBorder(ll_profile);
        navigateToEditProfile();
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onTransactionTabClick(View view) {
        setBorder(ll_transaction);
        navigateToTransactionHistory();
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onMarketTabClick(View view) {
        setBorder(ll_market);
        navController.navigate(R.id.serviceProviderFragment, null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onHomeTabClick(View view) {
        setBorder(llMyTimeline);
        navController.navigate(R.id.homeFragment, null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onProfileClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    // Shows or hides the tab menu; logged-out users are sent to the login screen
    private void onMenuToggleClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            if (llTabs_main.getVisibility() == View.VISIBLE) {
                Session.getHideSubtabsInterface(Boolean.FALSE);
                Session.getHideTabsInterface(false);
                if (view_on_travmatch_screen.getVisibility() != View.VISIBLE) {
                    nav_host_fragment.setVisibility(View.VISIBLE);
                }
                llTabs_main.setVisibility(View.GONE);
            } else {
                Session.getHideSubtabsInterface(Boolean.TRUE);
                Session.getHideTabsInterface(true);
                nav_host_fragment.setVisibility(View.INVISIBLE);
                llTabs_main.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.VISIBLE);
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void onLikedTabClick(View view) {
        navController.navigate(R.id.likedFragment, null);
        setBorder(ll_liked);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onTravPlanTabClick(View view) {
        navController.navigate(R.id.travPlanFragment, null);
        setBorder(llTravplan);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onTravmatchTabClick(View view) {
        setBorder(llTravmatch);
        nav_host_fragment.setVisibility(View.GONE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).navigateToVideo();
    }

    private void onMyTimelineTabClick(View view) {
        navController.navigate(R.id.MyTimelineFragment, null);
        setBorder(llMyTimeline);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    private void onTimelineTabClick(View view) {
        navController.navigate(R.id.timeLineNative, null);
        setBorder(llTimeline);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
        ((MainActivity) getActivity()).selectCommunityFeedFrag();
    }

    private void onFilterIconClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            iv_filter.setBackgroundResource(R.drawable.filter_search_icon_view);
            Log.e("Looking", "Test Log7");
            clickFilter();
        }
    }

    private void onFilterButtonClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            clickFilter();
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    // Toggles the search-type dropdown and highlights the current search type
    private void onSearchTypeToggleClick(View view) {
        if (searchdropdown.isShown()) {
            searchdropdown.setVisibility(View.GONE);
        } else {
            searchdropdown.setVisibility(View.VISIBLE);
            if (searchType.equalsIgnoreCase("1")) {
                searchType = "1";
                edittext2.setHint("Search Planned Destination");
                friendsmapper.setTextColor(getResources().getColor(R.color.interactiongray));
                locationmapper.setTextColor(getResources().getColor(R.color.black));
            } else {
                searchType = "0";
                edittext2.setHint("Search People");
                locationmapper.setTextColor(getResources().getColor(R.color.interactiongray));
                friendsmapper.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    private void onLocationSearchTypeClick(View view) {
        searchType = "1";
        edittext2.setHint("Search Planned Destination");
        searchdropdown.setVisibility(View.GONE);
        edittext2.setText("");
        friendsmapper.setTextColor(getResources().getColor(R.color.interactiongray));
        locationmapper.setTextColor(getResources().getColor(R.color.black));
    }

    private void onPeopleSearchTypeClick(View view) {
        searchType = "0";
        edittext2.setHint("Search People");
        searchdropdown.setVisibility(View.GONE);
        edittext2.setText("");
        locationmapper.setTextColor(getResources().getColor(R.color.interactiongray));
        friendsmapper.setTextColor(getResources().getColor(R.color.black));
    }

    private void onFilterLabelClick(View view) {
        Log.e("Looking", "Test Log7");
        clickFilter();
    }

    private void onSearchClick(View view) {
        String searchText = edittext2.getText().toString().trim();
        if (!searchText.equalsIgnoreCase("")) {
            Intent intent = new Intent(mContext, TravelFriendListActivity.class);
            intent.putExtra("SearchText", searchText);
            intent.putExtra("isFilteredAdded", isFilterAdded);
            intent.putExtra("status", status);
            intent.putExtra("gender", gender);
            intent.putExtra("age_min", age_min);
            intent.putExtra("age_max", age_max);
            intent.putExtra("religion", religion);
            intent.putExtra("hometown", hometown);
            intent.putExtra("searchType", searchType);
            mContext.startActivity(intent);
        }
    }

    private static void onSwitchTabsClick(View view) {
        Log.e("Looking", "Test Log8");
        Session.getSwitchTabsInterface();
    }

    private void onPopupCloseClick(View view) {
        popup_msg.setVisibility(View.GONE);
        Constant.showPOPUP = Boolean.FALSE;
    }

    // Opens the price e-mail page in Chrome with the current filters; does nothing if Chrome is missing
    private void onEmailPriceClick(View view) {
        String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        String url = "https://www.tripsite.example/English/email_price?device=app&filters=" + getFilterData() + "&username=" + username + "&token=" + token;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    private SharedPrefrences prefrences;
}
