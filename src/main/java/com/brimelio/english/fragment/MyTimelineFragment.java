/*
 * Shows the signed-in user's own profile timeline and lets them edit its photos. castViews binds
 * every view, wires the click handlers and starts the first loads. timelineInfo fetches the
 * timeline on an IO thread and hands it to applyTimelineResponse on the main thread. That method
 * refreshes the cached copy and the following and connection grids, and when asked runs loadData
 * to fill the header, social links, counts, ratings, about details, tabs and friends grid. A photo
 * change goes from openMenu through permission checks and the camera or gallery to
 * onActivityResult, then to updateProfile or updateCover, which upload a multipart request and
 * start a lighter refresh. The fields clickImage, userChoosenTask and mTimeLineResponse carry
 * state between these steps, so they must be set before the callbacks that read them run.
 */
package com.brimelio.english.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import appcontext.AppContextProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ConnectionGridMyTimelineViewAdapter;
import com.brimelio.english.Adapter.ConnectionsAdapter;
import com.brimelio.english.Adapter.FollowingGridMyTimelineViewAdapter;
import com.brimelio.english.Adapter.MyStoryViewAdapter;
import com.brimelio.english.CreatePostActivity;
import com.brimelio.english.DestinationListActivity;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ImgResponse;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.RemoveProfilePictureResponse;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.storey.MyAllstories.AllStoriesViewResponse;
import com.brimelio.english.Model.storey.MyAllstories.PostStoriesData;
import com.brimelio.english.Model.timelinenativeModel.TimelineConnectionDetails;
import com.brimelio.english.Model.timelinenativeModel.TimelineFollowingDetails;
import com.brimelio.english.My_connection_Activity;
import com.brimelio.english.PhotoVideoActivity;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFollowersListing;
import com.brimelio.english.TimelineFollowingListing;
import com.brimelio.english.TimelineReviewListing;
import com.brimelio.english.TimelineToursListing;
import com.brimelio.english.UserPlanActivity;
import com.brimelio.english.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the View.OnClickListener for every view registered with setOnClickListener(this);
 * onClick picks the action by view id. The public view fields stay null until castViews runs from
 * onCreateView, so code outside the class that reads them must wait until the view exists.
 */
public class MyTimelineFragment extends Fragment implements View.OnClickListener {
    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public  CircleImageView cvProfile, cvPhoto;
    public  ImageView ivCover, down_view_result;
    public  SeekBar sbProfile, sbOne, sbTwo, sbThree, sbFour, sbFive;
    public  EditText etPhoto;
    public  LinearLayout llPhoto;
    public  TextView tvName, tvFollowCount, tvConCount, tvFollower, tvDestiny, tvPackage, tvUpload, tvImageVideo;
    public  TextView tv_total_like_btn, tv_total_follow_btn, tv_total_following_btn;
    public  TextView tvLocation, tvBirth, tvMarital, tvHobby, tvDes, more_social_adds_gmail, more_social_adds_upwork;
    public  TextView tvRating, tvTotal, tvOne, tvTwo, tvThree, tvFour, tvFive, check_live_status, complete_profile_txt;
    public  RatingBar rtBar;
    public  RecyclerView rvConnect;
    public  ImageView ivOpen, ivLifeExp;
    public  LinearLayout ivLink, ivEdit, iv_plan_view;
    public  LinearLayout socialReviewView, view_social_link_details;
    public  RelativeLayout instagram_ll, youtube_ll, tiktok_ll, twitter_ll;
    public  TextView social_instagram_id, social_youtube_id, social_twitter_id, social_tiktok_id;
    public  TextView add_title_view1, add_title_view2;
    public  RelativeLayout view_more_social_ads1, view_more_social_ads2;
    public  LinearLayout view_all_details_show, rl_about;
    public  ImageView social_instagram_id_arrow, social_youtube_id_arrow;
    public  LinearLayout seekbar_ll;
    public File file;
    public TabLayout tabs;
    public ViewPager viewpager;
    public LinearLayoutManager linearLayoutManager;
    public  SharedPrefrences sharedPrefrences;
    public MyStoryViewAdapter myStoryViewAdapter;
    public RecyclerView profile_storey_Recycler;
    public FollowingGridMyTimelineViewAdapter followingGridMyTimelineViewAdapter;
    public ConnectionGridMyTimelineViewAdapter connectionGridMyTimelineViewAdapter;
    public RecyclerView connections_grid_view_ll, following_grid_view_ll;
    public  LinearLayout view_img_following_ll_count, view_img_connections_ll_count, tv_following_ll_view, tour_package_ll_view, life_destination_ll_view;
    public  RelativeLayout rl_follow,rlFollow;
    public  RelativeLayout rlConnections;
    public  LinearLayout all_story_view;
    /**
     * Records which image the photo menu was opened for: 1 for the cover (tv_upload) and 2 for the
     * profile photo (cv_profile). onActivityResult reads it to send the returned bitmap to
     * updateCover or updateProfile. At its starting value of 0, a returned image matches neither
     * branch and is dropped.
     */
    public  int clickImage;
    public  Boolean isProfilePicChanged = Boolean.TRUE, profilePicUrl = Boolean.TRUE;
    /**
     * Set to "cover" or "profile" together with clickImage in onClick, and written to the log at
     * the start of each click.
     */
    public  String type = "none";
    /**
     * Multipart part holding the image file for the next upload. updateProfile builds it with form
     * field "photo" and updateCover with field "cover", and each passes it straight to its API
     * call.
     */
    public MultipartBody.Part imageBody;
    /**
     * authorId is filled from the timeline's wp user id in loadData and passed to
     * UserPlanActivity, so it is empty until the first full load. profileLink receives the profile
     * photo URL and copyProfileLink the profile link, both written by loadData.
     */
    public  String authorId = "", profileLink, copyProfileLink;
    /**
     * The last response bound by loadData, and null before the first full load. openMenu reads its
     * profile photo to decide whether Remove is offered. The upload and remove callbacks write the
     * new photo URL into it, so the menu reflects a change before the next reload.
     */
    public TimelineResponse mTimeLineResponse;
    /**
     * Request codes for startActivityForResult: 0 for the camera and 1 for the gallery chooser.
     * onActivityResult tells them apart with these fields. Request 202 is used for the post screen
     * and 101 for the settings screen.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Set to "Take Photo" or "Select From Gallery" in the menu handler before the permission
     * check. onRequestPermissionsResult reads it to resume the chosen action once request 123 is
     * granted.
     */
    private String userChoosenTask;
    private static final String TAG = "MyTimelineFragment";

    /**
     * The list instance handed to MyStoryViewAdapter in castViews. StoriesAllInfo appends to it in
     * place, so onActivityCreated clears it first to avoid showing the same stories twice.
     */
    private List<PostStoriesData> mRecyclerStoryViewItems = new ArrayList<>();
    private int[] tabIcons = {
            R.drawable.ic_images,
            R.drawable.ic_posts
    };
    private boolean isButtonClicked = false;
    /**
     * Both lists are replaced in loadData only when the response carries a non-empty list, so an
     * empty list in a later response leaves the earlier contents in place.
     */
    public  ArrayList<TimelineResponse.TimelineData.TimelinePost> postDataList;
    public  ArrayList<TimelineResponse.TimelineData.TimelineMeta.UserPhotos> userPhotos;
    /**
     * Receives the posts on the refresh path of applyTimelineResponse. It is set through
     * intializePostRefreshListener, and a later call replaces the earlier listener.
     */
    private RefreshPost refreshPostListener;
    /**
     * Holds whatever object setProfile_photo_url was last given.
     */
    private Object profile_photo_url;
    /**
     * These two lists are the same instances given to the following and connection grid adapters
     * in castViews. applyTimelineResponse clears and refills them in place, then calls
     * notifyDataSetChanged, so they must never be reassigned or the adapters would keep showing
     * the old lists.
     */
    private List<TimelineFollowingDetails> mRecyclerFollowingItems = new ArrayList<>();
    private List<TimelineConnectionDetails> mRecyclerConnectionsItems = new ArrayList<>();
    /**
     * True while the extra about details are collapsed, so the next tap on rl_about expands them.
     * Each tap flips the flag.
     */
    private boolean userViewAllShowing = true;
    public  void setProfile_photo_url(Object profile_photo_url){
        this.profile_photo_url = profile_photo_url;
    }
    private void getProfile_photo_url(){

    }

