/*
 * Shows a paged feed of videos from the video_list endpoint, keeps the loaded feed in prefrences
 * so the next visit can show it at once, and places native ads among the items the adapter draws.
 * videosList holds only videos, while mRecyclerViewVideoItems holds videos and ads. getVideos
 * fills both lists together, VideoAdapter reads both, and the comment flow indexes videosList by
 * the position the adapter reports. The same view hosts a nested NavHostFragment and a tab panel
 * whose handlers switch between the feed and other destinations, and it routes notification
 * identifiers to those destinations. Comments use one bottom sheet: getCommentApi records
 * positionVideo and rebuilds the sheet through commentBox, which assigns the view fields that
 * getSubCommentApi later fills, so a sub-comment load needs a sheet to exist first. Like changes
 * made on other screens arrive through a local "GetData" broadcast, registered while the view is
 * built and unregistered in onDestroy.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.VideoAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.AppUtils;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.HidePostResponse;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.SearchPeopleActivity;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TravquestListActivity;
import com.brimelio.english.VideoDetailSlideActivity;
import com.brimelio.english.VideoPickerActivity;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.controller.PaginationListener;
import com.brimelio.english.helper.admob.GDPR;
import com.brimelio.english.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import com.google.gson.Gson;

/**
 * The three adapter interfaces report taps and menu choices here, and this class makes the
 * matching requests and rebuilds the sheets. The host activity reaches it through onMenuClick and
 * onNotificationClick, and onCreateView registers it with MainActivity for notifications.
 */
public class VideoFragment extends BaseFragment implements PopUpHideLisener, VideoAdapter.OnHidePost, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, MainActivity.NotificationCallback {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The page number sent to video_list. It is 1-based, grows through loadMoreItems and returns
     * to 1 on pull to refresh. Only a load made while it is below 2 records the refresh time in
     * "prefs_mode".
     */
    private int currentPage = 1;
    /**
     * Set once loadMoreItems has asked for page totalPage or later, and cleared on pull to
     * refresh. PaginationListener reads it through the isLastPage() override given to it below.
     */
    private boolean isLastPage = false;
    /**
     * Upper bound on paging. Once the request for page 100 has gone out, isLastPage() reports
     * true.
     */
    public final int totalPage = 100;
    /**
     * True from the moment loadMoreItems asks for a page until either callback of getVideos runs.
     * onResponse and onFailure both clear it, so an empty or failed page does not block later
     * scrolling.
     */
    private boolean isLoading = false;
    private LinearLayout llMyTimeline, llTimeline, llVideo, llEvents, llMyFriends, llMessage, ll_profile, ll_market, llTravmatch, llTravplan, ll_liked, ll_travquest, ll_logout_other;
    private RelativeLayout rl_notification, rl_beautify_camera, rlArrow;
    public RelativeLayout rlPost;
    public RecyclerView rvVideo;
    public FloatingActionButton fbVideo;
    public ImageView iv_back, iv_more, ivArrow, ivSearch;
    /**
     * Videos only, in feed order. The comment flow and the broadcast receiver index and search
     * this list, and getVideos hands all of it to prefrences after each non-empty page.
     */
    public ArrayList<VideoResponseModel.DataVideo> videosList;
    /**
     * Comments of the sheet that getCommentApi loaded last. likeDislikeComment edits entries in
     * place by comment position and then gives the list back to the adapter.
     */
    public ArrayList<VideoCommentsResponse.Comment> commentsList;
    public VideoAdapter videoAdapter;
    public VideoCommentAdapter videoCommentAdapter;
    public VideoSubCommentAdapter videoSubCommentAdapter;
    /**
     * The comment sheet that commentBox built most recently. getCommentApi dismisses it before
     * building the next one, and deletecomment dismisses it before reloading.
     */
    public Dialog mainCommetDailog;
    /**
     * These views belong to the sub-comment pane of the current comment sheet. commentBox
     * reassigns them each time it builds a sheet, and getSubCommentApi writes into them, so they
     * point at the newest sheet. Before any sheet exists they are null.
     */
    public CircleImageView cv_user;
    public TextView tv_name, tvUnhide,tv_time, tv_comment_text, tv_add_comment, tv_like, tv_dislike, tv_reply_count;
    public SwipeRefreshLayout refreshLayout, swipe_comment, swipe_sub_comment;
    /**
     * The activity captured in onAttach. The network callbacks cast it to BaseActivity to show and
     * hide the progress bar, so the host has to be a BaseActivity.
     */
    public Activity mcontext;
    public RecyclerView rv_sub_comment;
    public LinearLayout lout_main_comment, lout_sub_comment, lout_reply;
    private PopupWindow mPopupWindow;
    /**
     * Set when the like popup is first built. Nothing in this class sets it back to false, so
     * showPopUp opens the popup at most once per fragment instance. The notification tap relies on
     * it to know that mPopupWindow has been created.
     */
    private boolean isLikePopUpShow;
    private NestedScrollView llTabs_main;
    private androidx.navigation.NavController navController;
    private androidx.fragment.app.FragmentContainerView nav_host_fragment;
    private TextView nitificationBadge;
    /**
     * pos is the start index passed to VideoDetailSlideActivity. positionVideo is the feed
     * position of the video whose comments getCommentApi loaded last. The post, delete and
     * top-comment edit flows reuse it to rebuild that sheet.
     */
    public int pos = -1,positionVideo;
    private AdLoader adLoader;
    /**
     * The items the adapter draws: DataVideo entries mixed with UnifiedNativeAd entries placed by
     * insertAdsInMenuItems. Ad slots shift the indices of videos here, while videosList has no ad
     * slots.
     */
    private List<Object> mRecyclerViewVideoItems = new ArrayList<>();
    /**
     * Holds at most one ad, because onNativeAdLoaded clears it before adding the new one, and that
     * is the only place an ad is added.
     */
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private final boolean canSeeAds = true;

    public VideoFragment() {

    }

    /**
     * Factory that stores both strings in the argument bundle under ARG_PARAM1 and ARG_PARAM2.
     * Arguments set this way are kept by the framework when it recreates the fragment.
     */
    public static VideoFragment newInstance(String param1, String param2) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * VideoAdapter reports a hide here. On true the feed is reloaded with init=true and rlPost is
     * shown; unhideVideos hides it again after a successful unhide. On false rlPost is hidden.
     */
    @Override
    public void onPostHidden(Boolean hidePost) {
        if (hidePost) {
            getVideos(true, true);
            rlPost.setVisibility(View.VISIBLE);
        } else {
            rlPost.setVisibility(View.GONE);
        }

    }

    /**
     * A successful delete reloads with init=true. That clears both lists and refills them with the
     * page that currentPage names, which after scrolling is not page one.
     */
    @Override
    public void onPostDelete(Boolean deletePost) {
        if (deletePost) {
            getVideos(true, true);
        }
    }

