/*
 * Runs the home timeline screen. It shows a paged feed with native ads mixed in, a row of
 * suggested people, a row of stories, a meet-up panel and dialogs to report or edit a post.
 * onCreateView binds the views, builds the adapters through initScrolllistner, and picks which
 * card to show from flags in the cached user. It then fetches or reuses the cached feed,
 * suggestions and stories. Feed pages arrive through callApi (page 1, which replaces the rows) and
 * callApiPage (next pages, which append rows). Both fill mRecyclerViewItems, the list handed to
 * TimelineFeedsAdapter, and then call loadNativeAds, which appends an ad row. Scroll events from
 * the outer NestedScrollView choose which row's video plays and request the next page at the
 * bottom, while the "prefs_mode" preferences hold the time stamp that limits how often page 1 is
 * fetched again.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.StoryPostViewAdapter;
import com.brimelio.english.Adapter.SuggestionAdapter;
import com.brimelio.english.Adapter.TimelineFeedsAdapter;
import com.brimelio.english.AddProfilePhotoActivity;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.EditPostActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.MessageModel;
import com.brimelio.english.Model.ProfileCompletenessResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.feeds.TimelineFeedsResponse;
import com.brimelio.english.Model.storey.StoreyItem;
import com.brimelio.english.Model.storey.StoreyProfileViewResponse;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.suggestedModel.SuggestedPeopleModel;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.MyAllStoryViewUIActivity;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.helper.admob.GDPR;
import com.brimelio.english.utils.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.android.exoplayer2.SimpleExoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment answers the callbacks of all three adapters it creates: the feed adapter (like,
 * comment, share, report, edit, delete, hide, meet-up), the suggestion adapter (follow, connect,
 * reject) and the story adapter. Each callback either starts an activity or sends a Retrofit
 * request built from the cached user's username and token.
 */
public class TimeLineNative extends Fragment implements TimelineFeedsAdapter.OnHidePost, TimelineFeedsAdapter.OnButtonClicklistener, SuggestionAdapter.SuggestionListener, StoryPostViewAdapter.StoreyListener {

    private static final String TAG = "TimelineNative";
    /**
     * Set in onAttach and used where the fragment's own context calls are not used: the Retrofit
     * client in removeRequest and statusConnected, the default preferences in the abusive-word
     * callback, and the BaseActivity cast in the like failure handler.
     */
    public Activity mcontext;
    public SimpleExoPlayer player;
    private FloatingActionButton button;
    /**
     * These cards cover the main screen states. newuser_active_status is the profile-completion
     * prompt, noPostsView is the empty-feed prompt, suggestedView holds the suggestion row, and
     * progressBar, also a card, is shown while a next page loads.
     */
    public CardView newuser_active_status, user_feed_storey, suggestedView, noPostsView, progressBar;
    public LinearLayout view_loading_feeds_result, view_brimelio_story, ll_suggested_people;
    public ImageView cancel_view, cross_view, imgPrevious, imgNext;
    public Button connectButton, travel_togeth_menu, lets_meet_up_btn, coach_at_his_house, meet_coffe_shop, lets_meet_up;
    public CircleImageView user_profile_img;
    public TextView tv_profile_percent;
    public SharedPrefrences prefrences;
    public RecyclerView feedsRecycler, suggestionRecycler, profile_storey_Recycler;
    public LinearLayoutManager linearLayoutManager, linearLayoutManager2, linearLayoutManager3;
    private List<ListData> mFriendsList;
    public TimelineFeedsAdapter feedsAdapter;
    public StoryPostViewAdapter storyPostViewAdapter;
    /**
     * Copied from the tapped post in onMeetupButtonClick and read by the meet-up send button.
     * UserIdView is the post's author ID and UserIdName is the author's display name.
     */
    public String UserIdName, UserIdView;
    public String userIDChat;
    public TextView suggestedTv;
    public NestedScrollView nested_view_feeds_data;
    public ConstraintLayout view_all_point_cc;
    public LinearLayout ll_connect_complete_profile;
    public SuggestionAdapter suggestionAdapter;
    public InterstitialAd mInterstitialAd;
    public LinearLayout bottom_meet_view;
    /**
     * storyViewId and storyViewUser_Id come from the fifth row (index 3) of the last successful
     * page-1 reply. The story card uses them to open the story viewer.
     */
    public String storyViewId, storyViewUser_Id;
    /**
     * Static, so it is shared by every instance. The follow and remove-connection callbacks set
     * it, and onRecallMethod consumes it on the next onResume to reload the feed.
     */
    public static boolean isAnyThingUpdate = false;

    public ArrayList<DataItem> list = new ArrayList<>();
    public ArrayList<VideoResponseModel.DataVideo> videosList = new ArrayList<>();
    public int pos = -1;
    public ArrayList<Result> suggestionsList = new ArrayList<>();
    public ArrayList<StoreyItem> storeyViewList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    /**
     * These four labels are the meet-up choices. The chosen one is passed to ChatActivity as the
     * "user_msg" extra.
     */
    public String letTravel = "Let's Travel Together";
    public String txtCouch = "Couch At His/Her House";
    public String txtCoffee = "Meet In Coffee Shop";
    public String txtmeet = "Let's Meet Me";
    /**
     * Holds null while no meet-up option is chosen. The send button shows a toast for null, and it
     * resets the value to null after it opens the chat.
     */
    public String userSelectedMeetUpOption = null;
    /**
     * Filled by callAbusiveWordApi and returned as is by getWords.
     */
    public ArrayList<String> words = new ArrayList<>();
    public boolean isLoaded = false;

    //----------ADs----------
    private AdLoader adLoader;
    private List<Object> mRecyclerViewItems = new ArrayList<>(); // Feed items and native ads share this list.
    /**
     * Gets every row added to mRecyclerViewItems, both posts and ads, and is cleared at the same
     * points.
     */
    private List<Object> checkArrayItems = new ArrayList<>();
    /**
     * Holds at most one ad, because onNativeAdLoaded clears the list before it adds the new ad.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    public int NUMBER_OF_ADS = 2;
    public int AD_START_POS = 5;

    /**
     * Cleared by getUserTestAds when the user's numeric ID matches a test account. After that,
     * loadNativeAds returns before any ad request.
     */
    private boolean canSeeAds = true;

    /**
     * Never reassigned, so every callApi call asks for page 1.
     */
    private int CurrentPage = 1;