    /**
     * Opens the connection list for the user's own wp user id, read from the stored user data. The
     * same intent is built by the rlConnections listener. This method is reached from tvConCount
     * and from openConnectionsList.
     */
    private void onConnectionsClick(View v) {
        Intent intent = new Intent(getActivity(), My_connection_Activity.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userID", sharedPrefrences.getUserData().getWpuserid());
        startActivity(intent);
    }

    /**
     * Every listing opened from here passes "IsMyTimeLine" as the string "true", not a boolean, so
     * the receiving screen must read it with getStringExtra. userName is sent empty for the own
     * timeline.
     */
    private void onReviewClick(View v) {
        Intent intent = new Intent(getActivity(), TimelineReviewListing.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userName", "");
        startActivity(intent);
    }

    /**
     * Opens the following listing with an empty userID, the same extras as the
     * tv_following_ll_view listener in castViews.
     */
    private void onFollowingClick(View v) {
        Intent intent = new Intent(getActivity(), TimelineFollowingListing.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userID", "");
        startActivity(intent);
    }

    /**
     * Passes the name currently shown in tvName. Before loadData has run, this is whatever text
     * the layout gives tvName.
     */
    private void onToursClick(View v) {
        Intent intent = new Intent(getActivity(), TimelineToursListing.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userID", "");
        intent.putExtra("userName", tvName.getText().toString());
        startActivity(intent);
    }

    /**
     * Opens the followers listing with an empty userID. It is reached from rl_follow and from
     * openFollowersList.
     */
    private void onFollowersClick(View v) {
        Intent intent = new Intent(getActivity(), TimelineFollowersListing.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userID", "");
        startActivity(intent);
    }

    // Static entry points for MyTimelineClickListener.
    static void openConnectionsList(MyTimelineFragment fragment, View v) {
        // Each static entry point only forwards to the matching private handler, which calls
        // startActivity. So the fragment passed in must be attached to its activity when the click
        // arrives.
        fragment.onConnectionsClick(v);
    }

    static void openReviewList(MyTimelineFragment fragment, View v) {
        fragment.onReviewClick(v);
    }

    static void openFollowingList(MyTimelineFragment fragment, View v) {
        fragment.onFollowingClick(v);
    }

    static void openToursList(MyTimelineFragment fragment, View v) {
        fragment.onToursClick(v);
    }

    static void openFollowersList(MyTimelineFragment fragment, View v) {
        fragment.onFollowersClick(v);
    }


    /**
     * Standard factory: puts both strings into a new arguments Bundle before the fragment is
     * attached.
     */
    public  static MyTimelineFragment newInstance(String param1, String param2) {
        MyTimelineFragment fragment = new MyTimelineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Sets a static flag on Constant to true each time the fragment is created; nothing in
        // this class sets it back.
        Constant.loggedInUserTimeline=true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("Fragment", "MyTimeLine onCreateView");
       // Recolours the host window's status bar each time the view is created. getActivity() is
       // non-null at this point in the fragment lifecycle.
       getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));

        final View view = inflater.inflate(R.layout.fragment_my_timeline, container, false);
        // castViews must run before returning the view. It assigns every view field and
        // sharedPrefrences, which onActivityCreated and the network callbacks use later.
        castViews(view);
        return view;
    }

    /**
     * Error consumer for the timeline stream in timelineInfo. It also receives exceptions thrown
     * from applyTimelineResponse or loadData inside the success lambda. The body is empty, so any
     * such error is ignored.
     */
    public static void onTimelineLoadError(Throwable throwable) {
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can serve as a method reference
     * for the settings dialog's Cancel button and for onCancelButtonClicked.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int integer) {
        dialogInterface.cancel();
    }

    // Entry point for EditProfile.DialogClickListener (mode 1).
    public static void onCancelButtonClicked(DialogInterface dialogInterface, int which) {
        dismissDialog(dialogInterface, which);
    }
    /**
     * Dexter error listener. Because it is static, it takes the application context from
     * AppContextProvider instead of the fragment's context.
     */
    public static void showPermissionError(DexterError error) {
        Toast.makeText(AppContextProvider.getContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before any refresh reaches applyTimelineResponse with posts, because that
     * path calls the listener without a null check.
     */
    public  void intializePostRefreshListener(RefreshPost refresh){
        this.refreshPostListener = refresh;
    }

    /**
     * Runs once per view creation. It finds all views, attaches the grid and story adapters to the
     * fragment's lists, registers every click handler, asks the server whether the location should
     * be shown, and starts a full timeline load with timelineInfo(true).
     */
    private void castViews(View view) {
        postDataList = new ArrayList<>();
        // A new SharedPrefrences is built for each view. Everything below that reads user data
        // (username, token, wp user id, access level) depends on it, so the stored user must exist
        // before this fragment is shown.
        sharedPrefrences = new SharedPrefrences(getContext());
        rvConnect = view.findViewById(R.id.rv_connect);
        cvProfile = view.findViewById(R.id.cv_profile);
        cvPhoto = view.findViewById(R.id.cv_photo);
        ivCover = view.findViewById(R.id.iv_cover);
        tvUpload = view.findViewById(R.id.tv_upload);
        tvName = view.findViewById(R.id.tv_name);
        connections_grid_view_ll = view.findViewById(R.id.connections_grid_view_ll);
        // Three-column grid. The adapter holds the fragment's own mRecyclerConnectionsItems, so
        // later in-place edits show after notifyDataSetChanged.
        connections_grid_view_ll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        connectionGridMyTimelineViewAdapter = new ConnectionGridMyTimelineViewAdapter(getActivity(), mRecyclerConnectionsItems);
        connections_grid_view_ll.setAdapter(connectionGridMyTimelineViewAdapter);

        tv_total_like_btn = view.findViewById(R.id.tv_total_like_btn);
        tv_total_following_btn = view.findViewById(R.id.tv_total_following_btn);
        tv_total_follow_btn = view.findViewById(R.id.tv_total_follow_btn);

        following_grid_view_ll = view.findViewById(R.id.following_grid_view_ll);
        // Same arrangement as the connections grid, backed by mRecyclerFollowingItems.
        following_grid_view_ll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        followingGridMyTimelineViewAdapter = new FollowingGridMyTimelineViewAdapter(getActivity(), mRecyclerFollowingItems);
        following_grid_view_ll.setAdapter(followingGridMyTimelineViewAdapter);



        view_social_link_details = view.findViewById(R.id.view_social_link_details);
        instagram_ll = view.findViewById(R.id.instagram_ll);
        youtube_ll = view.findViewById(R.id.youtube_ll);
        twitter_ll = view.findViewById(R.id.twitter_ll);
        tiktok_ll = view.findViewById(R.id.tiktok_ll);
        view_more_social_ads1 = view.findViewById(R.id.view_more_social_ads1);
        view_more_social_ads2 = view.findViewById(R.id.view_more_social_ads2);
        social_instagram_id = view.findViewById(R.id.social_instagram_id);
        social_instagram_id_arrow = view.findViewById(R.id.social_instagram_id_arrow);
        social_youtube_id = view.findViewById(R.id.social_youtube_id);
        social_youtube_id_arrow = view.findViewById(R.id.social_youtube_id_arrow);
        social_twitter_id = view.findViewById(R.id.social_twitter_id);
        social_tiktok_id = view.findViewById(R.id.social_tiktok_id);
        more_social_adds_upwork = view.findViewById(R.id.more_social_adds_upwork);
        more_social_adds_gmail = view.findViewById(R.id.more_social_adds_gmail);
        add_title_view1 = view.findViewById(R.id.add_title_view1);
        add_title_view2 = view.findViewById(R.id.add_title_view2);

        tabs = view.findViewById(R.id.tabs);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);

        tvLocation = view.findViewById(R.id.tv_location);
        tvBirth = view.findViewById(R.id.tv_birth);
        tvMarital = view.findViewById(R.id.tv_marital);
        tvHobby = view.findViewById(R.id.tv_hobby);
        view_all_details_show = view.findViewById(R.id.view_all_details_show);
        down_view_result = view.findViewById(R.id.down_view_result);
        rl_about = view.findViewById(R.id.rl_about);
        tvDes = view.findViewById(R.id.tv_des);
        sbProfile = view.findViewById(R.id.sb_profile);
        seekbar_ll = view.findViewById(R.id.seekbar_ll);
        complete_profile_txt = view.findViewById(R.id.complete_profile_txt);
        tvRating = view.findViewById(R.id.tv_rating);
        rtBar = view.findViewById(R.id.rt_bar);
        tvTotal = view.findViewById(R.id.tv_total);
        tvOne = view.findViewById(R.id.tv_one);
        sbOne = view.findViewById(R.id.sb_one);
        tvTwo = view.findViewById(R.id.tv_two);
        sbTwo = view.findViewById(R.id.sb_two);
        tvThree = view.findViewById(R.id.tv_three);
        sbThree = view.findViewById(R.id.sb_three);
        tvFour = view.findViewById(R.id.tv_four);
        sbFour = view.findViewById(R.id.sb_four);
        tvFive = view.findViewById(R.id.tv_five);
        sbFive = view.findViewById(R.id.sb_five);

        llPhoto = view.findViewById(R.id.ll_photo);
        etPhoto = view.findViewById(R.id.et_photo);
        tvFollowCount = view.findViewById(R.id.tv_follow_count);
        tvConCount = view.findViewById(R.id.tv_con_count);
        tvFollower = view.findViewById(R.id.tv_follower);
        tvDestiny = view.findViewById(R.id.tv_destiny);
        tvPackage = view.findViewById(R.id.tv_package);

        ivLifeExp = view.findViewById(R.id.iv_life_exp);
        ivOpen = view.findViewById(R.id.iv_open);
        ivLink = view.findViewById(R.id.iv_link);
        ivEdit = view.findViewById(R.id.iv_edit);
        iv_plan_view = view.findViewById(R.id.iv_plan_view);
        check_live_status = view.findViewById(R.id.check_live_status);
        rl_follow = view.findViewById(R.id.rl_follow);
        rlConnections = view.findViewById(R.id.rlConnections);
        profile_storey_Recycler = view.findViewById(R.id.profile_storey_Recycler);
        all_story_view = view.findViewById(R.id.all_story_view);
        tvFollowCount = view.findViewById(R.id.tv_follow_count);
        tvConCount = view.findViewById(R.id.tv_con_count);
        view_img_following_ll_count = view.findViewById(R.id.view_img_following_ll_count);
        view_img_connections_ll_count = view.findViewById(R.id.view_img_connections_ll_count);
        tv_following_ll_view = view.findViewById(R.id.tv_following_ll_view);
        tour_package_ll_view = view.findViewById(R.id.tour_package_ll_view);
        life_destination_ll_view = view.findViewById(R.id.life_destination_ll_view);

        // Tapping the connection count opens the same connection list as rlConnections.
        tvConCount.setOnClickListener(this::onConnectionsClick);

        // Expands or collapses the extra about details and swaps the arrow icon to match.
        // userViewAllShowing starts true, so the first tap expands.
        rl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userViewAllShowing) {
                    view_all_details_show.setVisibility(View.VISIBLE);
                    down_view_result.setImageResource(R.drawable.upward_arrow);

                    userViewAllShowing = false;
                } else {
                    view_all_details_show.setVisibility(View.GONE);
                    down_view_result.setImageResource(R.drawable.down_arrow);
                    userViewAllShowing = true;
                }
            }
        });

        // Builds the same intent as onConnectionsClick, with the user's own wp user id.
        rlConnections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), My_connection_Activity.class);
                intent.putExtra("IsMyTimeLine", "true");
                intent.putExtra("userID", sharedPrefrences.getUserData().getWpuserid());
                startActivity(intent);
            }
        });

        // Does nothing when the displayed handle is empty. Otherwise it builds a URI with an extra
        // "_u/" path segment before the handle and first targets the social app's package.
        social_instagram_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_instagram_id.getText().toString())) {

                    Uri uri = Uri.parse("http://instagram.com/_u/" + social_instagram_id.getText().toString());
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // setPackage limits the intent to that one app. When the app is missing,
                    // startActivity throws ActivityNotFoundException, and the catch opens the
                    // plain profile URL, without "_u/", in whatever handles it. For handle "abc",
                    // the app gets ".../_u/abc" and the browser gets ".../abc".
                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + social_instagram_id.getText().toString())));
                    }
                }


            }
        });

        // The arrow next to the Instagram handle repeats the handle's click behaviour, with the
        // app-first launch and the browser fallback.
        social_instagram_id_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_instagram_id.getText().toString())) {

                    Uri uri = Uri.parse("http://instagram.com/_u/" + social_instagram_id.getText().toString());
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    likeIng.setPackage("com.instagram.android");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + social_instagram_id.getText().toString())));
                    }
                }


            }
        });
        // Follows the Instagram pattern: a package-targeted intent first, then a web URL with the
        // handle appended when the app is not installed. Nothing happens when the handle text is
        // empty.
        social_tiktok_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_tiktok_id.getText().toString())) {

                    Uri uri = Uri.parse("\"https://www.tiktok.com/@$" + social_tiktok_id.getText().toString());
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    likeIng.setPackage("com.zhiliaoapp.musically");

                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.tiktok.com/@$" + social_tiktok_id.getText().toString())));
                    }
                }


            }
        });

        // Opens the handle appended to the web address in whatever app handles it. Unlike the
        // Instagram handler, there is no package target and no fallback.
        social_twitter_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_twitter_id.getText().toString())) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/" + social_twitter_id.getText().toString()));
                    startActivity(browserIntent);
                }
            }
        });

        // Restricted to the YouTube app's package, with the handle appended to the site address.
        // Unlike the Instagram handler, there is no browser fallback.
        social_youtube_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_youtube_id.getText().toString())) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/" + social_youtube_id.getText().toString()));
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                }
            }
        });
        social_youtube_id_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!"".equalsIgnoreCase(social_youtube_id.getText().toString())) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/" + social_youtube_id.getText().toString()));
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                }
            }
        });

        // The action depends on the title of the second extra link, held in add_title_view2. A
        // title containing "upwork" opens the link text as a URI; a title containing "gmail" opens
        // a mail composer addressed to the text. Any other title does nothing. contains() is
        // case-sensitive.
        more_social_adds_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Every exception in both branches lands in the catch below, so a failed
                    // launch only prints a stack trace.
                    if (add_title_view2.getText().toString().contains("upwork")) {
                        Uri uri = Uri.parse(more_social_adds_gmail.getText().toString()); // missing 'http://' will cause crashed
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (add_title_view2.getText().toString().contains("gmail")) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:" + more_social_adds_gmail.getText().toString()));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");
                        startActivity(emailIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // Mirror of the handler above, keyed on the first link's title in add_title_view1. Here
        // only the link branch catches ActivityNotFoundException; the mail branch has no try
        // block.
        more_social_adds_upwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add_title_view1.getText().toString().contains("upwork")) {
                    Uri uri = Uri.parse(more_social_adds_upwork.getText().toString()); // missing 'http://' finds no app, and the tap does nothing
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (add_title_view1.getText().toString().contains("gmail")) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:" + more_social_adds_upwork.getText().toString()));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");
                    startActivity(emailIntent);
                }
            }
        });

        tvImageVideo = view.findViewById(R.id.tv_image_video);

        // Each of these views routes its taps through onClick(View), which switches on the view
        // id.
        tvUpload.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivLifeExp.setOnClickListener(this);
        cvProfile.setOnClickListener(this);
        etPhoto.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        ivLink.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        iv_plan_view.setOnClickListener(this);
        socialReviewView = view.findViewById(R.id.socialReviewView);
        // Fetches the user's privacy settings using their own wp user id. Only a location_tracker
        // of "on", in any letter case, shows tvLocation; "off" and every other value hide it. A
        // failed call leaves tvLocation as the layout set it.
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<PrivacySettingResponse> call = apiService.ViewPrivacySettingsDataPostOtherUser(sharedPrefrences.getUserData().getUsername(),
                sharedPrefrences.getUserData().getToken(),
                sharedPrefrences.getUserData().getWpuserid());
        call.enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // A null body or a null location_tracker throws inside the try and is
                        // caught, which leaves the visibility unchanged.
                        String location_tracker = response.body().getLocation_tracker();
                        if (location_tracker.equalsIgnoreCase("off")) {
                            tvLocation.setVisibility(View.GONE);
                        } else if (location_tracker.equalsIgnoreCase("on")) {
                            tvLocation.setVisibility(View.VISIBLE);
                        } else {
                            tvLocation.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {
            }
        });

        tvDestiny.setOnClickListener(this);
        life_destination_ll_view.setOnClickListener(this);

        tvImageVideo.setOnClickListener(this);

        // Starts the first full load. disableSeek then makes the six seek bars display-only before
        // any data arrives.
        timelineInfo(true);
        //methode cll to disable seek bar
        disableSeek();

        // Method references send these taps to the same private handlers that the static entry
        // points use.
        socialReviewView.setOnClickListener(this::onReviewClick);

        tvFollower.setOnClickListener(this::onFollowingClick);
        tv_following_ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimelineFollowingListing.class);
                intent.putExtra("IsMyTimeLine", "true");
                intent.putExtra("userID", "");
                startActivity(intent);
            }
        });

        tvPackage.setOnClickListener(this::onToursClick);
        tour_package_ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimelineToursListing.class);
                intent.putExtra("IsMyTimeLine", "true");
                intent.putExtra("userID", "");
                intent.putExtra("userName", tvName.getText().toString());
                startActivity(intent);
            }
        });
        rl_follow.setOnClickListener(this::onFollowersClick);

        // An access value of "1" or "2", in any letter case, shows rl_follow. Any other value
        // leaves the visibility set in the layout.
        if (sharedPrefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
            rl_follow.setVisibility(View.VISIBLE);

        } else if (sharedPrefrences.getUserData().getAccess().equalsIgnoreCase("2")) {

            rl_follow.setVisibility(View.VISIBLE);
        }
        // A horizontal story strip whose adapter shares mRecyclerStoryViewItems, the list that
        // StoriesAllInfo appends to.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        profile_storey_Recycler.setLayoutManager(linearLayoutManager);
        myStoryViewAdapter = new MyStoryViewAdapter(getActivity(), mRecyclerStoryViewItems);
        profile_storey_Recycler.setAdapter(myStoryViewAdapter);
    }

    /**
     * Positive button of the settings dialog: it closes the dialog, then opens this app's system
     * details page.
     */
    private void openSettingsFromDialog(DialogInterface dialogInterface, int integer) {
        dialogInterface.cancel();
        openSettings();
    }

    /**
     * Builds the photo menu for the cover or the profile. mTimeLineResponse may still be null
     * before the first load.
     */
    private void openMenu(View v,String menuName){
        // The Remove item is shown only for the profile menu when the current photo is non-empty
        // and differs from the site's default avatar URL. When mTimeLineResponse is still null,
        // the profile branch changes nothing and Remove keeps the visibility from
        // R.menu.popup_images.
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(R.menu.popup_images, popup.getMenu());
        MenuItem remove = popup.getMenu().findItem(R.id.nv_remove);
        if (mTimeLineResponse != null && mTimeLineResponse.getTimelineData() != null)
            Log.e("photoUrl", String.valueOf(mTimeLineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto()));
        // The comparison ignores letter case, so "Profile" also selects the profile rules.
        if(menuName.equalsIgnoreCase("profile")) {
            if (mTimeLineResponse != null && mTimeLineResponse.getTimelineData() != null) {
                if (mTimeLineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto() != null && !mTimeLineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto().isEmpty()) {
                    if (mTimeLineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto().equalsIgnoreCase("https://www.travel-site.example/English/wp-content/plugins/ultimate-member/assets/img/default_avatar.jpg")) {
                        remove.setVisible(false);
                    } else {
                        remove.setVisible(true);
                    }
                } else {
                    remove.setVisible(false);
                }
            }
        }
        else{
            remove.setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by their displayed title, so the titles in R.menu.popup_images
                // must be exactly these strings. A renamed or translated title falls through every
                // branch, and the tap is still reported as handled.
                if(item.getTitle().equals("Select From Gallery")) {
                    // The task name is stored before the check. If the check returns false,
                    // nothing starts here, and onRequestPermissionsResult can resume the gallery
                    // once request 123 is granted.
                    boolean result = Utility.checkPermission(getContext());
                    userChoosenTask = "Select From Gallery";
                    if (result)
                        galleryIntent();
                } else if (item.getTitle().equals("Camera")) {
                    boolean result = Utility.checkCameraPermission(getContext());
                    // The stored task name is "Take Photo", not the menu title "Camera", because
                    // onRequestPermissionsResult compares against "Take Photo".
                    userChoosenTask = "Take Photo";

                    if (result)
                        cameraIntent();

                } else if (item.getTitle().equals("Remove")) {
                    // Calls the remove API straight away, with no confirmation step.
                    removeApi();
                } else if (item.getTitle().equals("Cancel")) {
                    popup.dismiss();
                }
                // Returning true marks the click as consumed for every item, including ones that
                // match no branch.
                return true;
            }
        });
        popup.show(); //showing popup menu
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request 123 is handled, and only grantResults[0] is checked. The camera path then
        // asks Dexter for storage and camera access before opening the camera, while the gallery
        // path opens the picker at once.
        if (requestCode == 123) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (userChoosenTask.equals("Take Photo")) {
                    try {
                        // Wrapped in a try because the Dexter request runs from inside the
                        // platform callback; any exception is only printed.
                        requestStoragePermission(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userChoosenTask.equals("Select From Gallery"))
                    galleryIntent();
            }
        }
    }

    /**
     * Requests read storage, write storage and camera together. isCamera decides whether the
     * camera opens once all three are granted; with false, a full grant does nothing further.
     */
    private void requestStoragePermission(final boolean isCamera) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // A full grant and a permanent denial cannot both be true, so at most one
                        // of these two branches runs per report.
                        if (report.areAllPermissionsGranted()) {
                            try {
                                if (isCamera) {
                                    cameraIntent();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Any permission denied with "don't ask again" sends the user to the
                        // settings dialog, since the system will no longer show its prompt.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation first.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(MyTimelineFragment::showPermissionError)
                .onSameThread()
                .check();
    }


    /**
     * A call with updateData true rebinds everything; false is the lighter refresh. Errors from
     * the stream go to onTimelineLoadError, so a failed request leaves the screen as it was.
     * Exceptions thrown while building the call are caught below.
     */
    public void timelineInfo(final boolean updateData) {

        // The request runs on the IO scheduler and the result is observed on the main thread, so
        // applyTimelineResponse can touch views directly. The catch only covers exceptions thrown
        // while the call is being built and subscribed.
        try {
            APIClient.getClient(getContext()).create(ApiInterface.class).myTimeline(sharedPrefrences.getUserData().getUsername(),
                    sharedPrefrences.getUserData().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timelineResponse -> applyTimelineResponse(updateData, timelineResponse),
                            MyTimelineFragment::onTimelineLoadError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static wrapper for callers outside the class. It rethrows any checked exception from
     * applyTimelineResponse as a RuntimeException.
     */
    public static void onTimelineLoaded(MyTimelineFragment ref, boolean flag, TimelineResponse timelineResponse) {
        try {
            ref.applyTimelineResponse(flag, timelineResponse);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The cached timeline is cleared first and stored again near the end. If anything in between
     * throws, the cache is left empty. A response whose getTimelineData() is null throws at the
     * first grid check.
     */
    private void applyTimelineResponse(boolean flag, TimelineResponse timelineResponse) throws Exception {
        if (sharedPrefrences.getTimelineData() != null) {
            sharedPrefrences.setTimelineData(null);
        }
        // The grids are refilled only when the response list is non-empty. An empty or null list
        // keeps the previous entries on screen rather than clearing them.
        if (timelineResponse.getTimelineData().getTimelineFollowingDetails() != null && timelineResponse.getTimelineData().getTimelineFollowingDetails().size() > 0) {
            Log.e("check_result_view", "" + timelineResponse.getTimelineData().getTimelineFollowingDetails());
            mRecyclerFollowingItems.clear();
            mRecyclerFollowingItems.addAll(timelineResponse.getTimelineData().getTimelineFollowingDetails());
            followingGridMyTimelineViewAdapter.notifyDataSetChanged();
        }
        if (timelineResponse.getTimelineData().getConnections_details() != null && timelineResponse.getTimelineData().getConnections_details().size() > 0) {
            mRecyclerConnectionsItems.clear();
            mRecyclerConnectionsItems.addAll(timelineResponse.getTimelineData().getConnections_details());
            connectionGridMyTimelineViewAdapter.notifyDataSetChanged();
        }
        // This runs only on the refresh path (flag false) and only when the response has posts.
        // The listener must already be set through intializePostRefreshListener, or this throws
        // NullPointerException. It receives the posts from this response.
        if (!flag && timelineResponse.getTimelineData().getTimelinePosts() != null && !timelineResponse.getTimelineData().getTimelinePosts().isEmpty()) {
            refreshPostListener.doRefreshPosts(timelineResponse.getTimelineData().getTimelinePosts());
        }

        // The new response is cached on both paths. Only the full path (flag true) goes on to
        // rebind the whole screen through loadData.
        sharedPrefrences.setTimelineData(timelineResponse);
        if (flag)
            loadData(timelineResponse);
    }

    /**
     * Rebinds the whole screen from one response in this order: photos, social links, stored
     * lists, the guarded block, the repeated binding after the catch, and finally the friends
     * grid. It keeps the response in mTimeLineResponse for the photo menu and the upload
     * callbacks.
     */
    public void loadData(TimelineResponse timelineResponse) {
        this.mTimeLineResponse = timelineResponse;
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here. The same profile photo URL is loaded into both circle views and
        // passed to the activity's own icon.
        Glide.with(getActivity()).load(timelineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto()).placeholder
                (R.mipmap.ic_location_trav).into(cvProfile);
        ((MainActivity) getActivity()).loadTimelineProfileIcon(timelineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto());

        Glide.with(getActivity()).load(timelineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto()).placeholder
                (R.mipmap.ic_location_trav).into(cvPhoto);
        Glide.with(getActivity()).load(timelineResponse.getTimelineData().getTimelineUserDetails().getCoverPhoto()).into(ivCover);


        //Social link accounts
        //social accounts data start

        if (timelineResponse.getTimelineData().getSocial_instagram() == null && timelineResponse.getTimelineData().getSocial_youtube() == null && timelineResponse.getTimelineData().getSocial_twitter() == null && timelineResponse.getTimelineData().getSocial_tiktok() == null) {
            view_social_link_details.setVisibility(View.GONE);
        } else {
            view_social_link_details.setVisibility(View.VISIBLE);
        }
        // The Instagram and YouTube rows appear when a handle exists. Each handle's text is stored
        // even when its row is hidden, and a null handle resets the text to empty, which makes the
        // click handlers do nothing.
        if (timelineResponse.getTimelineData().getSocial_instagram() != null) {
            social_instagram_id.setText(timelineResponse.getTimelineData().getSocial_instagram());
            instagram_ll.setVisibility(View.VISIBLE);
        } else {
            instagram_ll.setVisibility(View.GONE);
            social_instagram_id.setText("");
        }
        // The TikTok row is set to GONE whether or not a handle exists; only its text changes. The
        // Twitter block below follows the same pattern.
        if (timelineResponse.getTimelineData().getSocial_tiktok() != null) {
            social_tiktok_id.setText(timelineResponse.getTimelineData().getSocial_tiktok());
            tiktok_ll.setVisibility(View.GONE);
        } else {
            tiktok_ll.setVisibility(View.GONE);
            social_tiktok_id.setText("");
        }
        if (timelineResponse.getTimelineData().getSocial_twitter() != null) {
            social_twitter_id.setText(timelineResponse.getTimelineData().getSocial_twitter());
            twitter_ll.setVisibility(View.GONE);
        } else {
            twitter_ll.setVisibility(View.GONE);
            social_twitter_id.setText("");
        }
        if (timelineResponse.getTimelineData().getSocial_youtube() != null) {
            social_youtube_id.setText(timelineResponse.getTimelineData().getSocial_youtube());
            youtube_ll.setVisibility(View.VISIBLE);
        } else {
            youtube_ll.setVisibility(View.GONE);
            social_youtube_id.setText("");
        }
        // Entries 0 and 1 are both read once the list is non-empty. A list with a single entry
        // throws IndexOutOfBoundsException at the first get(1). That is outside the try, so the
        // rest of loadData is skipped.
        if (timelineResponse.getTimelineData().getSocialAccountsLink() != null && timelineResponse.getTimelineData().getSocialAccountsLink().size() > 0) {

            if ("".equalsIgnoreCase(timelineResponse.getTimelineData().getSocialAccountsLink().get(0).getUrl()) && timelineResponse.getTimelineData().getSocialAccountsLink().get(0).getUrl() == null) {
                view_more_social_ads1.setVisibility(View.GONE);
                more_social_adds_upwork.setText("");
            } else {
                view_more_social_ads1.setVisibility(View.GONE);
                more_social_adds_upwork.setText(timelineResponse.getTimelineData().getSocialAccountsLink().get(0).getUrl());
            }
            if ("".equalsIgnoreCase(timelineResponse.getTimelineData().getSocialAccountsLink().get(1).getUrl()) && timelineResponse.getTimelineData().getSocialAccountsLink().get(1).getUrl() == null) {
                view_more_social_ads2.setVisibility(View.GONE);
                more_social_adds_gmail.setText("");
            } else {
                view_more_social_ads2.setVisibility(View.GONE);
                more_social_adds_gmail.setText(timelineResponse.getTimelineData().getSocialAccountsLink().get(1).getUrl());
            }
            if ("".equalsIgnoreCase(timelineResponse.getTimelineData().getSocialAccountsLink().get(1).getTitle()) && timelineResponse
                    .getTimelineData().getSocialAccountsLink().get(1).getTitle() == null) {
                add_title_view2.setText("");
            } else {
                add_title_view2.setText(timelineResponse.getTimelineData().getSocialAccountsLink().get(1).getTitle());

            }
            if ("".equalsIgnoreCase(timelineResponse.getTimelineData().getSocialAccountsLink().get(0).getTitle()) && timelineResponse
                    .getTimelineData().getSocialAccountsLink().get(0).getTitle() == null) {
                add_title_view1.setText("");
            } else {
                add_title_view1.setText(timelineResponse.getTimelineData().getSocialAccountsLink().get(0).getTitle());
            }

        }


        //social accounts data end
        if (timelineResponse.getTimelineData().getTimelinePosts() != null && timelineResponse.getTimelineData().getTimelinePosts().size() != 0) {
            postDataList = timelineResponse.getTimelineData().getTimelinePosts();
        }


        // getTimelineMeta() is dereferenced without a null check. A response without meta throws
        // here, before the guarded block.
        if (timelineResponse.getTimelineData().getTimelineMeta().getUserPhotos() != null && timelineResponse.getTimelineData().getTimelineMeta().getUserPhotos().size() != 0) {
            userPhotos = timelineResponse.getTimelineData().getTimelineMeta().getUserPhotos();
        }

        // Each full load builds a new adapter with new child fragments. setupWithViewPager then
        // creates one tab per page, and only after that can setupTabIcons label tabs 0 and 1.
        try {
            setupViewPager(viewpager, timelineResponse.getTimelineData().getTimelineMeta().getUserPhotos(), timelineResponse.getTimelineData().getTimelinePosts());
            tabs.setupWithViewPager(viewpager);
            setupTabIcons();
            // Stored for the plan screen opened from iv_plan_view.
            authorId = timelineResponse.getTimelineData().getWp_user_id();

            // is_active is compared as text: "true" shows the online label, "false" clears it, and
            // any other value keeps the previous text. A null value throws and lands in the catch.
            if (timelineResponse.getTimelineData().getIs_active().equals("true")) {
                check_live_status.setText(R.string.online);
            } else if (timelineResponse.getTimelineData().getIs_active().equals("false")) {
                check_live_status.setText("");
            }

            // Counts arrive as strings, so zero is recognised only when the text is exactly "0".
            // That case shows the placeholder view and hides the grid. The followers check below
            // works the same way.
            if (timelineResponse.getTimelineData().getConnections().equalsIgnoreCase("0")) {
                view_img_connections_ll_count.setVisibility(View.VISIBLE);
                connections_grid_view_ll.setVisibility(View.GONE);

            } else {
                view_img_connections_ll_count.setVisibility(View.GONE);
                connections_grid_view_ll.setVisibility(View.VISIBLE);
            }

            if (timelineResponse.getTimelineData().getFollowers().equalsIgnoreCase("0")) {
                view_img_following_ll_count.setVisibility(View.VISIBLE);
                following_grid_view_ll.setVisibility(View.GONE);
            } else {
                view_img_following_ll_count.setVisibility(View.GONE);
                following_grid_view_ll.setVisibility(View.VISIBLE);

            }
            // The completeness value is a fraction from 0 to 1, scaled to a percentage. For
            // example, 0.734 × 100 = 73.4 rounds to 73, giving the label "73 %  Completed" and a
            // progress of 73.
            if (timelineResponse.getTimelineData().getTimelineUserDetails() != null) {
                sbProfile.setVisibility(View.VISIBLE);
                complete_profile_txt.setVisibility(View.VISIBLE);
                // Math.round on a float returns an int, which is what setProgress needs and what
                // the label prints.
                complete_profile_txt.setText(Math.round(timelineResponse.getTimelineData().getTimelineUserDetails().getProfile_completeness()
                        * 100) + " %  Completed");
                sbProfile.setProgress(Math.round(timelineResponse.getTimelineData().getTimelineUserDetails().getProfile_completeness() * 100));
                // Exactly 1 means the profile is complete, so the whole progress row is hidden. A
                // value such as 0.999 still shows it.
                if (timelineResponse.getTimelineData().getTimelineUserDetails().getProfile_completeness() == 1)
                    seekbar_ll.setVisibility(View.GONE);
                Log.e("getdata2", timelineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto());
            } else {
                sbProfile.setVisibility(View.GONE);
                complete_profile_txt.setVisibility(View.GONE);
                sbProfile.setProgress(0);
            }

            String userLocation = timelineResponse.getTimelineData().getTimelineMeta().getUserLocation();
            copyProfileLink = timelineResponse.getTimelineData().getTimelineUserDetails().getProfile_link();
            // Many of the texts set here are set again after the catch. For example, tvFollowCount
            // first gets the following count here, then the followers count after the catch, and
            // that second value is what stays on screen.
            tvTotal.setText("Users (" + timelineResponse.getTimelineData().getRatingCount() + ")");
            tvLocation.setText(timelineResponse.getTimelineData().getTimelineMeta().getUserLocation());
            tvName.setText(timelineResponse.getTimelineData().getTimelineUserDetails().getDisplayName());
            tvDes.setText(timelineResponse.getTimelineData().getTimelineUserDetails().getDescription());
            setAgeHobbyStatus(timelineResponse.getTimelineData().getTimelineUserDetails());
            tvFollower.setText("(" + timelineResponse.getTimelineData().getFollowingCount() + ")");
            // The labels wrap counts in parentheses, so "12" shows as "(12)". The *_btn labels
            // show the bare number with a leading space.
            tvFollowCount.setText("(" + timelineResponse.getTimelineData().getFollowingCount() + ")");
            tv_total_follow_btn.setText("" + timelineResponse.getTimelineData().getFollowers());
            tvConCount.setText("(" + timelineResponse.getTimelineData().getConnections() + ")");
            tvDestiny.setText("(" + timelineResponse.getTimelineData().getLikedDestinationsCount() + ")");

            tv_total_like_btn.setText(" " + timelineResponse.getTimelineData().getLikedDestinationsCount());
            tv_total_following_btn.setText(" " + timelineResponse.getTimelineData().getFollowingCount());
            tv_total_follow_btn.setText("" + timelineResponse.getTimelineData().getFollowers());
            tvConCount.setText("(" + timelineResponse.getTimelineData().getConnections() + ")");
            tvDestiny.setText("(" + timelineResponse.getTimelineData().getLikedDestinationsCount() + ")");

            tv_total_like_btn.setText(" " + timelineResponse.getTimelineData().getLikedDestinationsCount());
            tv_total_following_btn.setText(" " + timelineResponse.getTimelineData().getFollowingCount());

            tvPackage.setText("(" + timelineResponse.getTimelineData().getTourPackagesCount() + ")");

            // The average rating string is parsed as a float and formatted with one decimal in the
            // default locale. For example, "4.25" shows as "4.3", and some locales print a comma
            // as the separator. A null or non-numeric value throws into the catch.
            tvRating.setText(String.format("%.1f", Float.parseFloat(timelineResponse.getTimelineData().getTimelineMeta().getAvgRating())));
            rtBar.setRating(Float.parseFloat(timelineResponse.getTimelineData().getTimelineMeta().getAvgRating()));
            // The labels run in reverse star order: tvOne and sbOne hold the five-star count, and
            // tvFive and sbFive the one-star count.
            tvOne.setText(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar5());
            tvTwo.setText(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar4());
            tvThree.setText(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar3());
            tvFour.setText(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar2());
            tvFive.setText(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar1());


            // Raw counts become progress values. A count above a bar's maximum is clamped to that
            // maximum, and a non-numeric count throws into the catch.
            sbOne.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar5()));
            sbTwo.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar4()));
            sbThree.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar3()));
            sbFour.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar2()));
            sbFive.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar1()));

        } catch (Exception e) {
            // The cast assumes the host is a BaseActivity. Hiding the progress bar here ends any
            // spinner left from an upload when binding fails part way.
            Log.d(TAG, e.getMessage());
            ((BaseActivity) getActivity()).hideProgressBar();
        }

            // The lines after the catch run whether or not the try block finished. So the name,
            // counts and rating text still reach the screen when a parse above throws part way. An
            // exception thrown here is not caught in this method. When loadData is reached from
            // timelineInfo, it ends in onTimelineLoadError.
            profileLink = timelineResponse.getTimelineData().getTimelineUserDetails().getProfilePhoto();
            tvTotal.setText("Users (" + timelineResponse.getTimelineData().getRatingCount() + ")");
            tvLocation.setText(timelineResponse.getTimelineData().getTimelineMeta().getUserLocation());
            tvName.setText(timelineResponse.getTimelineData().getTimelineUserDetails().getDisplayName());
            tvDes.setText(timelineResponse.getTimelineData().getTimelineUserDetails().getDescription());
            setAgeHobbyStatus(timelineResponse.getTimelineData().getTimelineUserDetails());
            tvFollowCount.setText("(" + timelineResponse.getTimelineData().getFollowers() + ")");
            tv_total_follow_btn.setText("" + timelineResponse.getTimelineData().getFollowers());
            tvConCount.setText("(" + timelineResponse.getTimelineData().getConnections() + ")");
            tvFollower.setText("(" + timelineResponse.getTimelineData().getFollowingCount() + ")");
            tvDestiny.setText("(" + timelineResponse.getTimelineData().getLikedDestinationsCount() + ")");

            tv_total_like_btn.setText(" " + timelineResponse.getTimelineData().getLikedDestinationsCount() + "");
            tv_total_following_btn.setText(" " + timelineResponse.getTimelineData().getFollowingCount() + "");
            tv_total_follow_btn.setText("" + timelineResponse.getTimelineData().getFollowers());
            tvConCount.setText("(" + timelineResponse.getTimelineData().getConnections() + ")");
            tvFollower.setText("(" + timelineResponse.getTimelineData().getFollowingCount() + ")");
            tvDestiny.setText("(" + timelineResponse.getTimelineData().getLikedDestinationsCount() + ")");

            tv_total_like_btn.setText(" " + timelineResponse.getTimelineData().getLikedDestinationsCount() + "");
            tv_total_following_btn.setText(" " + timelineResponse.getTimelineData().getFollowingCount() + "");


            tvPackage.setText("(" + timelineResponse.getTimelineData().getTourPackagesCount() + ")");

            tvRating.setText(String.format("%.1f", Float.parseFloat(timelineResponse.getTimelineData().getTimelineMeta().getAvgRating())));
            rtBar.setRating(Float.parseFloat(timelineResponse.getTimelineData().getTimelineMeta().getAvgRating()));

            // These star counts are null-checked before parsing. A non-null value that is not an
            // integer still throws NumberFormatException, and nothing in this method catches it.
            if (timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar5() != null) {
                sbOne.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar5()));
            }

            if (timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar4() != null) {
                sbTwo.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar4()));
            }


            if (timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar3() != null) {
                sbThree.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar3()));
            }


            if (timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar2() != null) {
                sbFour.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar2()));
            }

            if (timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar1() != null) {
                sbFive.setProgress(Integer.parseInt(timelineResponse.getTimelineData().getTimelineMeta().getTimelineRating().getStar1()));
            }

        // Builds a new two-column friends adapter on every full load. rvConnect is shown and
        // hidden by the iv_open toggle in onClick.
        setRecycler(timelineResponse.getTimelineData().getTimelineFriends());

    }


    /**
     * Shows marital status, hobby and age, each only when present. Two rules then rearrange them.
     * With no birth date but both marital status and hobby set, the hobby is hidden. With an empty
     * marital status but a birth date and hobby set, the hobby text moves into the marital slot.
     */
    private void setAgeHobbyStatus(TimelineResponse.TimelineData.TimelineUserDetails timelineUserDetails) {
        tvMarital.setText(timelineUserDetails.getMaritalStatus());
        tvHobby.setText(timelineUserDetails.getHobby());
        // The age is computed even without a birth date. getAge then returns 0 and the label reads
        // "0 Years Old", but the visibility check below hides it.
        int age = getAge(timelineUserDetails.getDateOfBirth());
        tvBirth.setText(age + " Years Old");
        // A null and an empty string are treated alike for the visibility of each field.
        if (timelineUserDetails.getMaritalStatus() != null && !timelineUserDetails.getMaritalStatus().equals(""))
            tvMarital.setVisibility(View.VISIBLE);
        else tvMarital.setVisibility(View.GONE);
        if (timelineUserDetails.getHobby() != null && !timelineUserDetails.getHobby().equals(""))
            tvHobby.setVisibility(View.VISIBLE);
        else tvHobby.setVisibility(View.GONE);
        if (timelineUserDetails.getDateOfBirth() != null && !timelineUserDetails.getDateOfBirth().equals(""))
            tvBirth.setVisibility(View.VISIBLE);
        else tvBirth.setVisibility(View.GONE);
        // Unlike the checks above, the last two rules call equals on marital status and hobby
        // directly, so these two values must be non-null when those conditions reach them.
        if ((timelineUserDetails.getDateOfBirth() == null || timelineUserDetails.getDateOfBirth().equals("")) && !timelineUserDetails.getMaritalStatus().equals("") && !timelineUserDetails.getHobby().equals("")) {
            tvHobby.setVisibility(View.GONE);
        }
        if (timelineUserDetails.getMaritalStatus().equals("") && timelineUserDetails.getDateOfBirth() != null && !timelineUserDetails.getDateOfBirth().equals("") && !timelineUserDetails.getHobby().equals("")) {
            tvMarital.setText(timelineUserDetails.getHobby());
            tvMarital.setVisibility(View.VISIBLE);
            tvHobby.setVisibility(View.GONE);
        }

    }

    /**
     * Parses the birth date as MM/dd/yyyy and returns whole years. A null or unparseable date
     * gives 0. The parser is lenient by default, so an out-of-range value such as month 13 rolls
     * into the next year instead of failing.
     */
    private int getAge(String DOB) {
        Date dob = null;
        DateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // Only ParseException is caught. A format mismatch such as "2000-03-15" leaves dob
            // null and takes the 0 path below.
            if (DOB != null)
                dob = displayDateFormat.parse(DOB);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Null here covers both a missing birth date and one that failed to parse.
        if (dob == null) {
            return 0;
        }

        Calendar today = Calendar.getInstance();
        Calendar dobCalendar = Calendar.getInstance();

        dobCalendar.setTime(dob);
        dobCalendar.set(dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH), dobCalendar.get(Calendar.DATE));

        // Starts from the difference in calendar years, then subtracts one if this year's birthday
        // has not yet come.
        int age = today.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR);

        // Compares day-of-year values. For a birth date of 03/15/2000, on June 1, 2024 the result
        // is 2024 − 2000 = 24 because day 153 is not before day 75. On March 1, 2024 it is 23
        // because day 61 is before day 75.
        if (today.get(Calendar.DAY_OF_YEAR) < dobCalendar.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /**
     * Replaces the friends adapter and layout manager on each call instead of updating an existing
     * adapter.
     */
    private void setRecycler(ArrayList<TimelineResponse.TimelineData.TimelineFriend> data) {
        rvConnect.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ConnectionsAdapter adapter = new ConnectionsAdapter(getActivity(), data);
        rvConnect.setAdapter(adapter);
    }

    /**
     * Only views registered with setOnClickListener(this) reach this switch. Each case sets up its
     * own intent or state, and an id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        Log.d("King--------btn", "okkhg open: " + type);
        // The log line prints type as it was before this click changes it.
        switch (view.getId()) {
            case R.id.iv_open:
                // Toggles the friends grid and flips the arrow icon to match its new state.
                if (rvConnect.getVisibility() == View.VISIBLE) {
                    rvConnect.setVisibility(View.GONE);
                    ivOpen.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_down_green));
                } else {
                    rvConnect.setVisibility(View.VISIBLE);
                    ivOpen.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up));
                }
                break;
            case R.id.tv_upload:
                Log.d("King--------btn", "openMenu open: " + type);
                // type and clickImage must be set before the menu opens, because onActivityResult
                // uses clickImage to decide whether the picked image is the cover or the profile
                // photo.
                type = "cover";
                clickImage = 1;
                openMenu(view,"cover");
                break;
            case R.id.cv_profile:
                Log.d("King--------btn", "openMenu open: " + type);
                type = "profile";
                clickImage = 2;
                openMenu(view,"profile");
                break;
            case R.id.iv_life_exp:
                break;

            case R.id.et_photo:
                // Request 202 returns to onActivityResult, which runs a light timeline refresh for
                // this code whatever the result code.
                startActivityForResult(new Intent(getContext(), PostActivity.class), 202);
                break;
            case R.id.ll_photo:
                startActivity(new Intent(getContext(), CreatePostActivity.class));
                break;
            case R.id.iv_edit:
                navigateToEditProfile();
                break;
                
                
            case R.id.tv_image_video:
                startActivity(new Intent(getContext(), PhotoVideoActivity.class));
                break;
            case R.id.tv_destiny:
                Intent intent1 = new Intent(getActivity(), DestinationListActivity.class);
                intent1.putExtra("IsMyTimeLine", "true");
                intent1.putExtra("userID", "");
                startActivity(intent1);
                break;
            case R.id.iv_plan_view:
                Intent intent = new Intent(getActivity(), UserPlanActivity.class);
                // authorId is empty until the first full load, so a tap before that sends an empty
                // plan id.
                intent.putExtra("plan_wp_id", authorId);
                startActivity(intent);
                break;
            case R.id.life_destination_ll_view:
                Intent intent11 = new Intent(getActivity(), DestinationListActivity.class);
                intent11.putExtra("IsMyTimeLine", "true");
                intent11.putExtra("userID", "");
                startActivity(intent11);
                break;

            case R.id.iv_link:

                // Builds the link locally with buildDynamicLink, without a network call. The deep
                // link carries the user's wp user id.
                DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();

                builder.setLink(Uri.parse("https://links.travel-site.example/mytimeline-user="
                        + sharedPrefrences.getUserData().getWpuserid()));


                builder.setDomainUriPrefix("https://links.travel-site.example");


                // AndroidParameters ties the link to this app's package and sets minimum version
                // code 3, so an installed app older than that is sent to update.
                DynamicLink builtLink = builder.setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                .setMinimumVersion(3)
                                .build())
                        .buildDynamicLink();
                String dynamicLink = builtLink.getUri().toString();
                Log.e("DynamicLinkCreated", dynamicLink);
                // The link is copied to the clipboard under the label "PostLink", and a toast
                // confirms it. Nothing is shared or sent.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData link = ClipData.newPlainText("PostLink", dynamicLink);
                clipboard.setPrimaryClip(link);
                Toast.makeText(getContext(), "Link Copied", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The image branches run only for RESULT_OK, routed by clickImage and then by request code.
     * The refresh for request 202 sits outside that check, so a cancelled post screen still
     * triggers it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Cover images are shown in ivCover before the upload starts, so a failed upload
            // leaves the local preview on screen.
            if (clickImage == 1) {
                if (requestCode == SELECT_FILE) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        Bitmap bm = null;
                        try {
                            // Decodes the full picked image through the content resolver. An
                            // IOException skips both the preview and the upload.
                            bm = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedImageUri);
                            ivCover.setImageBitmap(bm);
                            // The bitmap is encoded to Base64 PNG text, then decoded back to bytes
                            // and written to a cache file, which is then uploaded.
                            updateCover(convertStringToByteToFile(bitmapToString(bm)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    // With no output URI given to the camera, the result extras carry only a small
                    // thumbnail under the "data" key, so the camera path uploads that thumbnail.
                    Bundle extras = data.getExtras();
                    Bitmap thumbnail = (Bitmap) extras.get("data");
                    ivCover.setImageBitmap(thumbnail);
                    updateCover(convertStringToByteToFile(bitmapToString(thumbnail)));
                }
            } else if (clickImage == 2) {
                if (requestCode == SELECT_FILE) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        Bitmap bm = null;
                        try {
                            bm = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedImageUri);
                            // For a gallery profile photo the circle view is not updated here; it
                            // changes only when the upload callback loads the returned URL.
                            updateProfile(convertStringToByteToFile(bitmapToString(bm)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Failed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    Bundle extras = data.getExtras();
                    Bitmap thumbnail = (Bitmap) extras.get("data");
                    // A camera profile photo is previewed immediately, unlike the gallery path
                    // above.
                    cvProfile.setImageBitmap(thumbnail);
                    updateProfile(convertStringToByteToFile(bitmapToString(thumbnail)));
                }
            }

        }
        //Post
        if (requestCode == 202)
            timelineInfo(false);
    }

    /**
     * Opens a chooser for any image type. The result comes back under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * No EXTRA_OUTPUT is set, so the camera app returns its thumbnail in the result extras instead
     * of writing a full-size file.
     */
    private void cameraIntent() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Produces the Base64 text of a PNG encoding of the bitmap, which convertStringToByteToFile
     * turns back into bytes.
     */
    private String bitmapToString(Bitmap bit) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bit.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks, which the decoder skips when it is given the same
        // flag.
        String a = Base64.encodeToString(bytes, Base64.DEFAULT);
        return a;
    }

    /**
     * Uploads the profile photo with username and token as text parts. It shows the progress bar
     * first and hides it on every response or failure. The server's message text decides success,
     * and any message other than the two recognised ones is only shown as a toast.
     */
    private void updateProfile(File imageFile) {

        if (imageFile != null) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    imageFile
            );
            // The file name becomes the part's file name, and the multipart form field is named
            // "photo".
            imageBody = MultipartBody.Part.createFormData("photo", imageFile.getName(), requestBody);
        }
        // Each value is sent as its own text/plain multipart part, built by requestBody.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("username", requestBody(sharedPrefrences.getUserData().getUsername()));
        params.put("token", requestBody(sharedPrefrences.getUserData().getToken()));

        ((BaseActivity) getActivity()).showProgressbar();
        // enqueue runs the callback on the main thread, so the views are updated directly inside
        // it.
        APIClient.getClient(getContext()).create(ApiInterface.class).profileImage(imageBody, params).enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                if (response.body() != null) {
                    // Two messages count as success, "Uploaded" and "Photo updated successfully!",
                    // both compared ignoring case. Each updates the cached response, both profile
                    // image views and the stored user and profile data, then refreshes.
                    if (response.body().getMsg().equalsIgnoreCase("Uploaded")) {
                        if (mTimeLineResponse != null)
                            mTimeLineResponse.getTimelineData().getTimelineUserDetails().setProfilePhoto(response.body().getUrl());
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        Glide.with(getActivity()).load(response.body().getUrl()).into(cvProfile);
                        ((MainActivity) getActivity()).loadTimelineProfileIcon(response.body().getUrl());
                        ProfileModel data = sharedPrefrences.getProfileData();
                        User user = sharedPrefrences.getUserData();
                        // The User constructor is positional. The eighth argument carries the new
                        // photo URL and every other value is copied from the stored user, so the
                        // argument order must match the constructor exactly.
                        sharedPrefrences.setUserData(new User(user.getUserid(),
                                user.getWpuserid(),
                                user.isSelected(),
                                user.getUsername(),
                                user.getEmail(),
                                user.getPhone(),
                                user.getUname(),
                                response.body().getUrl(),
                                user.getCountry(),
                                user.getRegion(),
                                user.getTimezone(),
                                user.getAccess(),
                                user.getToken(),
                                user.getUsername(),
                                user.getCoordiantes(),
                                user.getStatus(),
                                user.getHometown(),
                                user.isFirst_login(),
                                user.getActive(),
                                user.getPhoto_status(),
                                user.getProfileCompleteness(),
                                user.getApp_location_access(),
                                user.getPost_count(),
                                user.getLanguage()));
                        // The fourth ProfileModel argument takes the new photo URL; the rest copy
                        // the stored profile data.
                        sharedPrefrences.setProfileData(new ProfileModel(data.getUser_id(),
                                data.getDisplay_name(),
                                data.getEmail(),
                                response.body().getUrl(),
                                data.getDescription(),
                                data.getHobby(),
                                data.getDob(),
                                data.getGender(),
                                data.getDrinking(),
                                data.getEdu_level(),
                                data.getSmoking(),
                                data.getSeeking(),
                                data.getReligion(),
                                data.getLanguage(),
                                data.getMarital_status(),
                                data.getCurrent_city(),
                                data.getHometown(),
                                data.getSocial_status(),
                                data.getHeight(),
                                data.getHeight_unit(),
                                data.getLocation_visiable(),
                                data.getLocation_tracker(),
                                data.getFamily_member(),
                                data.getPolitical_view(),
                                data.getPhoneNo(),
                                data.getAccess_status(),
                                data.getUserResults(),
                                data.getUser_location()));
                        // Refreshes with flag false, which takes the refresh path and calls the
                        // post listener when the response has posts.
                        timelineInfo(false);
                    } else if (response.body().getMsg().equalsIgnoreCase("Photo updated successfully!")) {
                        if (mTimeLineResponse != null)
                            mTimeLineResponse.getTimelineData().getTimelineUserDetails().setProfilePhoto(response.body().getUrl());
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        Glide.with(getActivity()).load(response.body().getUrl()).into(cvProfile);
                        ((MainActivity) getActivity()).loadTimelineProfileIcon(response.body().getUrl());
                        ProfileModel data = sharedPrefrences.getProfileData();
                        User user = sharedPrefrences.getUserData();
                        // When no user or profile data is stored, that record is left as it is,
                        // while the cached response and the views still get the new URL.
                        if (user != null) {
                            sharedPrefrences.setUserData(new User(user.getUserid(),
                                    user.getWpuserid(),
                                    user.isSelected(),
                                    user.getUsername(),
                                    user.getEmail(),
                                    user.getPhone(),
                                    user.getUname(),
                                    response.body().getUrl(),
                                    user.getCountry(),
                                    user.getRegion(),
                                    user.getTimezone(),
                                    user.getAccess(),
                                    user.getToken(),
                                    user.getUsername(),
                                    user.getCoordiantes(),
                                    user.getStatus(),
                                    user.getHometown(),
                                    user.isFirst_login(),
                                    user.getActive(),
                                    user.getPhoto_status(),
                                    user.getProfileCompleteness(),
                                    user.getApp_location_access(),
                                    user.getPost_count(),
                                    user.getLanguage()));
                        }
                        if (data != null) {
                            sharedPrefrences.setProfileData(new ProfileModel(data.getUser_id(),
                                    data.getDisplay_name(),
                                    data.getEmail(),
                                    response.body().getUrl(),
                                    data.getDescription(),
                                    data.getHobby(),
                                    data.getDob(),
                                    data.getGender(),
                                    data.getDrinking(),
                                    data.getEdu_level(),
                                    data.getSmoking(),
                                    data.getSeeking(),
                                    data.getReligion(),
                                    data.getLanguage(),
                                    data.getMarital_status(),
                                    data.getCurrent_city(),
                                    data.getHometown(),
                                    data.getSocial_status(),
                                    data.getHeight(),
                                    data.getHeight_unit(),
                                    data.getLocation_visiable(),
                                    data.getLocation_tracker(),
                                    data.getFamily_member(),
                                    data.getPolitical_view(),
                                    data.getPhoneNo(),
                                    data.getAccess_status(),
                                    data.getUserResults(),
                                    data.getUser_location()));
                        }

                        timelineInfo(false);
                    } else {
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<ImgResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    /**
     * Same request shape as updateProfile, with form field "cover" and the updateCover endpoint.
     * Only the message "Uploaded", in any case, counts as success; it loads the returned URL into
     * the cover and runs a light refresh.
     */
    private void updateCover(File imageFile) {

        if (imageFile != null) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("image/jpeg"),
                    imageFile
            );
            // The multipart form field for the cover is named "cover".
            imageBody = MultipartBody.Part.createFormData("cover", imageFile.getName(), requestBody);
        }
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("username", requestBody(sharedPrefrences.getUserData().getUsername()));
        params.put("token", requestBody(sharedPrefrences.getUserData().getToken()));

        ((BaseActivity) getActivity()).showProgressbar();
        APIClient.getClient(getContext()).create(ApiInterface.class).updateCover(imageBody, params).enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                // A null body shows no toast and only hides the progress bar.
                if (response.body() != null && response.body().getMsg().equalsIgnoreCase("Uploaded")) {
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Picasso replaces the local preview that onActivityResult already placed in
                    // ivCover with the server's copy.
                    Picasso.get().load(response.body().getUrl()).into(ivCover, null);
                    timelineInfo(false);
                } else if (response.body() != null) {
                    Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<ImgResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    /**
     * Wraps a string as a text/plain part, encoded as UTF-8 by OkHttp when the media type names no
     * charset.
     */
    public RequestBody requestBody(final String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    /**
     * Writes the decoded bytes to a new cache file on every call and always returns that file,
     * even when writing fails.
     */
    private File convertStringToByteToFile(String img) {
        // The current time in milliseconds goes into the name, as in "Photo<millis>.png", so
        // uploads a millisecond or more apart never overwrite each other's file.
        File file = new File(getContext().getCacheDir(), "Photo" + System.currentTimeMillis() + ".png");
        try {
            // Base64.DEFAULT matches the flag used in bitmapToString, so decoding
            // gives back the exact PNG bytes. After an IOException the returned file may be empty
            // or missing, and callers upload it anyway.
            byte[] bytes = Base64.decode(img, Base64.DEFAULT);
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Fetches the user's stories and appends them to the strip's list. It does not clear the list
     * itself, so the caller must clear it first to avoid duplicates.
     */
    public void StoriesAllInfo() {
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<AllStoriesViewResponse> call = apiService.getUserAllSoreyViewResultList(sharedPrefrences.getUserData().getUsername(),
                sharedPrefrences.getUserData().getToken(), sharedPrefrences.getUserData().getWpuserid());
        call.enqueue(new Callback<AllStoriesViewResponse>() {
            @Override
            public void onResponse(Call<AllStoriesViewResponse> call, Response<AllStoriesViewResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.e("check_json_data", "" + response.body().getData().getPost_data());
                        // A non-empty story list shows the strip and appends the items. An empty
                        // or null list hides the strip.
                        if (response.body().getData().getPost_data() != null && response.body().getData().getPost_data().size() > 0) {

                            all_story_view.setVisibility(View.VISIBLE);
                            // addAll on the shared list followed by notifyDataSetChanged keeps the
                            // adapter and the list in step.
                            mRecyclerStoryViewItems.addAll(response.body().getData().getPost_data());
                            myStoryViewAdapter.notifyDataSetChanged();

                        } else {
                            all_story_view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful HTTP response hides the strip.
                    try {

                        all_story_view.setVisibility(View.GONE);

                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<AllStoriesViewResponse> call, Throwable t) {
                try {

                    // A network failure makes the strip visible, showing whatever items the list
                    // already holds.
                    all_story_view.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Disabling stops the user from dragging the bars, while setProgress from loadData still moves
     * them.
     */
    private void disableSeek() {
        sbOne.setEnabled(false);
        sbTwo.setEnabled(false);
        sbThree.setEnabled(false);
        sbFour.setEnabled(false);
        sbFive.setEnabled(false);
        sbProfile.setEnabled(false);
    }

    /**
     * Labels the two tabs created by setupWithViewPager. getTabAt returns null if fewer tabs
     * exist, so the adapter must keep exactly these two pages.
     */
    private void setupTabIcons() {
        tabs.getTabAt(0).setText(R.string.photo_video);
        tabs.getTabAt(1).setText(R.string.post_title);

    }

    /**
     * Pages are created through the child fragment manager, so they belong to this fragment.
     * MyPostFragment receives this fragment along with the posts.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<TimelineResponse.TimelineData.TimelineMeta.UserPhotos> userPhotos , ArrayList<TimelineResponse.TimelineData.TimelinePost> postData) {
        // A new adapter replaces the old one on every full load, which recreates both pages with
        // the latest data.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(ImgVidFragment.newInstance(userPhotos), "ONE");
        // Page order follows the order of addFrag, so index 0 is photos and videos and index 1 is
        // posts, which setupTabIcons relies on.
        adapter.addFrag(MyPostFragment.newInstance(postData , this), "TWO");
        viewPager.setAdapter(adapter);
    }

    /**
     * Runs after onCreateView, so sharedPrefrences and the views exist here. On each call it
     * clears the story list, fetches stories and starts a full timeline load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both branches take the same three steps whether or not a cached timeline exists.
        if (sharedPrefrences.getTimelineData() != null) {
            if (mRecyclerStoryViewItems != null)
                mRecyclerStoryViewItems.clear();
            StoriesAllInfo();
            timelineInfo(true);
        } else {
            if (mRecyclerStoryViewItems != null)
                mRecyclerStoryViewItems.clear();
            StoriesAllInfo();
            timelineInfo(true);
        }
    }
    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Holds a fixed list of pre-built fragments and hands them out by position.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            // Behaviour flag 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
            super(fm, 0);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so a position past the
            // number of added pages throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds the fragment and its title at matching indexes in the two lists.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null gives setupWithViewPager empty tab labels, which setupTabIcons then
            // fills in.
            return null;
        }
    }

    /**
     * Implemented by whoever registers through intializePostRefreshListener. It receives the post
     * list from a refresh-path response, and only when that list is non-empty.
     */
    public interface RefreshPost{
        public void doRefreshPosts(ArrayList<TimelineResponse.TimelineData.TimelinePost> data);
    }

    /**
     * Builds the edit profile page address from the stored username and token and passes it to
     * ProfileActivity under the "url" extra.
     */
    private void navigateToEditProfile() {
        StringBuilder url = new StringBuilder();
        url.append("https://www.travel-site.example/English/user/");
        // The username and token are appended exactly as stored, as query values that the page
        // reads along with device=app.
        url.append(sharedPrefrences.getUserData().getUsername()).append("?token=");
        url.append(sharedPrefrences.getUserData().getToken()).append("&username=");
        url.append(sharedPrefrences.getUserData().getUsername());
        url.append("&device=app");
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("url", url.toString());
        startActivity(intent);
    }

    /**
     * Asks the server to remove the profile photo. On "success", in any case, it clears the photo
     * in the cached response, shows the default drawable, and saves a fixed placeholder photo URL
     * both in Constant and in the stored user.
     */
    private void removeApi() {
        ((BaseActivity) getActivity()).hideProgressBar();
        ApiInterface apiService = APIClient.getClient(getContext()).create(ApiInterface.class);
        Call<RemoveProfilePictureResponse> call = apiService.removeProfilePicture(sharedPrefrences.getUserData().getUsername(),
                sharedPrefrences.getUserData().getToken());
        call.enqueue(new Callback<RemoveProfilePictureResponse>() {
            @Override
            public void onResponse(Call<RemoveProfilePictureResponse> call, Response<RemoveProfilePictureResponse> response) {
                if (response.body() != null) {
                    // Any other message is only shown as a toast, and the cached response and
                    // views stay as they were.
                    if (response.body().getMsg().equalsIgnoreCase("success")) {
                        if (mTimeLineResponse != null)
                            mTimeLineResponse.getTimelineData().getTimelineUserDetails().setProfilePhoto("");
                        Toast.makeText(getContext(), "Profile Picture Removed", Toast.LENGTH_SHORT).show();
                        cvProfile.setImageDrawable(getResources().getDrawable(R.drawable.user));
                        // These static Constant fields are separate from the instance fields
                        // isProfilePicChanged and profilePicUrl declared in this class.
                        Constant.isProfilePicChanged = Boolean.TRUE;
                        Constant.profilePicUrl = "https://res.cloudinary.com/demo/image/upload/w_100,h_100,c_thumb,g_face,r_20,d_avatar.png/non_existing_id.png";
                        User user = sharedPrefrences.getUserData();
                        user.setPhoto("https://res.cloudinary.com/demo/image/upload/w_100,h_100,c_thumb,g_face,r_20,d_avatar.png/non_existing_id.png");
                        BaseActivity.prefrences.setUserData(user);
                    } else {
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    ((BaseActivity) getActivity()).hideProgressBar();

                }
            }

            @Override
            public void onFailure(Call<RemoveProfilePictureResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }
    /**
     * Shown when Dexter reports a permanently denied permission, since the system prompt will no
     * longer appear.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // GOTO SETTINGS closes the dialog and opens the app's details page; Cancel only closes it.
        builder.setPositiveButton("GOTO SETTINGS", this::openSettingsFromDialog);
        builder.setNegativeButton("Cancel", MyTimelineFragment::dismissDialog);
        builder.show();
    }

    /**
     * Opens the system details page for this app's package. onActivityResult has no branch for
     * request 101, so coming back from settings does not retry the photo action.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        // Started for a result with request 101.
        startActivityForResult(intent, 101);
    }



}
