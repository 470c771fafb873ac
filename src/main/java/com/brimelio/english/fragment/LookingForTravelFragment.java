package com.brimelio.english.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.PeopleService;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.Adapter.PeopleDataAdapter;
import com.brimelio.english.FilterResultActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.MessageModel;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.TravMatchVisitRecordResponse;
import com.brimelio.english.Model.connectModel.SendConnectionRequestModel;
import com.brimelio.english.Model.imagesFeed.PeopleDataResponse;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.SpannedGridLayoutManager;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cardstack.CardStackCallback;
import json.JsonConverter;
import navigation.ScreenNavigator;

/**
 * Implements the card-stack, pagination, notification and popup callbacks itself, so the fragment
 * instance is the listener for all of them.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackCallback, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    /**
     * Logs from this fragment appear under the "MainActivity" tag.
     */
    private static final String TAG = "MainActivity";
    private CardStackAdapter.OnCardRlActionAceptView onCardRlActionAceptView;
    /**
     * When true, the next call to commonCodeForDirection records a skip instead of a rejection. It
     * is cleared after one use.
     */
    public Boolean skipRejectAPI = false;
    public Context context;
    public ConstraintLayout cl_static_loader_layout_invite;
    public int positionView = 0;
    public String UserIdView = null;
    public String UserIdName = null;
    public String userIDChat = null;
    public String profileLink = null;
    public int filter_result_view = 0;
    public String unityGameID = "YOUR_UNITY_GAME_ID";
    public int number_check_count;
    public int valtravmatchscreen = 0;
    public String getCurrent_Date;
    public String old_date;
    public String appNameTitle = "";
    public boolean checkresetstatus = false;
    public boolean checkads = false;
    public ImageView iv_back, back_btn_view;
    public String searchType = "0";
    private String myLocation;
    private String myHometown;
    private RecyclerView imagesFeedRecycler;
    public int page = 1;
    public ArrayList<PeopleDetails> peopleDetails = new ArrayList<>();
    private PeopleDataAdapter peopleDataAdapter;
    private int mPosition = 0;
    private int position = 0;
    private Intent mFilterData;
    private PeopleService peopleService;
    private int rejectedUserData = 0;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView cross_view;
    private FrameLayout mFrameLayout;
    public SpannedGridLayoutManager spannedGridLayoutManager;
    public LinearLayout imagesFeedLinearView, noResultLinearViewNew;
    private ConstraintLayout noResultLinearView;
    private ImageView iv_filter;
    public Button lets_meet_up;
    public LinearLayout view_on_travmatch_screen;
    public LinearLayout searchdropdown;
    private TextView tv_filter, txtType;
    private ImageView searchBtn2, BackToMatch;
    private CircleImageView mProfileImage;
    public Button travel_togeth_menu, coach_at_his_house, meet_coffe_shop;
    private LinearLayout llNoFriends;
    private String user_name;
    private EditText edittext2;
    private TextView tvLocation, nitificationBadge, mStaticPageText;
    public TextView locationmapper, friendsmapper;
    private ConstraintLayout mStaticLoaderLayout;
    public ImageView ivSearch, ivArrow, iv_more;
    private ImageView img_loc_icon, endpage_filter, endpage_dropdown_serach_people;
    public ConstraintLayout llCurrent;
    private NestedScrollView llTabs_main;
    private Button bt_timeline, bt_profile, llAddFriends, btnRetry;
    private LinearLayout ll_liked;
    private LinearLayout ll_profile;
    private LinearLayout ll_transaction;
    private LinearLayout ll_market;
    private LinearLayout llTravplan;
    private LinearLayout llTravmatch;
    private LinearLayout llMyTimeline, llEvents;
    private LinearLayout llTimeline, bottom_meet_view;
    private LinearLayout llVideo;
    private LinearLayout searchView;
    public LinearLayout ll_head;
    private LinearLayout llMessage, errorLayout;
    private LinearLayout llMyFriends;
    private PopupWindow mPopupWindow;
    private LinearLayout popup_msg;
    private RelativeLayout rl_notification;
    private TextView txtError, tvProfilePercentage;
    private TextView tvUploadImageText;
    private RelativeLayout rlArrow, rl_beautify_camera;
    private ScreenNavigator navController;
    private FragmentContainerView nav_host_fragment;
    private boolean getProfileFinished = false;
    // paging section started
    private static final int PAGE_START = 1;
    /**
     * Upper bound on pages, with PAGE_START = 1 as the first page requested.
     */
    private static final int TOTAL_PAGES = 100;
    private LinearLayoutManager linearLayoutManager;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = PAGE_START;
    // paging section finished
    public TextView reset_skip_btn;
    private CardStackView card_stack_view;
    private CardStackAdapter cardStackAdapter;
    private CardStackLayoutManager manager;

    private CardStackAdapter.OnCardDismissed cardDismissedListener;
    private CardStackAdapter.OnCardMeet onCardMeetListener;
    private CardStackAdapter.OnCardViewProfile onCardViewProfile;
    private CardStackAdapter.OnCardRejectBtnView onCardRejectBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.OnLikeDisLikeUpdate onLikeDisLikeUpdate;
    private List<ListData> mFriendsList;
    private String token, role = "";
    private String edu_level = "";
    private String location = "";
    private String uname, eud_level = "";
    public int language_pos = 0;
    private LinearLayout ll_travquest;
    private String visited_location = "";
    private String someone_else_like = "";
    private String status = "";
    private String status_level = "";
    private String gender = "";
    private String gender_level = "";
    private String religion = "";
    private String age_min = "";
    private String age_max = "";
    private String rating = "";
    private String hometown = "";
    private String current_city = "";
    private String other_location = "";
    private String searchviewtxt = "";
    private String userlanguage = "";
    private String look_like = "";
    private String interest_words = "";
    private String carrer_and_educ = "";
    public TextView tv_current_location3;
    private TextView tv_current_location_country;
    private Boolean isFilterAdded = false;
    private SharedPrefrences prefrences;
    private boolean isLikePopUpShow;

    private Context mContext;

    public EditText email_send_via_brimelio;
    public LinearLayout btn_sponsor_view_click;
    public LinearLayout btn_share_view_click;
    public TextView sendEmail_btn;
    public LinearLayout popup_share;
    private ImageView close_popup;
    public String result_view_trav;
    public ProfileModel profileModel;

    private PublisherInterstitialAd interstitialAd;

    private boolean canSeeAds = true;
    private int addCounter = 0;
    private boolean isFilterDataLoading = false;
    private boolean isDefaultFilter = false;

    public String count_check_parameter;
    /**
     * First ad threshold. adsCode raises it by 19 each time it is reached: 19, 38, 57 and so on.
     */
    private int addCountVisibleTotal = 19;

    private final String interstitialPlacementId = "YOUR_AD_UNIT_ID";
    private final String rewardedPlacementId = "YOUR_AD_UNIT_ID";

    private int ordinal = 1;
    public String userStatus = "";
    public String result_email_first = "";
    public Button lets_meet_up_btn;
    public String email_pattern_result = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{3,})$";

    // Clears the active filter state when a filter broadcast arrives
    private final BroadcastReceiver mReceiverFilter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.d("OnBroadcastCalled", "onReceive: ");
                // Only the flag and the counter are reset. Filter strings such as gender or
                // age_min keep their values.
                isFilterAdded = false;
                // Counting starts again from zero, the same counter that adsCode increments on
                // each swipe.
                position = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Must run before clickListeners, which attaches listeners to the views found here. A listener
     * set on an unassigned view throws NullPointerException.
     */
    private void NavbarControllerView(View viewVal) {
        ivSearch = viewVal.findViewById(R.id.iv_search);
        rl_beautify_camera = viewVal.findViewById(R.id.rl_beautify_camera);
        rl_notification = viewVal.findViewById(R.id.rl_notification);
        nitificationBadge = viewVal.findViewById(R.id.badge_text_view_community);
        ivArrow = viewVal.findViewById(R.id.iv_arrow);
        view_on_travmatch_screen = viewVal.findViewById(R.id.view_on_travmatch_screen);
        llTabs_main = viewVal.findViewById(R.id.ll_tabs_main);
        rlArrow = viewVal.findViewById(R.id.rl_arrow);
        llMyTimeline = viewVal.findViewById(R.id.ll_my_time_line);
        llTimeline = viewVal.findViewById(R.id.ll_timeline);
        llVideo = viewVal.findViewById(R.id.ll_video);
        llEvents = viewVal.findViewById(R.id.ll_events);
        llMyFriends = viewVal.findViewById(R.id.ll_my_friends);
        llMessage = viewVal.findViewById(R.id.ll_message);
        ll_profile = viewVal.findViewById(R.id.ll_profile);
        ll_transaction = viewVal.findViewById(R.id.ll_transaction);
        ll_market = viewVal.findViewById(R.id.ll_market);
        llTravplan = viewVal.findViewById(R.id.ll_travplan);
        llTravmatch = viewVal.findViewById(R.id.ll_travmatch);
        ll_liked = viewVal.findViewById(R.id.ll_liked);
        ll_travquest = viewVal.findViewById(R.id.ll_travquest);
        nav_host_fragment = viewVal.findViewById(R.id.nav_host_fragment);
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process restart.
     */
    public LookingForTravelFragment() {
        super();
    }

    /**
     * Records a profile view for the meet UI. The result is only logged.
     */
    private void MeetUIClickRecordAPI(String user_id){
        APIClient.getClient(getActivity()).create(ApiInterface.class).getRecordViewMeetUserAPI(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                user_id
        ).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(final Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    // On a non-2xx response body() is null. The exception is caught and only
                    // printed.
                    Log.e("result_meet_profile_1", response.body().getMsg() + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    private void clickListeners() {
        rl_beautify_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty username is treated as not logged in, and the user is sent to
                // LoginActivity instead.
                if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                    Intent intent = new Intent(getActivity(), PostActivity.class);
                    intent.putExtra("create_stories", "3");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                    nav_host_fragment.setVisibility(View.VISIBLE);
                    nitificationBadge.setVisibility(View.GONE);
                    // Dismisses the popup only while the flag says it is showing.
                    if (isLikePopUpShow)
                        mPopupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCallFromCommunityTab", true);
                    navController.navigate(R.id.inboxFragment, bundle);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Each view gets its own integer code from 0 to 17. Reusing a code gives two views the
        // same listener argument.
        iv_back.setOnClickListener(new LookingForTravelClickListener(this, 0));
        ivSearch.setOnClickListener(new LookingForTravelClickListener(this, 9));
        mProfileImage.setOnClickListener(new LookingForTravelClickListener(this, 10));
        tvProfilePercentage.setOnClickListener(new LookingForTravelClickListener(this, 11));
        rlArrow.setOnClickListener(new LookingForTravelClickListener(this, 12));
        ll_liked.setOnClickListener(new LookingForTravelClickListener(this, 13));
        llTravplan.setOnClickListener(new LookingForTravelClickListener(this, 14));
        llTravmatch.setOnClickListener(new LookingForTravelClickListener(this, 15));
        llMyTimeline.setOnClickListener(new LookingForTravelClickListener(this, 16));
        llTimeline.setOnClickListener(new LookingForTravelClickListener(this, 17));
        llMyFriends.setOnClickListener(new LookingForTravelClickListener(this, 1));
        llVideo.setOnClickListener(new LookingForTravelClickListener(this, 2));
        llMessage.setOnClickListener(new LookingForTravelClickListener(this, 3));
        llEvents.setOnClickListener(new LookingForTravelClickListener(this, 4));
        ll_profile.setOnClickListener(new LookingForTravelClickListener(this, 5));
        ll_transaction.setOnClickListener(new LookingForTravelClickListener(this, 6));
        ll_market.setOnClickListener(new LookingForTravelClickListener(this, 7));
        ll_travquest.setOnClickListener(new LookingForTravelClickListener(this, 8));
    }

    /**
     * Cancels a profile action for req_uid. This uses the context field, unlike the other calls,
     * which use getActivity() or mContext. The response is only logged.
     */
    private void CancelProfileDetails(String req_uid, String type) {
        Log.e("CancelProfileDetails", "CancelProfileDetails: " + req_uid + " ==>  " + type + " ==> " + prefrences.getUserData().getToken());
        APIClient.getClient(context).create(ApiInterface.class).getcancelProfileDetails(
                req_uid,
                prefrences.getUserData().getToken(),
                type).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(final Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    Log.e("CancelProfileDetails", "Test Log29 cancelProfileDetails");
                } catch (Exception e) {
                    Log.e("CancelProfileDetails", "Test Log31 cancelProfileDetails");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
                Log.e("CancelProfileDetails", "Test Log32 cancelProfileDetails");
            }
        });
    }

    private void GetInstalledAppRecord(){
        try {
            // getActivity() is null while the fragment is detached. The resulting exception is
            // caught here.
            SharedPreferences pref = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            pref.getInt("install_data_rd",0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void clickFilter() {
        // Resets the result marker before the filter screen opens.
        filter_result_view = 0;
        Intent intent_AID = new Intent(getActivity(), FilterResultActivity.class);
        intent_AID.putExtra("myHometown", myHometown);
        intent_AID.putExtra("myLocation", myLocation);
        intent_AID.putExtra("professiontxt", searchviewtxt);
        intent_AID.putExtra("userlanguage_pos", language_pos);
        // Request code 1 identifies this launch when the result comes back in onActivityResult.
        startActivityForResult(intent_AID, 1);
    }

    /**
     * Handles the card that just left the stack. A rejection sends both a reject and a visit
     * record, while a skip sends only a skip record. An empty friends list triggers a reload
     * instead. A null mFriendsList throws here.
     */
    private void commonCodeForDirection(String oldPosition) {
        if (mFriendsList.size() > 0) {
            if (!skipRejectAPI) {
                callRejectMatch(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), oldPosition);
                callTravMatchRecordApi(oldPosition);
                // The flag is cleared on both paths, so a skip applies to one card only.
                skipRejectAPI = false;
            } else {
                callTravMatchSkipAPI(oldPosition);
                skipRejectAPI = false;
            }
        } else {
            updateTravel();
        }
    }

    /**
     * Records a skipped profile. The dialog is hidden whether the request succeeds, fails or
     * throws.
     */
    private void callTravMatchSkipAPI(String rejectedUserId) {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .recordTravmatchSkipVisit(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        rejectedUserId
                ).enqueue(new Callback<SendConnectionRequestModel>() {
            @Override
            public void onResponse(final Call<SendConnectionRequestModel> call, Response<SendConnectionRequestModel> response) {
                try {
                    appDialogs.hideAlertDialog();
                    if (response.isSuccessful()) {
                        // A null body or a null success value throws here, and the catch still
                        // hides the dialog.
                        response.body().getSuccess().intValue();
                    }
                } catch (Exception e) {
                    appDialogs.hideAlertDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SendConnectionRequestModel> call, Throwable t) {
                appDialogs.hideAlertDialog();
            }
        });

    }

    /**
     * Records a visit for the rejected profile. Hiding the dialog follows the same pattern as the
     * skip call.
     */
    private void callTravMatchRecordApi(String rejectedUserId) {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .recordTravmatchVisit(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        rejectedUserId
                ).enqueue(new Callback<TravMatchVisitRecordResponse>() {
            @Override
            public void onResponse(final Call<TravMatchVisitRecordResponse> call, Response<TravMatchVisitRecordResponse> response) {
                try {
                    appDialogs.hideAlertDialog();
                    if (response.isSuccessful()) {
                        response.body();
                    }
                } catch (Exception e) {
                    appDialogs.hideAlertDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TravMatchVisitRecordResponse> call, Throwable t) {
                appDialogs.hideAlertDialog();
            }
        });
    }

    // Prepares an ad each time the counter reaches the next threshold of 19
    private void adsCode() {
        // Runs on every call, even when ads are off.
        position++;
        if (canSeeAds == true) {
            // addCounter is not changed here, so this branch fires only once the counter has been
            // advanced to match the threshold. With addCounter at 19, the threshold moves to 38
            // and 19 % 19 is 0, so an ad is prepared.
            if (addCounter == addCountVisibleTotal) {
                checkads = true;
                // checkads is set before the threshold moves. Nothing here clears it again.
                addCountVisibleTotal = addCountVisibleTotal + 19;
                // The threshold starts at 19 and rises in steps of 19, so any counter equal to it
                // is a multiple of 19.
                if (addCounter % 19 == 0) {
                    prepareAds();
                }
            }
        }
    }

    /**
     * The service takes the rejected id first, then username and token, which is a different order
     * from this method's parameters.
     */
    private void callRejectMatch(String userName, String token, String rejected_userID) {
        Log.e("CallRejectMatch", "callRejectMatch: " + userName + " ==> " + token + " ===> " + rejected_userID);
        // Uses mContext. If it is null at call time, the client is built with a null context.
        APIClient.getClient(mContext).create(ApiInterface.class).rejectMatch(rejected_userID, userName, token).enqueue(new Callback<MessageModel>() {
            @Override
            public void onFailure(Call<MessageModel> call, Throwable t) {
                Log.e("responseData", "onFailure : " + t.getMessage());
            }

            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                try {
                    if (response.isSuccessful()) {
                        String userDetail = null;
                        // Only logs the response, as JSON, with nothing else done with it.
                        userDetail = new JsonConverter().toJson(response.body());
                        Log.e("responseData", "responseData " + userDetail + " rejected user id ==> " + rejected_userID);
                    } else
                        Log.e("responseData", "response is not Successful ");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Returns the call without executing it, so the caller must enqueue or execute it. The
     * parameter shadows the currentPage field.
     */
    private Call<PeopleDataResponse> callTopRatedMoviesApi(int currentPage) {
        Log.e(TAG, "callTopRatedMoviesApi: " + user_name + "----" + token);

        // The page number is sent as a string, for example "1" for the first page.
        return peopleService.getPeopleData(token, user_name, String.valueOf(currentPage));
    }
}