    /**
     * A posted comment also reloads with init=true, so the comment counts shown in the feed come
     * from the server again.
     */
    @Override
    public void onCommentPosted(Boolean commentPosted) {
        if (commentPosted) {
            getVideos(true, true);
        }
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public void initComponent(@NonNull View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        mcontext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        videosList = new ArrayList<>();
        mRecyclerViewVideoItems = new ArrayList<>();
        castViews(rootView);
        SharedPreferences sharedPref = mcontext.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        int video_tag_open = (sharedPref.getInt("video_tag_open", 0));
        int countcheck = (sharedPref.getInt("video_check_follower", 0));
        // A video_tag_open value of 5 opens VideoDetailSlideActivity with the cached feed right
        // away, before the feed below is set up. The detail screen also gets the stored
        // video_check_follower value as countcheck.
        if (video_tag_open == 5) {
            Intent intent = new Intent(mcontext, VideoDetailSlideActivity.class);
            for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
                    pos = i;
                    break;
                }
            }
            // The cached list is sent twice: as JSON text under "video" and as a list copy under
            // "arraylist".
            intent.putExtra("video", new Gson().toJson(prefrences.getVideosData()));
            ArrayList<VideoResponseModel.DataVideo> arraylist = prefrences.getVideosData();
            intent.putExtra("arraylist", new ArrayList<>(arraylist));
            intent.putExtra("position", pos);
            intent.putExtra("VideoID", "1");
            intent.putExtra("countcheck", countcheck);
            mcontext.startActivity(intent);
        }
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        nitificationBadge = (TextView) rootView.findViewById(R.id.badge_text_view_community);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // The back arrow starts MainActivity rather than popping this fragment.
        iv_back.setOnClickListener(v -> startMainActivity(v));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvVideo.setLayoutManager(linearLayoutManager);
        Log.d("VideoList", this.videosList.toString());
        // The adapter is bound to these exact list instances. Later code therefore changes their
        // contents instead of replacing them, and calls notifyDataSetChanged after each change.
        videoAdapter = new VideoAdapter(getActivity(), mRecyclerViewVideoItems, videosList, prefrences.getUserData(), this);
        rvVideo.setAdapter(videoAdapter);
        Log.d("VideoFragment", "onCreateView: ");
        hiddenVideo();
        rvVideo.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once, and getVideos shows the progress bar if one is
                // wanted. Paging is reset so the next request is page one and scrolling can load
                // more pages again.
                refreshLayout.setRefreshing(false);
                currentPage = 1;
                isLastPage = false;
                try {
                    if (prefrences.getVideosData() != null && prefrences.getVideosData().size() > 0) {
                        // The cached items are added after whatever the lists already hold and
                        // shown right away. The reload that follows passes init=true, so a
                        // non-empty page one then replaces both lists.
                        mRecyclerViewVideoItems.addAll(prefrences.getVideosData());
                        videosList.addAll(prefrences.getVideosData());
                        videoAdapter.notifyDataSetChanged();
                        // The cached feed is already on screen, so this reload runs without the
                        // progress bar.
                        getVideos(false, true);

                    } else {
                        // With nothing cached, page one is loaded with the progress bar.
                        getVideos(true, true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refreshLayout.setColorSchemeColors(Color.BLUE);

        // loadMoreItems raises the page number before calling getVideos, because getVideos reads
        // currentPage when it builds the request. init=false makes the new page append to the
        // feed. Example: at page 99 a scroll asks for page 100 and sets isLastPage.
        rvVideo.addOnScrollListener(new PaginationListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                currentPage = currentPage + 1;
                Log.d("LoadMore", currentPage + "");
                getVideos(true, false);
                if (currentPage >= totalPage) isLastPage = true;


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

        rvVideo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {

            }
        });


        try {
            // With a cached feed, the feed shows at once and is reloaded only when the saved stamp
            // is old enough. With no cache, page one is loaded with the progress bar.
            if (prefrences.getVideosData() != null && prefrences.getVideosData().size() > 0) {
                mRecyclerViewVideoItems.addAll(prefrences.getVideosData());
                videosList.addAll(prefrences.getVideosData());
                videoAdapter.notifyDataSetChanged();
                Calendar c = Calendar.getInstance();
                // This is the same dd/MM/yyyy text that getVideos saves, so equalsIgnoreCase
                // matches only on the same calendar day.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String current_date = df.format(c.getTime());
                int current_time_hour = (c.get(Calendar.MINUTE));
                int current_time_Minutes = (c.get(Calendar.HOUR_OF_DAY));

                SharedPreferences savedTimePref = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                String old_current_date = (savedTimePref.getString("old_current_date", ""));
                int old_time_hour = savedTimePref.getInt("old_time_hour", 0);
                int old_time_minutes = savedTimePref.getInt("old_time_minutes", 0);
                if (current_date.equalsIgnoreCase(old_current_date)) {
                    // getVideos saved the hour (0–23) under "old_time_hour" and minute + 2
                    // under "old_time_minutes". Here current_time_Minutes holds the hour and
                    // current_time_hour the minute, so this compares hour with hour and minute
                    // with saved minute + 2. Example: saved at 3:10 stores 3 and 12. At 3:12
                    // nothing reloads; at 3:13 or 4:05 the feed reloads.
                    if ((current_time_Minutes > old_time_hour) || (current_time_hour > old_time_minutes)) {
                        getVideos(false, true);
                    }
                } else {
                    // A stamp saved on another day always reloads, whatever the hour.
                    getVideos(false, true);
                }
            } else {
                getVideos(true, true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks up the NavHostFragment nested in this fragment's own view, so it has to run after
        // the layout is inflated. The cast expects that fragment to be present.
        navController = ((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        ((MainActivity) getActivity()).setNotificationListener(this);

        Log.e("current_va", navController.getCurrentDestination().getLabel().toString());
        // When the nested graph already shows TravMatch, TravPlan or serviceProviderFragment, that
        // screen stays in front, with the FAB shown and the feed hidden. Any other destination
        // hides the nested host, so the feed shows.
        if (navController.getCurrentDestination().getLabel().equals("TravMatch")) {
            fbVideo.show();
            rvVideo.setVisibility(View.GONE);
        } else if (navController.getCurrentDestination().getLabel().equals("TravPlan")) {
            fbVideo.show();
            rvVideo.setVisibility(View.GONE);
        } else if (navController.getCurrentDestination().getLabel().equals("serviceProviderFragment")) {
            fbVideo.show();
            rvVideo.setVisibility(View.GONE);
        } else {
            nav_host_fragment.setVisibility(View.GONE);
        }

        // Most tab handlers navigate through navController, so they are wired only after it has
        // been looked up above.
        clickListeners();
        // onDestroy unregisters this receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter("GetData"));
        return rootView;
    }

    /**
     * Fetches the notification counts for the signed-in user. The like popup opens only when
     * today's like count is above zero and no popup has been shown yet. The badge is set only when
     * the total is above zero and is otherwise left as it was.
     */
    public void showPopUp() {
        Call<NotificationCountModel> call = APIClient.getClient(getContext()).create(ApiInterface.class).getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                // A null total skips the whole update. A non-numeric like count or total throws
                // inside the try, which stops the update at that point.
                if (response.isSuccessful() && response.body().getCount() != null) {
                    try {
                        int likeCount = Integer.valueOf(response.body().getTodayLikeCountOfRecentPost());
                        if (likeCount > 0 && !isLikePopUpShow) {
                            isLikePopUpShow = true;
                            LayoutInflater inflater = getLayoutInflater();
                            View customView = inflater.inflate(R.layout.popup_like_layout, null);
                            // Initialize a new instance of popup window
                            mPopupWindow = new PopupWindow(
                                    customView,
                                    150, 150
                            );

                            if (!mPopupWindow.isShowing()) {

                                TextView popUpLikeCountText = (TextView) customView.findViewById(R.id.like_count_pop_up_txt);
                                popUpLikeCountText.setText(String.valueOf(likeCount));
                                mPopupWindow.setAnimationStyle(R.style.Animation);
                                // The popup is placed at offsets 300 and 220 from the top-right of
                                // the window holding rl_notification. Like its 150 by 150 size
                                // above, these values are pixels.
                                mPopupWindow.showAtLocation(rl_notification,
                                        Gravity.RIGHT | Gravity.TOP, 300, 220);
                            }

                        }
                        // The popup shows likeCount. The badge below shows the total count.
                        int count = Integer.valueOf(response.body().getCount());

                        if (count > 0) {
                            nitificationBadge.setText(response.body().getCount());
                            nitificationBadge.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCountModel> call, Throwable t) {

            }
        });
    }

    /**
     * Binds the feed, the post bar and the tab panel views, and sets the listeners that need no
     * NavController. clickListeners sets the rest later in onCreateView, once navController
     * exists.
     */
    private void castViews(View rootView) {
        rvVideo = rootView.findViewById(R.id.rv_video);
        rlPost = rootView.findViewById(R.id.rl_post);
        tvUnhide = rootView.findViewById(R.id.tv_unhide);
        fbVideo = rootView.findViewById(R.id.fb_video);
        // The FAB opens VideoPickerActivity.
        fbVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), VideoPickerActivity.class));
            }
        });
        // The unhide link calls unhideVideos, which reloads the feed on success.
        tvUnhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unhideVideos();
            }
        });
        ivSearch = rootView.findViewById(R.id.iv_search);
        rl_beautify_camera = rootView.findViewById(R.id.rl_beautify_camera);
        ivArrow = rootView.findViewById(R.id.iv_arrow);

        llTabs_main = rootView.findViewById(R.id.ll_tabs_main);
        rlArrow = rootView.findViewById(R.id.rl_arrow);

        llMyTimeline = rootView.findViewById(R.id.ll_my_time_line);
        llTimeline = rootView.findViewById(R.id.ll_timeline);
        llVideo = rootView.findViewById(R.id.ll_video);
        llEvents = rootView.findViewById(R.id.ll_events);
        llMyFriends = rootView.findViewById(R.id.ll_my_friends);
        llMessage = rootView.findViewById(R.id.ll_message);
        ll_profile = rootView.findViewById(R.id.ll_profile);
        ll_market = rootView.findViewById(R.id.ll_market);
        llTravplan = rootView.findViewById(R.id.ll_travplan);
        llTravmatch = rootView.findViewById(R.id.ll_travmatch);
        ll_liked = rootView.findViewById(R.id.ll_liked);
        rl_notification = rootView.findViewById(R.id.rl_notification);
        ll_travquest = rootView.findViewById(R.id.ll_travquest);
        ll_logout_other = rootView.findViewById(R.id.ll_logout_other);
        nav_host_fragment = rootView.findViewById(R.id.nav_host_fragment);

        rl_beautify_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), PostActivity.class);
                intent.putExtra("create_beauty_camera", "3");
                startActivity(intent);

            }
        });

    }

    /**
     * Wires the tab panel. Most tabs follow one pattern: navigate the nested NavController,
     * highlight the tab with setBorder, hide the FAB, show the nested host, collapse the panel and
     * hide the feed. The video, travmatch, profile, travquest and logout tabs differ, as noted at
     * each.
     */
    private void clickListeners() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchPeopleActivity.class));
            }
        });
        // Opens the inbox in the nested host with isCallFromCommunityTab set to true, and hides
        // the badge. isLikePopUpShow becomes true only in the block that then assigns
        // mPopupWindow, so the window exists when dismiss is called.
        rl_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nav_host_fragment.setVisibility(View.VISIBLE);
                nitificationBadge.setVisibility(View.GONE);
                if (isLikePopUpShow) {
                    mPopupWindow.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCallFromCommunityTab", true);

                navController.navigate(R.id.inboxFragment, bundle);

            }
        });
        // Toggles the tab panel. Closing it makes it INVISIBLE, passes false to both Session
        // calls, and brings the nested host back when the feed is hidden. Opening it passes true
        // to both and makes the nested host INVISIBLE.
        rlArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llTabs_main.getVisibility() == View.VISIBLE) {

                    Session.getHideSubtabsInterface(false);
                    Session.getHideTabsInterface(false);
                    if (rvVideo.getVisibility()!=View.VISIBLE){
                        nav_host_fragment.setVisibility(View.VISIBLE);
                    }

                    llTabs_main.setVisibility(View.INVISIBLE);
                } else {
                    Session.getHideSubtabsInterface(true);
                    Session.getHideTabsInterface(true);
                    nav_host_fragment.setVisibility(View.INVISIBLE);



                    llTabs_main.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_liked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navController.navigate(R.id.likedFragment, null);
                setBorder(ll_liked);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                rvVideo.setVisibility(View.GONE);

            }
        });
        llTravplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.travPlanFragment, null);
                setBorder(llTravplan);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);

            }
        });


        // Unlike the other navigating tabs, this one leaves the nested host and the panel as they
        // are, and it also calls navigateToVideo on MainActivity.
        llTravmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.travMatchFragment, null);
                setBorder(llTravmatch);

                fbVideo.hide();


                rvVideo.setVisibility(View.GONE);
                ((MainActivity) getActivity()).navigateToVideo();


            }
        });

        llMyTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.MyTimelineFragment, null);
                setBorder(llMyTimeline);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);

            }
        });


        // After navigating, this tab also has MainActivity select its community feed fragment.
        llTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.timeLineNative, null);
                setBorder(llTimeline);
                fbVideo.hide();

                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);
                ((MainActivity) getActivity()).selectCommunityFeedFrag();


            }
        });

        llMyFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.connectedFragment, null);
                setBorder(llMyFriends);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);


            }
        });
        // The only tab that shows the feed. It does not navigate: it shows the FAB and the feed
        // and removes the nested host.
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBorder(llVideo);
                fbVideo.show();


                nav_host_fragment.setVisibility(View.GONE);
                llTabs_main.setVisibility(View.GONE);
                rvVideo.setVisibility(View.VISIBLE);


            }
        });
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.ChatUserFragment, null);
                setBorder(llMessage);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                rvVideo.setVisibility(View.GONE);


            }
        });
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.eventsFragment, null);
                setBorder(llEvents);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);


            }
        });
        // Opens the profile page in ProfileActivity instead of a nested destination, leaving the
        // nested host and the feed as they are.
        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBorder(ll_profile);
                navigateToEditProfile();


            }
        });
        ll_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBorder(ll_market);
                navController.navigate(R.id.serviceProviderFragment, null);
                fbVideo.hide();
                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);

            }
        });
        // Navigates to homeFragment and highlights llEvents. ll_logout_other itself is not among
        // the layouts that setBorder styles.
        ll_logout_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.homeFragment, null);
                setBorder(llEvents);
                fbVideo.hide();

                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);

                rvVideo.setVisibility(View.GONE);


            }
        });
        // Starts TravquestListActivity without changing the highlight or any visibility.
        ll_travquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TravquestListActivity.class));
            }
        });


    }

    /**
     * Resets all twelve tab layouts to the black drawable, then gives the chosen one the grey
     * border, so the chosen tab is the only highlighted one among them. A layout outside this
     * list, such as ll_logout_other, keeps its own background.
     */
    private void setBorder(LinearLayout selected) {
        llMyTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llVideo.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llEvents.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llMyFriends.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llMessage.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_profile.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_market.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTravmatch.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTravplan.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_liked.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_travquest.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        selected.setBackground(getResources().getDrawable(R.drawable.drawer_bg_grey_border));
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mcontext = getActivity();
    }

    /**
     * Host callback that closes the like popup when it is open. The null test covers the case
     * where showPopUp never built one.
     */
    @Override
    public void onMenuClick() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Loads the page that currentPage names. loader shows the progress bar. init clears both lists
     * before a non-empty page is added, so a reload replaces the feed while paging appends to it.
     * An empty or null body leaves the lists untouched. Both callbacks clear isLoading and hide
     * the progress bar.
     */
    private void getVideos(boolean loader, boolean init) {
        try {
            // The refresh stamp is written only for first-page loads. The check in onCreateView
            // compares against it to decide whether a cached feed needs reloading.
            if (currentPage < 2) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String current_date = df.format(c.getTime());
                int current_time_hour = (c.get(Calendar.MINUTE));
                int current_time_Minutes = (c.get(Calendar.HOUR_OF_DAY));

                SharedPreferences sharedPref = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);

                SharedPreferences.Editor edit = sharedPref.edit();
                edit.remove("old_current_date");
                edit.remove("old_time_hour");
                edit.remove("old_time_minutes");
                edit.putString("old_current_date", current_date);
                // Near the end of an hour the stored minute goes past 59. Example: a stamp at
                // 14:58 stores 14 and 60, which no minute reading exceeds, so the onCreateView
                // check then reloads only from 15:00 on or on another day.
                edit.putInt("old_time_hour", current_time_Minutes);
                edit.putInt("old_time_minutes", current_time_hour + 2);
                // commit writes synchronously, so the stamp is stored before the request below
                // starts.
                edit.commit();
            }
            // The cast needs the host to be a BaseActivity. If it fails, the exception is caught
            // and the request below is still sent.
            if (loader)
                ((BaseActivity) mcontext).showProgressbar();

        } catch (Exception e) {
            e.printStackTrace();

        }
        Retrofit retrofit = APIClient.getClient(getActivity());
        final ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // The page number travels as a string, next to the username and token stored in
        // prefrences.
        final Call<VideoResponseModel> call = apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage));
        call.enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                if (response.body() != null) {
                    if (response.body().getDataVideos().size() != 0) {
                        Log.d("VideosSize", "Page:" + currentPage + " Size: " + response.body().getDataVideos().size() + " " + init);
                        // A reload drops what was shown, but only once the server has returned at
                        // least one video. An empty answer keeps the old feed.
                        if (init) {
                            videosList.clear();
                            mRecyclerViewVideoItems.clear();
                        }
                        mRecyclerViewVideoItems.addAll(response.body().getDataVideos());
                        videosList.addAll(response.body().getDataVideos());
                        videoAdapter.notifyDataSetChanged();

                        // The whole accumulated list goes to prefrences, so after paging the cache
                        // holds every page loaded so far, and onCreateView shows all of them on
                        // the next visit.
                        prefrences.setVideosData(videosList);

                        Log.i("VideosSize", String.valueOf(mRecyclerViewVideoItems.size()));
                        // One view-record request is sent for each video of this page, whether or
                        // not the user scrolls to it.
                        for (int i = 0; i < response.body().getDataVideos().size(); i++) {
                            String videoID = response.body().getDataVideos().get(i).getID();
                            getViewVideoRecordData(videoID);
                        }
                        // Ads are requested after every non-empty page once there are at least
                        // five items. Each successful load replaces the stored ad and offers it at
                        // every fifth slot.
                        if (mRecyclerViewVideoItems.size() >= 5)
                            loadNativeAds();
                    }

                }
                // Cleared on every response, including an empty one, so scrolling can ask for the
                // next page again.
                isLoading = false;
                try {
                    ((BaseActivity) mcontext).hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                isLoading = false;
                try {
                    ((BaseActivity) mcontext).hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Builds the bottom comment sheet for the video at pos: the counts in the header, the list of
     * comments, and a hidden sub-comment pane whose views are kept in fields for getSubCommentApi.
     * In this class it is called only from getCommentApi after a load, and any earlier sheet has
     * been dismissed by then.
     */
    public void commentBox(ArrayList<VideoCommentsResponse.Comment> commentList, String commentsCount, String likeCount, String videoId, Integer pos) {
        Activity context = getActivity();
        Dialog dialog = new Dialog(context, R.style.YourCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.comment_dialog);
        mainCommetDailog = dialog;

        TextView tv_count, tv_comment, tv_add_comment_main;
        ImageView dot;
        RelativeLayout rl_count;
        CircleImageView cv_mine, cv_mine_sub;
        ImageView iv_close, iv_close1;
        rl_count = (RelativeLayout) dialog.findViewById(R.id.rl_count);
        tv_count = (TextView) dialog.findViewById(R.id.tv_count);
        dot = (ImageView) dialog.findViewById(R.id.dot);
        swipe_comment = (SwipeRefreshLayout) dialog.findViewById(R.id.swipe_comment);
        swipe_sub_comment = (SwipeRefreshLayout) dialog.findViewById(R.id.swipe_sub_comment);
        lout_main_comment = (LinearLayout) dialog.findViewById(R.id.lout_main_comment);
        lout_sub_comment = (LinearLayout) dialog.findViewById(R.id.lout_sub_comment);

        rv_sub_comment = (RecyclerView) dialog.findViewById(R.id.rv_sub_comment);
        cv_user = (CircleImageView) dialog.findViewById(R.id.cv_user);

        tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        tv_comment_text = (TextView) dialog.findViewById(R.id.tv_comment_text);
        tv_like = (TextView) dialog.findViewById(R.id.tv_like);
        tv_dislike = (TextView) dialog.findViewById(R.id.tv_dislike);
        tv_reply_count = (TextView) dialog.findViewById(R.id.tv_reply_count);
        iv_back = (ImageView) dialog.findViewById(R.id.iv_back);

        tv_comment = (TextView) dialog.findViewById(R.id.tv_comment);
        tv_add_comment_main = (EditText) dialog.findViewById(R.id.tv_add_comment_main);
        cv_mine_sub = (CircleImageView) dialog.findViewById(R.id.cv_mine_sub);

        cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_close1 = (ImageView) dialog.findViewById(R.id.iv_close1);
        tv_add_comment = (TextView) dialog.findViewById(R.id.tv_add_comment);
        lout_reply = (LinearLayout) dialog.findViewById(R.id.lout_reply);
        iv_more = (ImageView) dialog.findViewById(R.id.iv_more);


        // Both avatar loads skip Glide's memory and disk caches, so each sheet fetches the avatar
        // again. The main avatar falls back to the user drawable on error, and the sub-pane avatar
        // uses that drawable as a placeholder.
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine_sub);

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.user);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);

        lout_main_comment.setVisibility(View.VISIBLE);
        lout_sub_comment.setVisibility(View.GONE);
        // likeCount is the video's like count. "0" hides the count and its dot, "1" gives "1
        // Like", and any larger number the plural form. A non-numeric value throws
        // NumberFormatException, which the try in getCommentApi catches.
        if (!likeCount.equalsIgnoreCase("0")) {
            if (Integer.parseInt(likeCount) > 1) {
                tv_count.setText(likeCount + " Likes");
            } else {
                tv_count.setText(likeCount + " Like");
            }

        } else {
            tv_count.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        }
        // Counts of 0 and 1 both take the singular label.
        if (Integer.valueOf(commentsCount) > 1) {
            tv_comment.setText(commentsCount + " Comments");
        } else {
            tv_comment.setText(commentsCount + " Comment");
        }

        RecyclerView rv_comment = (RecyclerView) dialog.findViewById(R.id.rv_comment);
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives this dialog. It comes back through onCommentReply and is dismissed
        // when the reply is posted.
        videoCommentAdapter = new VideoCommentAdapter(getActivity(), commentList, prefrences.getUserData(), videoId, pos, this, dialog);
        rv_comment.setAdapter(videoCommentAdapter);

        RecyclerView rv_sub_comment = (RecyclerView) dialog.findViewById(R.id.rv_sub_comment);
        rv_sub_comment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The sub-comment adapter is created empty. getSubCommentApi attaches it only when a
        // comment has replies.
        videoSubCommentAdapter = new VideoSubCommentAdapter(getActivity(), prefrences.getUserData(), videoId, this);


        // Dismisses this sheet and loads again. getCommentApi builds the replacement sheet once
        // the answer arrives.
        swipe_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialog.dismiss();
                getCommentApi(pos);
                swipe_comment.setRefreshing(false);
            }
        });

        // Tapping the main input opens a separate add-comment sheet for this video instead of
        // typing here.
        tv_add_comment_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddCommentDialog(videoId);
            }
        });


        // Returns from the sub-comment pane to the main list without a new request.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lout_sub_comment.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * The adapter asks for the comments of the feed item at pos, which is an index into
     * videosList. The answer rebuilds the sheet.
     */
    @Override
    public void onCommentClick(Integer pos) {
        getCommentApi(pos);

    }

    @Override
    public void onCommentLikeORDislike(String videoId, String commentId, String type, int pos) {
        likeDislikeComment(videoId, commentId, type, pos);
    }

    @Override
    public void onCommentDelete(String videoId, Integer pos) {

    }

    @Override
    public void onSubCommentLikeORDislike(String videoId, String commentId) {

    }

    /**
     * Opens the reply pane by loading the comment and its replies.
     */
    @Override
    public void onSubComment(String videoId, String commentId, int position) {
        getSubCommentApi(videoId, commentId);
    }

    /**
     * Opens the add-reply sheet for commentId under feedId.
     */
    @Override
    public void onMainCommentReply(String feedId, String commentId, String content) {

        openAddCommentDialog(feedId, commentId);

    }

    @Override
    public void onCommentReply(String commentId, String content, Integer position, VideoCommentAdapter.MyViewHolder holder, Dialog dialog) {

        addMainReplyCommentApi(commentId, content, position, holder, dialog);
    }


    /**
     * Answering a reply opens the sheet that names whose reply is being answered.
     */
    @Override
    public void onReplySubComment(VideoSubCommentsResponse.SubComment subComment) {

        openAddReplyCommentDialog(subComment);

    }

    /**
     * Opens the edit sheet for a top-level comment. videoPosition decides which sheet is rebuilt
     * after a successful edit.
     */
    @Override
    public void onEditComment(String feedId, String commentId, String content, int videoPosition) {
        openEditCommentDialog(feedId, commentId, content, videoPosition);
    }

    /**
     * Opens the edit sheet for a reply. parentCommentId decides which reply pane is reloaded after
     * a successful edit.
     */
    @Override
    public void onEditSubComment(String feedId, String commentId, String content, String parentCommentId) {
        openEditSubCommentDialog(feedId, commentId, content, parentCommentId);
    }

    /**
     * A bottom sheet prefilled with the reply's text. Send calls editSubComment, which on success
     * closes the sheet and reloads the pane of parentCommentId.
     */
    private void openEditSubCommentDialog(String feedId, String commentId, String commentMessage, String parentCommentId) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        // The text is set before the watcher is attached, so filling it fires none of the
        // watcher's callbacks.
        et_comment.setText(commentMessage);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSubComment(feedId, commentId, et_comment.getText().toString(), parentCommentId, dialog);
            }
        });

        et_comment.requestFocus();
        // When the input gains focus, SOFT_INPUT_ADJUST_RESIZE makes the window resize for the
        // soft keyboard.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        // The callbacks run in the order before, on, after, so afterTextChanged decides last. The
        // send icon ends up visible for any non-empty text, even text equal to the original, and
        // hidden only when the box is empty.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (et_comment.getText().toString().equals(commentMessage)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_comment.getText().toString().equals(commentMessage)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * The same sheet as the reply edit, but send calls editComment, which on success rebuilds the
     * comment sheet of videoPosition. openMenu reaches it with positionVideo when the top comment
     * of the reply pane is edited.
     */
    private void openEditCommentDialog(String feedId, String commentId, String commentMessage, int videoPosition) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        et_comment.setText(commentMessage);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editComment(feedId, commentId, et_comment.getText().toString(), videoPosition, dialog);
            }
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (et_comment.getText().toString().equals(commentMessage)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_comment.getText().toString().equals(commentMessage)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * Sends the edited text through editComments. Only success == 1 closes the sheet, shows the
     * toast and rebuilds the comment sheet for videoPosition. Any other answer only hides the
     * progress bar, and the edit sheet stays open with its text.
     */
    private void editComment(String feedId, String commentId, String comment, int videoPosition, Dialog d) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.d("editComment", feedId + commentId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.editComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, commentId, comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && ((CommentPostResponse) AppUtils.logAndGetBody(response, "VideoFrag editComment")).getSuccess() == 1) {
                    Log.e("VideoFrag editComment", response.body().getMsg());
                    Toast.makeText(getActivity(), "Reply edited", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    getCommentApi(videoPosition);
                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();
                Log.e("VideoFrag editComment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Uses the same editComments endpoint as editComment. The difference is the refresh: on
     * success it reloads the reply pane of mainCommentId instead of the whole sheet.
     */
    private void editSubComment(String videoId, String commentId, String comment, String mainCommentId, Dialog d) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.d("editSubComment", videoId + commentId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.editComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId, comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && ((CommentPostResponse) AppUtils.logAndGetBody(response, "VideoFrag editSubCom")).getSuccess() == 1) {
                    Log.e("VideoFrag editSubCom", response.body().getMsg());
                    Toast.makeText(getActivity(), "Reply edited", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    getSubCommentApi(videoId, mainCommentId);
                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();
                Log.e("VideoFrag editSubCom", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Loads one comment with its replies and switches the current sheet to the reply pane. The
     * first entry of getComments is taken as the parent comment. Its fields fill the pane's
     * header, and its replies go to videoSubCommentAdapter. The views are those of the sheet
     * commentBox built last, and the handlers set here capture this response, so they act on the
     * comment loaded last.
     */
    public void getSubCommentApi(String videoId, String commentId) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.e("getSubCommentApi com=", commentId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<VideoSubCommentsResponse> call = apiInterface.getVideoSubComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId);
        call.enqueue(new Callback<VideoSubCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoSubCommentsResponse> call, Response<VideoSubCommentsResponse> response) {
                // A body whose msg is not "success" leaves the pane unchanged and only hides the
                // progress bar. On success the toast shows that msg.
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    if (response.body().getComments() != null && response.body().getComments().size() != 0) {
                        tv_name.setText(response.body().getComments().get(0).getUserName());
                        String commentText = response.body().getComments().get(0).getComment();
                        RequestCreator load = Picasso.get().load(response.body().getComments().get(0).getAvatarUrl());
                        load.placeholder(R.drawable.user);
                        load.into(cv_user);
                        // Turns the &#39; entity into an apostrophe. Any other entity is shown as
                        // it is.
                        tv_comment_text.setText(commentText.replace("&#39;", "'"));
                        tv_time.setText(response.body().getComments().get(0).getTimeAgo());
                        tv_like.setText(response.body().getComments().get(0).getLikedCount());
                        tv_dislike.setText(response.body().getComments().get(0).getDislikedCount());
                        tv_reply_count.setText(response.body().getComments().get(0).getSubcommentsCount());
                        // Replies are attached only when the parent has a list of them. Without
                        // one, the pane keeps whatever the adapter held before.
                        if (response.body().getComments().get(0).getSubComment() != null) {
                            videoSubCommentAdapter.addAll(response.body().getComments().get(0).getSubComment());
                            rv_sub_comment.setAdapter(videoSubCommentAdapter);
                        }

                        lout_main_comment.setVisibility(View.GONE);
                        lout_sub_comment.setVisibility(View.VISIBLE);

                        // The add button and the reply row both open a reply to the parent
                        // comment. addMainCommentReplyApi reloads this pane when the reply is
                        // posted.
                        tv_add_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        lout_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });

                        iv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMenu(v, videoId, response.body().getComments().get(0));
                            }
                        });
                        // Pull to refresh in the pane repeats this request for the same comment.
                        swipe_sub_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                getSubCommentApi(videoId, commentId);
                                swipe_sub_comment.setRefreshing(false);
                            }
                        });
                    }


                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoSubCommentsResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }
    /**
     * Menu for the parent comment shown in the reply pane. Reply is always hidden. The author,
     * whose user id equals wpuserid ignoring case, sees edit and delete; anyone else sees report.
     * Only delete and edit are acted on in the listener.
     */
    private void openMenu(View bt_menu, String videoId, VideoSubCommentsResponse.Comment subComment) {
        // Initializing the popup menu and giving the reference as current context
        PopupMenu popupMenu = new PopupMenu(getActivity(), bt_menu);

        // Inflating popup menu from popup_menu_comment.xml file
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_comment, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.id_reply).setVisible(false);
        if (subComment.getUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())) {
            popupMenu.getMenu().findItem(R.id.id_report).setVisible(false);
            popupMenu.getMenu().findItem(R.id.id_edit).setVisible(true);
            popupMenu.getMenu().findItem(R.id.id_delete).setVisible(true);

        } else {
            popupMenu.getMenu().findItem(R.id.id_report).setVisible(true);
            popupMenu.getMenu().findItem(R.id.id_edit).setVisible(false);
            popupMenu.getMenu().findItem(R.id.id_delete).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.id_delete) {
                    deletecomment(videoId, subComment.getId());
                }
                if (item.getItemId() == R.id.id_edit) {
                    // Editing from this pane rebuilds the main sheet of positionVideo on success,
                    // not the reply pane.
                    openEditCommentDialog(subComment.getFeedId(), subComment.getId(), subComment.getComment(), positionVideo);

                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Entry point for the comment sheet. It records positionVideo and loads the comments of
     * videosList[pos]. It then updates the open adapter, closes any old sheet and builds a new one
     * through commentBox. pos has to be a valid index into videosList, because the log call reads
     * that entry before the request is made.
     */
    public void getCommentApi(Integer pos) {
        positionVideo = pos;
        ((BaseActivity) mcontext).showProgressbar();
        Log.e("getCommentApi videoId=", videosList.get(pos).getID());
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<VideoCommentsResponse> call = apiInterface.getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videosList.get(pos).getID());
        call.enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {

                    // With null comments, commentsList keeps whatever it held before, and the new
                    // sheet shows that.
                    if (response.body().getComments() != null) {
                        commentsList = new ArrayList<>();
                        commentsList.addAll(response.body().getComments());
                        if (videoCommentAdapter != null)
                            videoCommentAdapter.updateComments(commentsList);
                    }
                    // Exceptions from commentBox, such as a non-numeric count, are caught here. By
                    // then the old sheet is already closed, so no sheet remains.
                    try {
                        if (mainCommetDailog != null) {
                            mainCommetDailog.dismiss();
                        }
                        commentBox(commentsList, response.body().getCommentsCount(), videosList.get(pos).getMetaVideo().getLikeCount(), videosList.get(pos).getID(), pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((BaseActivity) mcontext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }

    /**
     * Once the server confirms with status 1, updates the counts of commentsList[pos] locally
     * instead of reloading. Type "0" acts as like and "1" as dislike, each toggling. Examples: 0/0
     * with "0" gives 1/0, 1/0 with "0" gives 0/0, 1/0 with "1" gives 0/1, and 0/1 with "0" gives
     * 1/0. Larger counts collapse, so 5/0 with "1" becomes 0/1. A comment with both counts above
     * zero is left unchanged.
     */
    private void likeDislikeComment(String commentId, String videoId, final String type, final int pos) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.d("likeDislikeComment", commentId + videoId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentLikeDislikeResponse> call = apiInterface.likeDislikeComment(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), commentId, videoId, type);
        call.enqueue(new Callback<CommentLikeDislikeResponse>() {
            @Override
            public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                if (response.isSuccessful() && ((CommentLikeDislikeResponse) AppUtils.logAndGetBody(response, "VideoFragment")).getStatus() == 1) {
                    int like = Integer.parseInt(commentsList.get(pos).getLikedCount());
                    int dislike = Integer.parseInt(commentsList.get(pos).getDislikedCount());
                    if (like == 0 && dislike == 0) {
                        if (type.equalsIgnoreCase("0")) {
                            String likecount = commentsList.get(pos).getLikedCount();
                            commentsList.get(pos).setLikedCount(String.valueOf(Integer.parseInt(likecount) + 1));
                        } else if (type.equalsIgnoreCase("1")) {
                            String likecount = commentsList.get(pos).getLikedCount();
                            // In this branch the like count read is always 0, so the dislike count
                            // becomes "1".
                            commentsList.get(pos).setDislikedCount(String.valueOf(Integer.parseInt(likecount) + 1));
                        }
                    } else if (like > 0 && dislike == 0) {
                        if (type.equalsIgnoreCase("0")) {
                            commentsList.get(pos).setLikedCount("0");
                            commentsList.get(pos).setDislikedCount("0");
                        } else if (type.equalsIgnoreCase("1")) {
                            commentsList.get(pos).setLikedCount("0");
                            commentsList.get(pos).setDislikedCount("1");
                        }
                    } else if (like == 0 && dislike > 0) {
                        if (type.equalsIgnoreCase("0")) {
                            commentsList.get(pos).setLikedCount("1");
                            commentsList.get(pos).setDislikedCount("0");
                        } else if (type.equalsIgnoreCase("1")) {
                            commentsList.get(pos).setLikedCount("0");
                            commentsList.get(pos).setDislikedCount("0");
                        }
                    }

                    if (videoCommentAdapter != null)
                        videoCommentAdapter.updateComments(commentsList);

                    Log.e("VideoFragment", response.body().getMessage());
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                }
                ((BaseActivity) mcontext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();
                Log.e("VideoFragment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Any HTTP-successful answer counts as done. The toast shows the server message, and the sheet
     * is closed and rebuilt for positionVideo rather than looked up by videoId.
     */
    private void deletecomment(final String videoId, String commentId) {
        ((BaseActivity) mcontext).showProgressbar();
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.deleteComment(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    mainCommetDailog.dismiss();
                    getCommentApi(positionVideo);
                }
                ((BaseActivity) mcontext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }


    /**
     * The local "GetData" broadcast carries count, status and id. Every feed video whose id
     * matches, ignoring case, gets the new like count and liked status, and then the adapter is
     * given videosList again. A missing extra throws inside the try, and the broadcast is dropped
     * without logging.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String count = intent.getStringExtra("count");
                String status = intent.getStringExtra("status");
                String id = intent.getStringExtra("id");
                for (int i = 0; i < videosList.size(); i++) {
                    if (id.equalsIgnoreCase(videosList.get(i).getID())) {
                        videosList.get(i).getMetaVideo().setLikeCount(count);
                        videosList.get(i).getMetaVideo().setLiked(status);
                    }
                }
                videoAdapter.updateList(videosList);

            } catch (Exception e) {

            }

        }
    };

    /**
     * Pairs with the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * Builds a share link from a fixed prefix followed by the video's id, together with a second
     * bundle holding apn and amv entries. The helper call combines them into the text, which is
     * sent as plain text with ACTION_SEND. No chooser is wrapped around the intent.
     */
    @Override
    public void onClickShare(VideoResponseModel.DataVideo dataItem) {

        tc.j_2 dynamicLinkComponet = (tc.j_2) sc.a_2.a();
        tc.j_2 buil = (dynamicLinkComponet);
        c8.i_2 dynamicLinkRequest = new c8.i_2(buil);
        dynamicLinkRequest.H(Uri.parse("https://share.example/videoplayerlinkid=" + dataItem.getID()));
        dynamicLinkRequest.G();
        Bundle shortName = new Bundle();
        shortName.putString("apn", "com.brimelio.english");
        shortName.putInt("amv", 3);
        Bundle bundle = (Bundle) dynamicLinkRequest.d;
        String msg = com.google.android.gms.internal.measurement.a_2.k(com.google.android.gms.internal.measurement.a_2.b(bundle, shortName, dynamicLinkRequest), "DynamicLinkCreated");
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, msg);
        i.setType("text/plain");
        startActivity(i);

    }

    private void startMainActivity(View it) {
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    /**
     * Posts a top-level comment with parent "0" and flag "0". On success it shows the server
     * message and rebuilds the sheet of positionVideo. Replies use the same commentPost call with
     * a parent id and flag "1".
     */
    private void addMainCommentApi(String videoId, String comment, Dialog d) {
        Log.e("MainComment", videoId + "          " + comment);

        ((BaseActivity) mcontext).showProgressbar();
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, comment, "0", "0");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    response.body().getID();
                    getCommentApi(positionVideo);
                }
                ((BaseActivity) mcontext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }

    /**
     * Posts a reply under parent with flag "1". On success it closes the add sheet and reloads the
     * reply pane of parent. On any other answer the sheet stays open with the typed text.
     */
    private void addMainCommentReplyApi(String videoId, String parent, String comment, Dialog d) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.d("addMainReplyCommentApi", videoId + parent);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, comment, parent, "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && ((CommentPostResponse) AppUtils.logAndGetBody(response, "VideoFragment")).getSuccess() == 1) {
                    Log.e("VideoFragment", response.body().getMsg());
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    getSubCommentApi(videoId, parent);


                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();
                Log.e("VideoFragment", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Updates consent, then requests one native ad for the configured unit. A loaded ad goes
     * through onNativeAdLoaded. On failure, the ad stored from an earlier load, if any, is offered
     * again. Exceptions while building the loader are printed and ignored.
     */
    private void loadNativeAds() {


        try {
            GDPR.updateConsentStatus(getActivity());
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getResources().getString(R.string.native_ad_unit_id));
            adLoader = builder.forUnifiedNativeAd(unifiedNativeAd -> {
                        onNativeAdLoaded(unifiedNativeAd);
                    }
            ).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Handle the failure by logging, altering the UI, and so on.
                    Log.e("MainActivity", "The previous native ad failed to load. Attempting to" + " load another." + errorCode);
                    // Uses the same five-item spacing as onNativeAdLoaded. With no stored ad,
                    // insertAdsInMenuItems returns at once.
                    if (!adLoader.isLoading() && mRecyclerViewVideoItems.size() >= 5) {
                        for (int i = 1; i <= mRecyclerViewVideoItems.size(); ++i) {
                            if (i % 5 == 0) {
                                insertAdsInMenuItems(i);
                            }
                        }
                    }

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts the stored ad at index i unless that slot already holds an ad. offset would space
     * out several ads, but mNativeAds holds one, so each call inserts at most once. Example: with
     * 10 items the caller's loop inserts at 5, making 11 items, then at 10. With exactly 5 items,
     * index 5 equals the size, get throws, and the catch leaves the list unchanged. One ad object
     * can sit at several slots.
     */
    private void insertAdsInMenuItems(int i) {
        try {
            if (mNativeAds.size() <= 0) {
                return;
            }
            int offset = (mRecyclerViewVideoItems.size() / mNativeAds.size()) + 1;
            int index = i;
            for (UnifiedNativeAd ad : mNativeAds) {
                if (mRecyclerViewVideoItems.get(index) instanceof VideoResponseModel.DataVideo) {
                    mRecyclerViewVideoItems.add(index, ad);
                    index = index + offset;
                }
            }

            videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores an ad with no body text. Otherwise it replaces the stored ad and, once the loader
     * has finished and at least five items exist, offers every index that is a multiple of five,
     * counting from 1. The loop bound is read on each pass, so inserts extend it.
     */
    private void onNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (unifiedNativeAd.getBody() == null) return;
        Log.d("SABAR", unifiedNativeAd.getBody());
        mNativeAds.clear();
        mNativeAds.add(unifiedNativeAd);
        if (!adLoader.isLoading() && mRecyclerViewVideoItems.size() >= 5) {
            for (int i = 1; i <= mRecyclerViewVideoItems.size(); ++i) {
                if (i % 5 == 0) {
                    insertAdsInMenuItems(i);
                }
            }
        }
    }

    /**
     * Records one view of videoId with the flag "1". The answer is only logged, and a missing body
     * throws inside the try.
     */
    private void getViewVideoRecordData(String videoId) {

        APIClient.getClient(getActivity()).create(ApiInterface.class).getRecordViewVideoDataAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, "1").enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    String msg = response.body().getMsg();
                    Log.e("result_profile_1", msg + "");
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
     * Posts the text typed in the holder's reply box as a reply under commentId. On success it
     * closes the dialog, collapses the holder's reply area and rebuilds the sheet for
     * mainCommentPosition.
     */
    private void addMainReplyCommentApi(String videoId, String commentId, Integer mainCommentPosition, VideoCommentAdapter.MyViewHolder holder, Dialog d) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.d("addMainReplyCommentApi", videoId + commentId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, holder.etComment.getText().toString(), commentId, "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && ((CommentPostResponse) AppUtils.logAndGetBody(response, "VideoFragment")).getSuccess() == 1) {
                    Log.e("VideoFragment", response.body().getMsg());
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    holder.llComment.setVisibility(View.GONE);
                    getCommentApi(mainCommentPosition);

                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();
                Log.e("VideoFragment", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Sheet for a new top-level comment. Send posts the text and closes the sheet at once, without
     * waiting for the answer. The watcher hides the icon while text changes and leaves it visible
     * once the box is non-empty.
     */
    private void openAddCommentDialog(String videoId) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMainCommentApi(videoId, et_comment.getText().toString(), dialog);
                dialog.dismiss();
            }
        });
        et_comment.requestFocus();
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Overload for replying to a comment. Send leaves the sheet open until addMainCommentReplyApi
     * reports success, which closes it.
     */
    private void openAddCommentDialog(String feedId, String commentId) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMainCommentReplyApi(feedId, commentId, et_comment.getText().toString(), dialog);

            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    private void openAddReplyCommentDialog(VideoSubCommentsResponse.SubComment subComment) {
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_reply_dialog);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        TextView tv_reply_to = (TextView) dialog.findViewById(R.id.tv_reply_to);
        TextView tv_reply_name = (TextView) dialog.findViewById(R.id.tv_reply_name);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        Glide.with(getActivity())
                .load(prefrences.getUserData().getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);

        if (subComment.getUserId().equals(prefrences.getUserData().getWpuserid())) {
            tv_reply_to.setText("Replying to your reply");
            tv_reply_name.setVisibility(View.GONE);
            et_comment.setHint("Write a comment...");
        } else {
            tv_reply_to.setText("Replying to " + subComment.getDisplayName());
            tv_reply_name.setVisibility(View.VISIBLE);
            tv_reply_name.setText("@" + subComment.getDisplayName());
        }
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the feed id, the reply's parent comment id and the replied-to user's id,
                // in the order of addSubCommentReplyApi's feedId, mainCommentId and parent.
                addSubCommentReplyApi(subComment.getFeedId(), subComment.getParent(), subComment.getUserId(), et_comment.getText().toString(), dialog);
            }
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * Posts through subCommentPost with flag "1". On success it shows the message and closes the
     * sheet, without reloading the reply pane.
     */
    private void addSubCommentReplyApi(String feedId, String mainCommentId, String parent, String comment, Dialog d) {
        ((BaseActivity) mcontext).showProgressbar();
        Log.e("addSubCommentApi", feedId + " " + mainCommentId);
        final ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.subCommentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, comment, mainCommentId, "1", parent);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Log.d("addSubComentApi success", mainCommentId);
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    d.dismiss();
                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }

    private void hiddenVideo() {
        APIClient.getClient(getActivity()).create(ApiInterface.class).hidePostCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<HidePostResponse>() {
            @Override
            public void onResponse(Call<HidePostResponse> call, Response<HidePostResponse> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        String count = response.body().getCount();
                        count.equalsIgnoreCase("0");
                    }
                }
            }

            @Override
            public void onFailure(Call<HidePostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Calls unhidePost for the user. On success it hides rlPost and reloads with init=true. The
     * progress bar is shown through getActivity and hidden through mcontext, both cast to
     * BaseActivity.
     */
    private void unhideVideos() {
        ((BaseActivity) getActivity()).showProgressbar();
        APIClient.getClient(getActivity()).create(ApiInterface.class).unhidePost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken()).enqueue(new Callback<HidePostResponse>() {
            @Override
            public void onResponse(Call<HidePostResponse> call, Response<HidePostResponse> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        rlPost.setVisibility(View.GONE);
                        getVideos(true, true);

                    }
                } else {
                    // A null body, as Retrofit gives for an HTTP error, shows a generic toast. A
                    // body with success false shows nothing.
                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();

                }
                ((BaseActivity) mcontext).hideProgressBar();
            }

            @Override
            public void onFailure(Call<HidePostResponse> call, Throwable t) {
                ((BaseActivity) mcontext).hideProgressBar();

            }
        });
    }

    /**
     * Navigation reads SplashActivity.notificationIdentifierForNavigation, not notifIdentifier.
     */
    @Override
    public void onNotificationClick(String notifIdentifier) {
        navigateFromNotificationFlowOne();
    }

    /**
     * Maps the static identifier to a tab. The checks are separate ifs, so they all run in turn.
     * Most branches clear the identifier first, which keeps later checks from matching. The
     * profile branches, event_invite, shortpost_comment, travplan and nopost_for_long_time leave
     * it set, so they repeat on the next call. make_plan, friend_request_received, timelinepost,
     * shortpost_comment and travplan match as substrings; the rest need exact equality.
     */
    private void navigateFromNotificationFlowOne() {


        if (SplashActivity.notificationIdentifierForNavigation.equals("travmatch")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravmatch);
            fbVideo.hide();
            navController.navigate(R.id.travMatchFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravplan);
            fbVideo.hide();
            navController.navigate(R.id.travPlanFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }

        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            fbVideo.hide();
            navController.navigate(R.id.connectedFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);


        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("friend_request_confirmed")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            fbVideo.hide();
            navController.navigate(R.id.connectedFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);


        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("friends_now")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            fbVideo.hide();
            navController.navigate(R.id.connectedFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);


        }

        // The profile identifiers open ProfileActivity and keep the identifier set.
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_pic_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();

        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_data_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();

        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("plans_missing")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            fbVideo.hide();
            setBorder(llTravplan);
            navController.navigate(R.id.travPlanFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }
        // Only navigates. The highlight, the FAB and the panel stay as they were.
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_daily_notifaction")) {
            navController.navigate(R.id.travPlanFragment, null);
            SplashActivity.notificationIdentifierForNavigation = "";
        }


        if (SplashActivity.notificationIdentifierForNavigation.contains("timelinepost")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            fbVideo.hide();
            navController.navigate(R.id.MyTimelineFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("incomplete_profile")) {
            setBorder(ll_profile);
            navigateToEditProfile();

        }
        // Only navigates to timeLineNative. The identifier stays set and the nested host's
        // visibility is unchanged.
        if (SplashActivity.notificationIdentifierForNavigation.equals("event_invite")) {
            navController.navigate(R.id.timeLineNative, null);

        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("taginpost")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            fbVideo.hide();
            navController.navigate(R.id.MyTimelineFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_friend_suggestions")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            fbVideo.hide();
            navController.navigate(R.id.connectedFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
            navController.navigate(R.id.timeLineNative, null);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_follower_notifaction")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            fbVideo.hide();
            navController.navigate(R.id.MyTimelineFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("travplan")) {
            fbVideo.hide();
            setBorder(llTravplan);
            navController.navigate(R.id.travPlanFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);


        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("nopost_for_long_time")) {

            setBorder(llMyTimeline);
            fbVideo.hide();
            navController.navigate(R.id.MyTimelineFragment, null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);

        }
    }

    /**
     * Opens ProfileActivity with a profile page address built from the username and token stored
     * in prefrences, with device=app appended.
     */
    private void navigateToEditProfile() {
        StringBuilder str = new StringBuilder();
        str.append("https://www.site.example/English/user/");
        str.append(prefrences.getUserData().getUsername()).append("?token=");
        str.append(prefrences.getUserData().getToken()).append("&username=");
        str.append(prefrences.getUserData().getUsername());
        str.append("&device=app");
        String url = str.toString();
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        i.putExtra("url", url);
        startActivity(i);

    }
}