    /**
     * Click handler for cancel_view. It writes the user back as active, with photo status "1" and
     * first login false, and saves the user. Because of that, the next onCreateView takes the
     * branch for an established user rather than the new-user prompt. The views switch straight
     * away to show the feed.
     */
    private void onCreateViewReset(View view) {
        User currentUser = prefrences.getUserData();
        currentUser.setActive("1");
        currentUser.setPhoto_status("1");
        currentUser.setFirst_login(false);
        prefrences.setUserData(currentUser);
        progressBar.setVisibility(View.GONE);
        newuser_active_status.setVisibility(View.GONE);
        noPostsView.setVisibility(View.GONE);
        feedsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the label of the reason checked in the report dialog. It is a field, so a value set by
     * one dialog stays until another report changes it.
     */
    public String getValuereportResult = "";

    public boolean isFirstTime = true;
    public boolean fromLastVisible = false;
    /**
     * The last row index passed to feedsAdapter.playVideo. onFeedsScrolled starts a new video only
     * when the computed row differs from it, and adds 1 to it when the bottom is reached.
     */
    public int position = 1;

    //--------------------------------
    public int NewCurrentPage = 1;

    //-----------------------------
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        View view = inflater.inflate(R.layout.fragment_timeline_native, container, false);
        // Starts the Mobile Ads SDK with the app ID from resources before any ad request made by
        // loadNativeAds.
        MobileAds.initialize(getActivity(), getString(R.string.admob_app_id));

        try {
            // ADJUST_PAN moves the window up rather than resizing it when the keyboard opens for a
            // comment field in the feed.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Fragment", "TimeLineNative onCreateView");

        // The preferences wrapper must exist before anything below, because almost every step
        // reads the cached user or a cached list from it.
        prefrences = new SharedPrefrences(this.requireActivity());
        // Only created here. loadNativeAds sets its ad unit ID and loads it after each feed page.
        mInterstitialAd = new InterstitialAd(this.requireActivity());

        tv_profile_percent = view.findViewById(R.id.tv_profile_percent);
        suggestedView = view.findViewById(R.id.suggestedCard);
        noPostsView = view.findViewById(R.id.noPostsView);
        view_all_point_cc = view.findViewById(R.id.view_all_point_cc);

        bottom_meet_view = view.findViewById(R.id.bottom_meet_view);
        // Stays hidden until onMeetupButtonClick shows it for a chosen post.
        bottom_meet_view.setVisibility(View.GONE);

        cross_view = view.findViewById(R.id.cross_view);
        travel_togeth_menu = view.findViewById(R.id.travel_togeth_menu);
        coach_at_his_house = view.findViewById(R.id.coach_at_his_house);
        meet_coffe_shop = view.findViewById(R.id.meet_coffe_shop);
        lets_meet_up = view.findViewById(R.id.lets_meet_up);
        lets_meet_up_btn = view.findViewById(R.id.lets_meet_up_btn);

        suggestedTv = view.findViewById(R.id.suggestedTv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        newuser_active_status = view.findViewById(R.id.newuser_active_status);
        user_profile_img = view.findViewById(R.id.user_profile_img);
        view_loading_feeds_result = view.findViewById(R.id.view_loading_feeds_result);
        nested_view_feeds_data = view.findViewById(R.id.nested_view_feeds_data);
        feedsRecycler = view.findViewById(R.id.feedsRecycler);
        suggestionRecycler = view.findViewById(R.id.suggestionRecycler);


        profile_storey_Recycler = view.findViewById(R.id.profile_storey_Recycler);
        user_feed_storey = view.findViewById(R.id.user_feed_storey);
        progressBar = view.findViewById(R.id.progressBar);
        connectButton = view.findViewById(R.id.connectButton);
        imgPrevious = view.findViewById(R.id.imgPrevious);
        ll_connect_complete_profile = view.findViewById(R.id.ll_connect_complete_profile);
        cancel_view = view.findViewById(R.id.cancel_view);
        imgNext = view.findViewById(R.id.imgNext);
        button = view.findViewById(R.id.setter_view);
        button.setSize(FloatingActionButton.SIZE_MINI);

        view_brimelio_story = view.findViewById(R.id.view_brimelio_story);
        ll_suggested_people = view.findViewById(R.id.ll_suggested_people);

        // A cached travel-match list means no request is sent. feedsAdapter is still null here on
        // the first creation because initScrolllistner runs after this block, so the notify only
        // happens when an adapter already exists. An empty or missing cache calls hitApiLoadMore
        // instead.
        if (prefrences.getTravMatchData() != null && prefrences.getTravMatchData().size() > 0) {
            prefrences.getTravMatchData();
            if (feedsAdapter != null) {
                feedsAdapter.notifyDataSetChanged();
            }
        } else {
            hitApiLoadMore();
        }

        // Must run before the feed block below calls feedsAdapter.notifyDataSetChanged, and before
        // any reply callback uses feedsAdapter.
        initScrolllistner();

        getUserTestAds();


//-----------------------------

        try {
            // Any value other than "1" is rewritten as "2" and saved. The avatar then loads with
            // the default user drawable as placeholder and on error. An exception from either step
            // is swallowed, so the screen still opens.
            if (!"1".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                User currentUser = prefrences.getUserData();
                currentUser.setApp_location_access("2");
                prefrences.setUserData(currentUser);
            }
            Glide.with(getActivity()).load(prefrences.getUserData().getPhoto()).placeholder(R.drawable.user).error(R.drawable.user).into(user_profile_img);
        } catch (Exception e) {
        }

        // Closing the meet-up panel also hides the floating post button.
        cross_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_meet_view.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
            }
        });

