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
import android.content.ActivityNotFoundException;
import android.net.ConnectivityManager;
import android.net.Uri;
import androidx.navigation.NavController;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.SearchPeopleActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.TravelFriendListActivity;
import com.brimelio.english.utils.Session;
import java.util.concurrent.TimeoutException;
import android.widget.Toast;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.Session.AppDialogs;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.comman.PaginationScrollListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.squareup.picasso.Picasso;
import c8.i_2;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.LinearInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.brimelio.english.ChatActivity;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import androidx.fragment.app.FragmentActivity;
import billing.Utils;
import com.brimelio.english.Model.ResponseFilterResultModel;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TransactionHistoryActivity;
import java.util.Random;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.UserProfileActivity;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.gms.maps.model.LatLng;
import com.brimelio.english.LocationAccessforTravelActivity;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.currenLocation.CurrentLocationDetail;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import java.text.DateFormat;
import com.google.gson.Gson;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAdsShowOptions;
import org.json.JSONObject;

/**
 * Implements the card-stack, pagination, notification and popup callbacks itself, so the fragment
 * instance is the listener for all of them.
 *
 * Fragment that shows travel-match profiles as a swipeable card stack, loaded through the filtered
 * travel friends API. It also acts as the listener for the card adapter's actions.
 *
 * Fragment that shows travel matches as a swipeable card stack and falls back to a paged feed of
 * people images when there are no matches. It also runs Unity Ads, builds a share link and opens
 * profile editing.
 *
 * Fragment that shows people as a horizontal swipe card stack and handles the invite flow around
 * it: sharing the app, sending email invites and the meet-up buttons. It implements the adapter's
 * card callbacks and the stack's CardStackListener itself, so all card events end up in this
 * class.
 *
 * Card-stack screen of travellers: fills location and heading for each card that appears, loads
 * the next page when the last card goes, and counts swipes and rewinds toward ads.
 *
 * Card-stack screen; the card buttons (connect, reject, skip, rewind, view profile) all arrive
 * here through the adapter callbacks, and every list-based action first checks that mFriendsList
 * is non-empty and that mPosition is still inside it.
 *
 * Travel-match screen. It shows an invite layout gated by a stored date and count, applies filters
 * that arrive from notifications or broadcasts, and handles card stack callbacks and ads.
 *
 * Swipe-card screen listing travel friends. It implements the card adapter's callback interfaces
 * and hands its stored listener fields to every adapter it creates.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    /**
     * Log tag for callTopRatedMoviesApi; getFilterData, loadFirstPage and loadNextPage pass the
     * same text as a literal, so filtering logcat by it shows those lines together.
     */
    private static final String TAG = "MainActivity";
    /**
     * Set to this fragment in initComponent and handed to each new CardStackAdapter by
     * setCardListeners. The other CardStackAdapter listener fields further down follow the same
     * pattern, so a card's buttons call back into this instance.
     */
    private CardStackAdapter.OnCardRlActionAceptView onCardRlActionAceptView;
    /**
     * Chooses what commonCodeForDirection records. onClickskipBtnView sets it true before its left
     * swipe so the departing card gets a skip record. The reject and connect handlers set it
     * false, so a left swipe sends reject and visit records instead. commonCodeForDirection clears
     * it after use, and onClickskipBtnView clears it again when it returns.
     */
    public Boolean skipRejectAPI = false;
    public Context context;
    /**
     * Invite panel. onCreateView shows it, hiding header and frame, when the stored invite date
     * has been reached. The second share tap, the reset button and a successful invite e-mail hide
     * it, and hideStaticLoaderLayout hides it whenever a card load returns.
     */
    public ConstraintLayout cl_static_loader_layout_invite;
    /**
     * Adapter position of the card most recently reported by onCardAppeared. The follow and
     * connect actions and the country lookups index mFriendsList with it, and onCardSwiped copies
     * it into mPosition.
     */
    public int positionView = 0;
    /**
     * These four values come from the top card in onCardAppeared: getID, getUserid, getUsername
     * and getAvatar. The meet buttons, the Message action and the profile action read them later,
     * so they describe the card that appeared last.
     */
    public String UserIdView = null;
    public String UserIdName = null;
    public String userIDChat = null;
    public String profileLink = null;
    /**
     * Filter state. It is 0 after clickFilter, hitApiLoadMore or updateTravel, 1 after a filter
     * result arrives in onActivityResult, and 2 when the end of the stack re-runs a saved filter.
     * onCreateView performs its default load only at 0, and loadFilteredData takes its first
     * response branch only at 2.
     */
    public int filter_result_view = 0;
    /**
     * Game ID passed to UnityAds.initialize by prepareAds. When it is empty, prepareAds shows a
     * toast and skips initialisation.
     */
    public String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Parsed in onCreateView from the stored "count_check_parameter" string, or 0 when that string
     * is empty. Below 2, the invite date decides whether the invite panel appears; at 2 or more
     * the panel stays hidden.
     */
    public int number_check_count;
    /**
     * Becomes 1 when a filtered search returns an empty list and the no-result view is shown.
     * onBackClick then hides that view, resets this to 0 and reloads the plain list instead of
     * starting MainActivity.
     */
    public int valtravmatchscreen = 0;
    /**
     * Today's date and the stored "old_invite_date", both dd/MM/yyyy strings, read once in
     * onCreateView and compared there.
     */
    public String getCurrent_Date;
    public String old_date;
    public String appNameTitle = "";
    /**
     * Copy of the filter result's "checkresetstatus" extra. When true, running out of cards
     * reloads the plain list through hitApiLoadMore instead of re-running the saved filter, and
     * onCreateView calls Session.getLookingTravelInterface. updateTravel resets it.
     */
    public boolean checkresetstatus = false;
    /**
     * Raised when the swipe or rewind counter reaches addCountVisibleTotal. The next load from
     * refreshTravmatchView or onCreateView then goes through hitApiLoadMore, which keeps the
     * current page, and clears the flag. Without it those paths restart from page 1 with
     * updateTravel.
     */
    public boolean checkads = false;
    public ImageView iv_back, back_btn_view;
    /**
     * Search mode sent with the typed text to TravelFriendListActivity: "0" for people, "1" for
     * planned destinations. The dropdown handlers set it together with the hint and the highlight
     * colours.
     */
    public String searchType = "0";
    /**
     * Own hometown and current city from getProfileDetails, forwarded to FilterResultActivity by
     * clickFilter. They stay null until that response arrives, and getProfileDetails runs only
     * when no travmatch list is cached.
     */
    private String myLocation;
    private String myHometown;
    private RecyclerView imagesFeedRecycler;
    /**
     * One-based page of the travel list, sent with each travel request. updateTravel resets it to
     * 1. Reaching the end of the stack adds 1 before hitApiLoadMore or the saved filter runs, so
     * the next request asks for the following page.
     */
    public int page = 1;
    /**
     * Rows of the people feed shown when there are no cards. loadFirstPage clears it and then
     * points it at the response's list; loadNextPage appends through the adapter instead.
     */
    public ArrayList<PeopleDetails> peopleDetails = new ArrayList<>();
    private PeopleDataAdapter peopleDataAdapter;
    /**
     * Swipe cursor within the current list. onCardSwiped copies positionView into it,
     * updateNewButtonClick then adds 1 while it is below the list size, and onCardRewound sets it
     * to the stack's top position. The card buttons act only while it is below
     * mFriendsList.size(). Example: after the card at index 3 is swiped it becomes 4.
     */
    private int mPosition = 0;
    /**
     * Set to 0 after each list load and by the RemoveFilter broadcast; adsCode adds 1 for every
     * counted swipe.
     */
    private int position = 0;
    // Intent holding the filter data
    private Intent mFilterData;
    /**
     * Retrofit service for the people feed, created in loadImagesFeed just before loadFirstPage.
     * callTopRatedMoviesApi dereferences it, so no feed page can be requested before
     * loadImagesFeed runs.
     */
    private PeopleService peopleService;
    /**
     * Adapter position recorded by onCardDismissed; onCardAppeared writes it to the log.
     */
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
    /**
     * Avatar view. setProfileCompletenessDataUI loads the stored photo into it, and clickListeners
     * attaches handler code 10 to it.
     */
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
    private FragmentContainerView nav_host_fragment;
    /**
     * Set true after a successful profile response in getProfileDetails.
     */
    private boolean getProfileFinished = false;
    // paging section started
    private static final int PAGE_START = 1;
    /**
     * Last page of the people feed. The scroll listener in loadImagesFeed and loadNextPage use the
     * same value, written as the literal 100.
     */
    private static final int TOTAL_PAGES = 100;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Flags reported to the PaginationScrollListener in loadImagesFeed. loadMoreItems sets
     * isLoading before loadNextPage, and the response or failure clears it. isLastPage turns true
     * after page 100 or after an empty page, and nothing here sets it back to false.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page of the people feed last requested. loadMoreItems raises it before loadNextPage, and a
     * failed request lowers it so a retry asks for the same page. An empty page sets it to 0
     * together with isLastPage.
     */
    private int currentPage = PAGE_START;
    // paging section finished
    public TextView reset_skip_btn;
    private CardStackView card_stack_view;
    private CardStackAdapter cardStackAdapter;
    /**
     * Created in initComponent with this fragment as its CardStackListener, so onCardAppeared,
     * onCardSwiped, onCardDisappeared and the other stack callbacks arrive here. The card buttons
     * set its swipe or rewind animation setting before each programmatic move.
     */
    private CardStackLayoutManager manager;

    /**
     * Set to this fragment in initComponent before any adapter exists; setCardListeners passes
     * them on to each new CardStackAdapter.
     */
    private CardStackAdapter.OnCardDismissed cardDismissedListener;
    private CardStackAdapter.OnCardMeet onCardMeetListener;
    private CardStackAdapter.OnCardViewProfile onCardViewProfile;
    private CardStackAdapter.OnCardRejectBtnView onCardRejectBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.OnLikeDisLikeUpdate onLikeDisLikeUpdate;
    // List of our friends
    private List<ListData> mFriendsList;
    /**
     * token is captured once in onCreateView for the people-feed request. role is the client or
     * service-provider value built in filterDataWithFilters and sent with filtered requests.
     */
    private String token, role = "";
    private String edu_level = "";
    private String location = "";
    /**
     * eud_level holds edu_level with "|" turned into "%7C" and is built by getFilterData; uname is
     * read from the stored user data in onCreateView.
     */
    private String uname, eud_level = "";
    /**
     * Index of the chosen language. FilterResultActivity returns it as "language_pos", and
     * clickFilter sends it back to that activity as "userlanguage_pos".
     */
    public int language_pos = 0;
    private LinearLayout ll_travquest;
    /**
     * Current filter values. filterDataWithFilters fills them from the filter result's extras, and
     * the saved-search notification flow fills them from a saved search. getFilterData,
     * onSearchClick and the next-page requests read them. Absent Intent extras come back as null,
     * which is why getFilterData checks each one for null before isEmpty.
     */
    private String visited_location = "";
    private String someone_else_like = "";
    private String status = "";
    /**
     * status_level and gender_level cache the encoded forms built by getFilterData, so
     * "Single|Married" becomes "Single%7CMarried". They are recomputed only when the source value
     * is non-empty.
     */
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
    // Whether filter data has been added
    private Boolean isFilterAdded = false;
    /**
     * Session store created in onCreateView. It supplies username, token and photo for most
     * requests here, and it caches the last plain travel list through setTravMatchData.
     */
    private SharedPrefrences prefrences;
    /**
     * Set once the like popup has been shown. showPopUp checks it so only one popup is created,
     * and the notification button dismisses the popup while it is true. Nothing resets it, so the
     * popup appears at most once per fragment instance.
     */
    private boolean isLikePopUpShow;

    /**
     * Activity captured in onCreateView; callRejectMatch, onSearchClick and updateLatLng use it.
     */
    private Context mContext;

    /**
     * Invite e-mail field. Its TextWatcher in initComponent inserts ", " after recognised
     * addresses, and sendEmail_btn sends its text.
     */
    public EditText email_send_via_brimelio;
    public LinearLayout btn_sponsor_view_click;
    public LinearLayout btn_share_view_click;
    public TextView sendEmail_btn;
    public LinearLayout popup_share;
    private ImageView close_popup;
    /**
     * Stored "result_view_trav", "2" by default. A value of "1" makes onCreateView open the filter
     * screen right away.
     */
    public String result_view_trav;
    public ProfileModel profileModel;

    /**
     * showInterstitial shows this ad only when it is non-null and loaded.
     */
    private PublisherInterstitialAd interstitialAd;

    /**
     * Starts true. getUserTestAds sets it false when the logged-in user's wp user ID is in the
     * returned test account list, which turns off the ad branches in adsCode and onCardRewound.
     */
    private boolean canSeeAds = true;
    /**
     * Counts left swipes, right swipes and rewinds toward the next ad. showInterstitial sets it
     * back to 0 after showing, while addCountVisibleTotal keeps growing.
     */
    private int addCounter = 0;
    /**
     * True from a filter result in onActivityResult until a filtered response arrives; while it is
     * true, onCreateView shows the static loader.
     */
    private boolean isFilterDataLoading = false;
    /**
     * Set by loadFilteredData when every checked filter still holds its default value.
     */
    private boolean isDefaultFilter = false;

    public String count_check_parameter;
    /**
     * Next counter value that triggers ads. It starts at 19 and grows by 19 each time it is
     * reached. With no interstitial shown, the ad branch fires at the 19th, 38th and 57th counted
     * action.
     */
    private int addCountVisibleTotal = 19;

    private final String interstitialPlacementId = "YOUR_AD_UNIT_ID";
    private final String rewardedPlacementId = "YOUR_AD_UNIT_ID";

    /**
     * Marital status from the profile response; the send button chooses between the invite e-mail
     * requests with it.
     */
    public String userStatus = "";
    /**
     * First address the TextWatcher accepted. While it is empty, the watcher validates the last
     * comma-separated piece. Once it is set, the watcher only appends ", " after a ".com" ending.
     * Nothing clears it when the field is emptied.
     */
    public String result_email_first = "";
    public Button lets_meet_up_btn;
    public String email_pattern_result = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{3,})$";

    // Clears the active filter state when a filter broadcast arrives
    private final BroadcastReceiver mReceiverFilter = new BroadcastReceiver() {
        // Registered for the "RemoveFilter" action in onCreateView and unregistered in onDestroy.
        // The cards already shown stay until the next end of stack or reload, which then follows
        // the plain-list path.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.d("OnBroadcastCalled", "onReceive: ");
                isFilterAdded = false;
                position = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Finds the drawer and tab views. onCreateView calls it after initComponent and before
     * clickListeners, which attaches listeners to these fields and would hit nulls if it ran
     * first.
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
     * Fragments need a public no-argument constructor so the framework can recreate them from
     * saved state; setup happens in onCreateView instead.
     */
    public LookingForTravelFragment() {
        super();
    }

    /**
     * Reports a chosen meet option for user_id. Each meet button's delayed runnable calls it with
     * UserIdView. The reply message is only logged, and failures are ignored.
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
                    // For an unsuccessful HTTP status Retrofit leaves body() null, so getMsg
                    // throws and the catch only prints the trace.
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

    /**
     * Attaches listeners to the drawer views found by NavbarControllerView and to iv_back,
     * mProfileImage and tvProfilePercentage from initComponent, so both of those must have run.
     * Each LookingForTravelClickListener receives this fragment and a numeric code.
     */
    private void clickListeners() {
        rl_beautify_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored username means no one is logged in, so the login screen opens
                // instead of PostActivity with create_stories set to "3".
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

                // Logged in: shows the child nav host, hides the badge, dismisses the like popup
                // if it was shown, and navigates to inboxFragment with isCallFromCommunityTab set.
                // navController comes from onCreateView, which runs before this listener can fire.
                if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                    nav_host_fragment.setVisibility(View.VISIBLE);
                    nitificationBadge.setVisibility(View.GONE);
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

        // The codes here run from 0 to 17, one per view. initComponent continues with 18 to 26 for
        // its search, filter, popup and sponsor views.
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
     * Sends a cancel request for req_uid of the given type with the stored token; the outcome is
     * only logged.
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

    /**
     * Reads "install_data_rd" from "prefs_mode" with 0 as default. The catch covers getActivity()
     * returning null once the fragment is detached.
     */
    private void GetInstalledAppRecord(){
        try {
            SharedPreferences pref = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            pref.getInt("install_data_rd",0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens FilterResultActivity with the user's hometown, city, profession text and language
     * index. Request code 1 is what onActivityResult checks, and filter_result_view stays 0 until
     * a result arrives.
     */
    private void clickFilter() {
        filter_result_view = 0;
        Intent intent_AID = new Intent(getActivity(), FilterResultActivity.class);
        intent_AID.putExtra("myHometown", myHometown);
        intent_AID.putExtra("myLocation", myLocation);
        intent_AID.putExtra("professiontxt", searchviewtxt);
        intent_AID.putExtra("userlanguage_pos", language_pos);
        startActivityForResult(intent_AID, 1);
    }

    /**
     * Handles the card that just left the stack. A rejection (a card that leaves to the left)
     * sends both a reject and a visit record, a skip sends only a skip record, and a card that
     * leaves to the right (connect, follow or a drag) sends neither. An empty friends list
     * triggers a reload instead. A null mFriendsList throws here.
     */
    private void commonCodeForDirection(String oldPosition) {
        if (mFriendsList.size() > 0) {
            if (!skipRejectAPI) {
                // A dragged card (status 6) leaves the way it was pulled; a button's swipe leaves
                // the way its setting says.
                Direction gone = manager.d.status == 6 ? manager.d.calculateDirection() : manager.c.swipeAnimationSetting.getDirection();
                if (gone == Direction.Left) {
                    // oldPosition carries the departing card's getID() value, not an index. The
                    // reject and visit records are sent without waiting for each other.
                    callRejectMatch(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), oldPosition);
                    callTravMatchRecordApi(oldPosition);
                }
                skipRejectAPI = false;
            } else {
                // A skip sends only the skip record, keyed by the same card ID.
                callTravMatchSkipAPI(oldPosition);
                skipRejectAPI = false;
            }
        } else {
            updateTravel();
        }
    }

    /**
     * Records a skipped card for the logged-in user. Success, error and failure all just hide the
     * alert dialog.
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
     * Records a visit to a rejected card; as with the skip record, each outcome hides the alert
     * dialog.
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
        position++;
        // Worked example: the 19th counted swipe makes addCounter equal addCountVisibleTotal (19),
        // so checkads turns on and the threshold moves to 38. Since 19 % 19 is 0, prepareAds then
        // starts Unity initialisation, which loads and shows an ad.
        if (canSeeAds == true) {
            if (addCounter == addCountVisibleTotal) {
                checkads = true;
                addCountVisibleTotal = addCountVisibleTotal + 19;
                if (addCounter % 19 == 0) {
                    prepareAds();
                }
            }
        }
    }

    /**
     * Sends the reject for rejected_userID with the username and token. A successful body is
     * serialised with Gson only for the log; errors and failures are logged too.
     */
    private void callRejectMatch(String userName, String token, String rejected_userID) {
        Log.e("CallRejectMatch", "callRejectMatch: " + userName + " ==> " + token + " ===> " + rejected_userID);
        // Uses mContext, the activity set in onCreateView.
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
                        userDetail = new Gson().toJson(response.body());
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
     * Builds, without enqueueing, the people-feed call for one page, using token and user_name
     * from onCreateView. loadFirstPage and loadNextPage enqueue it.
     */
    private Call<PeopleDataResponse> callTopRatedMoviesApi(int currentPage) {
        Log.e(TAG, "callTopRatedMoviesApi: " + user_name + "----" + token);

        return peopleService.getPeopleData(token, user_name, String.valueOf(currentPage));
    }

    /**
     * Child NavController looked up in onCreateView from the nav_host_fragment container. The tab
     * handlers navigate with it, so they depend on onCreateView having run.
     */
    private NavController navController;

    /**
     * Chooses the feed error text. No active network wins over a TimeoutException, and any other
     * throwable gets the generic message.
     */
    private String fetchErrorMessage(Throwable throwable) {
        String errorMsg = getResources().getString(R.string.error_msg_unknown);

        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.error_msg_no_internet);
        } else if (throwable instanceof TimeoutException) {
            errorMsg = getResources().getString(R.string.error_msg_timeout);
        }

        return errorMsg;
    }

    /**
     * Treats any non-null active network info as connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Returns the body's list; a null body throws, and the caller's catch absorbs it.
     */
    private ArrayList<PeopleDetails> fetchResults(Response<PeopleDataResponse> response) {
        PeopleDataResponse peopleData = response.body();
        ArrayList<PeopleDetails> peopleDetails = peopleData.getList();
        return peopleDetails;
    }

    /**
     * Copies the filter result extras into the fields, builds role and starts the filtered load.
     * Role example: client "A" alone gives "A", provider "B" alone gives "B", and both give "A|B";
     * if both are empty, role keeps its earlier value. The client and service_provider extras must
     * be present, since isEmpty is called on them directly.
     */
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

        // Switches the filter icon to its active drawable before the request goes out.
        iv_filter.setBackgroundResource(R.drawable.filter_search_icon_view);
        loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location, hometown, current_city, edu_level, someone_else_like, searchviewtxt, role, userlanguage, look_like, interest_words, carrer_and_educ, location, visited_location);
    }

    // Builds the URL-encoded filter list sent with the price e-mail request
    private String getFilterData() {
        // Example: status "Single|Married", age_min "18" and every other field empty yield
        // "marital_status%3DSingle%7CMarried,gender%3D,age_min%3D18,degree%3D". The
        // marital_status, gender and degree entries are always written, even when empty; the rest
        // appear only when set. Only status, gender and edu_level have "|" encoded.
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

    /**
     * Loads the user's profile and stores hometown, current city and marital status for
     * clickFilter and the invite e-mail branch. onCreateView calls it only when no travmatch list
     * is cached. Each outcome hides the progress bar.
     */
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

    /**
     * Counterpart of showStaticLoaderLayout that also hides the invite panel, which
     * showStaticLoaderLayout leaves alone. The card loads call it when they return, so the invite
     * panel disappears after any of them completes or fails.
     */
    private void hideStaticLoaderLayout() {
        Log.e("StaticLoader", "hideStaticLoaderLayout: ");
        cl_static_loader_layout_invite.setVisibility(View.GONE);
        mStaticLoaderLayout.setVisibility(View.GONE);
        ll_head.setVisibility(View.VISIBLE);
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With the empty-filter view open (valtravmatchscreen 1), back closes it and reloads the plain
     * list. Otherwise it starts MainActivity.
     */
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

    /**
     * An empty token means no logged-in user, so the login screen opens instead of
     * SearchPeopleActivity. onProfileClick, onFilterIconClick and onMenuToggleClick use the same
     * test.
     */
    private void onSearchPeopleClick(View view) {
        if (!prefrences.getUserData().getToken().equals("")) {
            startActivity(new Intent(getActivity(), SearchPeopleActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Tab handlers like this one navigate the child NavController and highlight the tab with
     * setBorder. They show the nav host and hide both the drawer and the travmatch screen; the
     * handlers below that differ from this are noted.
     */
    private void onMyFriendsTabClick(View view) {
        navController.navigate(R.id.connectedFragment, null);
        setBorder(llMyFriends);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    /**
     * Leaves navigation to MainActivity and hides the header and frame instead of showing the nav
     * host. The cast requires the host activity to be MainActivity.
     */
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

    /**
     * Opens the profile page in ProfileActivity rather than a child destination, so the drawer
     * stays open and the nav host is not shown.
     */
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

    /**
     * Highlights llMyTimeline, the same tab as onMyTimelineTabClick, while navigating to
     * homeFragment.
     */
    private void onHomeTabClick(View view) {
        setBorder(llMyTimeline);
        navController.navigate(R.id.homeFragment, null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
    }

    /**
     * Opens ProfileActivity without the "url" extra that navigateToEditProfile adds.
     */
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
            // Closing the drawer brings the nav host back only when the travmatch screen is
            // hidden. Opening sets the nav host INVISIBLE, so it keeps its layout space, and shows
            // the back arrow. The Session calls pass the same hidden state on.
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

    /**
     * The only tab handler that hides the nav host and shows view_on_travmatch_screen; it then
     * asks MainActivity to navigate.
     */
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

    /**
     * Besides navigating, tells MainActivity to select its community feed fragment.
     */
    private void onTimelineTabClick(View view) {
        navController.navigate(R.id.timeLineNative, null);
        setBorder(llTimeline);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        view_on_travmatch_screen.setVisibility(View.GONE);
        ((MainActivity) getActivity()).selectCommunityFeedFrag();
    }

    /**
     * Unlike onFilterButtonClick, a logged-out click does nothing here rather than opening the
     * login screen.
     */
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
            // Reapplies the hint and highlight colours for the mode already selected. Any value
            // other than "1" is treated as "0" and stored as "0".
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

    /**
     * Switching mode clears the typed text and closes the dropdown; onPeopleSearchTypeClick
     * mirrors it for mode "0".
     */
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

    /**
     * Blank text after trimming does nothing. Otherwise the list screen gets the text, the mode,
     * isFilterAdded and a subset of the filters: status, gender, ages, religion and hometown.
     */
    private void onSearchClick(View view) {
        String searchText = edittext2.getText().toString().trim();
        if (!searchText.equalsIgnoreCase("")) {
            Intent intent = new Intent(mContext, TravelFriendListActivity.class);
            intent.putExtra("SearchText", searchText);
            intent.putExtra("isFilterAdded", isFilterAdded);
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

    /**
     * Static because it touches no fragment state; dispatchInitListener25 calls it without a
     * fragment reference.
     */
    private static void onSwitchTabsClick(View view) {
        Log.e("Looking", "Test Log8");
        Session.getSwitchTabsInterface();
    }

    /**
     * Hides the popup and sets Constant.showPOPUP to FALSE.
     */
    private void onPopupCloseClick(View view) {
        popup_msg.setVisibility(View.GONE);
        Constant.showPOPUP = Boolean.FALSE;
    }

    // Opens the price e-mail page in Chrome with the current filters; does nothing if Chrome is missing
    private void onEmailPriceClick(View view) {
        String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        // Username and token are Uri-encoded. The filter list from getFilterData already carries
        // its own percent escapes and is appended unchanged.
        String url = "https://www.tripsite.example/English/email_price?device=app&filters=" + getFilterData() + "&username=" + Uri.encode(username) + "&token=" + Uri.encode(token);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.chrome");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Mediation ordinal sent with each Unity load and show. The post-increment sends the current
     * value, so the first request uses 0.
     */
    private int ordinal = 0;

    /**
     * Player and mediation metadata are committed before the load request. The failed callback
     * calls showAd(true); the loaded callback calls it only when result is true.
     */
    private void loadAd(boolean result) {
            PlayerMetaData playerMetaData = new PlayerMetaData(getActivity());
            playerMetaData.setServerId("rikshot");
            playerMetaData.commit();

            MediationMetaData mediationMetaData = new MediationMetaData(getActivity());
            mediationMetaData.setOrdinal(ordinal++);
            mediationMetaData.commit();

            Log.v("Ads", "Loading ad for " + "YOUR_AD_UNIT_ID" + "...");

            UnityAds.load("YOUR_AD_UNIT_ID", new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    Log.v("Ads", "Ad for " + placementId + " loaded");
                    if (result) {
                        showAd(true);
                    }
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    Log.w("Ads", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                    showAd(true);
                }
            });
    }


    /**
     * Requests one page of filtered travel friends and sets up the screen from the reply. An
     * incomplete-profile flag shows the completeness panel, a non-empty list replaces the cards,
     * and an empty list shows the no-result view. An unsuccessful status signs the user out. The
     * parameters go positionally to getFilteredTravelfriends, so callers must keep this order.
     */
    private void loadFilteredData(String status, String gender, String religion, String age_max, String age_min, String rating, String hometown, String current_city, String edu_level, String someoneElseLike, String searchviewText, String userlanguage, String otherFilter, String language, String lookLike, String full_name_UserName,String os_id,String gmt,String tz_offset) {
        Log.e("loadFilteredData", "status ==> " + status + " gender==> " + gender + " religion==> " + religion + " age_max==> " + age_max + " age_min==> " + age_min + " rating==> " + rating + " hometown==> " + current_city + " current_city==> " + edu_level + " edu_level==> " + someoneElseLike + " someone_else_like==> " + searchviewText + " searchviewtxt==> " + userlanguage + " userlanguage==> " + language+"look_like===>"+lookLike);
        // All filters still at their default values
        if (status.isEmpty() && gender.isEmpty() && religion.isEmpty() && age_max.equals("65") && age_min.equals("18") && rating.equals("0") && current_city.isEmpty() && edu_level.isEmpty() && searchviewText.equals("0") && userlanguage == null && language.equals("English") && lookLike == null) {
            // Example of a default set: empty status, gender, religion, city and education, ages
            // "18" and "65", rating "0", profession "0", language "English", and null userlanguage
            // and lookLike. The look_like notification calls pass empty ages, so they do not set
            // the flag.
            isDefaultFilter = true;
        }


        // Both branches send the same request. This one rebinds the cards without storing the list;
        // the other branch also stores it.
        if (filter_result_view == 2){
            ApiInterface apiclient = APIClient.getClient(getActivity()).create(ApiInterface.class);
            // page + "" sends the current travel page as text. onCardDisappeared and onCardSwiped
            // raise page before reaching this path.
            Call<NewTravmatchResponse> call = apiclient.getFilteredTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "", edu_level, current_city, age_min, age_max, gender, status, rating, religion, someoneElseLike, searchviewText, userlanguage, otherFilter, language, lookLike, hometown, full_name_UserName,os_id,gmt,tz_offset);
            call.enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        isFilterDataLoading = false;
                        position = 0;
                        Log.e("responsevalue", new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {

                            // True only when getIncomplete() is Boolean.TRUE. The cards and feed
                            // are then hidden and the completeness panel appears instead.
                            if(response.body().getIncomplete() != null && !(response.body().getIncomplete().equals(false))) {

                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                noResultLinearView.setVisibility(View.VISIBLE);

                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }else if (response.body() != null && !response.body().getList().isEmpty()) {

                                // The old list and the cached travmatch data are cleared before
                                // the new page is shown.
                                if (mFriendsList != null) {
                                    mFriendsList.clear();
                                }
                                if (prefrences.getTravMatchData() != null) {
                                    prefrences.setTravMatchData(null);
                                }

                                if (response.body().getList() != null && response.body().getList().size() > 0) {
                                    Log.e("Looking", "Test Log23 LoadFilter Size : "+response.body().getList().size());
                                    if (mFriendsList == null) {
                                        mFriendsList = new ArrayList<>();
                                    }
                                    mFriendsList = response.body().getList();
                                    cardStackAdapter.notifyDataSetChanged();
                                    // A new adapter is built for the new list, so setCardListeners
                                    // must follow, because listeners are set per adapter instance.
                                    cardStackAdapter = new CardStackAdapter(getActivity(), mFriendsList);
                                    card_stack_view.setAdapter(cardStackAdapter);
                                    setCardListeners();
                                }
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                noResultLinearView.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.VISIBLE);

                                llCurrent.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }  else {
                                // Lets onBackClick recognise the no-result view and reload the
                                // plain list.
                                valtravmatchscreen = 1;
                                Log.e("Looking", "Test Log24 LoadFilter Size : "+response.body().getList().size());
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.VISIBLE);
                                noResultLinearView.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                hideStaticLoaderLayout();
                            }

                        } else {
                            try {
                                Log.e("Looking", "Test Log25 LoadFilter");
                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);

                                if (response.body().getIncomplete()) {
                                    imagesFeedLinearView.setVisibility(View.INVISIBLE);
                                    setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                    noResultLinearView.setVisibility(View.VISIBLE);
                                } else {
                                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                                    noResultLinearView.setVisibility(View.GONE);
                                }

                                // The error body must be JSON with a "msg" field. Otherwise
                                // JSONObject or getString throws before the sign-out, and the
                                // inner catch only hides the loaders.
                                JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                if (appDialogs == null) {
                                    appDialogs = new AppDialogs(getActivity());
                                }
                                appDialogs.setErrorToast(errorHandler.getString("msg"));
                                appDialogs.hideProgressDialog();
                                // Treat the failed request as an expired session and return to login
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // finish() ends the host activity so the login screen replaces it
                                // rather than sitting on top of it.
                                getActivity().finish();

                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();

                            } catch (Exception e) {
                                Log.e("Looking", "Test Log26 LoadFilter");
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Looking", "Test Log27 LoadFilter");
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                        appDialogs.hideProgressDialog();
                        hideStaticLoaderLayout();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    // A network failure only hides the loaders; the progress bar, progress dialog
                    // and isFilterDataLoading are left as they were.
                    hideStaticLoaderLayout();
                    try {
                        Log.e("Looking", "Test Log28 LoadFilter");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            ApiInterface apiclient = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<NewTravmatchResponse> call = apiclient.getFilteredTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "", edu_level, current_city, age_min, age_max, gender, status, rating, religion, someoneElseLike, searchviewText, userlanguage, otherFilter, language, lookLike, hometown, full_name_UserName,os_id,gmt,tz_offset);
            call.enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        isFilterDataLoading = false;
                        position = 0;
                        Log.e("responsevalue", new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {

                            if(response.body().getIncomplete() != null && !(response.body().getIncomplete().equals(false))) {

                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                noResultLinearView.setVisibility(View.VISIBLE);

                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }else if (response.body() != null && !response.body().getList().isEmpty()) {

                                // Creates the list first when it is still null, so the clear below
                                // cannot fail on the first load.
                                if (mFriendsList == null) {
                                    mFriendsList = new ArrayList<>();
                                }
                                mFriendsList.clear();
                                prefrences.setTravMatchData(null);
                                Log.e("Looking", "Test Log22 LoadFilter Size : "+response.body().getList().size());
                                Log.e("responseee", "loadFilteredData ==> " + response.body().getList().size());

                                if (response.body().getList() != null && response.body().getList().size() > 0) {
                                    Log.e("Looking", "Test Log23 LoadFilter Size : "+response.body().getList().size());
                                    mFriendsList = response.body().getList();
                                    cardStackAdapter = new CardStackAdapter(getActivity(), response.body().getList());
                                    // With the list cached, onCreateView skips getProfileDetails
                                    // on its next run.
                                    prefrences.setTravMatchData(mFriendsList);
                                    card_stack_view.setAdapter(cardStackAdapter);
                                    setCardListeners();
                                }
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                card_stack_view.setVisibility(View.VISIBLE);

                                llCurrent.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }  else {
                                valtravmatchscreen = 1;
                                Log.e("Looking", "Test Log24 LoadFilter Size : "+response.body().getList().size());
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.VISIBLE);
                                noResultLinearView.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                hideStaticLoaderLayout();
                            }

                        } else {
                            try {
                                Log.e("Looking", "Test Log25 LoadFilter");
                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);

                                if (response.body().getIncomplete()) {
                                    imagesFeedLinearView.setVisibility(View.INVISIBLE);
                                    setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                    noResultLinearView.setVisibility(View.VISIBLE);
                                } else {
                                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                                    noResultLinearView.setVisibility(View.GONE);
                                }

                                JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                if (appDialogs == null) {
                                    appDialogs = new AppDialogs(getActivity());
                                }
                                appDialogs.setErrorToast(errorHandler.getString("msg"));
                                appDialogs.hideProgressDialog();
                                // Treat the failed request as an expired session and return to login
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();

                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();

                            } catch (Exception e) {
                                Log.e("Looking", "Test Log26 LoadFilter");
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Looking", "Test Log27 LoadFilter");
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                        appDialogs.hideProgressDialog();
                        hideStaticLoaderLayout();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    hideStaticLoaderLayout();
                    try {
                        Log.e("Looking", "Test Log28 LoadFilter");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Unity initialisation listener, created only by prepareAds since its constructor is private.
     * Success starts loadAd(true); failure only logs.
     */
    public class UnityAdsListener implements IUnityAdsInitializationListener {
        private UnityAdsListener() {
        }

        @Override
        public void onInitializationComplete() {
            Log.v("Ads", "Unity Ads initialization complete");

            LookingForTravelFragment.this.loadAd(true);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            Log.e("Ads", "Unity Ads initialization failed: [" + error + "] " + message);
        }
    }

    /**
     * Loads page 1 of the people feed, resets currentPage to 1 and installs a new
     * PeopleDataAdapter; a failure goes to showErrorView.
     */
    private void loadFirstPage() {
        Log.d("MainActivity", "loadFirstPage: ");
        currentPage = 1;

        callTopRatedMoviesApi(1).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    Log.v("ResponseOfAp", "====> " + new Gson().toJson(response.body()));
                    // Cleared before the replacement, so a null body or list leaves the feed empty
                    // rather than showing earlier rows.
                    peopleDetails.clear();
                    PeopleDataResponse peopleDataResponse = response.body();
                    if (peopleDataResponse != null && peopleDetails != null && peopleDataResponse.getList() != null) {
                        peopleDetails = peopleDataResponse.getList();
                    }

                    // The page is wrapped in a single CommonGridModel tagged with the page number,
                    // which the adapter receives alongside the plain list.
                    CommonGridModel commonGridModel = new CommonGridModel(String.valueOf(currentPage), peopleDetails);
                    ArrayList<CommonGridModel> gridModels = new ArrayList<>();
                    gridModels.add(commonGridModel);

                    peopleDataAdapter = new PeopleDataAdapter(getActivity(), peopleDetails, false, gridModels);
                    imagesFeedRecycler.setAdapter(peopleDataAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                showErrorView(t);
            }
        });
    }

    /**
     * Called from initComponent. The first page is enqueued before the recycler and its layout
     * manager are set up. Retrofit delivers the response later on the main thread, by which time
     * imagesFeedRecycler is assigned.
     */
    private void loadImagesFeed(View view) {
        btnRetry = (Button) view.findViewById(R.id.error_btn_retry);
        txtError = (TextView) view.findViewById(R.id.error_txt_cause);

        peopleService = APIClient.getClient(getActivity()).create(PeopleService.class);
        loadFirstPage();

        imagesFeedRecycler = (RecyclerView) view.findViewById(R.id.imagesFeedRecycler);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        imagesFeedRecycler.setLayoutManager(linearLayoutManager);

        // Scrolling near the end calls loadMoreItems, guarded by isLoading and isLastPage.
        imagesFeedRecycler.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return 100;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    /**
     * Appends the page in currentPage to the feed and removes the loading footer; an empty page
     * ends paging.
     */
    private void loadNextPage() {
        Log.d("MainActivity", "loadNextPage: " + currentPage);

        callTopRatedMoviesApi(currentPage).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    appDialogs.hideAlertDialog();
                    if (response.code() != 401) {
                        if (response.body() != null && response.body().getList().size() > 0) {
                            peopleDataAdapter.removeLoadingFooter();
                            isLoading = false;

                            ArrayList<PeopleDetails> results = fetchResults(response);
                            peopleDataAdapter.addAll(results);

                            // Page 100 is the last. Instead of adding a new footer, isLastPage is
                            // set. Example: after page 99 a footer is added again; after page 100
                            // paging stops.
                            if (currentPage != 100) {
                                peopleDataAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            // An empty page ends paging: currentPage becomes 0, isLastPage true,
                            // and the footer is removed.
                            currentPage = 0;
                            isLastPage = true;
                            isLoading = false;
                            peopleDataAdapter.removeLoadingFooter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                appDialogs.hideAlertDialog();
                // The next scroll asks for the same page again.
                isLoading = false;
                currentPage -= 1;
            }
        });
    }

    /**
     * Starts Unity Ads with the game ID and debug mode on, not in test mode; UnityAdsListener then
     * loads and shows an ad.
     */
    private void prepareAds() {
        // Remote debugging of this process's WebViews only in debuggable builds.
        if ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);
        UnityAds.setDebugMode(true);

        if (unityGameID.isEmpty()) {
            Toast.makeText(getActivity(), "Missing Game ID", Toast.LENGTH_SHORT).show();
            return;
        }

        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.initialize(getActivity(), unityGameID, false, unityAdsListener);
    }

    /**
     * Reloads the plain travel list for the current page without resetting page, isFilterAdded or
     * checkresetstatus, unlike updateTravel. It does not cache the list, and an unsuccessful
     * status falls back to the people feed instead of signing out.
     */
    public void hitApiLoadMore() {

        filter_result_view = 0;
        progressBar.setVisibility(View.VISIBLE);
        showStaticLoaderLayout();
        Log.e("UpdateTravel", " hitApiLoadMore ");

        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NewTravmatchResponse> call = apiInterface.getTravelfriends(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), String.valueOf(page));

        call.enqueue(new Callback<NewTravmatchResponse>() {
            @Override
            public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                try {
                    position = 0;

                    progressBar.setVisibility(View.GONE);
                    hideStaticLoaderLayout();

                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().getList().isEmpty()) {

                            if (mFriendsList != null)
                                mFriendsList.clear();

                            if (prefrences.getTravMatchData() != null)
                                prefrences.setTravMatchData(null);

                            Log.e("responseee", "hitApiLoadMore ==> " + response.body().getList().size());

                            llNoFriends.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            if (response.body().getList() != null && response.body().getList().size() > 0) {

                                Log.e("Looking", "Test Log15 Loadmore");

                                if (mFriendsList == null)
                                    mFriendsList = new ArrayList<>();

                                mFriendsList = response.body().getList();

                                if (cardStackAdapter != null)
                                    cardStackAdapter.notifyDataSetChanged();
                                cardStackAdapter = new CardStackAdapter(getActivity(), mFriendsList);
                                card_stack_view.setAdapter(cardStackAdapter);
                                setCardListeners();
                            } else {

                                Log.e("Looking", "Test Log16 Loadmore");

                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);

                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.VISIBLE);
                            }
                            appDialogs.hideProgressDialog();
                        } else {
                            Log.e("Looking", "Test Log16 Loadmore");

                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);

                            appDialogs.hideProgressDialog();
                            progressBar.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e("Looking", "HitApiLoad Response not successful");
                        try {
                            progressBar.setVisibility(View.GONE);
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);

                            imagesFeedLinearView.setVisibility(View.VISIBLE);

                            appDialogs.hideProgressDialog();
                        } catch (Exception e) {

                            appDialogs.hideProgressDialog();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {

                hideStaticLoaderLayout();
                try {
                    appDialogs.hideProgressDialog();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Builds a share link for the user's wp user ID through i_2, with an Android parameter bundle
     * holding the app package under "apn" and 3 under "amv". It then offers the String returned by
     * a_2.k in a share chooser.
     */
    private void shareApp() {
        tc.j_2 linkService = (tc.j_2) sc.a_2.getInstance();
        i_2 linkBuilder = new i_2(linkService);
        linkBuilder.setLink(Uri.parse("https://links.tripportal.example/mytimeline-user=" + prefrences.getUserData().getWpuserid()));
        linkBuilder.setLinkDomain();

        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.brimelio.english");
        androidParameters.putInt("amv", 3);

        String urll = com.google.android.gms.internal.measurement.a_2.k(
                com.google.android.gms.internal.measurement.a_2.b((Bundle) linkBuilder.parameters, androidParameters, linkBuilder),
                "DynamicLinkCreated");

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, urll);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    /**
     * Resets all thirteen drawer tabs to the plain background, then gives the chosen one the grey
     * border. A new tab must be added to this list or it keeps an earlier highlight.
     */
    private void setBorder(LinearLayout ll_choosenButton) {
        Drawable drawableNowNot = ContextCompat.getDrawable(getActivity(), R.drawable.drawer_bg_black);

        llMyTimeline.setBackground(drawableNowNot);
        llTimeline.setBackground(drawableNowNot);
        llVideo.setBackground(drawableNowNot);
        llEvents.setBackground(drawableNowNot);
        llMyFriends.setBackground(drawableNowNot);
        llMessage.setBackground(drawableNowNot);
        ll_profile.setBackground(drawableNowNot);
        ll_transaction.setBackground(drawableNowNot);
        ll_market.setBackground(drawableNowNot);
        llTravmatch.setBackground(drawableNowNot);
        llTravplan.setBackground(drawableNowNot);
        ll_liked.setBackground(drawableNowNot);
        ll_travquest.setBackground(drawableNowNot);

        Drawable drawableNow = ContextCompat.getDrawable(getActivity(), R.drawable.drawer_bg_grey_border);
        ll_choosenButton.setBackground(drawableNow);
    }

    /**
     * Shows the error text only when errorLayout exists and is hidden, so repeated failures do not
     * rewrite it.
     */
    private void showErrorView(Throwable throwable) {
        View errorView = this.errorLayout;
        if (errorView != null && errorView.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Shows the loader by hiding the header and frame. The invite panel is left as it is, and
     * hideStaticLoaderLayout undoes both.
     */
    private void showStaticLoaderLayout() {
        Log.e("StaticLoader", "showStaticLoaderLayout: ");
        mStaticLoaderLayout.setVisibility(View.VISIBLE);
        ll_head.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);

    }

    /**
     * Builds the web profile URL from the username and token and opens it in ProfileActivity
     * through the "url" extra; the URL is also logged.
     */
    private void navigateToEditProfile() {
        StringBuilder urlBuilder = new StringBuilder("https://www.tripportal.example/English/user/");
        urlBuilder.append(prefrences.getUserData().getUsername()).append("?token=");
        urlBuilder.append(prefrences.getUserData().getToken()).append("&username=");
        String url = urlBuilder.append(prefrences.getUserData().getUsername()).append("&device=app").toString();
        Log.i("url_value", url);
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        i.putExtra("url", url);
        startActivity(i);
    }

    /**
     * Fills the header from the stored user data: the photo through Picasso, and the completeness
     * as a whole percent. The int cast drops any fraction, so 72.9 shows as "72%". Nothing changes
     * when no photo is stored.
     */
    private void setProfileCompletenessDataUI(String userPhoto, int profileCompleteness) {

        if (prefrences.getUserData().getPhoto() != null) {
            tvUploadImageText.setVisibility(View.GONE);

            Picasso.get().load(prefrences.getUserData().getPhoto()).into(mProfileImage);

            Log.d("CheckProfilePercent", "initComponent: " + prefrences.getUserData().getProfileCompleteness());

            StringBuilder stringBuilderProfileCompleteness = new StringBuilder();
            stringBuilderProfileCompleteness.append((int) prefrences.getUserData().getProfileCompleteness())
                    .append("%");
            tvProfilePercentage.setText(stringBuilderProfileCompleteness.toString());
        }
    }

    /**
     * With checkads set, reloads the current page through hitApiLoadMore and clears the flag.
     * Otherwise it restarts from page 1 with updateTravel.
     */
    private void refreshTravmatchView() {
        if (checkads) {
            hitApiLoadMore();
            checkads = false;
        } else {
            updateTravel();
        }
    }

    /**
     * Runs from onCreateView right after inflation. The listener fields are set first so
     * setCardListeners can hand them to any adapter. It then binds the views, configures the card
     * manager, starts the people feed and wires the invite, e-mail and meet controls.
     */
    @Override
    public void initComponent(View view) {
        cardDismissedListener = this;
        onCardMeetListener=this;
        onLikeDisLikeUpdate=this;
        onCardskipBtnView=this;
        onCardRejectBtnView=this;
        onCardRevindBtnView=this;
        onCardViewProfile=this;
        onCardRlActionAceptView=this;
        Log.e("Looking","Test Log5");
        // Registers this fragment with Session through mUpdateSwipeInterface.
        Session.mUpdateSwipeInterface(this);
        bottom_meet_view=view.findViewById(R.id.bottom_meet_view);
        bottom_meet_view.setVisibility(View.GONE);
        cross_view=view.findViewById(R.id.cross_view);
        cl_static_loader_layout_invite=view.findViewById(R.id.cl_static_loader_layout_invite);
        tv_current_location3=view.findViewById(R.id.tv_current_location3);
        email_send_via_brimelio=view.findViewById(R.id.email_send_via_brimelio);
        reset_skip_btn=view.findViewById(R.id.reset_skip_btn);
        popup_share=view.findViewById(R.id.popup_share_view_result);
        sendEmail_btn=view.findViewById(R.id.sendEmail_btn);
        card_stack_view = view.findViewById(R.id.card_stack_view);
        travel_togeth_menu=view.findViewById(R.id.travel_togeth_menu);
        coach_at_his_house=view.findViewById(R.id.coach_at_his_house);
        meet_coffe_shop=view.findViewById(R.id.meet_coffe_shop);
        lets_meet_up=view.findViewById(R.id.lets_meet_up);
        lets_meet_up_btn=view.findViewById(R.id.lets_meet_up_btn);
        btn_share_view_click=view.findViewById(R.id.btn_share_view_click);
        mStaticLoaderLayout = view.findViewById(R.id.cl_static_loader_layout);
        mStaticPageText = view.findViewById(R.id.tv_static_text);
        mFrameLayout = view.findViewById(R.id.frame_layout);
        iv_back = view.findViewById(R.id.iv_back);
        ll_head = view.findViewById(R.id.ll_head);
        // Three cards stay visible, each lower one offset by 8 and scaled by 0.95. A drag counts
        // as a swipe past a 0.3 ratio, and cards tilt at most 20 degrees. Only horizontal swipes
        // are allowed, by hand or by the buttons' programmatic swipe().
        manager = new CardStackLayoutManager(getActivity(), this);
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);

        manager.setDirections(Direction.HORIZONTAL);
        card_stack_view.setLayoutManager(manager);
        // Change animations are off, so notifyItemChanged from the follow and connect actions
        // rebinds the card without a cross-fade.
        DefaultItemAnimator animator = new DefaultItemAnimator ();
        animator.setSupportsChangeAnimations(false);
        card_stack_view.setItemAnimator(animator);

        tv_current_location3.setText(myHometown);
        bt_timeline = view.findViewById(R.id.bt_timeline);
        bt_profile = view.findViewById(R.id.bt_profile);

        tvLocation = view.findViewById(R.id.tv_current_location);
        tv_current_location_country = view.findViewById(R.id.tv_current_location_country);
        img_loc_icon = view.findViewById(R.id.img_loc_icon);
        llCurrent = view.findViewById(R.id.ll_current);
        llAddFriends = view.findViewById(R.id.addfriends);
        llNoFriends = view.findViewById(R.id.nofriends);
        popup_msg = view.findViewById(R.id.popup_msg);
        close_popup = view.findViewById(R.id.close_popup);
        progressBar = view.findViewById(R.id.progressBar_cyclic);
        Log.d("prgrs", String.valueOf(progressBar));
        iv_filter = view.findViewById(R.id.iv_filter);
        endpage_filter = view.findViewById(R.id.endpage_filter);
        endpage_dropdown_serach_people = view.findViewById(R.id.endpage_dropdown_serach_people);
        tv_filter = view.findViewById(R.id.tv_filter);
        searchView = view.findViewById(R.id.searchView);
        searchdropdown= view.findViewById(R.id.searchdropdown);
        friendsmapper= view.findViewById(R.id.friendsmapper);
        locationmapper= view.findViewById(R.id.locationmapper);
        txtType = view.findViewById(R.id.tv_type);
        imagesFeedLinearView = view.findViewById(R.id.imagesFeedLinearView);
        searchBtn2 = view.findViewById(R.id.searchBtn2);
        edittext2 = view.findViewById(R.id.edittext2);

        mProfileImage = view.findViewById(R.id.iv_profile_image);
        tvProfilePercentage = view.findViewById(R.id.tv_profilePercent);
        tvUploadImageText = view.findViewById(R.id.tv_upload_img_text);
        noResultLinearView = view.findViewById(R.id.noResultLinearView);
        noResultLinearViewNew = view.findViewById(R.id.noResultLinearViewNew);
        back_btn_view= view.findViewById(R.id.back_btn_view);
        btn_sponsor_view_click= view.findViewById(R.id.btn_sponsor_view_click);


        // An empty listener makes the no-result view clickable, so taps on it do not reach views
        // behind it.
        noResultLinearViewNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /*
         For setting up static text message
         * */
        String message = getResources().getString(R.string.travmatch_static_page_text);
        mStaticPageText.setText(message);

        // Any exception from the feed setup is swallowed, and the feed stays empty.
        try {
            loadImagesFeed(view);
        } catch(Exception e) {

        }

        searchView.setOnClickListener(new LookingForTravelClickListener(this, 18));

        endpage_filter.setOnClickListener(new LookingForTravelClickListener(this, 19));
        // back_btn_view reopens the filter screen.
        back_btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickFilter();
            }
        });


        // Closes the meet panel.
        cross_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_meet_view.setVisibility(view.GONE);
            }
        });
        // A stored count of "2" is reached after two share taps, so the panel is hidden and the
        // loader shown. Otherwise popup_share is made visible.
        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String count_from_storage = prefs.getString("count_share_invite", "");
        if (count_from_storage.equalsIgnoreCase("2")){
            cl_static_loader_layout_invite.setVisibility(View.GONE);
            showStaticLoaderLayout();

        }else {
            popup_share.setVisibility(popup_share.VISIBLE);
        }
        // Only logged-in users share. The first tap stores count "1", and the second hides the
        // invite panel and stores "2"; later taps leave the count as it is.
        popup_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                    try {
                        String textToShare = "\nI'm on Tripmate. Install the app to follow my Photos and Videos :\n\nhttps://invite.example/j5nk\n\n";
                        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                        String count_from_storage = prefs.getString("count_share_invite", "");
                        if (count_from_storage.equalsIgnoreCase("")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("count_share_invite");
                            editor.putString("count_share_invite", "1");
                            editor.commit();
                        } else if (count_from_storage.equalsIgnoreCase("1")) {
                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                            showStaticLoaderLayout();
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.remove("count_share_invite");
                            editor.putString("count_share_invite", "2");
                            editor.commit();
                        }
                        java.util.List<Intent> targetedShareIntents = new ArrayList<Intent>();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        // Lists every activity that accepts plain-text ACTION_SEND and keeps those
                        // whose package name contains one of a fixed set of fragments. It builds
                        // an explicit intent with subject and text for each one kept.
                        List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                        for (ResolveInfo resolveInfo : resInfo) {

                            String packageName = resolveInfo.activityInfo.packageName;
                            String className = resolveInfo.activityInfo.name;
                            Log.i("Package Name", packageName);

                            if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana") || packageName.contains("com.whatsapp") || packageName.contains("com.slack") || packageName.contains("com.facebook.orca") || packageName.contains("com.brimelio.english") || packageName.contains("com.instagram.android") || packageName.contains("com.android.chrome") || packageName.contains("com.linkedin.android")) {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(packageName, className));
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Tripmate");
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, textToShare);

                                targetedShareIntents.add(intent);
                            }

                        }

                        // The first target becomes the chooser's base intent and the rest go in
                        // EXTRA_INITIAL_INTENTS. With no match nothing opens, and any exception is
                        // swallowed.
                        if (!targetedShareIntents.isEmpty()) {
                            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share via");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                            startActivity(Intent.createChooser(chooserIntent, "choose one"));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Reloads the stack, hides the invite panel and stores a new invite date one week from
        // today. The loader shown here is hidden again when the reload returns.
        reset_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshTravmatchView();
                cl_static_loader_layout_invite.setVisibility(View.GONE);
                showStaticLoaderLayout();
               /*
                * for get current date
                * */
                Calendar calendar = Calendar.getInstance();
                String sDate;
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                sDate = sdf.format(calendar.getTime());
                /*
                 * for add 7 days ahead of current date
                 * */
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                /*
                 * store current_date+7_
                 * */

                SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("old_invite_date");
                editor.putString("old_invite_date", sDate_Seven_days_ahead);
                editor.commit();
            }
        });

        // Helps type comma-separated addresses: the first valid one gets ", " appended, and later
        // ones get it after a ".com" ending.
        email_send_via_brimelio.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                //split string with ,
                String str[] = sequence.toString().split(",");

                //check string length should not be zero
                if (str.length > 0) {

                    //first check whether an email was already recognised
                    if (result_email_first.equalsIgnoreCase("")) {


                        //check validation for email

                        if (str[str.length - 1].matches(email_pattern_result)) {
                            // Recording the first match switches the watcher's mode. The setText
                            // below re-enters onTextChanged, and with result_email_first now set
                            // that nested call takes the else branch.
                            result_email_first = str[str.length - 1];
                            if (!email_send_via_brimelio.getText().toString().matches(".com,") && !email_send_via_brimelio.getText().toString().matches(".in,") && !email_send_via_brimelio.getText().toString().matches(".co,")) {
                                String str12 = email_send_via_brimelio.getText().toString();
                                // A doubled comma has both commas removed. Otherwise ", " is
                                // appended and the cursor moved to the end so typing continues
                                // after it.
                                if (str12.contains(",,")) {
                                    String str123 = str12.replaceAll(",,", "");
                                    email_send_via_brimelio.setText("" + str123);
                                } else {
                                    email_send_via_brimelio.setText(email_send_via_brimelio.getText().toString() + ", ");
                                }
                                email_send_via_brimelio.setSelection(email_send_via_brimelio.getText().length());

                            } else {
                                email_send_via_brimelio.append(",");
                            }
                        }
                    } else {
                        if (email_send_via_brimelio.getText().toString().length() > 9) {
                            String s1 = email_send_via_brimelio.getText().toString().substring(email_send_via_brimelio.getText().toString().length() - 4);
                            if (s1.matches(".com")) {
                                email_send_via_brimelio.append(", ");
                            }
                        }

                    }
                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // Sends the typed addresses as an invite e-mail. The button stays disabled until a
        // response or failure arrives. The exception is an invalid last address, which enables it
        // again at once.
        sendEmail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail_btn.setEnabled(false);
                // The watcher appends ", " after each recognised address, so the text is trimmed
                // before the split and the last address is trimmed before it is checked.
                String str[] = email_send_via_brimelio.getText().toString().trim().split(",");

                //check string length should not be zero
                if (str.length > 0) {

                    if (!str[str.length - 1].trim().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        Log.d("Check_Error", "edtEmail: ");
                        appDialogs.setErrorToast("Please enter a valid email address");
                        sendEmail_btn.setEnabled(true);
                    } else if (userStatus != "" || userStatus.equalsIgnoreCase("Single") || userStatus.equalsIgnoreCase("single")) {
                        String emailTest = email_send_via_brimelio.getText().toString();
                        // drop a trailing comma before sending the list
                        if (emailTest.substring(emailTest.length() - 1).equalsIgnoreCase(",")) {
                            StringBuffer sb = new StringBuffer(email_send_via_brimelio.getText().toString());
                            sb.deleteCharAt(sb.length() - 1);
                            String request_userid = String.valueOf(sb);
                            // request_userid here holds the address text without its trailing
                            // comma, sent with the user's wp user ID.
                            APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(request_userid,prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                                @Override
                                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                    try {

                                        if (response.isSuccessful()) {
                                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            sendEmail_btn.setEnabled(true);
                                            // Success hides the invite panel, moves the next
                                            // invite date a week ahead and reloads the stack
                                            // through refreshTravmatchView.
                                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                                            showStaticLoaderLayout();

                                            Calendar calendar = Calendar.getInstance();
                                            String sDate;
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                            sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                            SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.remove("old_invite_date");
                                            editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                            editor.commit();

                                            refreshTravmatchView();


                                        } else {
                                            sendEmail_btn.setEnabled(true);

                                            // The raw error body goes to a JSONObject. Any
                                            // exception here, including from reading the body, is
                                            // caught and only printed.
                                            String error = response.errorBody().string();
                                            new JSONObject(error);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReportModel> call, Throwable t) {

                                    sendEmail_btn.setEnabled(true);
                                }
                            });

                        } else {
                            // Text that does not end with a comma is sent as typed.
                            APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(email_send_via_brimelio.getText().toString(),prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                                @Override
                                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                    try {

                                        if (response.isSuccessful()) {
                                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            sendEmail_btn.setEnabled(true);
                                            cl_static_loader_layout_invite.setVisibility(View.GONE);
                                            showStaticLoaderLayout();

                                            Calendar calendar = Calendar.getInstance();
                                            String sDate;
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                            sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                            SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.remove("old_invite_date");
                                            editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                            editor.commit();

                                            refreshTravmatchView();
                                        } else {
                                            sendEmail_btn.setEnabled(true);
                                            String error = response.errorBody().string();
                                            new JSONObject(error);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ReportModel> call, Throwable t) {
                                    sendEmail_btn.setEnabled(true);

                                }
                            });

                        }

                    } else {
                        String emailTest = email_send_via_brimelio.getText().toString();
                        StringBuffer sb = new StringBuffer(emailTest);
                        // In this branch a trailing comma is dropped before sending.
                        if (emailTest.endsWith(",")) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        String request_userid = String.valueOf(sb);
                        // This branch sends through TravPlanUserInviteEmailAPI; its success
                        // handling matches the other two.
                        APIClient.getClient(getActivity()).create(ApiInterface.class).TravPlanUserInviteEmailAPI(request_userid,prefrences.getUserData().getWpuserid()).enqueue(new Callback<ReportModel>() {
                            @Override
                            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                try {

                                    if (response.isSuccessful()) {
                                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        sendEmail_btn.setEnabled(true);
                                        cl_static_loader_layout_invite.setVisibility(View.GONE);
                                        showStaticLoaderLayout();

                                    /*
                                     * for get current date
                                     * */
                                        Calendar calendar = Calendar.getInstance();
                                        String sDate;
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                        sDate = sdf.format(calendar.getTime());
                                    /*
                                     * for add 7 days ahead of current date
                                     * */
                                        calendar.add(Calendar.DAY_OF_YEAR, 7);
                                        String sDate_Seven_days_ahead = sdf.format(calendar.getTime());
                                    /*
                                     * store current_date+7_
                                     * */

                                        SharedPreferences prefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.remove("old_invite_date");
                                        editor.putString("old_invite_date", sDate_Seven_days_ahead);
                                        editor.commit();

                                        refreshTravmatchView();
                                    } else {
                                        sendEmail_btn.setEnabled(true);
                                        String error = response.errorBody().string();
                                        new JSONObject(error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ReportModel> call, Throwable t) {
                                sendEmail_btn.setEnabled(true);
                            }
                        });
                    }
                }


            }
        });

        // Each meet option marks itself selected and clears the others, then disables all five
        // buttons so only one choice is acted on. Opening the meet panel turns them back on.
        lets_meet_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(true);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                // The runnable runs one second later on this thread's looper. It records the meet
                // choice and opens ChatActivity for the card that appeared last, with a preset
                // message.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Let's Meet Up");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        // Same flow as lets_meet_up, selecting this button and sending "Let's Travel Together".
        travel_togeth_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(true);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Let's Travel Together");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        // Same flow, selecting this button and sending "Couch At His/Her House".
        coach_at_his_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(true);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Couch At His/Her House");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        // Same flow, selecting this button and sending "Meet In Coffee Shop".
        meet_coffe_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(true);
                lets_meet_up.setSelected(false);
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Meet In Coffee Shop");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });
        // Disables every meet button without changing any selection, then sends "Lets Meet" after
        // the same one-second delay.
        lets_meet_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        MeetUIClickRecordAPI(UserIdView);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Lets Meet");
                        startActivity(intent);
                    }
                }, 1000);



            }
        });

        // Codes 20 to 24 go to the search dropdown toggle, the location and people modes, the
        // filter label and the search button.
        endpage_dropdown_serach_people.setOnClickListener(new LookingForTravelClickListener(this, 20));

        locationmapper.setOnClickListener(new LookingForTravelClickListener(this, 21));

        friendsmapper.setOnClickListener(new LookingForTravelClickListener(this, 22));

        tv_filter.setOnClickListener(new LookingForTravelClickListener(this, 23));

        searchBtn2.setOnClickListener(new LookingForTravelClickListener(this, 24));

        // llAddFriends uses HomeLookingForTravelClickListener with code 1 instead.
        llAddFriends.setOnClickListener(new HomeLookingForTravelClickListener(1));
        if (Constant.showPOPUP) {
            popup_msg.setVisibility(View.GONE);

        }

        close_popup.setOnClickListener(new LookingForTravelClickListener(this, 25));

        btn_sponsor_view_click.setOnClickListener(new LookingForTravelClickListener(this, 26));
    }

    /**
     * True when the stored invite date is on or before the current one, both parsed as dd/MM/yyyy.
     * Example: a stored date equal to today gives true, and one day later gives false. If either
     * string fails to parse, the strings are compared lexically instead.
     */
    private boolean isInviteDateReached(String storedDate, String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            return !format.parse(storedDate).after(format.parse(currentDate));
        } catch (java.text.ParseException e) {
            return storedDate.compareTo(currentDate) <= 0;
        }
    }

    public void navigateToTransactionHistory()  {
        Intent intent = new Intent(getActivity(), TransactionHistoryActivity.class);
        startActivity(intent);
    }

    /*
     * Navigation from a "look_like_" notification:
     * loads travellers filtered by the look-like value it carries
     * */
    public void notificationFlow2() {
        // The identifier must contain "look_like_"; element [1] is the text after its first
        // occurrence, and without it the index throws. Unlike onCreateView, this does not clear
        // the identifier.
        String languageToFilter = SplashActivity.notificationIdentifierForNavigation.split("look_like_")[1];
        showStaticLoaderLayout();
        // The value goes in as lookLike, the fifteenth argument, with every other filter empty.
        loadFilteredData("", "", "", "", "", "", "", "", "", "", "", "", "", "", languageToFilter, "", "", "", "");
    }
    /*
     * Navigation from a "lastly_looking_for_" notification:
     * fetches the saved search filter and loads the matching travellers
     * */
    public void notificationFlow3() {
        String lookingforIdentifier = SplashActivity.notificationIdentifierForNavigation.split("lastly_looking_for_")[1];
        showStaticLoaderLayout();
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ResponseFilterResultModel> resultLastLookingFor = apiService.requestToFilterResult(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), lookingforIdentifier);
        resultLastLookingFor.enqueue(new Callback<ResponseFilterResultModel>() {
            @Override
            public void onResponse(Call<ResponseFilterResultModel> call, Response<ResponseFilterResultModel> response) {
                try {
                    if (response.isSuccessful()) {
                        // success is compared as the string "1". Fields from the saved search
                        // replace the current filters; rating and other_location are cleared,
                        // while status and role keep their current values.
                        if (response.body().getSuccess().equals("1")) {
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
                            loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location, hometown, current_city, edu_level, someone_else_like, searchviewtxt, role, userlanguage, look_like, "", "", "", "");
                        } else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseFilterResultModel> call, Throwable t) {

            }
        });
    }


    /**
     * Logs whether onSaveInstanceState stored a "FilterData" intent.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("SavedFragment", "onActivityCreated: ");
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("FilterData") != null) {
                Intent data = savedInstanceState.getParcelable("FilterData");
                Log.d("SavedFragment", "data: " + data);
            }else {
                Log.d("SavedFragment", "intent null ");
            }
        } else{
            Log.d("SavedFragment", "saved instance null ");
        }
    }

    /**
     * Handles request code 1 from clickFilter. A viewResultStatus of 8 reloads the plain list. Any
     * other value stores the intent as mFilterData and marks the filter active; the filtered
     * request is then sent by onCreateView or when the stack runs out.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();

        if (requestCode == 1 && resultCode == FragmentActivity.RESULT_OK) {
            int result = data.getIntExtra("viewResultStatus", 0);
            filter_result_view = 1;
            if (result == 8){
                updateTravel();
            }else {
                Log.d("OnActivityResultCalled" , "looking for travel");
                Log.d("Fragment", " looking for travel  onActivityResult: ");
                isFilterDataLoading = true;
                isFilterAdded = true;
                this.mFilterData = data;
                checkresetstatus = data.getBooleanExtra("checkresetstatus", false);
            }
        }
    }

    /**
     * Runs when a card reaches the top. It copies that card's IDs, name and avatar for the chat
     * and meet actions, sets the heading and fills the location line. An empty list reloads
     * instead.
     */
    @Override
    public void onCardAppeared(View view, int position) {
        try {
            if (mFriendsList.size() > 0) {
                this.positionView = position;
                UserIdView = mFriendsList.get(position).getID();
                userIDChat = mFriendsList.get(position).getUserid();
                UserIdName = mFriendsList.get(position).getUsername();
                profileLink = mFriendsList.get(position).getAvatar();
                Log.e("CardPosition", "onCardAppeared: " + position + " ==> " + mFriendsList.get(position).getID());
                tvLocation.setText(mFriendsList.get(position).getCountry());

                tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                Log.d("CardPosition", "onCardAppeared: " + rejectedUserData);
                // Without a filter the heading is generic; with one, it shows the card's
                // lookingfriend value when present.
                if (!isFilterAdded) {
                    txtType.setText("Suggested people for you");
                } else if (mFriendsList.get(position).getLookingfriend_value() == null || mFriendsList.get(position).getLookingfriend_value().isEmpty()) {
                    txtType.setText("Suggested people for you");
                } else {
                    txtType.setText(mFriendsList.get(position).getLookingfriend_value());
                }
                if (mFriendsList.get(positionView).getUserid() == null && mFriendsList.get(positionView).getUserid() == "") {
                    Session.getLookingTravelInterface();
                }

                // Location preference: region first, then current city, then country alone, else
                // everything hidden. Example: region "Town, Region" splits at the first space into
                // "Town,", and the comma becomes a space.
                if (mFriendsList.get(positionView).getRegion() != null && !mFriendsList.get(positionView).getRegion().isEmpty()) {
                    String currentCity = mFriendsList.get(positionView).getRegion();
                    if (currentCity == null || currentCity.isEmpty()) {
                        currentCity = "";
                    }
                    String[] newValue = currentCity.split(" ", 2);
                    String selectedCityFirst = newValue[0];
                    String selectedCity = selectedCityFirst.replace(",", " ");

                    tvLocation.setText(selectedCity);
                    tvLocation.setVisibility(View.VISIBLE);

                    if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                        tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                        tv_current_location_country.setVisibility(View.VISIBLE);
                    } else {
                        tv_current_location_country.setVisibility(View.INVISIBLE);
                    }

                    if (currentCity != "") {
                        img_loc_icon.setVisibility(View.VISIBLE);
                    } else {
                        img_loc_icon.setVisibility(View.INVISIBLE);
                    }
                } else if (mFriendsList.get(positionView).getCurrent_city() != null && !mFriendsList.get(positionView).getCurrent_city().isEmpty()) {

                    tvLocation.setVisibility(View.VISIBLE);
                    img_loc_icon.setVisibility(View.VISIBLE);

                    // Same first-word trim as the region case, applied to the current city.
                    String currentCity = mFriendsList.get(positionView).getCurrent_city();
                    String[] newValue = currentCity.split(" ", 2);
                    String selectedCityFirst = newValue[0];
                    String selectedCity = selectedCityFirst.replace(",", " ");

                    tvLocation.setText(selectedCity);

                    if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                        tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                        tv_current_location_country.setVisibility(View.VISIBLE);
                    } else {
                        tv_current_location_country.setVisibility(View.INVISIBLE);
                    }

                } else if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                    // Only a country is known: the city label leaves the layout, while the pin and
                    // country stay.
                    tvLocation.setVisibility(View.GONE);
                    img_loc_icon.setVisibility(View.VISIBLE);
                    tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                    tv_current_location_country.setVisibility(View.VISIBLE);
                } else {
                    tvLocation.setVisibility(View.INVISIBLE);
                    tv_current_location_country.setVisibility(View.INVISIBLE);
                    img_loc_icon.setVisibility(View.INVISIBLE);
                }
            }else{
                updateTravel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when a card leaves the stack, and the card's record goes out through
     * commonCodeForDirection. For the last card the next page is also requested: the plain list,
     * or with an active filter the saved filter, unless checkresetstatus asks for the plain list.
     */
    @Override
    public void onCardDisappeared(View view, int position) {
        Utils.logDebugValue("onCardDisappeared: ", position, "CardPosition");

        try {
            // The last card has position size-1; it is passed on like the others, and its leaving
            // also loads the next page. With 10 cards, position 9 advances page from 1 to 2 before
            // the request.
            if (mFriendsList.size() == position + 1) {
                commonCodeForDirection(mFriendsList.get(position).getID());
                page += 1;
                if (!isFilterAdded) {
                    hitApiLoadMore();
                } else {
                    if (mFilterData != null) {
                        if (checkresetstatus) {
                            hitApiLoadMore();
                        } else {
                            filter_result_view = 2;
                            showStaticLoaderLayout();
                            filterDataWithFilters(mFilterData);
                        }
                    }
                }
            } else {
                if (mFriendsList.size() > 0) {
                    // Any other card is passed on with its ID too.
                    commonCodeForDirection(mFriendsList.get(position).getID());
                } else {
                    updateTravel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback; remembers the dismissed position for logging.
     */
    @Override
    public void onCardDismissed(int position, ListData listData) {
        Log.e("CardPosition", "onCardDismissed: " + position + " ==> " + mFriendsList.get(position).getID());

        this.rejectedUserData = position;
    }

    /**
     * Rewinds count toward ads like swipes. At a threshold, nextInt(2) yields 0 or 1, choosing
     * between the interstitial and Unity. mPosition follows the stack's top position so the card
     * buttons act on the restored card.
     */
    @Override
    public void onCardRewound() {
        Log.d("CardPosition", "onCardRewound: ");
        Log.d("CardStackView", "onCardRewound: " + manager.d.topPosition);
        addCounter += 1;
        mPosition = manager.d.topPosition;
        Log.e("Looking", "Test Log43 Rewound swipe Position: " + mPosition);
        if (canSeeAds) {
            if (addCounter == addCountVisibleTotal) {
                checkads = true;
                addCountVisibleTotal += 19;
                int remainder = addCounter % 19;
                if (remainder == 0) {
                    Random random = new Random();
                    int adType = random.nextInt(2);
                    if (adType == 0) {
                        showInterstitial(mPosition);
                    } else if (adType == 1) {
                        showAdsUnity(mPosition);
                    } else {
                        showAdsVungle(mPosition);
                    }
                }
            }
        }
    }

    /**
     * Runs after each swipe. mPosition takes positionView, the swipe is counted, and
     * updateNewButtonClick advances mPosition and refreshes the location line. When positionView
     * equals the list size, the next page is requested. Left and right follow the same steps here;
     * which records go out is decided in commonCodeForDirection.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        try {
            Log.d("CardPosition", "onCardSwiped: ");
            if (mPosition > 0)
                mPosition = positionView;
            else
                mPosition = positionView;

            Log.e("CardStackView", "onCardSwiped: p = " + mPosition + " d = " + direction + mFriendsList.get(mPosition).getUsername());
            if (direction == Direction.Right) {

                addCounter += 1;
                Log.e("onCardSwiped", "Right swipe  Position: " + mPosition);
                updateNewButtonClick();
                if (mFriendsList == null || mFriendsList.size() == 0) {
                    Log.e("onCardSwiped", "Test Log36 Right swipe Size : 0");
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                } else {
                    Log.e("onCardSwiped", "TRight swipe Size : " + mFriendsList.size());

                    if (positionView == mFriendsList.size()) {
                        llCurrent.setVisibility(View.GONE);
                        llNoFriends.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);

                        page += 1;
                        if (!isFilterAdded) {
                            hitApiLoadMore();
                        } else {
                            if (mFilterData != null) {
                                if (checkresetstatus) {
                                    hitApiLoadMore();
                                } else {
                                    filter_result_view = 2;
                                    showStaticLoaderLayout();
                                    filterDataWithFilters(mFilterData);
                                }
                            }
                        }
                    }

                }
                // Example: with 10 cards, swiping index 9 leaves mPosition at 10 after
                // updateNewButtonClick, so this test fails and the people feed is shown;
                // onCardDisappeared requests the next page.
                if (mPosition < mFriendsList.size()) {
                    Log.e("MainActivity", "Card swiped right " + mFriendsList.get(mPosition).getUsername() + " Id " + mFriendsList.get(mPosition).getID());

                    if (mFriendsList.size() == 1) {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
                /*
                 *
                 * Ads code
                 *
                 * */
                adsCode();
            } else if (direction == Direction.Left) {
                Log.e("onCardSwiped", "Left swipe mPosition: " + mPosition + " Position: " + position);

                addCounter += 1;

                updateNewButtonClick();
                if (mFriendsList == null || mFriendsList.size() == 0) {
                    Log.e("onCardSwiped", "Left swipe Size : 0");
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                } else {
                    Log.e("onCardSwiped", "Left swipe Size : " + mFriendsList.size());
                    if (positionView == mFriendsList.size()) {
                        llCurrent.setVisibility(View.GONE);
                        llNoFriends.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);

                        page += 1;
                        if (!isFilterAdded) {
                            hitApiLoadMore();
                        } else {
                            if (mFilterData != null) {
                                if (checkresetstatus) {
                                    hitApiLoadMore();
                                } else {
                                    filter_result_view = 2;
                                    showStaticLoaderLayout();
                                    filterDataWithFilters(mFilterData);
                                }
                            }
                        }
                    }
                }
                if (mPosition < mFriendsList.size()) {
                    Log.e("LookingForTravel", "Test Log42 Left swipe Position: " + mPosition + " Position: " + position + " Size : " + mFriendsList.size());
                    Log.e("MainActivity", "Card swiped left " + mFriendsList.get(mPosition).getUsername() + " Id " + mFriendsList.get(mPosition).getID());
                    Log.d("CardData", "onCardSwiped: left after " + mFriendsList.size());

                    if (mFriendsList.size() == 1) {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }

                /*
                 *
                 * Ads code
                 *
                 * */
                adsCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the connect button's current label. Message opens the chat, and Follow sends follow
     * "1", marks the card Following and swipes it right. Following sends "0" and restores Follow
     * without swiping. Connect sends a connect request, labels it "Request sent" and swipes right.
     * The match ignores case, so a later tap on "Request sent" takes the disconnect branch.
     */
    @Override
    public void onClickActionAceptView(int position, ListData viewModel, ImageView imgAction, Button btnConnect, LinearLayout rlActionAcpt) {
        // Duration.Normal supplies the swipe duration for the animation settings below.
        Duration direction = Duration.Normal;
        // a true result means no logged-in user is stored
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            // Cleared so a right swipe from this handler does not record a skip.
            skipRejectAPI = false;

            Log.e("rlActionAcpt","Test Log11");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                Log.e("Looking","Test Log13");
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            }
            else {
                Log.e("rlActionAcpt","Test Log12 "+mPosition);
                if(mPosition < mFriendsList.size()) {
                    if (btnConnect.getText().toString().equalsIgnoreCase("Message")) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        getActivity().startActivity(intent);
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Follow")) {
                        APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), UserIdView, "1").enqueue(new Callback<RequestToConnectModel>() {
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
                        // The model is updated as well as the views, so a rebind of this card
                        // shows the new state.
                        mFriendsList.get(positionView).setConnect_status("Following");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Following");
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);

                        // The setting is stored on manager until the next button sets its own.
                        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Right)
                                .setDuration(direction.duration)
                                .setInterpolator(new AccelerateInterpolator())
                                .build();
                        manager.setSwipeAnimationSetting(setting);
                        // The right swipe adds no reject or skip record for this card.
                        card_stack_view.swipe();
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Following")) {
                        APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), UserIdView, "0").enqueue(new Callback<RequestToConnectModel>() {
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
                        mFriendsList.get(positionView).setConnect_status("Follow");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Follow");
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Connect")) {
                        // getClientOne is used for connect and disconnect, getClient for follow
                        // and unfollow.
                        APIClient.getClientOne(getActivity()).create(ApiInterface.class).requestToPersonConnectTravel(UserIdView, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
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
                        mFriendsList.get(positionView).setConnect_status("received");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Request sent");
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                        // Connect swipes right like Follow, whatever a reject or skip set before.
                        manager.setSwipeAnimationSetting(new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Right)
                                .setDuration(direction.duration)
                                .setInterpolator(new AccelerateInterpolator())
                                .build());
                        card_stack_view.swipe();
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Request Sent")) {
                        APIClient.getClientOne(getActivity()).create(ApiInterface.class).requestToPersonDisConnectTravel(UserIdView, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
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
                        mFriendsList.get(positionView).setConnect_status("Connect");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Connect");
                        imgAction.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                    }
                }else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Swipes the top card left with skipRejectAPI false, so commonCodeForDirection sends reject
     * and visit records for it. An empty list or an out-of-range mPosition shows the people feed
     * instead.
     */
    @Override
    public void onClickRejectBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        skipRejectAPI = false;
        try {

            Log.e("Looking","Test Log9 RejectBtn");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            } else {
                Log.e("Looking","Test Log9 RejectBtn Size: "+mFriendsList.size()+"position : "+position + "mposition : " +mPosition);
                if(mPosition < mFriendsList.size()) {
                    Log.e("Looking", "Test Log9 RejectBtn2 Size: " + mFriendsList.size());
                    Direction direction1 = Direction.Left;
                    SwipeAnimationSetting setting2 = new SwipeAnimationSetting.Builder()
                            .setDirection(direction1)
                            .setDuration(direction.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();

                    manager.setSwipeAnimationSetting(setting2);

                    card_stack_view.swipe();
                }else {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            llNoFriends.setVisibility(View.GONE);
            llCurrent.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imagesFeedLinearView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a rewind animation from the bottom and scrolls the stack to topPosition - 1;
     * mFriendsList is not consulted.
     */
    @Override
    public void onClickRevindBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        try {
            if(mFriendsList != null){
                Log.e("Looking","Test Log10");
            }
            RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(direction.duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .build();
            manager.setRewindAnimationSetting(setting);
            // scroll back to the card before the current top card
            RecyclerView rv = card_stack_view;
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof CardStackLayoutManager) {
                CardStackLayoutManager csm = (CardStackLayoutManager) rv.getLayoutManager();
                rv.smoothScrollToPosition(csm.d.topPosition -1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When a_2.y returns false and mPosition is inside the list, opens UserProfileActivity for
     * UserIdName, the card that appeared last. Otherwise the login screen opens.
     */
    @Override
    public void onClickViewProfile(int position, ListData viewModel) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {

            if ((mFriendsList != null) && (mFriendsList.size() != 0)) {
                if(mPosition < mFriendsList.size()) {
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("user_name", UserIdName);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Same left swipe as the reject button, but with skipRejectAPI set first, so
     * commonCodeForDirection records a skip instead of a reject.
     */
    @Override
    public void onClickskipBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        skipRejectAPI = true;
        try{
            Log.e("Looking","Test Log9 RejectBtn");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            } else {
                Log.e("Looking","Test Log9 RejectBtn Size: "+mFriendsList.size()+"position : "+position+"mposition : "+mPosition);
                if(mPosition < mFriendsList.size()) {
                    Log.e("Looking", "Test Log9 RejectBtn2 Size: " + mFriendsList.size());
                    SwipeAnimationSetting setting2 = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(direction.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();

                    manager.setSwipeAnimationSetting(setting2);

                    card_stack_view.swipe();
                }else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            llNoFriends.setVisibility(View.GONE);
            llCurrent.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imagesFeedLinearView.setVisibility(View.VISIBLE);
        }

        skipRejectAPI = false;
    }

    /**
     * Builds the screen in a fixed order: session data, initComponent, NavbarControllerView, the
     * invite-panel decision, the nav controller and clickListeners. Then come the initial load,
     * profile fetch, notification filters, location prompt, saved filter, broadcast receiver and
     * optional auto-open of the filter screen. Later steps use fields set by earlier ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment", "LookingForTravelFragment onCreateView");
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        View view = inflater.inflate(R.layout.fragment_looking_for_travel, container, false);
        mContext = getActivity();
        prefrences = new SharedPrefrences(getActivity());
        uname = prefrences.getUserData().getUname();
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        initComponent(view);
        NavbarControllerView(view);

        Calendar calendar = Calendar.getInstance();
        getCurrent_Date = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        old_date = sharedPreferences.getString("old_invite_date", "");
        result_view_trav = sharedPreferences.getString("result_view_trav", "2");
        count_check_parameter = sharedPreferences.getString("count_check_parameter", "");
        // The stored count must be numeric; any other non-empty text makes parseInt throw.
        if(count_check_parameter.equalsIgnoreCase("")) {
            number_check_count = 0;
        } else {
            number_check_count = Integer.parseInt(count_check_parameter);
        }

        // Show the invite layout when the stored invite date is reached, otherwise push it one week ahead
        if(number_check_count < 2) {
            // Both strings are parsed as dd/MM/yyyy dates before they are compared.
            if(isInviteDateReached(old_date, getCurrent_Date)) {
                cl_static_loader_layout_invite.setVisibility(View.VISIBLE);
                ll_head.setVisibility(View.GONE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                cl_static_loader_layout_invite.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.VISIBLE);
                Calendar nextInviteCalendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                nextInviteCalendar.add(Calendar.DAY_OF_YEAR, 7);
                String nextInviteDate = dateFormat.format(nextInviteCalendar.getTime());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove("old_invite_date");
                editor.putString("old_invite_date", nextInviteDate);
                editor.commit();
            }
        } else {
            // At a count of 2 or more the invite panel stays hidden, and the header and frame
            // show.
            cl_static_loader_layout_invite.setVisibility(View.GONE);
            ll_head.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.VISIBLE);
        }

        if(isFilterDataLoading) {
            showStaticLoaderLayout();
        }

        // The child in nav_host_fragment must be a NavHostFragment. Its current destination label
        // decides whether the nav host stays visible: TravPlan and serviceProviderFragment keep
        // it, while TravMatch and any other label hide it.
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

        // The initial load runs only while no filter result is pending. When a_2.y returns false
        // and the count is below 2, nothing loads on the day equal to old_date. Otherwise checkads
        // picks hitApiLoadMore over updateTravel.
        if(filter_result_view == 0) {
            if(!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                if(number_check_count < 2) {
                    if(!getCurrent_Date.equalsIgnoreCase(old_date)) {
                        if(checkads) {
                            hitApiLoadMore();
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
                // When a_2.y returns true, refreshTravmatchView does the load instead.
                refreshTravmatchView();
            }
        }

        Log.e("Looking", "Test Log1");
        // A cached travmatch list skips the profile request; without one, getProfileDetails runs.
        if(prefrences.getTravMatchData() != null && prefrences.getTravMatchData().size() > 0) {
            if(number_check_count < 2) {
                getCurrent_Date.equalsIgnoreCase(old_date);
            }
        } else {
            Log.e("Looking", "Test Log3");
            getProfileDetails();
        }

        // Opened from a "look like" notification
        if(SplashActivity.notificationIdentifierForNavigation.contains("look_like")) {
            String lookLike = SplashActivity.notificationIdentifierForNavigation.split("look_like_")[1];
            // Clearing the identifier keeps this branch from firing again on the next
            // onCreateView.
            SplashActivity.notificationIdentifierForNavigation = "";
            showStaticLoaderLayout();
            loadFilteredData("", "", "", "", "", "", "", "", "", "", "", "", "", "", lookLike, "", "", "", "");
        }

        // Opened from a "lastly looking for" notification: fetch the saved filter and apply it
        if(SplashActivity.notificationIdentifierForNavigation.contains("lastly_looking_for")) {
            String filterId = SplashActivity.notificationIdentifierForNavigation.split("lastly_looking_for_")[1];
            // The saved-search identifier is cleared the same way, then resolved with
            // requestToFilterResult.
            SplashActivity.notificationIdentifierForNavigation = "";
            showStaticLoaderLayout();
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            apiInterface.requestToFilterResult(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), filterId)
                    .enqueue(new Callback<ResponseFilterResultModel>() {
                @Override
                public void onResponse(Call<ResponseFilterResultModel> call, Response<ResponseFilterResultModel> response) {
                    try {
                        if(response.isSuccessful()) {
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
                                loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location,
                                        hometown, current_city, edu_level, someone_else_like, searchviewtxt, role,
                                        userlanguage, look_like, "", "", "", "");
                            } else {
                                Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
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

        // A stored app_location_access of "0" sends the user to LocationAccessforTravelActivity.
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
        // With a filter result pending, checkresetstatus hands over to
        // Session.getLookingTravelInterface; otherwise the saved filter is reloaded behind the
        // static loader.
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

        // Listens for the local "RemoveFilter" broadcast; onDestroy unregisters it.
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
        if(mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * The filter intent is Parcelable, so it is saved as is under "FilterData".
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save the filter data
        Log.d("SavedFragment", "onSaveInstanceState: ");
        savedInstanceState.putParcelable("FilterData", mFilterData);
    }


    /**
     * Commits player and mediation metadata, then shows the "video" placement without a listener.
     */
    public void showAdsUnity(int initialDelay) {
        Log.e("ShowAds", "showAdssUnity: ");
        PlayerMetaData playerMetaData = new PlayerMetaData(requireContext());
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(requireContext());

        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        UnityAds.show(getActivity(), "video");
    }

    /**
     * Plays only when the placement reports an ad ready; every callback is empty, so playback
     * results are ignored.
     */
    public void showAdsVungle(int initialDelay) {
        Log.e("ShowAds", "showAdsVungle: ");
        String id = "YOUR_VUNGLE_PLACEMENT_ID";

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

    /**
     * Shows the interstitial only when one is loaded, then resets addCounter to 0 while the
     * threshold stays where it is. Example: shown at threshold 19, the next trigger needs 38 more
     * counted actions.
     */
    public void showInterstitial(int intialDelay) {
        Log.e("ShowAds", "showInterstitial: ");
        if(interstitialAd != null) {
            if(interstitialAd.isLoaded()) {
                interstitialAd.show();

                addCounter = 0;

            }
        }
    }


    /**
     * Fetches notification counts. The like popup appears once, when today's like count on the
     * recent post is positive, and the badge shows when the total count is positive. Non-numeric
     * counts throw inside the try and are ignored.
     */
    public void showPopUp() {
        ApiInterface apiInterface = APIClient.getClient(getContext()).create(ApiInterface.class);
        Call<NotificationCountModel> call = apiInterface.getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                if(response.isSuccessful()) {
                    if(response.body().getCount() != null) {
                        try {

                            if(Integer.valueOf(response.body().getTodayLikeCountOfRecentPost()) > 0 && !LookingForTravelFragment.this.isLikePopUpShow) {
                                LookingForTravelFragment.this.isLikePopUpShow = true;
                                final android.view.View customeViewLayout = getLayoutInflater()
                                        .inflate(R.layout.popup_like_layout, null);
                                // 150 by 150 pixels, anchored to rl_notification's window at
                                // offset 300, 220 from the top-right.
                                mPopupWindow = new PopupWindow(customeViewLayout, 150, 150);
                                if(!mPopupWindow.isShowing()) {
                                    TextView like_count_popup_txt = customeViewLayout.findViewById(R.id.like_count_pop_up_txt);
                                    like_count_popup_txt.setText(response.body().getTodayLikeCountOfRecentPost());
                                    mPopupWindow.setAnimationStyle(R.style.Animation);
                                    mPopupWindow.showAtLocation(rl_notification, Gravity.TOP | Gravity.RIGHT, 300, 220);
                                }
                            }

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

    /**
     * Looks up the address for "lat,lng" and shows its first word in tvLocation, with commas
     * turned into spaces. An empty result list throws inside the try and leaves the label
     * unchanged.
     */
    public void updateLatLng(LatLng latlng) {
        Log.e("latlng", String.valueOf(latlng));
        ApiInterface service = APIClient.getClient(mContext).create(ApiInterface.class);

        service.getAddressDetails(latlng.latitude + "," + latlng.longitude).enqueue(new Callback<CurrentLocationDetail>() {
            @Override
            public void onResponse(Call<CurrentLocationDetail> call, Response<CurrentLocationDetail> response) {
                if(response.isSuccessful()) {
                    String regionName;

                    try {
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
     * Advances mPosition by one while it is inside the list and refreshes the location line for
     * the card at positionView. It uses the same region, city, country order as onCardAppeared,
     * and an empty list reloads.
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

    /**
     * Restarts from page 1 with no filter: clears the filter state, fetches the plain list, caches
     * it in prefrences and shows the stack. An empty list shows the people feed. An unsuccessful
     * status shows the server message, signs out and opens the login screen.
     */
    @Override
    public void updateTravel() {
        checkresetstatus = false;
        isFilterAdded = false;
        filter_result_view = 0;
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        showStaticLoaderLayout();
        Log.e("UpdateTravel", "updateTravel " + prefrences.getUserData().getUsername() + " ==> " + prefrences.getUserData().getCityID() + " ==> " + page);
        Call<NewTravmatchResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "");
        call.enqueue(new Callback<NewTravmatchResponse>() {
            @Override
            public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                try {
                    position = 0;
                    progressBar.setVisibility(View.GONE);
                    hideStaticLoaderLayout();
                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().getList().isEmpty()) {
                            if (mFriendsList != null) {
                                mFriendsList.clear();
                            }
                            if (prefrences.getTravMatchData() != null)
                                prefrences.setTravMatchData(null);

                            System.out.println("Response_travel_Friends===> " + new Gson().toJson(response.body()));
                            Log.e("responseee", "updateTravel ==> " + response.body().getList().size());
                            if (response.body().getList() != null && response.body().getList().size() > 0) {
                                if (mFriendsList == null) {
                                    mFriendsList = new ArrayList<>();
                                }
                                Log.e("UpdateTravel", "Test Log18 updatetravel");
                                mFriendsList = response.body().getList();
                                cardStackAdapter = new CardStackAdapter(getActivity(), response.body().getList());
                                prefrences.setTravMatchData(mFriendsList);
                                card_stack_view.setAdapter(cardStackAdapter);
                                setCardListeners();
                            }
                            llNoFriends.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.GONE);
                            noResultLinearViewNew.setVisibility(View.GONE);
                            noResultLinearView.setVisibility(View.GONE);
                            card_stack_view.setVisibility(View.VISIBLE);
                            llCurrent.setVisibility(View.VISIBLE);
                            appDialogs.hideProgressDialog();
                        } else {
                            Log.e("UpdateTravel", "Test Log19 updatetravel");
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);
                            card_stack_view.setVisibility(View.GONE);
                            appDialogs.hideProgressDialog();
                            progressBar.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        try {
                            // The error body's "msg" is shown before the sign-out; a body that is
                            // not JSON skips the sign-out and only hides the dialog.
                            JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                            if (appDialogs == null) {
                                appDialogs = new AppDialogs(getActivity());
                            }
                            appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            startActivity(i);
                            getActivity().finish();
                            Log.e("UpdateTravel", "Test Log20 updatetravel");
                            progressBar.setVisibility(View.GONE);
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);
                            appDialogs.hideProgressDialog();
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            appDialogs.hideProgressDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                Log.e("UpdateTravel", "onFailure ==> " + t.getMessage());
                hideStaticLoaderLayout();
                try {
                    appDialogs.hideProgressDialog();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    // Static entry points that forward view clicks to the instance handlers.
    public static void dispatchClickListener16(LookingForTravelFragment fragment, View view) {
        fragment.onMarketTabClick(view);
    }

    public static void dispatchClickListener15(LookingForTravelFragment fragment, View view) {
        fragment.onTransactionTabClick(view);
    }

    public static void dispatchInitListener21(LookingForTravelFragment fragment, View view) {
        fragment.onLocationSearchTypeClick(view);
    }

    public static void dispatchClickListener5(LookingForTravelFragment fragment, View view) {
        fragment.onLikedTabClick(view);
    }

    public static void dispatchClickListener0(LookingForTravelFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    /**
     * Takes no fragment, since onSwitchTabsClick is static.
     */
    public static void dispatchInitListener25(View view) {
        onSwitchTabsClick(view);
    }

    public static void dispatchClickListener10(LookingForTravelFragment fragment, View view) {
        fragment.onMyFriendsTabClick(view);
    }

    public static void dispatchClickListener6(LookingForTravelFragment fragment, View view) {
        fragment.onTravPlanTabClick(view);
    }

    public static void dispatchClickListener12(LookingForTravelFragment fragment, View view) {
        fragment.onMessageTabClick(view);
    }

    public static void dispatchInitListener22(LookingForTravelFragment fragment, View view) {
        fragment.onPeopleSearchTypeClick(view);
    }

    public static void dispatchInitListener19(LookingForTravelFragment fragment, View view) {
        fragment.onFilterButtonClick(view);
    }

    public static void dispatchClickListener17(LookingForTravelFragment fragment, View view) {
        fragment.onHomeTabClick(view);
    }

    public static void dispatchClickListener2(LookingForTravelFragment fragment, View view) {
        fragment.onProfileClick(view);
    }

    public static void dispatchClickListener14(LookingForTravelFragment fragment, View view) {
        fragment.onProfileTabClick(view);
    }

    public static void dispatchInitListener24(LookingForTravelFragment fragment, View view) {
        fragment.onSearchClick(view);
    }

    public static void dispatchClickListener9(LookingForTravelFragment fragment, View view) {
        fragment.onTimelineTabClick(view);
    }

    public static void dispatchClickListener3(LookingForTravelFragment fragment, View view) {
        fragment.performProfileImageClick(view);
    }

    public static void dispatchInitListener23(LookingForTravelFragment fragment, View view) {
        fragment.onFilterLabelClick(view);
    }

    public static void dispatchClickListener11(LookingForTravelFragment fragment, View view) {
        fragment.onVideoTabClick(view);
    }

    public static void dispatchInitListener20(LookingForTravelFragment fragment, View view) {
        fragment.onSearchTypeToggleClick(view);
    }

    public static void dispatchClickListener7(LookingForTravelFragment fragment, View view) {
        fragment.onTravmatchTabClick(view);
    }

    public static void dispatchClickListener1(LookingForTravelFragment fragment, View view) {
        fragment.onSearchPeopleClick(view);
    }

    public static void dispatchClickListener8(LookingForTravelFragment fragment, View view) {
        fragment.onMyTimelineTabClick(view);
    }

    public static void dispatchClickListener4(LookingForTravelFragment fragment, View view) {
        fragment.onMenuToggleClick(view);
    }

    public static void dispatchInitListener27(LookingForTravelFragment fragment, View view) {
        fragment.onEmailPriceClick(view);
    }

    public static void dispatchInitListener26(LookingForTravelFragment fragment, View view) {
        fragment.onPopupCloseClick(view);
    }

    public static void dispatchClickListener13(LookingForTravelFragment fragment, View view) {
        fragment.onEventsTabClick(view);
    }

    public static void dispatchInitListener18(LookingForTravelFragment fragment, View view) {
        fragment.onFilterIconClick(view);
    }

    /**
     * Retries the feed page in currentPage, which a failed load has already stepped back.
     */
    @Override
    public void retryPageLoad() {

        loadNextPage();
    }

    @Override
    public void updateSwipeBottom(ListModle listModle) {

    }

    private void getViewRecordLoginUserData() {

    }

    /**
     * Fires mProfileImage's own click listener programmatically.
     */
    private void performProfileImageClick(View v) {
        mProfileImage.performClick();
    }

    /**
     * Turns ads off for listed test accounts: the first account whose ID equals the stored wp user
     * ID clears canSeeAds. A non-numeric stored ID makes parseInt throw, and ads stay on.
     */
    public void getUserTestAds() {
        Call<TestUserAdsResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getTestUserAds();
        call.enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, Response<TestUserAdsResponse> response) {
                try {
                    appDialogs.hideProgressDialog();
                    if (response.isSuccessful() && !response.body().getAccounts().isEmpty()) {
                        for (int i = 0; i < response.body().getAccounts().size(); i++) {
                            if (response.body().getAccounts().get(i).getID() == Integer.parseInt(prefrences.getUserData().getWpuserid())) {
                                canSeeAds = false;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {
                appDialogs.hideProgressDialog();
            }
        });
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
        Log.d("CardPosition", "onCardDragging: ");
    }

    /**
     * Reopens the meet panel and re-enables its five buttons; the highlight of the last chosen
     * option is kept.
     */
    @Override
    public void onClickShowPopUp(int position, ListData listModle) {
        travel_togeth_menu.setEnabled(true);
        coach_at_his_house.setEnabled(true);
        meet_coffe_shop.setEnabled(true);
        lets_meet_up.setEnabled(true);
        lets_meet_up_btn.setEnabled(true);
        bottom_meet_view.setVisibility(View.VISIBLE);
    }

    /** Sets every card listener of this screen on the current card stack adapter. */
    private void setCardListeners() {
        cardStackAdapter.setCardDismissedListener(cardDismissedListener);
        cardStackAdapter.setOnCardMeet(onCardMeetListener);
        cardStackAdapter.setOnLikeDisLikeUpdate(onLikeDisLikeUpdate);
        cardStackAdapter.setOnCardskipBtnView(onCardskipBtnView);
        cardStackAdapter.setOnCardRejectBtn(onCardRejectBtnView);
        cardStackAdapter.setOnCardRevindBtnView(onCardRevindBtnView);
        cardStackAdapter.setOnCardViewProfile(onCardViewProfile);
        cardStackAdapter.setOnCardRlActionAceptView(onCardRlActionAceptView);
    }

    /**
     * Rebinds every card after a like or dislike.
     */
    @Override
    public void onLikeDisLikeUpdate(int position, ListData listData) {
        cardStackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationClick(String s) {

    }

    @Override
    public void onCardCanceled() {
        Log.d("CardPosition", "onCardCanceled: ");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initClickListner() {

    }

    // Unity Ads Code Part==> Start
    private void showAd(boolean showCompleteAlert) {
        // Shows the placement. On completion, loadAd(false) loads the next ad without showing it,
        // since with false the loaded callback skips showAd.
        UnityAds.show(getActivity(), "YOUR_AD_PLACEMENT_ID", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.e("Ads", "onUnityAdsShowFailure: " + error + " - " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                Log.v("Ads", "onUnityAdsShowStart: " + placementId);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                Log.v("Ads", "onUnityAdsShowClick: " + placementId);

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.v("Ads", "onUnityAdsShowComplete: " + placementId);
                loadAd(false);
            }
        });
    }

    // Unity Ads Code Part==> END
}
