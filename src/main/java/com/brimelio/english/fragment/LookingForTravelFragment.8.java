package com.brimelio.english.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.LocationAccessforTravelActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.ResponseFilterResultModel;
import com.brimelio.english.Model.currenLocation.CurrentLocationDetail;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Travel-match screen. It shows an invite layout gated by a stored date and count, applies filters
 * that arrive from notifications or broadcasts, and handles card stack callbacks and ads.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, wj.a_2, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {
    private int mPosition = 0;
    private PopupWindow mPopupWindow;
    public LinearLayout ll_head;
    public Context context;
    public LinearLayout btn_share_view_click;
    public String count_check_parameter, old_date, getCurrent_Date, result_view_trav;
    public int number_check_count;


    private RelativeLayout rl_notification;
    private TextView nitificationBadge;
    private SharedPrefrences prefrences;
    private boolean isLikePopUpShow;

    private String uname;
    private String token;
    private String user_name;
    private ImageView img_loc_icon;
    private TextView tvLocation, tv_current_location_country;



    public ConstraintLayout cl_static_loader_layout_invite;
    public int positionView;

    private Context mContext;


    private boolean isFilterDataLoading;




    public boolean checkresetstatus;



    /* Filter Search Data */

    // Intent holding the filter data
    private Intent mFilterData;

    // List of our friends
    private List<ListData> mFriendsList;

    // Whether filter data has been added
    private Boolean isFilterAdded;
    private String status, gender, religion, age_min, age_max, rating, hometown, current_city, other_location,
            edu_level, someone_else_like, searchviewtxt, userlanguage, look_like, role;

    private final BroadcastReceiver mReceiverFilter;


    private int addCounter;
    private  int ordinal;

    private FragmentContainerView nav_host_fragment;

    private NavController navController;



    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;

    private FrameLayout mFrameLayout;

    public boolean  checkads;
    public int filter_result_view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment", "LookingForTravelFragment onCreateView");
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        View view = inflater.inflate(R.layout.fragment_looking_for_travel, container, false);
        prefrences = new SharedPrefrences(getActivity());
        uname = prefrences.getUserData().getUname();
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        initComponent(view);
        NavbarControllerView(view);

        Calendar calendar = Calendar.getInstance();
        // Pattern dd/MM/yyyy, the same one used to store the next invite date below.
        getCurrent_Date = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
        // Invite date, invite count and filter view state all live in the private "prefs_mode"
        // file, stored as strings.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        old_date = sharedPreferences.getString("old_invite_date", "");
        // Defaults to "2" when unset. Only "1" opens the filter at the end of onCreateView.
        result_view_trav = sharedPreferences.getString("result_view_trav", "2");
        count_check_parameter = sharedPreferences.getString("count_check_parameter", "");
        if(count_check_parameter.equalsIgnoreCase("")) {
            number_check_count = 0;
        } else {
            // A stored count that is not numeric throws NumberFormatException here. An empty value
            // counts as 0.
            number_check_count = Integer.parseInt(count_check_parameter);
        }

        // Show the invite layout when the stored invite date is reached, otherwise push it one week ahead
        if(number_check_count < 2) {
            // This compares the two strings as text. It does not parse them as dates.
            if(old_date.compareTo(getCurrent_Date) <= 0) {
                cl_static_loader_layout_invite.setVisibility(View.VISIBLE);
                ll_head.setVisibility(View.GONE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                cl_static_loader_layout_invite.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.VISIBLE);
                Calendar nextInviteCalendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // The next invite date is counted seven days from today, not from the stored date.
                nextInviteCalendar.add(Calendar.DAY_OF_YEAR, 7);
                String nextInviteDate = dateFormat.format(nextInviteCalendar.getTime());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("old_invite_date");
                editor.putString("old_invite_date", nextInviteDate);
                // commit writes synchronously, so the new date is stored before the rest of
                // onCreateView reads preferences again.
                editor.commit();
            }
        } else {
            cl_static_loader_layout_invite.setVisibility(View.GONE);
            ll_head.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.VISIBLE);
        }

        if(isFilterDataLoading) {
            showStaticLoaderLayout();
        }

        // Assumes the layout holds a NavHostFragment under nav_host_fragment and the current
        // destination has a label. Otherwise these calls throw.
        navController = ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        Log.e("current_va", navController.getCurrentDestination().getLabel().toString());
        if(navController.getCurrentDestination().getLabel().equals("TravMatch")) {
            nav_host_fragment.setVisibility(View.GONE);
            if(!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                if(number_check_count > 1 && getCurrent_Date.equalsIgnoreCase(old_date) && ll_head.getVisibility() != View.VISIBLE) {
                    ll_head.setVisibility(View.VISIBLE);
                }
            } else if(ll_head.getVisibility() != View.VISIBLE) {
                ll_head.setVisibility(View.VISIBLE);
            }
        } else if(!navController.getCurrentDestination().getLabel().equals("TravPlan") && !navController.getCurrentDestination().getLabel().equals("serviceProviderFragment")) {
            nav_host_fragment.setVisibility(View.GONE);
        }

        clickListeners();

        // Data is loaded only while filter_result_view is 0.
        if(filter_result_view == 0) {
            if(!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                if(number_check_count < 2) {
                    // While the count is below 2, nothing is loaded on a day equal to the stored
                    // invite date.
                    if(!getCurrent_Date.equalsIgnoreCase(old_date)) {
                        if(checkads) {
                            hitApiLoadMore();
                            // checkads is consumed once, so the next creation falls back to
                            // updateTravel.
                            checkads = false;
                        } else {
                            updateTravel();
                        }
                    }
                } else if(checkads) {
                    hitApiLoadMore();
                    checkads = false;
                } else {
                    updateTravel();
                }
            } else {
                refreshTravmatchView();
            }
        }

        Log.e("Looking", "Test Log1");
        if(prefrences.getTravMatchData() != null && prefrences.getTravMatchData().size() > 0) {
            if(number_check_count < 2) {
                getCurrent_Date.equalsIgnoreCase(old_date);
            }
        } else {
            Log.e("Looking", "Test Log3");
            // Profile details are fetched only when no cached TravMatch list exists or it is
            // empty.
            getProfileDetails();
        }

        // Opened from a "look like" notification
        if(SplashActivity.notificationIdentifierForNavigation.contains("look_like")) {
            // Expects text after the "look_like_" prefix; if the identifier ends with the prefix,
            // split drops the trailing empty part and index 1 throws.
            String lookLike = SplashActivity.notificationIdentifierForNavigation.split("look_like_")[1];
            // Clearing the static identifier makes the notification apply once, so a later
            // onCreateView does not reload the same filter.
            SplashActivity.notificationIdentifierForNavigation = "";
            showStaticLoaderLayout();
            // The only value passed is lookLike, in the fifteenth position; every other filter
            // argument is blank.
            loadFilteredData("", "", "", "", "", "", "", "", "", "", "", "", "", "", lookLike, "", "", "", "");
        }

        // Opened from a "lastly looking for" notification: fetch the saved filter and apply it
        if(SplashActivity.notificationIdentifierForNavigation.contains("lastly_looking_for")) {
            // Same rule as above: an identifier ending in "lastly_looking_for_" throws here,
            // outside any try.
            String filterId = SplashActivity.notificationIdentifierForNavigation.split("lastly_looking_for_")[1];
            SplashActivity.notificationIdentifierForNavigation = "";
            showStaticLoaderLayout();
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            apiInterface.requestToFilterResult(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), filterId)
                    .enqueue(new Callback<ResponseFilterResultModel>() {
                @Override
                public void onResponse(Call<ResponseFilterResultModel> call, Response<ResponseFilterResultModel> response) {
                    try {
                        if(response.isSuccessful()) {
                            // A null body or a null filter object throws inside the try and is
                            // only printed, so the loader stays as shown.
                            if(response.body().getSuccess().equals("1")) {
                                gender = response.body().getLookingForSearchFilter().getGender();
                                religion = response.body().getLookingForSearchFilter().getReligion();
                                age_min = response.body().getLookingForSearchFilter().getAge_min();
                                age_max = response.body().getLookingForSearchFilter().getAge_max();
                                rating = "";
                                other_location = "";
                                hometown = response.body().getLookingForSearchFilter().getHometown();
                                current_city = response.body().getLookingForSearchFilter().getCurrent_city();
                                edu_level = response.body().getLookingForSearchFilter().getDegree();
                                someone_else_like = response.body().getLookingForSearchFilter().getYou_may_like();
                                searchviewtxt = response.body().getLookingForSearchFilter().getProfession();
                                userlanguage = response.body().getLookingForSearchFilter().getLanguage();
                                look_like = response.body().getLookingForSearchFilter().getLook_like();
                                // status and role are not read from the response; they keep
                                // whatever values these fields already hold.
                                loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location,
                                        hometown, current_city, edu_level, someone_else_like, searchviewtxt, role,
                                        userlanguage, look_like, "", "", "", "");
                            } else {
                                Toast.makeText(context, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseFilterResultModel> call, Throwable t) {

                }
            });
        }

        // A user whose app location access is "0" is sent to LocationAccessforTravelActivity on
        // top of this screen.
        if(!com.google.android.gms.internal.measurement.a_2.y(prefrences, "") && "0".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
            startActivity(new Intent(getActivity(), LocationAccessforTravelActivity.class));
        }

        btn_share_view_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        GetInstalledAppRecord();

        Log.e("Looking", "load travel data using this interface ===> " + isFilterAdded);
        // isFilterAdded is a Boolean and is unboxed here, so it must be assigned before
        // onCreateView runs or this line throws a NullPointerException.
        if(!isFilterAdded) {
            Log.e("Looking", "load travel data using this interface **** ");
        } else if(mFilterData != null) {
            if(checkresetstatus) {
                Session.getLookingTravelInterface();
            } else {
                showStaticLoaderLayout();
                filterDataWithFilters(mFilterData);
            }
        }

        // Registered on every onCreateView and removed in onDestroy, so "RemoveFilter" broadcasts
        // reach this fragment for its whole lifetime.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiverFilter, new IntentFilter("RemoveFilter"));

        if(result_view_trav.equalsIgnoreCase("1")) {
            clickFilter();
        }
        return view;
    }




    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiverFilter);
        super.onDestroy();
    }


    @Override
    public void onMenuClick() {
        // Dismisses the like popup when the menu is opened, so it does not stay over the menu.
        if(mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save the filter data
        Log.d("SavedFragment", "onSaveInstanceState: ");
        // Stored under "FilterData". Any restore must read the same key. A null mFilterData is
        // stored as null.
        savedInstanceState.putParcelable("FilterData", mFilterData);
    }


    private PublisherInterstitialAd interstitialAd;

    public void showAdsUnity(int initialDelay) {
        Log.e("ShowAds", "showAdssUnity: ");
        PlayerMetaData playerMetaData = new PlayerMetaData(requireContext());
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(requireContext());

        // Post-increment: the first show sends ordinal 0, then 1, 2 and so on for this fragment
        // instance.
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        UnityAds.show(getActivity(), "video");
    }

    public void showAdsVungle(int initialDelay) {
        Log.e("ShowAds", "showAdsVungle: ");
        String id = "YOUR_VUNGLE_PLACEMENT_ID";

        // Nothing plays when no ad is ready for the placement; no fallback is tried.
        if(Vungle.canPlayAd(id)) {
            Vungle.playAd(id, null, new PlayAdCallback() {

                @Override
                public void onAdViewed(String placementId) {

                }

                @Override
                public void onAdStart(String placementId) {

                }


                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

                }

                @Override
                public void onAdEnd(String placementId) {

                }

                @Override
                public void onAdClick(String placementId) {

                }

                @Override
                public void onAdRewarded(String placementId) {

                }

                @Override
                public void onAdLeftApplication(String placementId) {

                }

                @Override
                public void creativeId(String creativeId) {

                }

                @Override
                public void onError(String placementId, VungleException exception) {

                }

            });
        }
    }

    public void showInterstitial(int intialDelay) {
        Log.e("ShowAds", "showInterstitial: ");
        if(interstitialAd != null) {
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();

                // The counter resets only when an ad was loaded and shown.
                addCounter = 0;

            }
        }
    }


    public void showPopUp() {
        ApiInterface apiInterface = APIClient.getClient(getContext()).create(ApiInterface.class);
        Call<NotificationCountModel> call = apiInterface.getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                if(response.isSuccessful()) {
                    if(response.body().getCount() != null) {
                        try {

                            // A non-numeric count throws NumberFormatException. That also skips
                            // the badge update below, because both share one try.
                            if(Integer.valueOf(response.body().getTodayLikeCountOfRecentPost()) > 0 && !LookingForTravelFragment.this.isLikePopUpShow) {
                                // Set before showing, so the like popup appears at most once per
                                // fragment instance.
                                LookingForTravelFragment.this.isLikePopUpShow = true;
                                final android.view.View customeViewLayout = getLayoutInflater()
                                        .inflate(R.layout.popup_like_layout, null);
                                // Width and height are 150 pixels each.
                                mPopupWindow = new PopupWindow(customeViewLayout, 150, 150);
                                if(!mPopupWindow.isShowing()) {
                                    TextView like_count_popup_txt = customeViewLayout.findViewById(R.id.like_count_pop_up_txt);
                                    like_count_popup_txt.setText(response.body().getTodayLikeCountOfRecentPost());
                                    mPopupWindow.setAnimationStyle(R.style.Animation);
                                    // Offsets are 300 and 220 pixels from the top-right of the
                                    // window holding rl_notification.
                                    mPopupWindow.showAtLocation(rl_notification, Gravity.TOP | Gravity.RIGHT, 300, 220);
                                }
                            }

                            // The badge is shown only for counts above zero; this method never
                            // hides it again.
                            if(Integer.valueOf(response.body().getCount()) > 0) {
                                nitificationBadge.setText(response.body().getCount());
                                nitificationBadge.setVisibility(View.VISIBLE);
                            }

                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCountModel> call, Throwable t) {

            }
        });
    }

    public void updateLatLng(LatLng latlng) {
        Log.e("latlng", String.valueOf(latlng));
        ApiInterface service = APIClient.getClient(mContext).create(ApiInterface.class);

        service.getAddressDetails(latlng).enqueue(new Callback<CurrentLocationDetail>() {
            @Override
            public void onResponse(Call<CurrentLocationDetail> call, Response<CurrentLocationDetail> response) {
                if(response.isSuccessful()) {
                    String regionName;

                    try {
                        // Keeps the first word of the first result's address and turns commas into
                        // spaces. For example, "Springfield, Illinois, USA" gives "Springfield,"
                        // and then "Springfield ". Empty results throw inside the try, leaving the
                        // label unchanged.
                        regionName = response
                                .body()
                                .getResults()
                                .get(0)
                                .getFormattedAddress()
                                .split(" ", 2)[0];

                        regionName = regionName.replace(",", " ");
                        tvLocation.setText(regionName);

                    } catch(Exception e) {


                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentLocationDetail> call, Throwable t) {

            }
        });
    }

    /**
     * Advances to the next card and refreshes the location labels. An empty list triggers
     * updateTravel instead. Any exception is only printed.
     */
    public void updateNewButtonClick() {
        try {
            if(mFriendsList.size() > 0) {
                if(mPosition < mFriendsList.size()) {
                    mPosition += 1;


                    // Region based
                    if(mFriendsList.get(positionView).getRegion() != null && !mFriendsList.get(positionView).getRegion().isEmpty()) {
                        String regionName;
                        regionName = mFriendsList.get(positionView).getRegion();
                        if(regionName == null || regionName.isEmpty())
                            regionName = "";

                        // Same shortening as updateLatLng: the first word only, with commas
                        // replaced by spaces.
                        String shortRegionName = regionName.split(" ", 2)[0];
                        shortRegionName = shortRegionName.replace(",", " ");
                        tvLocation.setText(shortRegionName);
                        tvLocation.setVisibility(View.VISIBLE);

                        if(mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                            tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                            tv_current_location_country.setVisibility(View.VISIBLE);
                        } else {
                            tv_current_location_country.setVisibility(View.INVISIBLE);
                        }
                        if(regionName != "") {
                            img_loc_icon.setVisibility(View.VISIBLE);
                        } else {
                            img_loc_icon.setVisibility(View.INVISIBLE);
                        }
                    } else { // current_city based

                        if(mFriendsList.get(positionView).getCurrent_city() != null && !mFriendsList.get(positionView).getCurrent_city().isEmpty()) {
                            tvLocation.setVisibility(View.VISIBLE);
                            img_loc_icon.setVisibility(View.VISIBLE);
                            String regionName = mFriendsList.get(positionView).getCurrent_city().split(" ", 2)[0];

                            regionName = regionName.replace(",", " ");
                            tvLocation.setText(regionName);

                            if(mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                                tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                                tv_current_location_country.setVisibility(View.VISIBLE);
                            } else {
                                tv_current_location_country.setVisibility(View.INVISIBLE);
                            }
                        } else {//Current Location Country Based

                            // With no region or city, only the country label and icon stay
                            // visible; tvLocation is removed from the layout.
                            if(mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                                tvLocation.setVisibility(View.GONE);
                                img_loc_icon.setVisibility(View.VISIBLE);
                                tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                                tv_current_location_country.setVisibility(View.VISIBLE);
                            } else {
                                tvLocation.setVisibility(View.INVISIBLE);
                                tv_current_location_country.setVisibility(View.INVISIBLE);
                                img_loc_icon.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                }
            } else {
                updateTravel();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