        travel_togeth_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four option buttons act as one choice: each tap selects its own button,
                // clears the other three and stores its label.
                travel_togeth_menu.setSelected(true);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                userSelectedMeetUpOption = letTravel;
            }
        });

        coach_at_his_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(true);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                userSelectedMeetUpOption = txtCouch;
            }
        });

        meet_coffe_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(true);
                lets_meet_up.setSelected(false);
                userSelectedMeetUpOption = txtCoffee;
            }
        });

        lets_meet_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(true);
                userSelectedMeetUpOption = txtmeet;
            }
        });

        lets_meet_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All options and the send button are disabled while the tap is handled.
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                // The meet-up tap is recorded for UserIdView before the option check, so a tap
                // with no option chosen still sends the record request.
                MeetUIClickRecordAPI(UserIdView);
                if (userSelectedMeetUpOption == null) {
                    Toast.makeText(getActivity(), "Please select any option", Toast.LENGTH_SHORT).show();
                } else {
                    // The chat opens with the post author's IDs, name and avatar saved by
                    // onMeetupButtonClick, and the chosen label as the first message.
                    Intent i = new Intent(getContext(), ChatActivity.class);
                    i.putExtra("wp_user_id", UserIdView);
                    i.putExtra("userid", userIDChat);
                    i.putExtra("username", UserIdName);
                    i.putExtra("photo", profileLink);
                    i.putExtra("user_msg", userSelectedMeetUpOption);
                    startActivity(i);
                    userSelectedMeetUpOption = null;
                }
                // Re-enabled in the same click, after startActivity returns, so the buttons are
                // only disabled while this handler runs.
                travel_togeth_menu.setEnabled(true);
                coach_at_his_house.setEnabled(true);
                meet_coffe_shop.setEnabled(true);
                lets_meet_up.setEnabled(true);
                lets_meet_up_btn.setEnabled(true);
            }
        });

        view_brimelio_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callApi sets storyViewId from the fifth row of the last page-1 reply. Without
                // it, the fifth cached feed row is used instead, which needs more than three
                // cached rows; with fewer, the tap does nothing.
                if (storyViewId != "" && storyViewId != null) {
                    Intent intent = new Intent(getActivity(), MyAllStoryViewUIActivity.class);
                    intent.putExtra("post_feed_id", storyViewId);
                    intent.putExtra("user_id", storyViewUser_Id);
                    startActivity(intent);
                } else {
                    if (prefrences.getFeedsData() != null && prefrences.getFeedsData().size() > 3) {
                        storyViewId = prefrences.getFeedsData().get(3).getID();
                        Intent intent = new Intent(getActivity(), MyAllStoryViewUIActivity.class);
                        intent.putExtra("post_feed_id", storyViewId);
                        intent.putExtra("user_id", prefrences.getFeedsData().get(3).getUser_id());
                        startActivity(intent);
                    }
                }
            }
        });

        user_profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token sends the user to login. With a token, PostActivity opens with
                // create_stories "1", while the floating button below passes "3".
                if (!prefrences.getUserData().getToken().equals("")) {
                    Intent intent = new Intent(getActivity(), PostActivity.class);
                    intent.putExtra("create_stories", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        suggestionRecycler.setLayoutManager(linearLayoutManager2);

        // suggestedTv is set only here, from suggestionsList as it stands when the view is
        // created.
        if (suggestionsList.isEmpty()) {
            suggestedTv.setVisibility(View.GONE);
        } else {
            suggestedTv.setVisibility(View.VISIBLE);
        }

        // The adapter is built around the fragment's own suggestionsList, and this fragment is
        // added as its listener for follow, connect and reject callbacks.
        suggestionAdapter = new SuggestionAdapter(getActivity(), suggestionsList);
        suggestionAdapter.addListener(this);

        suggestionRecycler.setAdapter(suggestionAdapter);

        linearLayoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        profile_storey_Recycler.setLayoutManager(linearLayoutManager3);

        storyPostViewAdapter = new StoryPostViewAdapter(getActivity(), storeyViewList);
        storyPostViewAdapter.addListener(this);
        profile_storey_Recycler.setAdapter(storyPostViewAdapter);


        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one step left from the first visible suggestion, and only when that
                // suggestion is not already the first.
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) suggestionRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition > 0) {
                    suggestionRecycler.getLayoutManager().scrollToPosition(linearLayoutManager2.findFirstVisibleItemPosition() - 1);
                }
            }
        });
        ll_connect_complete_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddProfilePhotoActivity.class);
                startActivity(intent);
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the item just past the last visible one. For example, with 6 items
                // and items 1 to 2 visible, it scrolls to item 3. No scroll happens once the first
                // visible item is the last index.
                int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) suggestionRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastCompletelyVisibleItemPosition < suggestionRecycler.getAdapter().getItemCount() - 1) {
                    suggestionRecycler.getLayoutManager().scrollToPosition(linearLayoutManager2.findLastVisibleItemPosition() + 1);
                }
            }
        });

        if (prefrences.getStoreyViewData() != null && prefrences.getStoreyViewData().size() > 0) {
            // The story row is requested on every view creation, whether or not a cached list
            // exists.
            callStoreyViewApi();
        } else {
            callStoreyViewApi();
        }

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than on reply. The reload skips the time
                // limit used in onCreateView, but not for a user whose photo status is "0".
                refreshLayout.setRefreshing(false);
                if (!prefrences.getUserData().getPhoto_status().equals("0")) {
                    callApi(CurrentPage);
                }
            }
        });
        refreshLayout.setColorSchemeColors(Color.BLUE);

        cancel_view.setOnClickListener(this::onCreateViewReset);

        // Picks the starting card from cached user flags. Active with photo status "0" shows the
        // completion prompt. A first login shows the empty-feed prompt. Otherwise the feed is
        // hidden unless the feed cache has rows. The inactive branch skips the photo check.
        if (prefrences.getUserData().getActive().equals("1")) {
            Log.e("check_val", prefrences.getUserData().getPhoto_status());
            if (prefrences.getUserData().getPhoto_status().equals("0")) {

                Log.e("check_first", "" + prefrences.getUserData().getActive());

                progressBar.setVisibility(View.GONE);
                noPostsView.setVisibility(View.GONE);
                feedsRecycler.setVisibility(View.VISIBLE);

                newuser_active_status.setVisibility(View.VISIBLE);
                // Shows the stored completeness value with a suffix, so 40 becomes "40% COMPLETE".
                tv_profile_percent.setText(prefrences.getUserData().getProfileCompleteness() + "% COMPLETE");

            } else {
                Log.e("check_first", "" + prefrences.getUserData().getActive());

                if (prefrences.getUserData().isFirst_login()) {
                    progressBar.setVisibility(View.GONE);
                    newuser_active_status.setVisibility(View.GONE);
                    feedsRecycler.setVisibility(View.VISIBLE);
                    noPostsView.setVisibility(View.VISIBLE);
                } else {
                    feedsRecycler.setVisibility(View.GONE);
                    if (prefrences.getFeedsData() != null) {
                        if (prefrences.getFeedsData().size() > 0) {
                            noPostsView.setVisibility(View.GONE);
                            newuser_active_status.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            Log.e("check_first", "" + prefrences.getUserData().getActive());
            if (prefrences.getUserData().isFirst_login()) {
                progressBar.setVisibility(View.GONE);
                newuser_active_status.setVisibility(View.GONE);
                feedsRecycler.setVisibility(View.VISIBLE);
                noPostsView.setVisibility(View.VISIBLE);
            } else {
                feedsRecycler.setVisibility(View.GONE);
                if (prefrences.getFeedsData() != null) {
                    if (prefrences.getFeedsData().size() > 0) {
                        noPostsView.setVisibility(View.GONE);
                        newuser_active_status.setVisibility(View.GONE);
                        feedsRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        try {
            // A temporary token sends the user to the login screen
            if (prefrences.getUserData().getTmp_token() != null) {
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            } else {
                if (prefrences.getUserData().getActive().equals("1")) {
                    Log.e("check_val", prefrences.getUserData().getPhoto_status());
                    if (prefrences.getUserData().getPhoto_status().equals("0")) {

                        Log.e("check_first", "" + prefrences.getUserData().getActive());

                        progressBar.setVisibility(View.GONE);
                        noPostsView.setVisibility(View.GONE);
                        feedsRecycler.setVisibility(View.VISIBLE);

                        newuser_active_status.setVisibility(View.VISIBLE);
                        tv_profile_percent.setText(prefrences.getUserData().getProfileCompleteness() + "% COMPLETE");

                    } else {
                        Log.e("check_first", "" + prefrences.getUserData().getActive());

                        if (prefrences.getUserData().isFirst_login()) {
                            progressBar.setVisibility(View.GONE);
                            newuser_active_status.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.VISIBLE);
                            noPostsView.setVisibility(View.VISIBLE);
                        } else {
                            feedsRecycler.setVisibility(View.GONE);
                            if (prefrences.getFeedsData() != null) {
                                if (prefrences.getFeedsData().size() > 0) {
                                    noPostsView.setVisibility(View.GONE);
                                    newuser_active_status.setVisibility(View.GONE);
                                    feedsRecycler.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else {
                    Log.e("check_first", "" + prefrences.getUserData().getActive());
                    if (prefrences.getUserData().isFirst_login()) {
                        progressBar.setVisibility(View.GONE);
                        newuser_active_status.setVisibility(View.GONE);
                        feedsRecycler.setVisibility(View.VISIBLE);
                        noPostsView.setVisibility(View.VISIBLE);
                    } else {
                        feedsRecycler.setVisibility(View.GONE);
                        if (prefrences.getFeedsData() != null) {
                            if (prefrences.getFeedsData().size() > 0) {
                                noPostsView.setVisibility(View.GONE);
                                newuser_active_status.setVisibility(View.GONE);
                                feedsRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (prefrences.getFeedsData() != null && prefrences.getFeedsData().size() > 0) {
            // With a cached feed, the cache seeds mRecyclerViewItems only when the list is empty.
            // This keeps a recreated view from adding the same rows twice.
            feedsAdapter.notifyDataSetChanged();

            if (mRecyclerViewItems.size() <= 0) {
                mRecyclerViewItems.addAll(prefrences.getFeedsData());
            }
            noPostsView.setVisibility(View.GONE);
            newuser_active_status.setVisibility(View.GONE);
            feedsRecycler.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            String date = formatter.format(calendar.getTime());
            int CurrentMin = calendar.get(Calendar.MINUTE);
            int CurrentHour = calendar.get(Calendar.HOUR_OF_DAY);

            SharedPreferences mPrefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            String oldDate = mPrefs.getString("old_current_date", "");
            int oldtime_hour = mPrefs.getInt("old_time_hour", 0);
            int oldtime_min = mPrefs.getInt("old_time_minutes", 0);

            // Limits refetching. callApi stores the hour and minute + 2, so a stamp made at 10:15
            // holds 10 and 17. On the same date, 10:16 does not refetch, while 10:18 (18 > 17) or
            // any time from 11:00 does. A new date always refetches.
            if (date.equalsIgnoreCase(oldDate)) {
                if (CurrentHour > oldtime_hour || CurrentMin > oldtime_min) {
                    callApi(CurrentPage);
                }
            } else {
                callApi(CurrentPage);
            }
        } else {
            // With no cache, page 1 is fetched unless this is a first login or the photo status is
            // "0", which are the cases where a prompt card is shown instead.
            if (!prefrences.getUserData().isFirst_login() && !prefrences.getUserData().getPhoto_status().equals("0")) {
                callApi(CurrentPage);
            }
        }

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first-login flag is cleared and saved before navigating, so the empty-feed
                // prompt does not come back on the next creation.
                User currentUser = prefrences.getUserData();
                currentUser.setFirst_login(false);
                prefrences.setUserData(currentUser);

                ((CommunityFragment) getParentFragment().getParentFragment()).navigateToConnection();
            }
        });

        callAbusiveWordApi();

        button.hide();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PostActivity.class);
                intent.putExtra("create_stories", "3");
                startActivity(intent);
            }
        });

        // A cached suggestion list with profile data present is refetched only at 100 percent
        // completeness; below that, neither branch runs and the row stays as built. A cache
        // without profile data is shown directly. Without a cache, the list is fetched unless
        // isLoaded is set.
        if (prefrences.getSuggestionData() != null && prefrences.getSuggestionData().size() > 0) {
            if (prefrences.getProfileData() != null) {
                if (prefrences.getProfileData().getProfile_completeness() == 100 || prefrences.getProfileData().getProfile_completeness() == 100.00) {
                    callSuggestionsApi();
                }
            } else {
                suggestionAdapter.addAll(prefrences.getSuggestionData());
                suggestionAdapter.notifyDataSetChanged();
                suggestedView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isLoaded) {
                callSuggestionsApi();
            }
        }

        return view;
    }//--ON-CREATE

    /**
     * Loads the first page and replaces the feed. Before sending, it stamps the time used by the
     * refetch throttle. When a successful reply arrives the list is cleared, then filled and cached.
     */
    private void callApi(int CurrentPage) {

        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            String date = formatter.format(calendar.getTime());
            int CurrentMin = calendar.get(Calendar.MINUTE);
            // Calendar.HOUR_OF_DAY is the 24-hour field, 0 to 23.
            int CurrentHour = calendar.get(Calendar.HOUR_OF_DAY);

            // The old keys are removed and rewritten in one commit before the request is sent. So
            // the time limit counts from when a request starts, whether or not it succeeds.
            SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
            mEditor.remove("old_current_date");
            mEditor.remove("old_time_hour");
            mEditor.remove("old_time_minutes");

            mEditor.putString("old_current_date", date);
            mEditor.putInt("old_time_hour", CurrentHour);
            mEditor.putInt("old_time_minutes", CurrentMin + 2);
            mEditor.commit();

            // A missing cache shows the full loading view and hides the suggestion card. With a
            // cache, the cached feed stays on screen while page 1 reloads.
            if (prefrences.getFeedsData() == null) {
                view_loading_feeds_result.setVisibility(View.VISIBLE);
                suggestedView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                view_loading_feeds_result.setVisibility(View.GONE);
                nested_view_feeds_data.setVisibility(View.VISIBLE);
            }


            Log.d("UserData", "callApi: " + prefrences.getUserData().getUsername());

            // The page goes as a string together with the user's language, so the server returns
            // posts for that language. The same call with a higher page is made by callApiPage.
            APIClient.getClient(getActivity()).create(ApiInterface.class).getFeedsNewTimeline(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(CurrentPage), prefrences.getUserData().getLanguage()).enqueue(new Callback<TimelineFeedsResponse>() {
                @Override
                public void onResponse(Call<TimelineFeedsResponse> call, Response<TimelineFeedsResponse> response) {
                    try {
                        Log.e("Response api", "Response api :  " + response.toString());

                        // Rows are cleared only on success, so a failed reload keeps the current
                        // rows on screen. Resetting NewCurrentPage here restarts scroll paging at
                        // page 2.
                        if (mRecyclerViewItems != null && response.isSuccessful()) {
                            mRecyclerViewItems.clear();
                            checkArrayItems.clear();
                            NewCurrentPage = CurrentPage;
                        }
                        view_loading_feeds_result.setVisibility(View.GONE);
                        nested_view_feeds_data.setVisibility(View.VISIBLE);

                        // The cache is cleared only on a successful response.
                        if (prefrences.getFeedsData() != null && response.isSuccessful()) {
                            prefrences.setFeedsData(null);
                        }
                        if (response.isSuccessful()) {
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                // The server's page number plus one is saved as
                                // current_page_number. For example, a reply with page_num 1 stores
                                // 2.
                                int pageCount = response.body().getMeta().getPage_num();
                                pageCount = pageCount + 1;
                                SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                mEditor.remove("current_page_number");
                                mEditor.putInt("current_page_number", pageCount);
                                mEditor.commit();

                                // Posts are added and the adapter notified before loadNativeAds
                                // runs, so the ad it later inserts lands after this page's posts.
                                mRecyclerViewItems.addAll(response.body().getData());
                                checkArrayItems.addAll(response.body().getData());
                                feedsAdapter.notifyDataSetChanged();
                                loadNativeAds();
                                try {
                                    // Takes the fifth post of the page for the story card. A page
                                    // of four or fewer posts throws, the catch keeps the previous
                                    // values, and the code below still runs.
                                    storyViewId = response.body().getData().get(3).getID();
                                    storyViewUser_Id = response.body().getData().get(3).getUser_id();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The cache is written from the rows as they stand now, after the
                                // clear and the new posts, before any ad of this load arrives.
                                prefrences.setFeedsData(mRecyclerViewItems);

                                // A pending notification identifier such as "shortpost_comment_42"
                                // is split on "shortpost_comment_", and index 1 gives the post ID
                                // "42". Each row with that ID is scrolled to with a 30 px offset.
                                // The identifier is then cleared so it acts only once.
                                if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
                                    String id = (SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_"))[1];
                                    for (int j = 0; j < mRecyclerViewItems.size(); j++) {
                                        if (mRecyclerViewItems.get(j) instanceof DataItem && ((DataItem) mRecyclerViewItems.get(j)).getID().equalsIgnoreCase(id)) {
                                            linearLayoutManager.scrollToPositionWithOffset(j, 30);
                                            Log.d("ScrollTo", id);
                                            Log.d("ScrollTo", String.valueOf(j));
                                        }
                                    }
                                    SplashActivity.notificationIdentifierForNavigation = "";
                                }

                                noPostsView.setVisibility(View.GONE);
                                feedsRecycler.setVisibility(View.VISIBLE);
                                // Sends one view-record request per post on the page. Their
                                // replies are ignored.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    String pid = response.body().getData().get(i).getID();
                                    getViewRecordData(pid);
                                }
                            } else {
                                // An empty first page still shows the feed area, not the
                                // empty-feed prompt.
                                Toast.makeText(getActivity(), "No records", Toast.LENGTH_SHORT).show();
                                noPostsView.setVisibility(View.GONE);
                                feedsRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TimelineFeedsResponse> call, Throwable t) {
                    // On a network failure, the loading view goes away and whatever rows were
                    // already in the list stay visible.
                    view_loading_feeds_result.setVisibility(View.GONE);
                    nested_view_feeds_data.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//--CALL-API

    /**
     * Appends the next page to the end of mRecyclerViewItems. Unlike callApi, it does not clear
     * rows, write the feed cache or touch the time stamp.
     */
    private void callApiPage(int CurrentPage) {

        try {
            progressBar.setVisibility(View.VISIBLE);

            Log.e("current_page_view", "" + CurrentPage);
            APIClient.getClient(getActivity()).create(ApiInterface.class).getFeedsNewTimeline(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(CurrentPage), prefrences.getUserData().getLanguage()).enqueue(new Callback<TimelineFeedsResponse>() {
                @Override
                public void onResponse(Call<TimelineFeedsResponse> call, Response<TimelineFeedsResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.e("responseDataresponse", "responseData " + response.body() + "");
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                int pageCount = response.body().getMeta().getPage_num();
                                pageCount = pageCount + 1;
                                SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                mEditor.remove("current_page_number");
                                mEditor.putInt("current_page_number", pageCount);
                                mEditor.commit();

                                mRecyclerViewItems.addAll(response.body().getData());
                                checkArrayItems.addAll(response.body().getData());
                                loadNativeAds();

                                progressBar.setVisibility(View.GONE);
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    String pid = response.body().getData().get(i).getID();
                                    getViewRecordData(pid);
                                }

                                // A pending notification identifier is consumed here so a later
                                // page-1 load does not act on it again.
                                if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
                                    String id = (SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_"))[1];
                                    SplashActivity.notificationIdentifierForNavigation = "";
                                }
                                noPostsView.setVisibility(View.GONE);
                                feedsRecycler.setVisibility(View.VISIBLE);

                            } else {
                                // The page counter was raised before this request, so the next
                                // bottom-of-scroll event asks for the page after the empty one.
                                Toast.makeText(getActivity(), "No more records", Toast.LENGTH_SHORT).show();
                                noPostsView.setVisibility(View.GONE);
                                feedsRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TimelineFeedsResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onCommentButtonClick(DataItem model, String comment) {
        callCommentApi(model.getID(), comment);
    }

    @Override
    public void onPostHidden(Boolean isHidden) {

    }

    /**
     * The row is removed from the screen and the cache at once, without waiting for the server.
     * position indexes mRecyclerViewItems, which also holds ad rows.
     */
    @Override
    public void onDeleteClick(DataItem model, int position) {
        callDeleteApi(model.getID());
        list.remove(model);
        mRecyclerViewItems.remove(position);
        feedsAdapter.notifyDataSetChanged();

        prefrences.setFeedsData(mRecyclerViewItems);
    }

    /**
     * Shows a toast on success or failure only. The feed rows are not changed here.
     */
    private void callCommentApi(String post_id, String comment) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the request is sent, when a view has focus.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        APIClient.getClient(getActivity()).create(ApiInterface.class).commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), post_id, comment, "0", "0").enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Comment Posted", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "CommentResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Error Posting a Comment", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPostDelete(Boolean isDeleted) {
    }

    private void callDeleteApi(String id) {
        APIClient.getClient(getActivity()).create(ApiInterface.class).deletePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    // The server's message is shown as is. An error code or network failure shows
                    // nothing.
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }

    /**
     * When the profile is not complete, a placeholder Result carrying the percentage is put into
     * the suggestion row at index 1, with "1" in the argument slot that callSuggestionsApi fills
     * with "2". A value of "00" is passed as "0".
     */
    private void callProfileCompleteness() {
        progressBar.setVisibility(View.GONE);
        APIClient.getClient(getActivity()).create(ApiInterface.class).getUserProfileCompleteness(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<ProfileCompletenessResponse>() {
            @Override
            public void onResponse(Call<ProfileCompletenessResponse> call, Response<ProfileCompletenessResponse> response) {
                if (response.isSuccessful()) {
                    if (!response.body().getProfilCompleted().contains("100")) {
                        if (prefrences.getSuggestionData() != null) {
                            prefrences.setSuggestionData(null);
                        }

                        tv_profile_percent.setText(response.body().getProfilCompleted() + "% COMPLETE");
                        Result result_adkjas;
                        if (response.body().getProfilCompleted().equalsIgnoreCase("00")) {
                            result_adkjas = new Result("", "", "", "", "", "", "", "0", "1", "", 0);
                        } else {
                            result_adkjas = new Result("", "", "", "", "", "", "", response.body().getProfilCompleted(), "1", "", 0);
                        }
                        // The placeholder takes the place of the second suggestion. For example,
                        // [A, B, C] becomes [A, P, B, C] and then [A, P, C] after remove(2). An
                        // empty list gets no placeholder, which is why callSuggestionsApi calls
                        // this only after filling the list.
                        if (suggestionsList.size() > 0) {
                            suggestionsList.add(1, result_adkjas);
                            if (suggestionsList.size() > 2) {
                                suggestionsList.remove(2);
                            }
                            prefrences.setSuggestionData(suggestionsList);
                            suggestionAdapter.addAll(prefrences.getSuggestionData());
                            suggestionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileCompletenessResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onHideClick(DataItem model, int position) {
        // Same local removal and cache rewrite as onDeleteClick, but the server is told to hide
        // the post rather than delete it.
        callHideApi(model.getID());
        list.remove(model);
        mRecyclerViewItems.remove(position);
        feedsAdapter.notifyDataSetChanged();
        prefrences.setFeedsData(mRecyclerViewItems);
    }

    private void callHideApi(String id) {
        APIClient.getClient(getActivity()).create(ApiInterface.class).hidePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onCommentPosted(Boolean isPosted) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is a shared static in Constants, so leaving this screen stops whatever video
        // the feed adapter last started.
        if (Constants.simpleExoPlayer != null) {
            Constants.simpleExoPlayer.stop();
        }
    }

    @Override
    public void profileClick(String id) {
        Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
        intent.putExtra("userID", id);
        startActivity(intent);
    }

    @Override
    public void moveToNextItem() {
        // Smooth-scrolls the suggestion row one item past the last fully visible one. For example,
        // with 6 items and item 2 the last fully visible, it scrolls to item 3. Nothing happens
        // once the last item is fully visible.
        int lastCompletelyVisibleItemPosition = linearLayoutManager2.findLastCompletelyVisibleItemPosition();
        if (lastCompletelyVisibleItemPosition < suggestionAdapter.getItemCount() - 1) {
            linearLayoutManager2.smoothScrollToPosition(suggestionRecycler, new RecyclerView.State(), linearLayoutManager2.findLastCompletelyVisibleItemPosition() + 1);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mcontext = activity;
    }

    @Override
    public void removeRequest(String userId) {

        // The reject request is sent without waiting for its reply, and moveToNextItem runs
        // straight after. The reply is only logged.
        APIClient.getClient(mcontext).create(ApiInterface.class)
                .rejectMatchSuggestionFriend(userId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<MessageModel>() {
                    @Override
                    public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                Log.e("responseData", "responseData " + gson.toJson(response.body()) + " rejected user id ==> " + userId);
                                Log.e("responseDataresponse", "responseData " + response.body() + " rejected user id ==> " + userId);
                            } else {
                                Log.e("responseData", "response is not Successful ");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageModel> call, Throwable t) {
                        Log.e("responseData", "" + "onFailure : " + t.getMessage());
                    }
                });
        moveToNextItem();
    }

    /**
     * Runs on every scroll change of the outer NestedScrollView. It first works out which feed row
     * is on screen to pick the video, then checks whether the bottom is reached to load the next
     * page.
     */
    private void onFeedsScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("scrollX", scrollX + "");
        Log.e("scrollY", scrollY + "");
        Log.e("scrollOLDX", oldScrollX + "");
        Log.e("scrollOLDY", oldScrollY + "");
        Log.e("get_child_count", v.getChildCount() + "");
        LinearLayoutManager layoutManager = (LinearLayoutManager) feedsRecycler.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int curPos = layoutManager.findFirstVisibleItemPosition();
        // With no laid-out rows there is nothing to measure. This return also guards the
        // getChildAt(0) call below.
        if (layoutManager.getChildCount() == 0) {
            return;
        }
        // Estimates the current row from the scroll offset and the first child's height. For
        // example, with first visible position 0, an offset of 1500 px and rows 600 px high, 0 +
        // 1500 / 600 gives row 2. The result is never below 0.
        int actualPos = Math.max(0, curPos
                + (nested_view_feeds_data.computeVerticalScrollOffset() / layoutManager.getChildAt(0).getHeight()));
        Log.e("firstVisiblePosition", firstVisiblePosition + "");

        int[] xyLocation = new int[2];
        feedsRecycler.getLocationInWindow(xyLocation);
        Log.e("height", feedsRecycler.getHeight() + "");
        int recyclerViewTop = xyLocation[1];
        int recyclerViewBottom = recyclerViewTop + feedsRecycler.getHeight();

        View firstVisibleItem = layoutManager.findViewByPosition(firstVisiblePosition);
        View lastVisibleItem = layoutManager.findViewByPosition(lastVisiblePosition);
        int itemHeight = firstVisibleItem.getMeasuredHeight() + lastVisibleItem.getMeasuredHeight();
        int currentposition = nested_view_feeds_data.getScrollY();
        int itemTop = firstVisibleItem.getTop();
        Log.e("itepTop", itemTop + "");
        Log.e("recyclerViewTop", recyclerViewTop + "");
        Log.e("scrollY", scrollY + "");
        Log.e("itemHeight", itemHeight + "");
        Log.e("currentposition", currentposition + "");

        // The percentage is built from the summed heights of the first and last visible rows and
        // is used only in the log line.
        float scrollPercentage = (float) currentposition / itemHeight * 100;
        Log.d("SCROLL_POSITION", "Current position: " + (int) scrollPercentage + "%");

        // playVideo is called only when the estimated row changes, so several scroll events inside
        // the same row do not restart its video.
        if (actualPos != position) {
            position = actualPos;
            feedsAdapter.playVideo(actualPos);
        }

        Log.e("nativeposition", "native" + actualPos + "");

        if (v.getChildCount() == 0) {
            return;
        }
        if (v.getChildAt(v.getChildCount() - 1) == null) return;
        // Only downward scrolls count. The bottom is reached when scrollY is at least the content
        // height minus the viewport height. With 5000 px of content and an 1800 px viewport, that
        // happens from scrollY 3200.
        if (scrollY > oldScrollY) {
            // Reached the bottom: load the next page
            if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) {
                SharedPreferences mPrefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                mPrefs.getInt("current_page_number", 1);
                position = position + 1;
                NewCurrentPage++;
                callApiPage(NewCurrentPage);
            }
        }
    }

    public void fetchNewData() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String date = formatter.format(calendar.getTime());
        int CurrentMin = calendar.get(Calendar.MINUTE);
        int CurrentHour = calendar.get(Calendar.HOUR_OF_DAY);

        SharedPreferences mPrefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String oldDate = mPrefs.getString("old_current_date", "");
        int oldtime_hour = mPrefs.getInt("old_time_hour", 0);
        int oldtime_min = mPrefs.getInt("old_time_minutes", 0);

        if (date.equalsIgnoreCase(oldDate)) {
            if (CurrentHour > oldtime_hour || CurrentMin > oldtime_min) {
                list.clear();
                mRecyclerViewItems.clear();
                checkArrayItems.clear();
                if (!prefrences.getUserData().isFirst_login() && !prefrences.getUserData().getPhoto_status().equals("0")) {
                    callApi(CurrentPage);
                }
            }
        } else {
            list.clear();
            mRecyclerViewItems.clear();
            checkArrayItems.clear();
            if (!prefrences.getUserData().isFirst_login() && !prefrences.getUserData().getPhoto_status().equals("0")) {
                callApi(CurrentPage);
            }
        }

    }

    /**
     * Fetches page "1" of the travel-friend list and replaces the cached list with it. The feed
     * adapter got the cached list when initScrolllistner built it, and here it is only notified.
     */
    public void hitApiLoadMore() {
        Log.e("UpdateTravel", " hitApiLoadMore ");
        APIClient.getClient(getActivity()).create(ApiInterface.class).getTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), "1").enqueue(new Callback<NewTravmatchResponse>() {
            @Override
            public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().getList().isEmpty()) {
                            mFriendsList = response.body().getList();

                            if (response.body().getList() != null && response.body().getList().size() > 0) {
                                Log.e("Looking", "Test Log15 Loadmore");

                                mFriendsList = new ArrayList<>();
                                mFriendsList.addAll(response.body().getList());
                                prefrences.setTravMatchData(mFriendsList);
                                // Runs only when the reply has at least one entry. An empty reply
                                // leaves the old cache alone.
                                feedsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Log.e("Looking", "Test Log16 Loadmore");
                        }
                    } else {
                        Log.e("Looking", "HitApiLoad Response not successful");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onLikeButtonClick(DataItem model) {
        // callLikeApi sends a request only when the post's liked value is "0". Any other value
        // does nothing.
        callLikeApi(model.getID(), model.getLiked());
    }

    @Override
    public void onHeaderClicked(String id) {
        // The static flag on MainActivity is set before the profile timeline opens.
        MainActivity.setIsTimelineActivity(true);
        Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
        intent.putExtra("userID", id);
        startActivity(intent);
    }

    @Override
    public void onReportClick(DataItem model, int position) {
        reportPopUP(model, position);
    }

    @Override
    public void onShareButtonClick(DataItem model) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the link built by postLink for this post.
        share.putExtra(Intent.EXTRA_TEXT, postLink(model));
        startActivity(Intent.createChooser(share, "Share your post"));
    }

    @Override
    public void onTurnNotificationClick(DataItem model) {
        turnNotificationsApi(model.getID());
    }

    private void turnNotificationsApi(String id) {
        // The server's message is shown on success. The feed row is not changed.
        APIClient.getClient(getActivity()).create(ApiInterface.class).turnNotification(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });

    }

    @Override
    public void onCopyClick(DataItem model) {
        // Uses the same link as sharing, placed on the clipboard as plain text labelled
        // "PostLink".
        String generatedLink = postLink(model);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("PostLink", generatedLink);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "Link Copied", Toast.LENGTH_LONG).show();

    }

    /**
     * The link is built on the device by buildDynamicLink, with no network call, from the app
     * package and the post ID.
     */
    private String postLink(DataItem model) {
        // The link asks for at least version code 3 of the app package on Android.
        DynamicLink.AndroidParameters android = new DynamicLink.AndroidParameters.Builder("com.brimelio.english").setMinimumVersion(3)
                .build();

        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();
        DynamicLink.Builder builder = firebaseDynamicLinks.createDynamicLink()
                .setLink(Uri.parse("https://links.example/shortnativepostid=" + model.getID())).setDomainUriPrefix("https://links.example").setAndroidParameters(android);

        // buildDynamicLink gives the long link. The post ID is placed in the deep-link query, so
        // each post gets its own link.
        String generatedLink = builder.buildDynamicLink().getUri().toString();
        Log.e("DynamicLinkCreated", generatedLink);
        return generatedLink;
    }

    @Override
    public void onImageClicked(String imageUrl, String s) {
        // Create an instance of the dialog fragment and show it
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("check_click", s);
        // The image URL and the caller's string go to ImageZoomingDialog as arguments, so the
        // dialog can rebuild them if it is recreated.
        DialogFragment dialog = new ImageZoomingDialog();
        dialog.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        dialog.show(fm.beginTransaction(), "TAG");
    }

    @Override
    public void onMeetupButtonClick(DataItem model) {
        // The panel opens and the floating post button hides. The author fields are saved for the
        // send button, with userIDChat taken from the post's user ID and UserIdView from its
        // author ID.
        bottom_meet_view.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        userIDChat = model.getUser_id();
        UserIdView = model.getAuthor_id();
        UserIdName = model.getPost_author_name();
        profileLink = model.getAvatar();

    }

    @Override
    public void onCommentClick() {
    }

    public String profileLink;

    private void onEditPostConfirmed(DataItem model, Dialog dialog, EditText editPost, int position, View view) {
        // The user may edit a post if either their stored numeric ID matches the author ID or
        // their stored name matches the author name, compared ignoring case. Null stored values
        // count as no match.
        boolean isUserWPUserIDPost = prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(model.getAuthor_id());
        boolean isUserNamePost = prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(model.getPost_author_name());
        if (isUserWPUserIDPost | isUserNamePost) {
            dialog.dismiss();
            String postContent = editPost.getText().toString().trim();
            model.setPost_content(postContent);

            Gson gson = new Gson();
            // A JSON round trip through Gson makes a separate DataItem, and that copy replaces the
            // row at position in mRecyclerViewItems.
            DataItem workData = gson.fromJson(gson.toJson(model), DataItem.class);
            mRecyclerViewItems.set(position, workData);
            feedsAdapter.notifyDataSetChanged();
            // The new text is already on screen before this request. A failed request only shows a
            // toast and leaves the edited text in place.
            updatePostApi(model.getID(), postContent);
        } else {
            Toast.makeText(getContext(), "You cannot edit this post", Toast.LENGTH_LONG).show();
        }

    }

    // Static entry points for TimeLineNativeListener and CommentDialogClickListener.
    static void bridgeInitScrolllistner(TimeLineNative fragment, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Delegates to the private scroll handler, so callers outside the class drive the same
        // paging and video logic.
        fragment.onFeedsScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    static void bridgeLoadNativeAds(TimeLineNative fragment, UnifiedNativeAd nativeAd) {
        fragment.onNativeAdLoaded(nativeAd);
    }

    /**
     * Delegates to the private edit confirmation, so the same author check runs for edits started
     * outside this class.
     */
    public static void bridgeEditPostPopUP(TimeLineNative fragment, DataItem model, Dialog dialog, EditText editPost, int position, View view) {
        fragment.onEditPostConfirmed(model, dialog, editPost, position, view);
    }

    public void editPostPopUP(DataItem model, int position) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.editpost_popup);
        Button btnUpdatePost = dialog.findViewById(R.id.updatePost);
        EditText editPost = dialog.findViewById(R.id.editxtPost);
        // The post content is HTML, so Html.fromHtml turns it into styled text for the edit box.
        editPost.setText(Html.fromHtml(model.getPost_content().trim()));
        // Only the author may edit the post
        if (prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(model.getAuthor_id())) {
            editPost.setEnabled(true);
        } else if (prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(model.getPost_author_name())) {
            editPost.setEnabled(true);
        } else {
            editPost.setEnabled(false);
        }
        // The update button stays clickable for everyone. onEditPostConfirmed checks authorship
        // again and shows a toast for non-authors.
        btnUpdatePost.setOnClickListener(v -> onEditPostConfirmed(model, dialog, editPost, position, v));
        dialog.show();

    }

    /**
     * Shows a full-screen dialog with thirteen reasons. Every reason sends reportApi with the
     * reason text. Reasons 10 to 12 also block the post's author, and reason 13 also marks the
     * post as not of interest.
     */
    public void reportPopUP(DataItem model, int position) {

        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.report_ui_popup_alertview);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Button send_report_btn = dialog.findViewById(R.id.send_report_btn);
        Button cancel_btn = dialog.findViewById(R.id.cancel_btn);

//Take the radio button here
        RadioGroup radioGroup_Select = dialog.findViewById(R.id.radioGroup_Select);


        RadioButton report_1 = dialog.findViewById(R.id.report_1);
        RadioButton report_2 = dialog.findViewById(R.id.report_2);
        RadioButton report_3 = dialog.findViewById(R.id.report_3);
        RadioButton report_4 = dialog.findViewById(R.id.report_4);
        RadioButton report_5 = dialog.findViewById(R.id.report_5);
        RadioButton report_6 = dialog.findViewById(R.id.report_6);
        RadioButton report_7 = dialog.findViewById(R.id.report_7);
        RadioButton report_8 = dialog.findViewById(R.id.report_8);
        RadioButton report_9 = dialog.findViewById(R.id.report_9);
        RadioButton report_10 = dialog.findViewById(R.id.report_10);
        RadioButton report_11 = dialog.findViewById(R.id.report_11);
        RadioButton report_12 = dialog.findViewById(R.id.report_12);
        RadioButton report_13 = dialog.findViewById(R.id.report_13);

        send_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // RadioGroup gives -1 when nothing is checked, so this test means a reason was
                // chosen. The if-else chain then reads the text of the checked button.
                if (radioGroup_Select.getCheckedRadioButtonId() > 0) {
                    if (report_1.isChecked()) {
                        getValuereportResult = report_1.getText().toString();
                    } else if (report_2.isChecked()) {
                        getValuereportResult = report_2.getText().toString();
                    } else if (report_3.isChecked()) {
                        getValuereportResult = report_3.getText().toString();
                    } else if (report_4.isChecked()) {
                        getValuereportResult = report_4.getText().toString();
                    } else if (report_5.isChecked()) {
                        getValuereportResult = report_5.getText().toString();
                    } else if (report_6.isChecked()) {
                        getValuereportResult = report_6.getText().toString();
                    } else if (report_7.isChecked()) {
                        getValuereportResult = report_7.getText().toString();
                    } else if (report_8.isChecked()) {
                        getValuereportResult = report_8.getText().toString();
                    } else if (report_9.isChecked()) {
                        getValuereportResult = report_9.getText().toString();
                    } else if (report_10.isChecked()) {
                        getValuereportResult = report_10.getText().toString();
                        reportBlockUserApi(model.getAuthor_id());
                    } else if (report_11.isChecked()) {
                        getValuereportResult = report_11.getText().toString();
                        reportBlockUserApi(model.getAuthor_id());
                    } else if (report_12.isChecked()) {
                        getValuereportResult = report_12.getText().toString();
                        reportBlockUserApi(model.getAuthor_id());
                    } else if (report_13.isChecked()) {
                        getValuereportResult = report_13.getText().toString();
                        reportNotInterstedApi(model.getID(), position);
                    }

                    // Strip '?' from the reason before sending it
                    String CheckCode = getValuereportResult.replace("?", "");
                    // The report goes out after any block or not-interested request has been
                    // queued. The dialog closes at once, without waiting for replies.
                    reportApi(model.getID(), CheckCode, position);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please select reason first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void reportApi(String id, String reason, int position) {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id, reason)
                .enqueue(new Callback<ReportPostResponse>() {
                    @Override
                    public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                        if (response.isSuccessful()) {
                            // list holds DataItem objects, and here a String ID is passed to
                            // remove.
                            list.remove(id);
                            // The row holding the reported post is removed, wherever it is in the
                            // list when the reply arrives.
                            for (int i = 0; i < mRecyclerViewItems.size(); i++) {
                                Object item = mRecyclerViewItems.get(i);
                                if (item instanceof DataItem && id.equals(((DataItem) item).getID())) {
                                    mRecyclerViewItems.remove(i);
                                    break;
                                }
                            }
                            feedsAdapter.notifyDataSetChanged();
                            Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                        Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void reportNotInterstedApi(String id, int position) {
        // Tells the server the user is not interested in the post. The reply is not used, and the
        // row is removed only by reportApi.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportNotInterestedPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id)
                .enqueue(new Callback<ReportPostResponse>() {
                    @Override
                    public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                    }
                });
    }

    private void reportBlockUserApi(String authorId) {
        // Blocks the author by ID. A success changes nothing on screen, and a failure shows a
        // toast.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportBlockUserPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), authorId)
                .enqueue(new Callback<ReportPostResponse>() {
                    @Override
                    public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                        Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onEditPOstClick(DataItem model, int position) {
        // Editing from the post menu opens EditPostActivity with the whole post as an extra, not
        // the in-place dialog of editPostPopUP.
        startActivity(new Intent(getContext(), EditPostActivity.class).putExtra("callForEdit", true).putExtra("post", model));
    }

    private void updatePostApi(String id, String postContent) {
        // The server's message is shown on success.
        APIClient.getClient(getActivity()).create(ApiInterface.class).editPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id, postContent).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void callLikeApi(String post_id, String is_liked) {
        if (is_liked.equals("0")) {
            APIClient.getClient(getActivity()).create(ApiInterface.class).likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), post_id).enqueue(new Callback<LikePosttResponse>() {
                @Override
                public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                        }
                    }
                    // The progress card is hidden whatever the reply. A status of "1" in the body
                    // has no further effect here.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    ((BaseActivity) mcontext).hideProgressBar();
                }
            });
        }
    }

    private void initScrolllistner() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        feedsRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is built with the feed rows list, the cached user, this fragment and the
        // cached travel-match list. Every later change to mRecyclerViewItems is followed by a
        // notify on this adapter.
        feedsAdapter = new TimelineFeedsAdapter(getActivity(), mRecyclerViewItems, prefrences.getUserData(), this, prefrences.getTravMatchData());

        feedsAdapter.addListener(this);
        // With nested scrolling off, the outer NestedScrollView does the scrolling. That is why
        // paging and video choice listen to it, not to the RecyclerView.
        ViewCompat.setNestedScrollingEnabled(feedsRecycler, false);
        feedsRecycler.setAdapter(feedsAdapter);

        Rect scrollBounds = new Rect();
        nested_view_feeds_data.getHitRect(scrollBounds);

        nested_view_feeds_data.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) ->
                onFeedsScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void callSuggestionsApi() {
        if (suggestionsList != null) {
            // The list is emptied before the request, so the adapter shows no suggestions until
            // the reply is added back.
            suggestionsList.clear();
        }
        progressBar.setVisibility(View.GONE);
        APIClient.getClient(getActivity()).create(ApiInterface.class).getFiendsSuggestionList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<SuggestedPeopleModel>() {
            @Override
            public void onResponse(Call<SuggestedPeopleModel> call, Response<SuggestedPeopleModel> response) {
                if (response.isSuccessful()) {
                    try {
                        prefrences.setSuggestionData(null);
                        if (response.body().getResult() != null && !response.body().getResult().isEmpty()) {
                            ll_suggested_people.setVisibility(View.VISIBLE);
                            if (prefrences.getSuggestionData() != null) {
                                prefrences.setSuggestionData(null);
                            }
                            for (Result list : response.body().getResult()) {
                                // Each fetched person is rebuilt with an empty percentage and "2"
                                // in the slot where callProfileCompleteness puts "1", which tells
                                // people apart from the completeness placeholder.
                                Result result_adkjas = new Result(list.getUserid(), list.getUsername(), list.getName(), list.getHometown(), list.getPhoto(), list.getStatus(), list.getFlag(), "", "2", list.getDisplayname(), list.getMutual_friends_count());
                                suggestionsList.add(result_adkjas);
                            }
                            prefrences.setSuggestionData(suggestionsList);
                            suggestionAdapter.addAll(prefrences.getSuggestionData());
                            suggestionAdapter.notifyDataSetChanged();
                            suggestedView.setVisibility(View.VISIBLE);
                            // Called only after the list is filled, because
                            // callProfileCompleteness adds its placeholder only to a list that is
                            // not empty.
                            callProfileCompleteness();
                        } else {
                            // An empty result hides the whole suggestion section.
                            ll_suggested_people.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuggestedPeopleModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void statusFollowed(String friendId, String status, int position) {
        // A successful follow sets isAnyThingUpdate, so the feed reloads on the next onResume.
        APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), friendId, status).enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    response.body().getResult();
                    isAnyThingUpdate = true;
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

            }
        });

        // The suggestion is removed from the row and the cache straight away, before the follow
        // reply arrives.
        suggestionsList.remove(position);
        prefrences.setSuggestionData(suggestionsList);
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void statusConnected(String userId, String status, int position) {
        Log.e(TAG, "statusConnected: userId " + userId);
        Log.e(TAG, "statusConnected: status " + status);
        Log.e(TAG, "statusConnected: getUsername " + prefrences.getUserData().getUsername());
        // "Connected", compared ignoring case, sends a connect request, and any other status
        // removes the connection. Only the removal sets isAnyThingUpdate.
        if (status.equalsIgnoreCase("Connected")) {
            APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonConnect(userId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    if (response.isSuccessful()) {
                        String res = response.body().getResult();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

                }
            });
        } else {
            APIClient.getClient(getActivity()).create(ApiInterface.class).requestToRemoveConnect(userId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RemoveConnectModel>() {
                @Override
                public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                    if (response.isSuccessful()) {
                        String res = response.body().getMessage();
                        Log.e("responseData", "" + res);
                        isAnyThingUpdate = true;
                    }
                }

                @Override
                public void onFailure(Call<RemoveConnectModel> call, Throwable t) {

                }
            });
        }
        // Whichever request was sent, the person is also rejected as a match suggestion, so they
        // do not come back in the row.
        APIClient.getClient(mcontext).create(ApiInterface.class)
                .rejectMatchSuggestionFriend(userId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<MessageModel>() {
                    @Override
                    public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                Log.e("responseData", "responseData " + gson.toJson(response.body()) + " rejected user id ==> " + userId);
                            } else {
                                Log.e("responseData", "response is not Successful ");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageModel> call, Throwable t) {
                        Log.e("responseData", "" + "onFailure : " + t.getMessage());
                    }
                });

        // Removed from the row and the cache at once, as in statusFollowed.
        suggestionsList.remove(position);
        prefrences.setSuggestionData(suggestionsList);
        suggestionAdapter.notifyDataSetChanged();
    }

    //Storey

    @Override
    public void onClick(Result result) {

    }

    @Override
    public void messageList(String pushMsg, String text, String userID) {

    }

    @Override
    public void onClickTravmatch() {
        ((MainActivity) getActivity()).navigateToVideo();
    }


    @Override
    public void onClick(StoreyItem storeyItem) {
    }

    @Override
    public void onClickTravplan() {
        ((MainActivity) getActivity()).TravPlanCallMethod();
    }

    /**
     * view_brimelio_story is the fallback shown when there are no stories. A success of 1 with
     * data hides it and refills the row. Empty data, a success of 0, an HTTP error or a failure
     * shows it.
     */
    private void callStoreyViewApi() {

        APIClient.getClient(getActivity()).create(ApiInterface.class).getSoreyViewList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<StoreyProfileViewResponse>() {
            @Override
            public void onResponse(Call<StoreyProfileViewResponse> call, Response<StoreyProfileViewResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getSuccess() == 1) {
                            view_brimelio_story.setVisibility(View.GONE);

                            // The cache is cleared on every successful reply, before checking
                            // whether data came back.
                            prefrences.setStoreyViewData(null);
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                view_brimelio_story.setVisibility(View.GONE);
                                // Removing the list from itself empties it before each story is
                                // copied into a new StoreyItem with its user ID, names, cover and
                                // profile photo.
                                storeyViewList.removeAll(storeyViewList);
                                for (StoreyItem list : response.body().getData()) {
                                    storeyViewList.add(new StoreyItem(list.getWp_user_id(), list.getUser_name(), list.getDisplay_name(), list.getCover_photo(), list.getProfile_photo()));
                                }
                                prefrences.setStoreyViewData(storeyViewList);
                                storyPostViewAdapter.addAll(prefrences.getStoreyViewData());

                                storyPostViewAdapter.notifyDataSetChanged();
                            } else {
                                view_brimelio_story.setVisibility(View.VISIBLE);

                            }
                        } else if (response.body().getSuccess() == 0) {
                            view_brimelio_story.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        view_brimelio_story.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<StoreyProfileViewResponse> call, Throwable t) {

                try {
                    view_brimelio_story.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Appends each held ad to the end of both lists and notifies only the added range. For
     * example, 20 rows plus one ad gives 21 rows, and the range starts at 20 with a count of 1.
     * With no held ad it returns without a change.
     */
    private void insertAdsInMenuItems() {
        try {
            if (mNativeAds.size() <= 0) {
                return;
            }
            for (UnifiedNativeAd ad : mNativeAds) {
                mRecyclerViewItems.add(ad);
                checkArrayItems.add(ad);
            }


            feedsAdapter.notifyItemRangeInserted(mRecyclerViewItems.size() - mNativeAds.size(), mNativeAds.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after every feed page, so each page requests its own native ad and an interstitial,
     * unless canSeeAds has been cleared for a test account.
     */
    private void loadNativeAds() {
        try {
            if (!canSeeAds) {
                return;
            }
            // The consent status is refreshed before each ad request.
            GDPR.updateConsentStatus(getActivity());

            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getResources().getString(R.string.native_ad_unit_id));
            adLoader = builder.forUnifiedNativeAd(nativeAd -> onNativeAdLoaded(nativeAd)).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another." + errorCode);
                    // On failure, whatever mNativeAds still holds from an earlier load is
                    // appended. Before any ad has loaded, insertAdsInMenuItems returns without
                    // changes.
                    if (!adLoader.isLoading()) {
                        insertAdsInMenuItems();
                    }
                }
            }).build();
            // A new AdLoader is built for each page, and the adLoader field always points to the
            // latest one, which both callbacks check.
            adLoader.loadAd(new AdRequest.Builder().build());

            try {
                if (mInterstitialAd != null) {
                    // The same interstitial object gets its unit ID and a new load after every
                    // feed page.
                    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
                }
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(interstitialAdRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            Log.d("SABAR", nativeAd.getBody());
            // Only the newest ad is kept, so each insert appends one ad row, placed after the rows
            // that were in the list when the ad arrived.
            mNativeAds.clear();
            mNativeAds.add(nativeAd);

            // Inserts only once the current loader has finished, so an ad loaded while another is
            // still in progress waits for the last callback.
            if (!adLoader.isLoading()) {
                insertAdsInMenuItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserTestAds() {
        APIClient.getClient(getActivity()).create(ApiInterface.class).getTestUserAds().enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, Response<TestUserAdsResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (!response.body().getAccounts().isEmpty()) {
                            for (int acc_countL = 0; acc_countL < response.body().getAccounts().size(); acc_countL++) {
                                // Each test account ID is compared with the user's stored ID
                                // parsed as an int. A non-numeric stored ID throws, the catch
                                // keeps ads on, and a missing ID skips the match.
                                if (prefrences.getUserData().getWpuserid() != null && response.body().getAccounts().get(acc_countL).getID() == Integer.parseInt(prefrences.getUserData().getWpuserid())) {
                                    canSeeAds = false;
                                    break;
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {

            }
        });
    }

    // Fetches the abusive word list and stores it in the default shared preferences
    private void callAbusiveWordApi() {
        progressBar.setVisibility(View.GONE);
        // Each call makes its own Volley queue and stops it after the reply or the error.
        RequestQueue queueCart = Volley.newRequestQueue(getContext());
        Set<String> abusive_words = new HashSet<>();

        JsonObjectRequest jsonObReq = new JsonObjectRequest("http://api.example/English/chat/api/index.php?action=abusive_words", new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queueCart.stop();
                try {
                    JSONArray words_list = response.getJSONArray("words");
                    for (int w = 0; w < words_list.length(); w++) {
                        String word = words_list.getString(w);
                        // Words go both into the words list and into a HashSet. The set drops
                        // duplicates before it is saved.
                        words.add(word);
                        abusive_words.add(word);
                        Log.e("AbusiveWordAPI", word);
                    }

                    SharedPreferences sharedPreferencesss = PreferenceManager.getDefaultSharedPreferences(mcontext);
                    SharedPreferences.Editor editorss = sharedPreferencesss.edit();
                    // Saved in the default preferences under "abusive", replacing any set stored
                    // before.
                    editorss.putStringSet("abusive", abusive_words).commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queueCart.stop();
                Log.e("OnErrorMedicine", String.valueOf(error.getMessage()));
            }
        });
        queueCart.add(jsonObReq);
    }

    public ArrayList<String> getWords() {
        // Returns the live list, so callers see words added later by the request.
        return words;
    }

    /**
     * isAnyThingUpdate is static, so a change made by any instance triggers one refresh here. The
     * flag is reset before callApi, which reloads page 1 without the time throttle, so the change
     * shows at once.
     */
    public void onRecallMethod() {
        if (isAnyThingUpdate) {
            isAnyThingUpdate = !isAnyThingUpdate;
            callApi(CurrentPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The floating post button is hidden each time the screen comes back, as in onCreateView.
        button.hide();
        onRecallMethod();
        // With a cached story list, the adapter is notified and the local list, when it has rows,
        // is written back to the cache. When the local list is empty, the adapter is filled from
        // the cache. With no cache, the local list is cleared and the stories are fetched.
        if (prefrences.getStoreyViewData() != null && prefrences.getStoreyViewData().size() > 0) {
            storyPostViewAdapter.notifyDataSetChanged();
            if (storeyViewList.size() > 0) {
                prefrences.setStoreyViewData(storeyViewList);
            }
            if (storeyViewList.size() <= 0) {
                storyPostViewAdapter.addAll(prefrences.getStoreyViewData());
            }
        } else {
            storeyViewList.clear();
            callStoreyViewApi();
        }

    }

    private void MeetUIClickRecordAPI(String postId) {
        APIClient.getClient(getActivity()).create(ApiInterface.class).getRecordViewMeetUserAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId).enqueue(new Callback<ReportModel>() {

            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    // The record reply is only logged. A missing body throws and is caught, so
                    // nothing else happens.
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

    private void getViewRecordData(String postId) {
        // Called once per post of each loaded page. Neither the reply nor a failure is used.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getRecordViewDataAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId).enqueue(new Callback<ReportModel>() {

            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }
}
