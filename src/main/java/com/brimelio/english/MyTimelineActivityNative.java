/*
 * Shows another member's timeline: onCreate reads which user to show from the launching intent's
 * extras, then castViews binds the widgets, wires the click handlers and starts the network
 * requests. Independent requests fill the screen: privacy settings, stories, the profile record
 * (getUserProfile, then loadDataProfile) and the timeline details (timelineInfoProfile,
 * handleTimelineProfile, loadData, which also starts the life-experience counts). Their callbacks
 * fill userProfile, userWpId, planuserid and chatmemberUserId, which the connect, follow, block,
 * chat and report handlers read later; checkvalueTag becomes "1" once the profile record is
 * handled and gates the connect and follow buttons. Picking an image shares clickImage and
 * userChoosenTask between the popup menus, the permission callback and onActivityResult. The
 * sponsorship flow picks a price tier, attaches text and an image, uploads them and opens a
 * checkout page.
 */
package com.brimelio.english;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ConnectionGridViewAdapter;
import com.brimelio.english.Adapter.ConnectionsAdapter;
import com.brimelio.english.Adapter.EndoreseTimelineListAdapter;
import com.brimelio.english.Adapter.FollowingGridViewAdapter;
import com.brimelio.english.Adapter.MyStoryViewAdapter;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.ImgResponse;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.RemoveProfilePictureResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.connectModel.SendConnectionRequestModel;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.Model.profile.UserProfile;
import com.brimelio.english.Model.storey.MyAllstories.AllStoriesViewResponse;
import com.brimelio.english.Model.storey.MyAllstories.PostStoriesData;
import com.brimelio.english.Model.timelinenativeModel.TimelineConnectionDetails;
import com.brimelio.english.Model.timelinenativeModel.TimelineFollowingDetails;
import com.brimelio.english.Model.timelinenativeModel.TimelineLifeExperience;
import com.brimelio.english.Model.timelinenativeModel.TimelineProfileResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.ImgVidNativeFragment;
import com.brimelio.english.fragment.MyPostNativeFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Serves as the click listener for the views registered with setOnClickListener(this) in
 * castViews, and receives upload progress from ProgressRequestBody while a sponsored-post file is
 * sent.
 */
public class MyTimelineActivityNative extends BaseActivity implements View.OnClickListener, ProgressRequestBody.UploadCallbacks {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "MyTimelineFragment";
    /**
     * Static, so every instance of this activity shares it and each onCreate reassigns it. It is
     * set before castViews runs, which is why castViews and the request methods can read the
     * logged-in user's name, token and wp id from it.
     */
    public static SharedPrefrences preferences;
    /**
     * Separate handle created at the start of castViews; setupViewPager, the upload helpers and
     * the timeline requests read the session from it, so none of them may run before castViews has
     * assigned it.
     */
    public SharedPrefrences sharedPrefrences;
    public LinearLayout btn_follow_seller, bottom_popup_menu, bottom_popup_payment_menu, bottom_process_update_menu, li_action_container, liUserAction, UserChatMessage;
    public TextView tvName, tvDes, tvMarital, tvHobby, tvRating, tvTotal, tvOne, tvTwo, tvThree, tvFour,
            tvFive, tvFollower, tvDestiny, tvPackage, tvConCount, tvFollowCount, tvLocation, tvUpload, tvBirth,
            tvImageVideo, view_all_video_results, more_social_adds_upwork, more_social_adds_gmail, add_title_view1, add_title_view2,
            social_instagram_id, social_youtube_id, social_tiktok_id, social_twitter_id, complete_profile_txt, add_txt_post_content,
            upload_img_txt_title, viewProfileBtn, tour_lifeview_ll_img;
    /**
     * type is set to "cover" by both image menus and is only logged in onClick. profileLink
     * receives the viewed user's photo URL in loadData and is passed to the chat screen; loadData
     * also fills copyProfileLink and suggesionuserName.
     */
    public String type = "none", currentusername, profileLink, suggesionuserName, copyProfileLink;
    /**
     * Cache file holding the image picked for a sponsored post; onActivityResult sets it when
     * clickImage is 3, and payoptionButton refuses to upload while it is null or has an empty
     * name.
     */
    public File fileViewonPay;
    public ImageView ivLifeExp, ivVerified, ivCover, ivOpen, down_view_result, imgBack, social_instagram_id_arrow, social_youtube_id_arrow;
    public EditText etPhoto;
    public RatingBar rtBar;
    public ViewPager viewpager;
    public TabLayout tabs;
    public SeekBar sbProfile, sbOne, sbTwo, sbThree, sbFour, sbFive;
    public CircleImageView cvProfile, cvPhoto;
    public RecyclerView endore_payment_item_list, rvConnect, connections_grid_view_ll, following_grid_view_ll, profile_storey_Recycler;
    public LinearLayout life_destination_ll_view, iv_plan_view, socialReviewView, tour_package_ll_view, llPhoto, ivLink, ivView, liFollow, liConnect, tv_following_ll_view,
            following_count_like, following_count_following, following_count_followers, view_social_link_details, all_story_view,
            view_all_details_show, view_img_following_ll_count, view_img_connections_ll_count;
    public RelativeLayout tiktok_ll, twitter_ll, instagram_ll, youtube_ll, rl_follow, rlConnections, upload_img_click_profile, view_report_btn, view_blocker_btn,
            view_endorses_timeline_btn, view_more_social_ads1, view_more_social_ads2;
    public Button filterButtonSelect, payoptionButton;
    /**
     * Request codes passed to startActivityForResult by cameraIntent and galleryIntent and matched
     * again in onActivityResult to tell a camera thumbnail from a picked content Uri.
     */
    private final int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private final boolean isButtonClicked = false;
    /**
     * userChoosenTask records which picker the user asked for, so onRequestPermissionsResult can
     * start it once the permission prompt is accepted; flag_means is copied from the profile
     * response.
     */
    private String userChoosenTask, flag_means;
    private TextView tvConnect, tvFollow, tvSubmit, tv_total_following_btn, tv_total_like_btn, tv_total_follow_btn, toolbar_title_name,
            check_live_status, check_block_status, view_result_loading, loading_view;
    private ImageView ivClose;
    private EditText etReason;
    public ArrayList<TimelineUserPosts.UserPosts> postDataList;
    public ArrayList<TimelineUserAttachment.UserPhotos> userPhotos;
    private LinearLayout progressBar_View_endoress;
    private PopupMenu popup, popupMenuView;
    private String userWpId = "";
    /**
     * userWpId is the viewed user's id from the profile response and is the target of connect and
     * follow requests. The two permission strings come from that response too; the chat handler
     * compares the first with "everyone" and "your_connections", and both stay empty until the
     * profile loads.
     */
    private String userChatPermissionCheck = "", userFollowerPermissionCheck = "";
    private final int[] tabIcons = {
            R.drawable.ic_images,
            R.drawable.ic_posts,
    };
    public LinearLayoutManager linearLayoutManager;
    public FollowingGridViewAdapter followingGridViewAdapter;
    public ConnectionGridViewAdapter connectionGridViewAdapter;
    /**
     * Report dialog, built once by initReportDialog during castViews and reused by the report
     * button and the user-action popup.
     */
    private Dialog dialog;
    private RadioGroup rdReport;
    public EndoreseTimelineListAdapter endoreseListAdapter;
    /**
     * True while the bottom action panel is open; the liUserAction click flips it and the popup's
     * dismiss listener resets it to false.
     */
    private boolean userActionShowing = false;
    /**
     * Null until getUserProfile succeeds. The connect and follow handlers read it only after
     * checkvalueTag is "1", which loadDataProfile sets after this field has been assigned.
     */
    public UserProfile userProfile;
    /**
     * Viewed user's username. One launch mode takes it from the intent, and loadData later
     * replaces it with the username from the timeline response; it is the name reported by the
     * report dialog and sent to the review list.
     */
    public String userName;
    /**
     * Viewed user's id from the launching intent. Every timeline request, both pager fragments and
     * the listing screens receive it, and comparing it with the stored wp id decides whether the
     * screen is the owner's own timeline.
     */
    public String userID;
    public String userIDForOpenMessages;
    /**
     * Gate for the connect and seller-follow handlers and onFollowButtonClick: "0" until
     * loadDataProfile runs, then "1".
     */
    public String checkvalueTag = "0";
    /**
     * planuserid and chatmemberUserId are copied from the timeline details in loadData; the first
     * is the target of block requests, the plan screen and chat, the second is the chat member id.
     * Both stay empty until that response has been handled.
     */
    public String planuserid = "";
    public String chatmemberUserId = "";
    private final int currentPage = 0;
    /**
     * Backing lists for the following, connection and story adapters. The adapters are built with
     * these same list objects, and the handlers clear and refill them in place before notifying,
     * so the fields must not be pointed at new lists.
     */
    private List<TimelineFollowingDetails> mRecyclerFollowingItems = new ArrayList<>();
    private List<TimelineConnectionDetails> mRecyclerConnectionsItems = new ArrayList<>();
    private List<PostStoriesData> mRecyclerStoryViewItems = new ArrayList<>();
    public MyStoryViewAdapter myStoryViewAdapter;

    /**
     * Views and price of the selected sponsorship tier, written by the tier grid's item click. The
     * price becomes sponsered_amount in the upload and the price parameter of the checkout URL;
     * both stay empty until a tier is tapped.
     */
    public String likeViewCount = "", priceViewlikeCount = "";
    /**
     * Price tiers shown in the four-column grid, filled either from the cached payment option list
     * or from the boost price request.
     */
    private List<RateData> userRateListResult = new ArrayList<>();
    /**
     * True while the extra details panel is hidden; down_view_result flips it together with the
     * panel's visibility and the arrow icon.
     */
    private boolean userViewAllShowing = true;
    /**
     * Profile photo URL stored by loadData and loaded into the full-screen preview that cvProfile
     * opens.
     */
    public String ViewImageResource;
    /**
     * Decides what onActivityResult does with a picked image: 1, set by openCoverMenu, uploads it
     * as the cover; 3, set by the sponsored-post upload row, keeps it as fileViewonPay. For any
     * other value onActivityResult does nothing with the result.
     */
    public int clickImage;
    /**
     * Last multipart image part built by updateCover or updateProfile; when either is given a null
     * file, the part from the previous call is sent again.
     */
    public okhttp3.MultipartBody.Part imageBody;


    /**
     * Loads the viewed user's stories. The shared list is cleared before the request so the
     * success path starts from empty; a non-empty post_data list is appended and the story strip
     * shown, while a null or empty list, or a non-successful response, hides the strip.
     */
    private void StoriesAllInfo(String wp_user_id) {
        if (mRecyclerStoryViewItems != null && mRecyclerStoryViewItems.size() > 0) {
            mRecyclerStoryViewItems.clear();
        }
        APIClient.getClient(this).create(ApiInterface.class).getUserAllSoreyViewResultList(
                sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), wp_user_id
        ).enqueue(new Callback<AllStoriesViewResponse>() {
            @Override
            public void onResponse(Call<AllStoriesViewResponse> call, Response<AllStoriesViewResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.e("check_json_data", "" + response.body().getData().getPost_data());
                        if (response.body().getData().getPost_data() != null && response.body().getData().getPost_data().size() > 0) {
                            all_story_view.setVisibility(VISIBLE);
                            mRecyclerStoryViewItems.addAll(response.body().getData().getPost_data());
                            myStoryViewAdapter.notifyDataSetChanged();
                        } else {
                            all_story_view.setVisibility(GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        all_story_view.setVisibility(GONE);
                    } catch (Exception e) {
                        Toast.makeText(MyTimelineActivityNative.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AllStoriesViewResponse> call, Throwable t) {
                try {
                    all_story_view.setVisibility(VISIBLE);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Encodes a bitmap as Base64 of its PNG bytes. PNG is lossless, so the quality argument 100
     * does not change the output. Base64.DEFAULT inserts line breaks, which
     * convertStringToByteToFile handles because it decodes with the same flag.
     */
    private String bitmapToString(Bitmap userImage1) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        userImage1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        String encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage1;
    }

    /**
     * Integer percentage. The division happens on ints before the cast and Math.round, so the
     * fraction is already truncated: max 200 and progress 50 give 5000 / 200 = 25, and max 3 and
     * progress 1 give 100 / 3 = 33. A max of 0 throws ArithmeticException.
     */
    private int calculatePercent(int max, int progress) {
        return (int) Math.round((double) (progress * 100 / max));
    }

    /**
     * Starts the camera without an output Uri, so the result comes back as a small thumbnail
     * bitmap in the "data" extra, which is what onActivityResult reads for REQUEST_CAMERA.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Binds the layout, wires the listeners and starts the first requests. onCreate calls it after
     * reading userID from the intent, and that order matters: the pager fragments, the
     * own-timeline checks and every request started here use userID.
     */
    private void castViews() {
        postDataList = new ArrayList<>();
        // Must be created before setupViewPager below, which reads the username and token from it.
        sharedPrefrences = new SharedPrefrences(this);
        currentusername = sharedPrefrences.getUserData().getUsername();

        profile_storey_Recycler = findViewById(R.id.profile_storey_Recycler);
        view_all_details_show = findViewById(R.id.view_all_details_show);
        down_view_result = findViewById(R.id.down_view_result);
        all_story_view = findViewById(R.id.all_story_view);

        toolbar_title_name = findViewById(R.id.toolbar_title);
        progressBar_View_endoress = findViewById(R.id.progressBar_View_endoress);
        connections_grid_view_ll = findViewById(R.id.connections_grid_view_ll);
        following_count_like = findViewById(R.id.following_count_like);
        following_count_following = findViewById(R.id.following_count_following);
        following_count_followers = findViewById(R.id.following_count_follow);
        tv_total_following_btn = findViewById(R.id.tv_total_following_btn);
        tv_total_like_btn = findViewById(R.id.tv_total_like_btn);
        tv_total_follow_btn = findViewById(R.id.tv_total_follow_btn);
        //Grid view implementation for Connections
        connections_grid_view_ll.setLayoutManager(new GridLayoutManager(this, 3));
        // Three-column grids for connections and following; each adapter receives the shared list
        // that handleTimelineProfile later refills.
        connectionGridViewAdapter = new ConnectionGridViewAdapter(this, mRecyclerConnectionsItems);
        connections_grid_view_ll.setAdapter(connectionGridViewAdapter);
        //Grid view implementation for Connections
        //Grid view implementation for Following
        following_grid_view_ll = findViewById(R.id.following_grid_view_ll);
        following_grid_view_ll.setLayoutManager(new GridLayoutManager(this, 3));
        followingGridViewAdapter = new FollowingGridViewAdapter(this, mRecyclerFollowingItems);
        following_grid_view_ll.setAdapter(followingGridViewAdapter);
        //Grid view implementation for Following
        view_social_link_details = findViewById(R.id.view_social_link_details);
        instagram_ll = findViewById(R.id.instagram_ll);
        youtube_ll = findViewById(R.id.youtube_ll);
        twitter_ll = findViewById(R.id.twitter_ll);
        tiktok_ll = findViewById(R.id.tiktok_ll);
        view_more_social_ads1 = findViewById(R.id.view_more_social_ads1);
        view_more_social_ads2 = findViewById(R.id.view_more_social_ads2);
        social_instagram_id = findViewById(R.id.social_instagram_id);
        social_instagram_id_arrow = findViewById(R.id.social_instagram_id_arrow);
        social_youtube_id = findViewById(R.id.social_youtube_id);
        social_youtube_id_arrow = findViewById(R.id.social_youtube_id_arrow);
        social_twitter_id = findViewById(R.id.social_twitter_id);
        social_tiktok_id = findViewById(R.id.social_tiktok_id);
        more_social_adds_upwork = findViewById(R.id.more_social_adds_upwork);
        more_social_adds_gmail = findViewById(R.id.more_social_adds_gmail);
        add_title_view1 = findViewById(R.id.add_title_view1);
        add_title_view2 = findViewById(R.id.add_title_view2);
        cvProfile = findViewById(R.id.cv_profile);
        cvPhoto = findViewById(R.id.cv_photo);
        ivCover = findViewById(R.id.iv_cover);
        tvUpload = findViewById(R.id.tv_upload);
        tvName = findViewById(R.id.tv_name);
        ivVerified = findViewById(R.id.iv_verified);
        viewpager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);
        // The adapter must be attached before setupWithViewPager so the tabs are created from its
        // two pages; setupTabIcons then relabels tabs 0 and 1.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        setupTabIcons();
        tvLocation = findViewById(R.id.tv_location);
        tvBirth = findViewById(R.id.tv_birth);
        tvMarital = findViewById(R.id.tv_marital);
        tvHobby = findViewById(R.id.tv_hobby);
        tvDes = findViewById(R.id.tv_des);
        sbProfile = findViewById(R.id.sb_profile);
        complete_profile_txt = findViewById(R.id.complete_profile_txt);
        tvRating = findViewById(R.id.tv_rating);
        rtBar = findViewById(R.id.rt_bar);
        tvTotal = findViewById(R.id.tv_total);
        tvOne = findViewById(R.id.tv_one);
        sbOne = findViewById(R.id.sb_one);
        tvTwo = findViewById(R.id.tv_two);
        sbTwo = findViewById(R.id.sb_two);
        tvThree = findViewById(R.id.tv_three);
        sbThree = findViewById(R.id.sb_three);
        tvFour = findViewById(R.id.tv_four);
        sbFour = findViewById(R.id.sb_four);
        tvFive = findViewById(R.id.tv_five);
        sbFive = findViewById(R.id.sb_five);
        llPhoto = findViewById(R.id.ll_photo);
        etPhoto = findViewById(R.id.et_photo);
        tvFollowCount = findViewById(R.id.tv_follow_count);
        tvConCount = findViewById(R.id.tv_con_count);
        view_img_following_ll_count = findViewById(R.id.view_img_following_ll_count);
        view_img_connections_ll_count = findViewById(R.id.view_img_connections_ll_count);
        tvFollower = findViewById(R.id.tv_follower);
        tvDestiny = findViewById(R.id.tv_destiny);
        tvPackage = findViewById(R.id.tv_package);
        tour_package_ll_view = findViewById(R.id.tour_package_ll_view);
        life_destination_ll_view = findViewById(R.id.life_destination_ll_view);
        tv_following_ll_view = findViewById(R.id.tv_following_ll_view);
        rvConnect = findViewById(R.id.rv_connect);
        ivLifeExp = findViewById(R.id.iv_life_exp);
        ivOpen = findViewById(R.id.iv_open);
        ivLink = findViewById(R.id.iv_link);
        ivView = findViewById(R.id.iv_edit);
        iv_plan_view = findViewById(R.id.iv_plan_view);
        rl_follow = findViewById(R.id.rl_follow);
        rlConnections = findViewById(R.id.rlConnections);
        imgBack = findViewById(R.id.imgBack);

        viewProfileBtn = findViewById(R.id.viewProfileBtn);
        UserChatMessage = findViewById(R.id.btn_chat);
        btn_follow_seller = findViewById(R.id.btn_follow_seller);
        liConnect = findViewById(R.id.li_connect);
        liFollow = findViewById(R.id.li_follow);
        liUserAction = findViewById(R.id.li_user_action);
        bottom_popup_menu = findViewById(R.id.bottom_popup_menu);
        add_txt_post_content = findViewById(R.id.add_txt_post_content);
        upload_img_txt_title = findViewById(R.id.upload_img_txt_title);
        endore_payment_item_list = findViewById(R.id.endore_payment_item_list);
        bottom_popup_payment_menu = findViewById(R.id.bottom_popup_payment_menu);
        bottom_process_update_menu = findViewById(R.id.bottom_process_update_menu);
        filterButtonSelect = findViewById(R.id.filterButtonSelect);
        payoptionButton = findViewById(R.id.payoptionButton);
        check_block_status = findViewById(R.id.check_block_status);
        view_report_btn = findViewById(R.id.view_report_btn);
        view_blocker_btn = findViewById(R.id.view_blocker_btn);
        view_endorses_timeline_btn = findViewById(R.id.view_endorses_timeline_btn);
        upload_img_click_profile = findViewById(R.id.upload_img_click_profile);
        li_action_container = findViewById(R.id.li_action_container);
        tvConnect = findViewById(R.id.tv_connect_btn);
        tvFollow = findViewById(R.id.tv_follow_btn);
        check_live_status = findViewById(R.id.check_live_status);
        view_result_loading = findViewById(R.id.view_result_loading);
        loading_view = findViewById(R.id.loading_view);
        // Tier grid for sponsoring a post, four columns, backed by userRateListResult and given
        // the logged-in user's data.
        endoreseListAdapter = new EndoreseTimelineListAdapter(this, userRateListResult, prefrences.getUserData());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        endore_payment_item_list.setLayoutManager(layoutManager);
        endore_payment_item_list.setAdapter(endoreseListAdapter);
        // Marks the tapped tier selected and the others unselected, and copies the tapped tier's
        // views and price. Tiers are compared with equals, so two equal entries both become
        // selected and the later one's values are kept. With four tiers and a tap on position 2,
        // index 2 is selected and indices 0, 1 and 3 are cleared.
        endoreseListAdapter.setOnItemClickListener(new EndoreseTimelineListAdapter.EndClickListener() {

            @Override
            public void onItemClick(int position, View view) {

                if (view.getId() == R.id.view_item_click) {
                    for (int i = 0; i < userRateListResult.size(); i++) {
                        if (userRateListResult.get(position).equals(userRateListResult.get(i))) {
                            userRateListResult.get(i).setSelect(true);
                            endoreseListAdapter.notifyItemChanged(position);
                            likeViewCount = userRateListResult.get(i).getViews();
                            priceViewlikeCount = userRateListResult.get(i).getPrice();

                        } else {
                            userRateListResult.get(i).setSelect(false);
                        }
                    }
                    endoreseListAdapter.notifyDataSetChanged();
                }
            }
        });

        // Opens the handle in the Instagram app through its _u profile URL; when no app handles
        // that intent, startActivity throws ActivityNotFoundException and the plain web profile
        // URL is opened instead. An empty handle, which getUserProfile writes when the profile has
        // none, does nothing.
        social_instagram_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_instagram_id.getText().toString())) {
                    Uri uri = Uri.parse("http://instagram.com/_u/" + social_instagram_id.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.instagram.android");
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + social_instagram_id.getText().toString())));

                    }
                }
            }
        });

        // Same action for the arrow next to the Instagram handle.
        social_instagram_id_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_instagram_id.getText().toString())) {
                    Uri uri = Uri.parse("http://instagram.com/_u/" + social_instagram_id.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.instagram.android");
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + social_instagram_id.getText().toString())));

                    }
                }
            }
        });

        // Same app-first, browser-fallback pattern for the TikTok handle, using the TikTok app
        // package.
        social_tiktok_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_tiktok_id.getText().toString())) {
                    Uri uri = Uri.parse("\"https://www.tiktok.com/@$" + social_tiktok_id.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.zhiliaoapp.musically");
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@$" + social_tiktok_id.getText().toString())));

                    }
                }
            }
        });
        // No package is set for Twitter, so any app that handles the profile URL can open it.
        social_twitter_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_twitter_id.getText().toString())) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + social_twitter_id.getText().toString()));
                    startActivity(i);

                }
            }
        });
        // Limited to the YouTube app package and, unlike the Instagram handler, without a browser
        // fallback; the handle is appended to the site path.
        social_youtube_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_youtube_id.getText().toString())) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW);
                    appIntent.setData(Uri.parse("https://www.youtube.com/" + social_youtube_id.getText().toString()));
                    appIntent.setPackage("com.google.android.youtube");
                    startActivity(appIntent);

                }
            }
        });
        // Same action for the YouTube arrow.
        social_youtube_id_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equalsIgnoreCase(social_youtube_id.getText().toString())) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW);
                    appIntent.setData(Uri.parse("https://www.youtube.com/" + social_youtube_id.getText().toString()));
                    appIntent.setPackage("com.google.android.youtube");
                    startActivity(appIntent);

                }
            }
        });
        // Acts on the second extra link, index 1. A title containing "upwork" opens its URL; a
        // title containing "gmail" opens a mail composer addressed through mailto to the stored
        // value, with a fixed subject and body. contains is case-sensitive. Errors such as a
        // missing second link or a profile not yet loaded are caught and printed.
        more_social_adds_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (userProfile.getSocialLinkModels().get(1).getTitle().contains("upwork")) {
                        Uri uri = Uri.parse(userProfile.getSocialLinkModels().get(1).getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (userProfile.getSocialLinkModels().get(1).getTitle().contains("gmail")) {

                        Intent email = new Intent(Intent.ACTION_SENDTO);
                        email.setData(Uri.parse("mailto:" + userProfile.getSocialLinkModels().get(1).getUrl()));
                        email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        email.putExtra(Intent.EXTRA_TEXT, "My Email message");
                        startActivity(email);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same title-based choice for the first extra link, index 0.
        more_social_adds_upwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userProfile.getSocialLinkModels().get(0).getTitle().contains("upwork")) {
                    Uri uri = Uri.parse(userProfile.getSocialLinkModels().get(0).getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (userProfile.getSocialLinkModels().get(0).getTitle().contains("gmail")) {

                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse("mailto:" + userProfile.getSocialLinkModels().get(0).getUrl()));
                    email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    email.putExtra(Intent.EXTRA_TEXT, "My Email message");
                    startActivity(email);
                }
            }
        });

        // Expands or collapses the extra details panel and swaps the arrow icon;
        // userViewAllShowing starts true, so the first tap expands.
        down_view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        rlConnections.setOnClickListener(this::openMyConnections);
        // Cover upload is offered only on the owner's own timeline, decided by comparing the
        // stored wp id with userID.
        if (!prefrences.getUserData().getWpuserid().equals(userID)) {
            tvUpload.setVisibility(View.GONE);
        }
        tvUpload.setOnClickListener(this::openCoverMenu);
        tvImageVideo = findViewById(R.id.tv_image_video);
        view_all_video_results = findViewById(R.id.view_all_video_results);


        // These views route to onClick further down, which dispatches on the view id.
        ivOpen.setOnClickListener(this);
        ivLifeExp.setOnClickListener(this);
        cvProfile.setOnClickListener(this);
        etPhoto.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        ivLink.setOnClickListener(this);
        ivView.setOnClickListener(this);
        iv_plan_view.setOnClickListener(this);
        socialReviewView = findViewById(R.id.socialReviewView);
        tvDestiny.setOnClickListener(this);
        life_destination_ll_view.setOnClickListener(this);
        tvImageVideo.setOnClickListener(this);
        view_all_video_results.setOnClickListener(this);
        //Chat Send Message Click
        UserChatMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat opens only when the viewed user's who-can-chat setting is "everyone" or
                // "your_connections", compared ignoring case; any other value, including the empty
                // string held before the profile loads, shows the toast. In both allowed cases the
                // chat screen gets chatmemberUserId and planuserid from loadData plus the name and
                // photo currently shown.
                if (userChatPermissionCheck.equalsIgnoreCase("everyone")) {
                    if (userIDForOpenMessages != null) {
                        Intent intent = new Intent(MyTimelineActivityNative.this, ChatActivity.class);
                        intent.putExtra("userid", chatmemberUserId);
                        intent.putExtra("wp_user_id", planuserid);
                        intent.putExtra("username", tvName.getText().toString());
                        intent.putExtra("photo", profileLink);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyTimelineActivityNative.this, ChatActivity.class);
                        intent.putExtra("userid", chatmemberUserId);
                        intent.putExtra("wp_user_id", planuserid);
                        intent.putExtra("username", tvName.getText().toString());
                        intent.putExtra("photo", profileLink);
                        startActivity(intent);
                    }

                } else if (userChatPermissionCheck.equalsIgnoreCase("your_connections")) {
                    if (userIDForOpenMessages != null) {
                        Intent intent = new Intent(MyTimelineActivityNative.this, ChatActivity.class);
                        intent.putExtra("userid", chatmemberUserId);
                        intent.putExtra("wp_user_id", planuserid);
                        intent.putExtra("username", tvName.getText().toString());
                        intent.putExtra("photo", profileLink);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyTimelineActivityNative.this, ChatActivity.class);
                        intent.putExtra("userid", chatmemberUserId);
                        intent.putExtra("wp_user_id", planuserid);
                        intent.putExtra("username", tvName.getText().toString());
                        intent.putExtra("photo", profileLink);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(MyTimelineActivityNative.this, "Please firstly connect with this user for chat ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //Chat Send Message Click
        //Following List Click
        following_count_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listing screens get IsMyTimeLine as the string "false" together with userID;
                // the other following, follower, tour and destination entries below send the same
                // pair.
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowingListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });
        //Following List Click
        //Social Review List Click
        socialReviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reviews are looked up by userName, which loadData replaces with the username
                // from the timeline response.
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineReviewListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userName", userName);
                startActivity(intent);


            }
        });
        //Social Review List Click
        //Following List Click
        tvFollower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowingListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });
        //Following List Click
        //Following List Click
        tv_following_ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowingListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });
        //Following List Click
        //Tour Package List Click
        tour_package_ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tour listing also receives whatever tvName shows at click time, normally the
                // display name set by loadData.
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineToursListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                intent.putExtra("userName", tvName.getText().toString());
                startActivity(intent);
            }
        });
        //Tour Package List Click
        //Followers List Click
        following_count_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowersListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                intent.putExtra("userName", tvName.getText().toString());
                startActivity(intent);
            }
        });
        //Followers List Click
        //Tour Package List Click
        tvPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineToursListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                intent.putExtra("userName", tvName.getText().toString());
                startActivity(intent);
            }
        });
        //Tour Package List Click
        //Followers List Click
        rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowersListing.class);
                intent.putExtra("IsMyTimeLine", "false");
                intent.putExtra("userID", userID);
                startActivity(intent);
            }
        });
        //Followers List Click
        //User button View
        if (sharedPrefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
            rl_follow.setVisibility(VISIBLE);
            liFollow.setVisibility(GONE);
        } else if (sharedPrefrences.getUserData().getAccess().equalsIgnoreCase("2")) {
            rl_follow.setVisibility(VISIBLE);
            liFollow.setVisibility(GONE);
            btn_follow_seller.setVisibility(VISIBLE);
            UserChatMessage.setVisibility(GONE);
        }
        //Back Click Listener
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //Back Click Listener
        //User Action Click Listener
        liUserAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the action panel closes the payment and process panels, so only one
                // bottom panel is visible at a time.
                userActionShowing = !userActionShowing;
                if (userActionShowing) {
                    bottom_popup_menu.setVisibility(VISIBLE);
                    bottom_popup_payment_menu.setVisibility(View.GONE);
                    bottom_process_update_menu.setVisibility(View.GONE);
                } else {
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment_menu.setVisibility(View.GONE);
                    bottom_process_update_menu.setVisibility(View.GONE);
                }
            }
        });
        //User Action Click Listener
        //Connect Button Click Listener
        liConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Optimistic update: the button changes before the server answers, and the old
                // flag, kept in confFlag, chooses the request in requestConnect. Flag "0" becomes
                // "2" (Request Sent) and sends a connection request; "3" becomes "1"; any other
                // value becomes "0". Those last two send the remove request.
                if (checkvalueTag.equalsIgnoreCase("1")) {
                    if (userProfile.getConnectionFlag() != null) {
                        String confFlag = userProfile.getConnectionFlag();
                        if (userProfile.getConnectionFlag().equalsIgnoreCase("0")) {
                            userProfile.setConnectionFlag("2");
                            updateConnectButton();
                        } else if (userProfile.getConnectionFlag().equalsIgnoreCase("3")) {
                            userProfile.setConnectionFlag("1");
                            updateConnectButton();
                        } else {
                            userProfile.setConnectionFlag("0");
                            updateConnectButton();
                        }
                        requestConnect(userWpId, confFlag);
                    }
                }
            }
        });
        //Connect Button Click Listener
        //Follow Seller Button Click
        btn_follow_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until loadDataProfile has set checkvalueTag and the profile has a follow
                // status. A status other than "0" or "1" leaves both buttons unchanged and still
                // reaches requestFollowSeller, which then sends no request.
                if (checkvalueTag.equalsIgnoreCase("1")) {
                    if (userProfile.getFollowStatus() != null) {
                        String FollowFlag = userProfile.getFollowStatus();
                        if (userProfile.getFollowStatus().equalsIgnoreCase("0")) {
                            btn_follow_seller.setVisibility(GONE);
                            UserChatMessage.setBackgroundResource(R.drawable.button_background_1);
                            UserChatMessage.setVisibility(VISIBLE);
                        } else if (userProfile.getFollowStatus().equalsIgnoreCase("1")) {
                            btn_follow_seller.setVisibility(VISIBLE);
                            UserChatMessage.setVisibility(GONE);
                        }

                        // The seller follow button sends the current status without changing
                        // userProfile's follow status locally. Only the two buttons' visibility is
                        // switched here, to the state after the click.
                        requestFollowSeller(userWpId, FollowFlag);
                    }
                }
            }
        });
        //Follow Seller Button Click
        //Follow Button Click Listener
        liFollow.setOnClickListener(this::onFollowButtonClick);
        // Horizontal story strip backed by mRecyclerStoryViewItems, which StoriesAllInfo fills.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        profile_storey_Recycler.setLayoutManager(linearLayoutManager);
        myStoryViewAdapter = new MyStoryViewAdapter(this, mRecyclerStoryViewItems);
        profile_storey_Recycler.setAdapter(myStoryViewAdapter);
        // Other users' timelines get the View Profile label and the container holding the connect,
        // follow and chat buttons; the owner sees Edit Profile and no container.
        if (!preferences.getUserData().getWpuserid().equals(userID)) {
            viewProfileBtn.setText(R.string.view_profile);
            li_action_container.setVisibility(VISIBLE);
        } else {
            viewProfileBtn.setText(R.string.edit_profile);
            li_action_container.setVisibility(GONE);
        }
        // Applies the viewed user's privacy settings. Location is shown only for "on". The
        // connections grid is hidden only for "only_you" when the viewer is not the owner; any
        // other value shows it. loadData also sets the location and grid visibility, so whichever
        // of these two responses is handled last decides what is visible.
        APIClient.getClient(this).create(ApiInterface.class).ViewPrivacySettingsDataPostOtherUser(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), userID).enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        String location_details = response.body().getLocation_tracker();
                        if (location_details.equalsIgnoreCase("off")) {
                            tvLocation.setVisibility(GONE);
                        } else if (location_details.equalsIgnoreCase("on")) {
                            tvLocation.setVisibility(VISIBLE);
                        } else {
                            tvLocation.setVisibility(GONE);
                        }
                        String connection_list_status = response.body().getConnection_list_status();

                        if (connection_list_status.equalsIgnoreCase("only_you")) {
                            if (preferences.getUserData().getWpuserid().equalsIgnoreCase(userID)) {
                                connections_grid_view_ll.setVisibility(VISIBLE);
                            } else {
                                connections_grid_view_ll.setVisibility(GONE);
                            }

                        } else if (connection_list_status.equalsIgnoreCase("everyone")) {
                            connections_grid_view_ll.setVisibility(VISIBLE);
                        } else if (connection_list_status.equalsIgnoreCase("your_connections")) {
                            connections_grid_view_ll.setVisibility(VISIBLE);
                        } else {
                            connections_grid_view_ll.setVisibility(VISIBLE);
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
        // initReportDialog must run before any report click, because the report buttons call
        // dialog.show(). The requests started after it run independently, and their callbacks
        // update separate parts of the screen.
        initReportDialog();
        StoriesAllInfo(userID);
        getUserProfile(userID);
        timelineInfoProfile();
        // The rating and profile-completeness bars only display values; disabling them stops the
        // user from dragging them.
        disableSeek();

        view_blocker_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the block state on the server and closes all bottom panels at once,
                // without waiting for the response.
                requestBlockUnblock();
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment_menu.setVisibility(View.GONE);
                bottom_process_update_menu.setVisibility(View.GONE);
            }
        });

        view_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment_menu.setVisibility(View.GONE);
                bottom_process_update_menu.setVisibility(View.GONE);
            }
        });

        view_endorses_timeline_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment_menu.setVisibility(View.VISIBLE);
                bottom_process_update_menu.setVisibility(View.GONE);
                // Tiers come from the cached list when one has been saved; otherwise they are
                // fetched and then cached with setPaymentOptionList, so later opens skip the
                // request.
                if (prefrences.getPaymentOptionList() != null) {
                    if (userRateListResult.size() > 0) {
                        userRateListResult.clear();
                    }
                    userRateListResult.addAll(prefrences.getPaymentOptionList());
                } else {

                    APIClient.getClient(MyTimelineActivityNative.this).create(ApiInterface.class).getBoostPriceList().enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getRates_data() != null) {
                                    if (userRateListResult.size() > 0) {
                                        userRateListResult.clear();
                                    }

                                    endoreseListAdapter.notifyDataSetChanged();
                                    userRateListResult.addAll(response.body().getRates_data());
                                    prefrences.setPaymentOptionList(userRateListResult);


                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
                }
            }
        });

        upload_img_click_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickImage 3 makes onActivityResult keep the picked image as fileViewonPay for
                // the sponsored post instead of uploading it straight away.
                type = "cover";
                clickImage = 3;
                show_popup_menu(view);

            }
        });

        // Moves from tier selection to the process panel, where the post text and image are
        // entered.
        filterButtonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment_menu.setVisibility(View.GONE);
                bottom_process_update_menu.setVisibility(View.VISIBLE);
            }
        });
        add_txt_post_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each click; its local name hides the report dialog
                // field. The done button copies the typed text into add_txt_post_content, which
                // payoptionButton checks and uploadProfileImage sends.
                Dialog dialog = new Dialog(MyTimelineActivityNative.this);
                dialog.setContentView(R.layout.alertview_add_txt_pay);
                final EditText add_post_content = dialog.findViewById(R.id.add_post_content);
                final Button doneButtonSubmit = dialog.findViewById(R.id.doneConect);
                doneButtonSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        add_txt_post_content.setText(add_post_content.getText().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        payoptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload needs non-empty post text and a picked image file with a non-empty
                // name. When both are present the panels close and uploadProfileImage runs;
                // otherwise a toast names the missing part and the process panel stays open.
                if (add_txt_post_content.getText().toString() != null && !add_txt_post_content.getText().toString().equalsIgnoreCase("")) {
                    if (fileViewonPay != null && fileViewonPay.getName() != null && !fileViewonPay.getName().equalsIgnoreCase("")) {
                        if (fileViewonPay.getName() != null) {
                            uploadProfileImage(fileViewonPay);
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment_menu.setVisibility(View.GONE);
                            bottom_process_update_menu.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(MyTimelineActivityNative.this, "Please upload image first  ", Toast.LENGTH_SHORT).show();
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment_menu.setVisibility(View.GONE);
                            bottom_process_update_menu.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(MyTimelineActivityNative.this, "Please upload image first  ", Toast.LENGTH_SHORT).show();
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment_menu.setVisibility(View.GONE);
                        bottom_process_update_menu.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(MyTimelineActivityNative.this, "Please enter Post content  ", Toast.LENGTH_SHORT).show();
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment_menu.setVisibility(View.GONE);
                    bottom_process_update_menu.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Writes Base64 image data to a new cache file named Img followed by the current time in
     * milliseconds and .png. The bytes are decoded with the same DEFAULT flag that bitmapToString
     * uses. An IOException is printed and the file is still returned, possibly empty; two calls in
     * the same millisecond share one name and the second write replaces the first.
     */
    private File convertStringToByteToFile(String imageString) {
        File file = new File(getCacheDir(), "Img" + System.currentTimeMillis() + ".png");
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                byte[] decodeToString = Base64.decode(imageString, Base64.DEFAULT);
                fos.write(decodeToString);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void disableSeek() {
        sbOne.setEnabled(false);
        sbTwo.setEnabled(false);
        sbThree.setEnabled(false);
        sbFour.setEnabled(false);
        sbFive.setEnabled(false);
        sbProfile.setEnabled(false);
    }

    /**
     * This method, onError and onProgressUpdate below are empty, so progress and completion
     * reported while the sponsored-post file is sent have no effect on the screen; the Retrofit
     * callback in uploadProfileImage handles the outcome.
     */
    @Override
    public void onFinish() {
    }

    /**
     * Hooks left empty; the equivalent setup is done in castViews, which onCreate calls.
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

    @Override
    public void onError() {

    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Opens a chooser for any image type; the chosen content Uri comes back to onActivityResult
     * under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Age in whole years from a date string in the "MM/dd/YYYY" pattern. When parsing fails it
     * returns 0, shown as "0 Years Old" unless setAgeHobbyStatus hides an empty date. Otherwise it
     * takes the difference in calendar years and subtracts one when today's day of the year is
     * smaller than the adjusted birth date's; a 30-year difference with that day still ahead gives
     * 29.
     */
    private int getAge(String mDateOfBirth) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/YYYY");
        Date birthDate = null;
        try {
            birthDate = format.parse(mDateOfBirth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (birthDate == null) {
            return 0;
        }
        Calendar userCal = Calendar.getInstance();
        Calendar todayCal = Calendar.getInstance();
        userCal.setTime(birthDate);
        userCal.set(userCal.get(Calendar.YEAR), userCal.get(Calendar.MONTH) + 1, userCal.get(Calendar.DAY_OF_MONTH));
        int age = todayCal.get(Calendar.YEAR) - userCal.get(Calendar.YEAR);
        int todayDay = todayCal.get(Calendar.DAY_OF_YEAR), userDay = userCal.get(Calendar.DAY_OF_YEAR);
        return todayDay < userDay ? age - 1 : age;
    }

    /**
     * Fetches the viewed user's profile record into userProfile. The wp id, chat and follow
     * permissions and flag are copied out first, then the social handles and extra links go into
     * their views, and loadDataProfile enables the connect and follow handlers. Any exception in
     * the block is printed and skips the rest, including loadDataProfile, so checkvalueTag then
     * stays "0".
     */
    private void getUserProfile(String userId) {

        Log.e("MyTimeLine", "getUserProfile: " + userId + " ==> " + preferences.getUserData().getWpuserid() + " ==> ");
        APIClient.getClient(this).create(ApiInterface.class).getProfileDetailsTimeline(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), userId).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                try {
                    if (response.isSuccessful()) {
                        System.out.println("Follow_Response ====> " + new Gson().toJson(response.body()));
                        userProfile = response.body();

                        if (userProfile != null) {
                            userWpId = userProfile.getWpId();

                            userChatPermissionCheck = userProfile.getWho_can_chat_status();
                            userFollowerPermissionCheck = userProfile.getWho_can_follow_status();
                            flag_means = userProfile.getFlag_means();
                            // The social section is hidden only when all four handles are null; a
                            // single present handle is enough to show it.
                            if (userProfile.getSocial_instagram() == null && userProfile.getSocial_youtube() == null && userProfile.getSocial_twitter() == null && userProfile.getSocial_tiktok() == null) {
                                view_social_link_details.setVisibility(GONE);
                            } else {
                                view_social_link_details.setVisibility(VISIBLE);
                            }

                            // Each handle is copied into its view because the click handlers build
                            // their URLs from the view text; a missing handle is written as "",
                            // which those handlers treat as no link.
                            if (userProfile.getSocial_instagram() != null) {
                                social_instagram_id.setText(userProfile.getSocial_instagram());
                                instagram_ll.setVisibility(VISIBLE);

                            } else {
                                instagram_ll.setVisibility(GONE);
                                social_instagram_id.setText("");
                            }
                            if (userProfile.getSocial_tiktok() != null) {
                                social_tiktok_id.setText(userProfile.getSocial_tiktok());
                                tiktok_ll.setVisibility(GONE);
                            } else {
                                tiktok_ll.setVisibility(GONE);
                                social_tiktok_id.setText("");
                            }
                            if (userProfile.getSocial_twitter() != null) {
                                social_twitter_id.setText(userProfile.getSocial_twitter());
                                twitter_ll.setVisibility(GONE);
                            } else {
                                twitter_ll.setVisibility(GONE);
                                social_twitter_id.setText("");
                            }
                            if (userProfile.getSocial_youtube() != null) {
                                social_youtube_id.setText(userProfile.getSocial_youtube());
                                youtube_ll.setVisibility(VISIBLE);
                            } else {
                                youtube_ll.setVisibility(GONE);
                                social_youtube_id.setText("");
                            }
                            // The two extra links are read at indices 0 and 1, so a non-empty list
                            // is expected to hold at least two entries; with a single entry the
                            // get(1) call throws and the catch below ends the handler.
                            if (userProfile.getSocialLinkModels() != null && userProfile.getSocialLinkModels().size() > 0) {
                                if ("".equalsIgnoreCase(userProfile.getSocialLinkModels().get(0).getUrl()) && userProfile.getSocialLinkModels().get(0).getUrl() == null) {
                                    view_more_social_ads1.setVisibility(GONE);
                                    more_social_adds_upwork.setText("");
                                } else {
                                    view_more_social_ads1.setVisibility(GONE);
                                    more_social_adds_upwork.setText(userProfile.getSocialLinkModels().get(0).getUrl());
                                }
                                if ("".equalsIgnoreCase(userProfile.getSocialLinkModels().get(1).getUrl()) && userProfile.getSocialLinkModels().get(1).getUrl() == null) {
                                    view_more_social_ads2.setVisibility(GONE);
                                    more_social_adds_gmail.setText("");
                                } else {
                                    view_more_social_ads2.setVisibility(GONE);
                                    more_social_adds_gmail.setText(userProfile.getSocialLinkModels().get(1).getUrl());
                                }
                                if ("".equalsIgnoreCase(userProfile.getSocialLinkModels().get(1).getTitle()) && userProfile.getSocialLinkModels().get(1).getTitle() == null) {
                                    add_title_view2.setText("");

                                } else {
                                    add_title_view2.setText(userProfile.getSocialLinkModels().get(1).getTitle());
                                }
                                if ("".equalsIgnoreCase(userProfile.getSocialLinkModels().get(0).getTitle()) && userProfile.getSocialLinkModels().get(0).getTitle() == null) {
                                    add_title_view1.setText("");
                                } else {
                                    add_title_view1.setText(userProfile.getSocialLinkModels().get(0).getTitle());
                                }
                            }
                            loadDataProfile();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
            }
        });
    }

    /**
     * Static factory for MyTimelineFragment, a separate fragment class; it puts the two strings
     * into the arguments bundle under the param keys and touches no state of this activity.
     */
    public static MyTimelineFragment newInstance(String param1, String param2) {
        MyTimelineFragment fragment = new MyTimelineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles images from the camera or gallery only when the result is RESULT_OK. clickImage
     * picks the destination: 1 shows the image in the cover view and uploads it with updateCover,
     * 3 stores it as fileViewonPay for the sponsored post. Gallery results are decoded from their
     * content Uri, camera results taken from the thumbnail in "data"; either bitmap becomes a PNG
     * cache file through bitmapToString and convertStringToByteToFile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (clickImage == 1) {   //cover
                if (clickImage != 1) {
                    if (clickImage == 2) {  //profile
                        if (requestCode == SELECT_FILE) {
                            if (data != null) {
                                Bitmap bmp = null;
                                Uri imageUri = data.getData();
                                try {
                                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                                    cvProfile.setImageBitmap(bmp);
                                    updateProfile(convertStringToByteToFile(bitmapToString(bmp)));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (requestCode == REQUEST_CAMERA) {
                            Bitmap photo = (Bitmap) data.getExtras().get("data");
                            cvProfile.setImageBitmap(photo);
                            updateProfile(convertStringToByteToFile(bitmapToString(photo)));
                        }
                    }
                } else if (requestCode == SELECT_FILE) {
                    if (data != null) {
                        Bitmap bmp = null;
                        Uri imageUri = data.getData();
                        try {
                            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            ivCover.setImageBitmap(bmp);
                            updateCover(convertStringToByteToFile(bitmapToString(bmp)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ivCover.setImageBitmap(photo);
                    updateCover(convertStringToByteToFile(bitmapToString(photo)));
                }
            } else if (clickImage == 3) {   //endorse
                if (requestCode == SELECT_FILE) {
                    if (data != null) {
                        Bitmap bmp = null;
                        Uri imageUri = data.getData();
                        try {
                            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            fileViewonPay = convertStringToByteToFile(bitmapToString(bmp));
                            upload_img_txt_title.setText(fileViewonPay.getName());

                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    fileViewonPay = convertStringToByteToFile(bitmapToString(photo));
                    upload_img_txt_title.setText(fileViewonPay.getName());

                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Log.d("King--------btn", "okkhg open: " + type);
        switch (view.getId()) {


            case R.id.et_photo:
                startActivity(new Intent(MyTimelineActivityNative.this, PostActivity.class));
                break;

            case R.id.ll_photo:
                startActivity(new Intent(MyTimelineActivityNative.this, CreatePostActivity.class));
                break;


            case R.id.iv_edit:

                // On another user's timeline this opens UserProfileActivity with userName; on the
                // owner's own timeline it opens the web edit-profile page, passing the logged-in
                // user's wp id, token and username as query parameters.
                if (!preferences.getUserData().getWpuserid().equals(userID)) {

                    String user_Name = prefrences.getUserData().getUsername();
                    Log.e(TAG, "user_name: " + userName);
                    Intent intentTimeline = new Intent(MyTimelineActivityNative.this, UserProfileActivity.class);
                    intentTimeline.putExtra("user_name", userName);
                    startActivity(intentTimeline);

                } else {
                    String url = "https://www.myapp.example/English/user/" + prefrences.getUserData().getWpuserid() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                    Intent intent = new Intent(MyTimelineActivityNative.this, ProfileActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;


            case R.id.iv_open:
                // Toggles the friends grid and swaps the arrow icon to match its new state.
                if (rvConnect.getVisibility() == View.VISIBLE) {
                    rvConnect.setVisibility(View.GONE);
                    ivOpen.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(MyTimelineActivityNative.this, R.drawable.ic_down_green));

                } else {
                    rvConnect.setVisibility(View.VISIBLE);
                    ivOpen.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(MyTimelineActivityNative.this, R.drawable.ic_arrow_up));
                }
                break;

            case R.id.iv_link:
                // Builds a long Firebase Dynamic Link locally with buildDynamicLink, so no request
                // is made. The deep link carries the logged-in user's wp id from prefrences, the
                // Android parameters name the app package with minimum version 3, and the
                // resulting URL is copied to the clipboard.
                String ImageLink = "https://links.myapp.example/mytimeline-user=" + prefrences.getUserData().getWpuserid();
                DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(ImageLink))
                        .setDynamicLinkDomain("links.myapp.example")
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                        .setMinimumVersion(3)
                                        .build())
                        .buildDynamicLink();

                Uri dynamicLinkUri = dynamicLink.getUri();
                String LongUrl = dynamicLinkUri.toString();
                Log.e("DynamicLinkCreated", LongUrl);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("PostLink", LongUrl);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MyTimelineActivityNative.this, "Link Copied", Toast.LENGTH_LONG).show();
                break;

            case R.id.cv_profile:

                // Full-screen translucent preview that back and outside taps cannot cancel, so the
                // close button dismisses it; it loads the photo URL saved in ViewImageResource,
                // with the user placeholder while it loads.
                Dialog darkThemeDialogObjectImage = new Dialog(MyTimelineActivityNative.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                /** Sets the dialog to not have a title */
                darkThemeDialogObjectImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
                /** Sets the dialogs cancelable property to false */
                darkThemeDialogObjectImage.setCancelable(false);
                /** Sets the dialogs content view to the profile image preview layout */
                darkThemeDialogObjectImage.setContentView(R.layout.previou_profile_image);
                Button dialogButton = (Button) darkThemeDialogObjectImage.findViewById(R.id.btnIvClose);
                ImageView iv_preview_image = (ImageView) darkThemeDialogObjectImage.findViewById(R.id.iv_preview_image);
                /** Loads the profile image into the preview */
                RequestCreator previewRequest = Picasso.get().load(ViewImageResource);
                previewRequest.placeholder(R.drawable.user);
                previewRequest.into(iv_preview_image);

                /** Sets the what the buttons should do when pressed */
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        darkThemeDialogObjectImage.dismiss();
                    }
                });
                /** As the dialog is initiated it is not shown. To show it the show() method must be called */
                darkThemeDialogObjectImage.show();
                break;

            // Both destination entries open the same list screen with the same extras.
            case R.id.tv_destiny:
                Intent intent5 = new Intent(MyTimelineActivityNative.this, DestinationListActivity.class);
                intent5.putExtra("IsMyTimeLine", "false");
                intent5.putExtra("userID", userID);
                startActivity(intent5);
                break;

            case R.id.life_destination_ll_view:
                Intent intentLifeDes = new Intent(MyTimelineActivityNative.this, DestinationListActivity.class);
                intentLifeDes.putExtra("IsMyTimeLine", "false");
                intentLifeDes.putExtra("userID", userID);
                startActivity(intentLifeDes);
                break;

            case R.id.tv_image_video:

                // The image/video title and its view-all link open the same media screen for
                // userID.
                Intent intentImage = new Intent(MyTimelineActivityNative.this, PhotoVideoTimelineNativeActivity.class);
                intentImage.putExtra("userID", userID);
                startActivity(intentImage);
                break;
            case R.id.view_all_video_results:

                Intent intentviewAllImage = new Intent(MyTimelineActivityNative.this, PhotoVideoTimelineNativeActivity.class);
                intentviewAllImage.putExtra("userID", userID);
                startActivity(intentviewAllImage);
                break;
            case R.id.iv_plan_view:
                // The plan screen receives planuserid, which stays empty until loadData has
                // handled the timeline response.
                Intent intentPlan = new Intent(MyTimelineActivityNative.this, UserPlanActivity.class);
                intentPlan.putExtra("plan_wp_id", planuserid);
                startActivity(intentPlan);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads which user to show, then builds the screen. preferences is assigned before castViews
     * because the requests there read the session from it. Three launch modes exist: a
     * "Trav_match" extra equal to "travmatch" supplies username and userid; otherwise a
     * "likerUser" extra equal to "likeUser" supplies UserID and wp_userId; with neither extra,
     * userID and wp_userId are read. Either extra with another value leaves userID null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timeline);
        preferences = new SharedPrefrences(this);
        Intent intent = getIntent();

        // getScheme returns null for an intent without a data Uri, so in that case this logs "null
        // ".
        String date1 = intent.getScheme() + " ";
        Log.e("app_link_date", date1);
        Log.e("MyTimelineFragment","Feed_Click_timeline");

        Log.e(TAG, "Click_TravMatch");
        if (getIntent().getExtras() != null) {
            String checkValue = getIntent().getStringExtra("Trav_match");
            String checkValueIfLiked = getIntent().getStringExtra("likerUser");
            if (checkValue != null) {
                if (checkValue.equalsIgnoreCase("travmatch")) {
                    userName = getIntent().getStringExtra("username");
                    userID = getIntent().getStringExtra("userid");
                }
            } else {
                if (checkValueIfLiked != null) {
                    if (checkValueIfLiked.equalsIgnoreCase("likeUser")) {
                        userID = getIntent().getStringExtra("UserID");
                        userIDForOpenMessages = getIntent().getStringExtra("wp_userId");
                    }
                } else {
                    userID = getIntent().getStringExtra("userID");
                    userIDForOpenMessages = getIntent().getStringExtra("wp_userId");
                }
            }
        }
        Log.e(TAG, "onCreate: MyTimelineActivityNative USER_ID " + userID);
        // Marks the shared Constant state as another user's timeline and publishes userID there
        // before castViews starts the requests.
        Constant.loggedInUserTimeline = false;
        Constant.userIDForMyTimeline = userID;
        castViews();
    }

    private void openMyConnections(View v) {
        Intent intent = new Intent(this, My_connection_Activity.class);
        intent.putExtra("IsMyTimeLine", "false");
        intent.putExtra("userID", userID);
        startActivity(intent);
    }

    /**
     * Flips the local follow status at once, sends the old status to requestFollow and reloads the
     * timeline details. With status "1" the label becomes Follow, "0" is stored and requestFollow
     * sends "0"; with "0" the label becomes Following, "1" is stored and "1" is sent. Other values
     * change nothing locally and reach requestFollow, which sends nothing.
     */
    private void onFollowButtonClick(View v) {
        if (checkvalueTag.equalsIgnoreCase("1") && userProfile.getFollowStatus() != null) {
            String followStatus = userProfile.getFollowStatus();
            if (userProfile.getFollowStatus().equalsIgnoreCase("1")) {
                tvFollow.setText(R.string.follow);
                userProfile.setFollowStatus("0");
                updateFollowButton();
            } else if (userProfile.getFollowStatus().equalsIgnoreCase("0")) {
                tvFollow.setText(R.string.followings);
                userProfile.setFollowStatus("1");
                updateFollowButton();
            }
            requestFollow(userWpId, followStatus);
            timelineInfoProfile();
        }
    }

    /**
     * Success consumer for the timeline request, run on the main thread. Each grid is replaced
     * only when the response has a non-empty list, so an empty list leaves the previous items. As
     * this is an RxJava onNext consumer, an exception thrown here or inside loadData is passed on
     * to handleTimelineProfileError, which hides the loaders.
     */
    private void handleTimelineProfile(TimelineProfileResponse response) throws Exception {
        if (response.getTimelineUserDetails().getTimelineFollowingDetails() != null && response.getTimelineUserDetails().getTimelineFollowingDetails().size() > 0) {
            Log.e("check_result_view", "" + response.getTimelineUserDetails().getTimelineFollowingDetails());
            mRecyclerFollowingItems.clear();
            mRecyclerFollowingItems.addAll(response.getTimelineUserDetails().getTimelineFollowingDetails());
            followingGridViewAdapter.notifyDataSetChanged();
        }
        if (response.getTimelineUserDetails().getConnections_details() != null && response.getTimelineUserDetails().getConnections_details().size() > 0) {
            mRecyclerConnectionsItems.clear();
            mRecyclerConnectionsItems.addAll(response.getTimelineUserDetails().getConnections_details());
            connectionGridViewAdapter.notifyDataSetChanged();
        }
        loadData(response);
        hideProgressBar();
        view_result_loading.setVisibility(GONE);
        loading_view.setVisibility(View.GONE);
    }

    /**
     * Error consumer for the timeline request: it hides the loading views and shows nothing to the
     * user.
     */
    private void handleTimelineProfileError(Throwable throwable) throws Exception {
        hideProgressBar();
        view_result_loading.setVisibility(GONE);
        loading_view.setVisibility(View.GONE);
    }

    /**
     * Runs once the profile record arrives and enables the connect and follow handlers through
     * checkvalueTag. In every branch here the follow button ends hidden; a followable Service
     * Provider Account also gets its label refreshed. The connect button is shown and relabelled
     * whether or not the flag is null, and updateConnectButton needs a non-null flag.
     * updateUserAction then sets the Block or UnBlock text.
     */
    private void loadDataProfile() {
        checkvalueTag = "1";
        if (userProfile.getAccessstatus() != null) {
            if (userProfile.getAccessstatus().equalsIgnoreCase("Service Provider Account")) {
                Log.d("Check_Updation", "isFollowable: " + userProfile.isFollowable());
                if (userProfile.isFollowable()) {
                    liFollow.setVisibility(View.GONE);
                    updateFollowButton();
                } else {
                    liFollow.setVisibility(View.GONE);
                }
            } else {
                liFollow.setVisibility(View.GONE);
            }

        }
        if (userProfile.getConnectionFlag() != null) {
            liConnect.setVisibility(View.VISIBLE);
            updateConnectButton();
        } else {
            liConnect.setVisibility(View.VISIBLE);
            updateConnectButton();
        }
        updateUserAction();
    }

    /**
     * Static so it can serve as a method reference for the life-experience error; it logs the
     * message and leaves the screen unchanged.
     */
    static void logLifeExperienceError(Throwable throwable) throws Exception {
        Log
                .e("Life_experience", throwable.getMessage());
    }

    /**
     * Success consumer for the life-experience request, run on the main thread.
     */
    private void handleLifeExperience(TimelineLifeExperience lifeExperience) throws Exception {
        loadDataLifeExperience(lifeExperience);
    }

    /**
     * Opens the web edit-profile page for the logged-in user, with their wp id, token and username
     * in the query string.
     */
    private void navigateToEditProfile() {
        String url = "https://www.myapp.example/English/user/" + sharedPrefrences.getUserData().getWpuserid() + "?token=" + sharedPrefrences.getUserData().getToken() + "&username=" + sharedPrefrences.getUserData().getUsername() + "&device=app";
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * clickImage 1 tells onActivityResult to upload the picked image as the cover.
     */
    private void openCoverMenu(View v) {
        type = "cover";
        clickImage = 1;
        openMenu(tvUpload, "cover");
    }

    /**
     * Gallery, camera, remove and cancel menu anchored to v; the Remove item is visible only when
     * type is "profile". Items are matched by their title text, so these strings must match the
     * menu titles exactly. When a permission check fails, userChoosenTask still records the choice
     * so onRequestPermissionsResult can start the picker once the permission is granted.
     */
    private void openMenu(View v, String type) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.popup_images, popup.getMenu());
        popup.getMenu().findItem(R.id
                .nv_remove).setVisible(type.equalsIgnoreCase("profile"));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                CharSequence title = item.getTitle();
                if (title.equals("Select From Gallery")) {
                    boolean result = Utility.checkPermission(MyTimelineActivityNative.this);
                    userChoosenTask = "Select From Gallery";
                    if (result) {
                        galleryIntent();
                    }
                } else if (title.equals("Camera")) {
                    boolean result = Utility.checkCameraPermission(MyTimelineActivityNative.this);
                    userChoosenTask = "Take Photo";
                    if (result) {
                        cameraIntent();
                    }
                } else if (title.equals("Remove")) {
                    removeApi();
                } else if (title.equals("Cancel")) {
                    popup.dismiss();
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * Asks the server to remove the logged-in user's profile picture. On a "success" message the
     * avatar reverts to the local placeholder, the Constant picture flag and URL are updated, and
     * the stored user data gets a default photo URL; any other message is toasted. A null body
     * throws inside the try and is only printed.
     */
    private void removeApi() {
        hideProgressBar();
        APIClient.getClient(this).create(ApiInterface.class).removeProfilePicture(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken()).enqueue(new Callback<RemoveProfilePictureResponse>() {
            @Override
            public void onResponse(Call<RemoveProfilePictureResponse> call, Response<RemoveProfilePictureResponse> response) {
                try {
                    hideProgressBar();
                    if (response.body().getMsg().equalsIgnoreCase("success")) {
                        Toast.makeText(MyTimelineActivityNative.this, "Profile Picture Removed", Toast.LENGTH_SHORT).show();
                        cvProfile.setImageDrawable(getResources().getDrawable(R.drawable.user));
                        Constant.isProfilePicChanged = true;
                        Constant.profilePicUrl = "https://res.cloudinary.com/demo/image/upload/w_100,h_100,c_thumb,g_face,r_20,d_avatar.png/non_existing_id.png";

                        User user = sharedPrefrences.getUserData();
                        user.setPhoto("https://res.cloudinary.com/demo/image/upload/w_100,h_100,c_thumb,g_face,r_20,d_avatar.png/non_existing_id.png");
                        prefrences.setUserData(user);
                    } else {
                        Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RemoveProfilePictureResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    /**
     * Sets the visible tab labels, since the pager adapter's titles are empty strings; it relies
     * on the two pages that setupViewPager adds.
     */
    private void setupTabIcons() {
        tabs.getTabAt(0).setText(R.string.photo_video);
        tabs.getTabAt(1).setText(R.string.post_title);
    }


    /**
     * Two pages, each given the session username, token and userID: index 0 is the image/video
     * fragment and index 1 the posts fragment, matching the labels in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new ImgVidNativeFragment(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), userID), "");
        adapter.addFrag(new MyPostNativeFragment(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), userID), "");
        viewPager.setAdapter(adapter);
    }

    /**
     * Requests the following, destination and tour counts on the io scheduler and handles them on
     * the main thread, where views may be touched. loadData starts it, so it runs after each
     * timeline response that reaches loadData.
     */
    private void timelineInfoLifeExperience() {
        apiInterface.getTimelineDataLifeExperAPI(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), userID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLifeExperience, MyTimelineActivityNative::logLifeExperienceError);
    }

    /**
     * Shows the loading views and requests the timeline details; handleTimelineProfile or
     * handleTimelineProfileError then runs on the main thread and hides them. castViews calls it,
     * and so does each follow click.
     */
    private void timelineInfoProfile() {
        showProgressbar();
        view_result_loading.setVisibility(GONE);
        loading_view.setVisibility(VISIBLE);
        Log.e("userId", "" + userID);
        apiInterface.getTimelineDataAPI1(sharedPrefrences.getUserData().getUsername(), sharedPrefrences.getUserData().getToken(), userID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTimelineProfile, this::handleTimelineProfileError);
    }

    /**
     * Chooses the endpoint from the flag the button had before the click: "0" sends a connection
     * request, any other value calls the remove endpoint. A send response with success 1 sets the
     * flag to "2" and relabels the button; a remove response whose message equals "Success"
     * exactly sets it to "1". Failures are logged, and a remove failure also shows a toast.
     */
    public void requestConnect(String wpUserId, String conFlag) {
        Log.d("REQUEST_CONNECT_", wpUserId + " " + preferences.getUserData().getWpuserid() + " ");

        if (conFlag.equalsIgnoreCase("0")) {

            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).sendConnectionRequest(wpUserId, preferences.getUserData().getUsername(),
                    preferences.getUserData().getToken()).enqueue(new Callback<SendConnectionRequestModel>() {
                @Override
                public void onResponse(Call<SendConnectionRequestModel> call, Response<SendConnectionRequestModel> response) {
                    Log.d("REQUEST_CONNECT_", "onResponse: ");
                    if (response.isSuccessful()) {
                        SendConnectionRequestModel sendConnection = response.body();
                        if (sendConnection != null) {
                            Log.d("REQUEST_CONNECT_", sendConnection.getSuccess().toString());
                            if (sendConnection.getSuccess() == 1) {
                                userProfile.setConnectionFlag("2");
                                updateConnectButton();
                            }
                            Log.d("REQUEST_CONNECT_", sendConnection.getMessage());
                        } else {
                            Log.e("REQUEST_CONNECT_", "response data null");
                        }
                    } else {
                        Log.e("REQUEST_CONNECT_", "unsuccessful");
                    }
                }

                @Override
                public void onFailure(Call<SendConnectionRequestModel> call, Throwable t) {
                    Log.e("REQUEST_CONNECT_", "failure" + t.getLocalizedMessage());
                }
            });
        } else {
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToRemoveConnect(wpUserId, preferences.getUserData().getUsername(),
                    preferences.getUserData().getToken()).enqueue(new Callback<RemoveConnectModel>() {
                @Override
                public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                    if (response.isSuccessful()) {
                        RemoveConnectModel removeConnect = response.body();
                        if (removeConnect != null) {
                            if (removeConnect.getMessage().equals("Success")) {
                                userProfile.setConnectionFlag("1");
                                updateConnectButton();
                            }
                            Log.d("REQUEST_CONNECT_", removeConnect.getMessage());
                        }
                    } else {
                        Log.e("REQUEST_CONNECT_", "onResponse: response.isSuccessful() == false");
                    }
                }

                @Override
                public void onFailure(Call<RemoveConnectModel> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "onFailure: ", Toast.LENGTH_LONG).show();
                    Log.e("REQUEST_CONNECT_", "onFailure: ");
                }
            });
        }
    }

    /**
     * Maps the connection flag to label and background: "0" Connect and "3" Request Received on
     * green, "1" Connected and "2" Request Sent on grey, "4" Blocked on green. Any other value
     * clears the label and keeps the old background. A switch on a null String throws
     * NullPointerException, so callers need a non-null flag.
     */
    private void updateConnectButton() {
        Log.d("Check_Updation", "updateConnectButton: " + userProfile.getConnectionFlag());
        String text;
        switch (userProfile.getConnectionFlag()) {
            case "0": {  //connect
                text = "Connect";
                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;
            }
            case "1": {  //connected
                text = "Connected";
                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            }
            case "2": {  //requested
                text = "Request Sent";
                liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                break;
            }
            case "3": {  //received
                text = "Request Received";
                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;
            }
            case "4": {
                text = "Blocked";
                liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                break;

            }
            default: {
                text = "";
                break;
            }
        }
        tvConnect.setText(text);
    }

    /**
     * Uploads a cover image with the session username and token as text parts. With a null file
     * the part built by the previous call is reused. On an "Uploaded" message the returned URL is
     * loaded into the cover view; any other message is only toasted.
     */
    private void updateCover(File file) {
        if (file != null) {
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.get("image/jpeg"), file);
            imageBody = okhttp3.MultipartBody.Part.createFormData("cover", file.getName(), requestFile);
        }
        HashMap<String, okhttp3.RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("username", requestBody(sharedPrefrences.getUserData().getUsername()));
        requestBodyMap.put("token", requestBody(sharedPrefrences.getUserData().getToken()));
        hideProgressBar();
        APIClient.getClient(this).create(ApiInterface.class).updateCover(imageBody, requestBodyMap).enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                if (response.body().getMsg().equalsIgnoreCase("Uploaded")) {
                    Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    Picasso.get().load(response.body().getUrl()).into(ivCover);
                } else {
                    Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<ImgResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    /**
     * Same upload as updateCover, except that the part is named "photo", the profile endpoint is
     * called and the returned image goes into the profile view.
     */
    private void updateProfile(File file) {
        if (file != null) {
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.get("image/jpeg"), file);
            imageBody = okhttp3.MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        }
        HashMap<String, okhttp3.RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("username", requestBody(sharedPrefrences.getUserData().getUsername()));
        requestBodyMap.put("token", requestBody(sharedPrefrences.getUserData().getToken()));
        hideProgressBar();
        APIClient.getClient(this).create(ApiInterface.class).profileImage(imageBody, requestBodyMap).enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                if (response.body().getMsg().equalsIgnoreCase("Uploaded")) {
                    Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    Picasso.get().load(response.body().getUrl()).into(cvProfile);
                } else {
                    Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<ImgResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    /**
     * Sends the opposite of the old status: old "1" unfollows by sending "0", old "0" follows by
     * sending "1". Only the follow path changes local state on success, setting the label to
     * Following and the status to "1"; the unfollow response is read and discarded. Any other
     * status sends nothing.
     */
    public void requestFollow(String wpUserId, String followStatus) {


        if (followStatus.equalsIgnoreCase("1")) {
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                    wpUserId,"0").enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    try {
                        Log.e("check_response", "test");
                        if (response.isSuccessful()) {
                            RequestToConnectModel requestToConnectModel = new RequestToConnectModel();
                            requestToConnectModel = response.body();
                            String reponseResultData = requestToConnectModel.getResult();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

                }
            });
        } else {
            if (followStatus.equalsIgnoreCase("0")) {
                APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                        wpUserId,"1").enqueue(new Callback<RequestToConnectModel>() {
                    @Override
                    public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                        Log.e("check_response", "test");
                        if (response.isSuccessful()) {

                            RequestToConnectModel requestToConnectModel = new RequestToConnectModel();
                            requestToConnectModel = response.body();
                            Log.e("responseData", response.body().toString());
                            tvFollow.setText(R.string.followings);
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


    }

    /**
     * Sends the same follow and unfollow requests as requestFollow for the seller button. A
     * successful follow updates the regular follow label and userProfile's status, not the seller
     * and chat buttons, which the click handler has already switched.
     */
    public void requestFollowSeller(String wpUserId, String followStatus) {


        if (followStatus.equalsIgnoreCase("1")) {
            APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                    wpUserId,"0").enqueue(new Callback<RequestToConnectModel>() {
                @Override
                public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                    try {
                        Log.e("check_response", "test");
                        if (response.isSuccessful()) {
                            RequestToConnectModel requestToConnectModel = new RequestToConnectModel();
                            requestToConnectModel = response.body();
                            String reponseResultData = requestToConnectModel.getResult();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

                }
            });
        } else {
            if (followStatus.equalsIgnoreCase("0")) {
                APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToPersonFollow(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                        wpUserId,"1").enqueue(new Callback<RequestToConnectModel>() {
                    @Override
                    public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                        Log.e("check_response", "test");
                        if (response.isSuccessful()) {

                            RequestToConnectModel requestToConnectModel = new RequestToConnectModel();
                            requestToConnectModel = response.body();
                            Log.e("responseData", response.body().toString());
                            tvFollow.setText(R.string.followings);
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


    }

    /**
     * Label and background for follow status "0" or "1"; null or any other value leaves the button
     * as it is.
     */
    private void updateFollowButton() {

        if (userProfile.getFollowStatus() != null) {
            if (userProfile.getFollowStatus().equals("0")) {
                tvFollow.setText(R.string.follow);
                liFollow.setBackgroundResource(R.drawable.button_background_1);
            } else if (userProfile.getFollowStatus().equals("1")) {
                tvFollow.setText(R.string.followings);
                liFollow.setBackgroundResource(R.drawable.button_background_2);
            }
        }
    }

    /**
     * Offers UnBlock when the flag is "4" and Block otherwise, including when the flag is null.
     */
    private void updateUserAction() {
        if (userProfile.getConnectionFlag() != null && userProfile.getConnectionFlag().equals("4")) {
            check_block_status.setText("UnBlock");
        } else {
            check_block_status.setText("Block");
        }
    }

    /**
     * Toggles blocking of planuserid, so it depends on loadData having run. After a successful
     * response the local state flips on the current flag: "4" becomes "1" with chat, connect and
     * follow clickable again; anything else becomes "4" with them greyed and not clickable.
     * updateUserAction then relabels the block item.
     */
    private void requestBlockUnblock() {

        APIClient.getClient(getApplicationContext()).create(ApiInterface.class).requestToBlockUnblock(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                planuserid).enqueue(new Callback<RemoveConnectModel>() {
            @Override
            public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                if (response.isSuccessful()) {
                    RemoveConnectModel removeConnect = response.body();
                    Log.e("responseData", removeConnect.getMessage());
                    if (userProfile.getConnectionFlag().equals("4")) {
                        userProfile.setConnectionFlag("1");
                        tvConnect.setText(R.string.connect);
                        UserChatMessage.setClickable(true);
                        UserChatMessage.setBackgroundResource(R.drawable.button_blue);
                        liConnect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                        liFollow.setBackgroundResource(R.drawable.button_background_1);
                        liFollow.setClickable(true);
                        liConnect.setClickable(true);
                    } else {
                        userProfile.setConnectionFlag("4");
                        tvConnect.setText(R.string.blocked_title);
                        UserChatMessage.setClickable(false);
                        UserChatMessage.setBackgroundResource(R.drawable.btn_request_sent_greay);
                        liConnect.setBackgroundResource(R.drawable.btn_request_sent_greay);
                        liFollow.setBackgroundResource(R.drawable.btn_request_sent_greay);
                        liFollow.setClickable(false);
                        liConnect.setClickable(false);
                    }
                    updateUserAction();
                }
            }

            @Override
            public void onFailure(Call<RemoveConnectModel> call, Throwable t) {

            }
        });
    }


    /**
     * Pager adapter keeping fragments and titles in two parallel lists filled by addFrag; a
     * position indexes both lists, so pages are added before the adapter is attached to the pager.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // Behavior value 0 is FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
            super(manager, 0);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Two-column friends grid for the iv_open toggle; each call creates a new adapter for the
     * given list.
     */
    private void setRecycler(ArrayList<TimelineResponse.TimelineData.TimelineFriend> friendList) {
        rvConnect.setLayoutManager(new GridLayoutManager(this, 2));
        ConnectionsAdapter timelineAdapter = new ConnectionsAdapter(this, friendList);
        rvConnect.setAdapter(timelineAdapter);
    }

    /**
     * Fills the header from the timeline response. It hides the loaders, starts the
     * life-experience request and loads the photos through Picasso. The guarded block sets
     * verification, counts, completeness, seller and online state and stores the ids used by chat,
     * block and the plan screen; an exception there is swallowed and skips the rest of that block.
     * The later part repeats the main fields unguarded, so a failure there reaches the RxJava
     * error consumer.
     */
    public void loadData(TimelineProfileResponse timelineResponse) {
        hideProgressBar();
        view_result_loading.setVisibility(GONE);
        loading_view.setVisibility(View.GONE);
        timelineInfoLifeExperience();

        // The profile photo is drawn twice, in the header avatar and the small photo view, both
        // resized to 100 by 100 pixels; the cover is resized to 300 by 150.
        RequestCreator profileRequest = Picasso.get().load(timelineResponse.getTimelineUserDetails().getProfilePhoto());
        profileRequest.resize(100, 100);
        profileRequest.placeholder(R.drawable.user);
        profileRequest.into(cvProfile);
        RequestCreator photoRequest = Picasso.get().load(timelineResponse.getTimelineUserDetails().getProfilePhoto());
        photoRequest.resize(100, 100);
        photoRequest.placeholder(R.drawable.user);
        photoRequest.into(cvPhoto);

        RequestCreator coverRequest = Picasso.get().load(timelineResponse.getTimelineUserDetails().getCoverPhoto());
        coverRequest.resize(300, 150);
        coverRequest.into(ivCover);
        ViewImageResource = timelineResponse.getTimelineUserDetails().getProfilePhoto();

        try {
            if (timelineResponse.getTimelineUserDetails().getVerificationStatus().equalsIgnoreCase("Not verified")) {
                ivVerified.setVisibility(View.GONE);
            } else {
                ivVerified.setVisibility(View.VISIBLE);
            }

            // A connection count of "0" swaps the grid for the empty placeholder; a non-zero count
            // hides the placeholder and leaves the grid's visibility to the privacy callback.
            // Followers work the same way, except that a non-zero count also shows the grid.
            if (timelineResponse.getTimelineUserDetails().getConnections().equalsIgnoreCase("0")) {
                view_img_connections_ll_count.setVisibility(VISIBLE);
                connections_grid_view_ll.setVisibility(GONE);
            } else {
                view_img_connections_ll_count.setVisibility(GONE);
            }
            if (timelineResponse.getTimelineUserDetails().getFollowers().equalsIgnoreCase("0")) {
                view_img_following_ll_count.setVisibility(VISIBLE);
                following_grid_view_ll.setVisibility(GONE);
            } else {
                view_img_following_ll_count.setVisibility(GONE);
                following_grid_view_ll.setVisibility(VISIBLE);
            }
            view_img_following_ll_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyTimelineActivityNative.this, TimelineFollowingListing.class);
                    intent.putExtra("IsMyTimeLine", "false");
                    intent.putExtra("userID", userID);
                    startActivity(intent);
                }
            });

            if (String.valueOf(timelineResponse.getTimelineUserDetails().getFilled_data()) == null) {
                sbProfile.setProgress(timelineResponse.getTimelineUserDetails().getProfile_completeness());
            } else {
                // A completeness of 0 or 100 hides the bar and its text; any other value shows
                // them. For 45 the bar shows 45 and the text reads "45%  Completed".
                if (timelineResponse.getTimelineUserDetails().getProfile_completeness() == 0 || timelineResponse.getTimelineUserDetails().getProfile_completeness() == 100) {

                    sbProfile.setVisibility(GONE);
                    complete_profile_txt.setVisibility(GONE);
                    sbProfile.setProgress(timelineResponse.getTimelineUserDetails().getProfile_completeness());
                } else {
                    sbProfile.setVisibility(VISIBLE);
                    complete_profile_txt.setVisibility(VISIBLE);
                    sbProfile.setProgress(timelineResponse.getTimelineUserDetails().getProfile_completeness());
                }
            }
            complete_profile_txt.setText(timelineResponse.getTimelineUserDetails().getProfile_completeness() + "%  Completed");
            // For a seller, follow status 1 shows chat and hides the seller-follow button and 0
            // does the reverse; for anyone else chat is shown. This replaces the visibility
            // castViews set from the access code.
            if (timelineResponse.getTimelineUserDetails().getOther_user_is_seller()) {
                if (timelineResponse.getTimelineUserDetails().getFollow_status() == 1) {
                    btn_follow_seller.setVisibility(GONE);
                    UserChatMessage.setBackgroundResource(R.drawable.button_background_1);
                    UserChatMessage.setVisibility(VISIBLE);
                } else if (timelineResponse.getTimelineUserDetails().getFollow_status() == 0) {
                    btn_follow_seller.setVisibility(VISIBLE);
                    UserChatMessage.setVisibility(GONE);
                }
            } else {
                btn_follow_seller.setVisibility(GONE);
                UserChatMessage.setVisibility(VISIBLE);
            }

            // Online status arrives as the strings "true" or "false"; any other value leaves the
            // label as it was.
            if (timelineResponse.getTimelineUserDetails().getIs_active().equals("true")) {
                check_live_status.setText(R.string.online);
                check_live_status.setTextColor(getResources().getColor(R.color.greencolor));
            } else if (timelineResponse.getTimelineUserDetails().getIs_active().equals("false")) {
                check_live_status.setText("");
            }
            copyProfileLink = timelineResponse.getTimelineUserDetails().getProfile_link();
            chatmemberUserId = timelineResponse.getTimelineUserDetails().getUserId();
            planuserid = timelineResponse.getTimelineUserDetails().getWp_user_id();
            tvTotal.setText("Users" + " (" + timelineResponse.getTimelineUserDetails().getRatingCount() + ")");
            suggesionuserName = timelineResponse.getTimelineUserDetails().getUsername();
            tvLocation.setText(timelineResponse.getTimelineUserDetails().getUserLocation());
            // Location is shown only when present and longer than one character; this may override
            // what the privacy callback set.
            if (timelineResponse.getTimelineUserDetails().getUserLocation() != null) {
                if (tvLocation.getText().toString().length() > 1) {
                    tvLocation.setVisibility(VISIBLE);
                } else {
                    tvLocation.setVisibility(GONE);
                }
            } else {
                tvLocation.setVisibility(GONE);
            }
            tvName.setText(timelineResponse.getTimelineUserDetails().getDisplayName());
            tvDes.setText(timelineResponse.getTimelineUserDetails().getDescription());
            tvMarital.setText(timelineResponse.getTimelineUserDetails().getMaritalStatus());
            tvHobby.setText(timelineResponse.getTimelineUserDetails().getHobby());
            tv_total_follow_btn.setText("" + timelineResponse.getTimelineUserDetails().getFollowers());
            tvBirth.setText(getAge(timelineResponse.getTimelineUserDetails().getDateOfBirth()) + " Years Old");

            tvFollowCount.setText(("(" + timelineResponse.getTimelineUserDetails().getFollowers() + ")"));
            tvConCount.setText(("(" + timelineResponse.getTimelineUserDetails().getConnections() + ")"));
            // Average rating: null or "0" shows 0.0; otherwise it is parsed as a float and printed
            // with one decimal in the default locale, so "4.66" displays as 4.7 while the stars
            // are set to 4.66.
            if (timelineResponse.getTimelineUserDetails().getAvgRating() == null) {
                tvRating.setText("0.0");
                rtBar.setRating(0.0f);
            } else {
                if (timelineResponse.getTimelineUserDetails().getAvgRating().equalsIgnoreCase("0")) {
                    tvRating.setText("0.0");
                    rtBar.setRating(0.0f);
                } else {
                    float ratings = Float.parseFloat(timelineResponse.getTimelineUserDetails().getAvgRating());
                    tvRating.setText(String.format("%.1f", ratings));
                    rtBar.setRating(ratings);
                }
            }
            // Rows are filled from highest to lowest: tvOne and sbOne take the 5-star count,
            // tvFive and sbFive the 1-star count. The bars receive raw counts, and setProgress
            // clamps a count above a bar's maximum to that maximum.
            tvOne.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar5());
            tvTwo.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar4());
            tvThree.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar3());
            tvFour.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar2());
            tvFive.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar1());
            tvFive.setText(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar1());


            sbOne.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar5()));
            sbTwo.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar4()));
            sbThree.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar3()));
            sbFour.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar2()));
            sbFive.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar1()));
        } catch (Exception e) {

        }
        // These assignments run even if the guarded block stopped early. userName is replaced
        // here, so reports and the review list use the timeline response's username, and tvTotal
        // is rewritten as the count followed by the localized total label.
        userName = timelineResponse.getTimelineUserDetails().getUsername();
        profileLink = timelineResponse.getTimelineUserDetails().getProfilePhoto();
        tvTotal.setText(timelineResponse.getTimelineUserDetails().getRatingCount() + " " + mContext.getString(R.string.total_title));
        tvLocation.setText(timelineResponse.getTimelineUserDetails().getUserLocation());
        tvName.setText(timelineResponse.getTimelineUserDetails().getDisplayName());
        tvDes.setText(timelineResponse.getTimelineUserDetails().getDescription());
        tv_total_follow_btn.setText("" + timelineResponse.getTimelineUserDetails().getFollowers());
        // Sets age, hobby and marital status with their visibility rules, replacing the plain
        // texts written in the guarded block.
        setAgeHobbyStatus(timelineResponse.getTimelineUserDetails());

        tvFollowCount.setText(("(" + timelineResponse.getTimelineUserDetails().getFollowers() + ")"));
        tvConCount.setText(("(" + timelineResponse.getTimelineUserDetails().getConnections() + ")"));
        if (timelineResponse.getTimelineUserDetails().getAvgRating() == null) {
            tvRating.setText("0.0");
            rtBar.setRating(0.0f);
        } else {
            if (timelineResponse.getTimelineUserDetails().getAvgRating().equalsIgnoreCase("0")) {
                tvRating.setText("0.0");
                rtBar.setRating(0.0f);
            } else {
                float ratings = Float.parseFloat(timelineResponse.getTimelineUserDetails().getAvgRating());
                tvRating.setText(String.format("%.1f", ratings));
                rtBar.setRating(ratings);

            }
        }


        // Each star count is parsed only when present; a non-numeric value throws
        // NumberFormatException, which leaves loadData.
        if (timelineResponse.getTimelineUserDetails().getTimelineRating().getStar5() != null) {
            sbOne.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar5()));
        }
        if (timelineResponse.getTimelineUserDetails().getTimelineRating().getStar4() != null) {
            sbTwo.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar4()));
        }
        if (timelineResponse.getTimelineUserDetails().getTimelineRating().getStar3() != null) {
            sbThree.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar3()));
        }
        if (timelineResponse.getTimelineUserDetails().getTimelineRating().getStar2() != null) {
            sbFour.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar2()));
        }
        if (timelineResponse.getTimelineUserDetails().getTimelineRating().getStar1() != null) {
            sbFive.setProgress(Integer.parseInt(timelineResponse.getTimelineUserDetails().getTimelineRating().getStar1()));
        }
    }

    /**
     * Shows age, hobby and marital status, hiding each one that is null or empty. Two rules
     * follow: with no birth date but both other fields, the hobby is hidden; with no marital
     * status but both other fields, the hobby text moves into the marital view. Those last checks
     * call equals on the values directly, so they need all three strings non-null.
     */
    private void setAgeHobbyStatus(TimelineProfileResponse.TimelineUserDetails userDetails) {
        tvMarital.setText(userDetails.getMaritalStatus());
        tvHobby.setText(userDetails.getHobby());
        // An empty or unparseable birth date gives age 0 here; the visibility check below hides
        // the empty case.
        tvBirth.setText(getAge(userDetails.getDateOfBirth()) + " Years Old");

        if (userDetails.getMaritalStatus() == null || userDetails.getMaritalStatus().equals("")) {
            tvMarital.setVisibility(View.GONE);
        } else {
            tvMarital.setVisibility(View.VISIBLE);
        }
        if (userDetails.getHobby() == null || userDetails.getHobby().equals("")) {
            tvHobby.setVisibility(View.GONE);
        } else {
            tvHobby.setVisibility(View.VISIBLE);
        }
        if (userDetails.getDateOfBirth() == null || userDetails.getDateOfBirth().equals("")) {
            tvBirth.setVisibility(View.GONE);
        } else {
            tvBirth.setVisibility(View.VISIBLE);
        }
        if (userDetails.getDateOfBirth().equals("") && !userDetails.getMaritalStatus().equals("") && !userDetails.getHobby().equals("")) {
            tvHobby.setVisibility(View.GONE);
        }
        if (userDetails.getMaritalStatus().equals("") && !userDetails.getDateOfBirth().equals("") && !userDetails.getHobby().equals("")) {
            tvMarital.setText(userDetails.getHobby());
            tvMarital.setVisibility(View.VISIBLE);
            tvHobby.setVisibility(View.GONE);
        }

    }

    /**
     * Writes the following, liked-destination and tour-package counts, in brackets such as "(12)"
     * for the small labels and with a leading space such as " 12" for the count buttons. The same
     * writes follow the try block unguarded, so an exception caught there is thrown again by the
     * second group and reaches logLifeExperienceError.
     */
    public void loadDataLifeExperience(TimelineLifeExperience timelineResponse) {
        try {
            tvFollower.setText(("(" + timelineResponse.getTimelineUserDetails().getFollowing_count() + ")"));
            tvDestiny.setText(("(" + timelineResponse.getTimelineUserDetails().getLiked_destinations_count() + ")"));
            tvPackage.setText(("(" + timelineResponse.getTimelineUserDetails().getTourpackages_count() + ")"));
            tv_total_following_btn.setText(" " + timelineResponse.getTimelineUserDetails().getFollowing_count());
            tv_total_like_btn.setText(" " + timelineResponse.getTimelineUserDetails().getLiked_destinations_count());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvFollower.setText(("(" + timelineResponse.getTimelineUserDetails().getFollowing_count() + ")"));
        tvDestiny.setText(("(" + timelineResponse.getTimelineUserDetails().getLiked_destinations_count() + ")"));
        tvPackage.setText(("(" + timelineResponse.getTimelineUserDetails().getTourpackages_count() + ")"));
        tv_total_following_btn.setText((" " + timelineResponse.getTimelineUserDetails().getFollowing_count() + ""));
        tv_total_like_btn.setText((" " + timelineResponse.getTimelineUserDetails().getLiked_destinations_count() + ""));


    }


    /**
     * For request code 123 with the first permission granted, starts the picker the user chose
     * before the prompt, as recorded in userChoosenTask. Other codes and denials do nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //if the permission is granted
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                    else if (userChoosenTask.equals("Select From Gallery"))
                        galleryIntent();
                }
                break;
        }
    }

    /**
     * Reports the given username with a reason text. A successful response shows a toast; failures
     * are silent.
     */
    public void reportUser(String reportedUsename, String message) {
        APIClient.getClient(getApplicationContext()).create(ApiInterface.class).reportUser(preferences.getUserData().getUsername(), preferences.getUserData().getToken(),
                reportedUsename, message).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                if (response.isSuccessful()) {
                    ReportModel reportModel = response.body();
                    Log.d("Response:", reportModel.getMsg());
                    Toast.makeText(getApplicationContext(), "User reported successfully", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * The block and unblock items both call requestBlockUnblock, which decides the direction from
     * the current connection flag; report opens the shared dialog. Dismissing the popup resets
     * userActionShowing to false.
     */
    private void initUserActionPopup() {
        popup = new PopupMenu(getApplicationContext(), liUserAction);

        popup.getMenuInflater()
                .inflate(R.menu.popup_user_action, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_mn_block:
                    case R.id.id_mn_unblock:
                        requestBlockUnblock();
                        break;
                    case R.id.id_mn_report:
                        dialog.show();
                        break;
                }
                return true;
            }
        });

        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                userActionShowing = false;
            }
        });
    }

    /**
     * Builds the report dialog once, full width, dismissible by back or an outside tap. The
     * free-text field appears only while the "other" option is selected; submit sends that text
     * for "other" and the selected option's label otherwise, reporting userName.
     */
    private void initReportDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_report_user);

        //noinspection ConstantConditions
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // initialise views
        tvSubmit = dialog.findViewById(R.id.tv_submit);
        ivClose = dialog.findViewById(R.id.iv_close);
        rdReport = dialog.findViewById(R.id.rd_report);
        etReason = dialog.findViewById(R.id.et_other);

        etReason.setVisibility(View.GONE);

        rdReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rdGrp, int optId) {
                if (optId == R.id.rb_report_other) {
                    etReason.setVisibility(View.VISIBLE);
                } else {
                    etReason.setVisibility(View.GONE);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = rdReport.getCheckedRadioButtonId();
                RadioButton rdCurrent = rdReport.findViewById(id);
                String reason = id == R.id.rb_report_other ? etReason.getText().toString() : rdCurrent.getText().toString();
                reportUser(userName, reason);
                dialog.dismiss();
            }
        });
    }

    /**
     * Gallery and camera menu for the sponsored-post image. Permission checks work as in openMenu:
     * when a check fails, userChoosenTask lets onRequestPermissionsResult start the picker later.
     * An exception in the camera branch falls through to the default case, which also returns
     * true.
     */
    public void show_popup_menu(final View view) {

        popupMenuView = new PopupMenu(this, view);
        popupMenuView.getMenuInflater().inflate(R.menu.menu_popup_menu_image, popupMenuView.getMenu());
        popupMenuView.show();
        popupMenuView.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.selectImage:
                        boolean result = Utility.checkPermission(MyTimelineActivityNative.this);
                        userChoosenTask = "Select From Gallery";

                        if (result)
                            galleryIntent();
                        return true;
                    case R.id.take_photo:
                        try {
                            boolean result1 = Utility.checkCameraPermission(MyTimelineActivityNative.this);
                            userChoosenTask = "Take Photo";

                            if (result1)
                                cameraIntent();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    default:
                        return true;
                }
            }
        });

    }

    /**
     * Uploads the sponsored post as multipart: the image under photo_or_video, and the session,
     * post text, sponsor flag "1" and the selected tier price as fields. On success the text is
     * cleared and the checkout page opens with the price, the returned post id, username and
     * token; on an unsuccessful response the activity finishes.
     */
    private void uploadProfileImage(File file) {
        progressBar_View_endoress.setVisibility(View.VISIBLE);
        HashMap<String, okhttp3.RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("username", getRequetBody(BaseActivity.prefrences.getUserData().getUsername()));
        requestBodyMap.put("token", getRequetBody(BaseActivity.prefrences.getUserData().getToken()));
        requestBodyMap.put("post_content", getRequetBody(add_txt_post_content.getText().toString()));
        requestBodyMap.put("sponser", getRequetBody("1"));
        requestBodyMap.put("sponsered_amount", getRequetBody(priceViewlikeCount));
        ProgressRequestBody fileBody = new ProgressRequestBody(file, MyTimelineActivityNative.this);
        okhttp3.MultipartBody.Part filePart = okhttp3.MultipartBody.Part.createFormData("photo_or_video", file.getName(), fileBody);
        APIClient.getClient(MyTimelineActivityNative.this).create(ApiInterface.class).uploadImageEndormentPostAPI(filePart, requestBodyMap)
                .enqueue(new Callback<ProfileUploadSuccess>() {
                    @Override
                    public void onResponse(Call<ProfileUploadSuccess> call, final Response<ProfileUploadSuccess> response) {
                        try {
                            if (response.isSuccessful()) {
                                add_txt_post_content.setText("");
                                String username = sharedPrefrences.getUserData().getUsername();
                                String token = sharedPrefrences.getUserData().getToken();
                                String post_id = response.body().getPost_id();
                                String checkOut_url = "";
                                checkOut_url = "https://www.myapp.example/English/wp-content/themes/bali/paypal/paypal_post_booster.php?action=process&price=" + priceViewlikeCount + "&post_id=" + post_id + "&username=" + username + "&token=" + token + "";
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkOut_url));
                                    // The intent is tied to a single browser package; if that
                                    // browser is missing, ActivityNotFoundException is caught, no
                                    // page opens, and the toast below still appears.
                                    intent.setPackage("com.android.chrome");
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                }
                                progressBar_View_endoress.setVisibility(View.GONE);
                                Toast.makeText(MyTimelineActivityNative.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                progressBar_View_endoress.setVisibility(View.GONE);
                                try {
                                    add_txt_post_content.setText("");
                                    finish();
                                } catch (Exception e) {
                                    Toast.makeText(MyTimelineActivityNative.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                        progressBar_View_endoress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Field body typed multipart/form-data, used for the sponsored-post fields; requestBody below
     * types the cover and profile fields as text/plain. Neither media type names a charset, so
     * OkHttp encodes the string as UTF-8.
     */
    public okhttp3.RequestBody getRequetBody(String param) {
        return okhttp3.RequestBody.create(okhttp3.MediaType.get("multipart/form-data"), param);
    }

    public okhttp3.RequestBody requestBody(String param) {
        return okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), param);
    }
}
