/*
 * Plays a vertical, page-by-page feed of videos taken from the launching intent, and builds one
 * ExoPlayer for whichever page the scroll offset points at, releasing the one before it. Around
 * the player it handles the actions the item adapter reports back (follow, unfollow, share,
 * report, close) and a bottom comment dialog with a top-level list and a reply pane, all talking
 * to the server through asynchronous Retrofit calls whose callbacks run on the main thread. The
 * video list, the current player and the comment dialog's views are fields shared by these calls,
 * so commentBox must have run before the comment loaders, edit and reply callbacks touch those
 * views. Shares download the video to a file and wait on a separate short-link task before opening
 * the chooser. A listener attached to each player counts playback events and asks Unity Ads for an
 * ad every few videos unless the signed-in user is on the server's test-account list.
 */
package com.brimelio.english;

import com.google.firebase.dynamiclinks.ShortDynamicLink;
import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.DetailVideoAdapter;
import com.brimelio.english.Adapter.SearchPeopleAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.ExceptionResponseModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.searchPeopleModel.SearchPeopleModel;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.Utility;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.vungle.warren.Vungle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for several sources: ExoPlayer events, the file download
 * helper, item and comment adapter callbacks, and Unity Ads initialization. Most of the
 * Player.Listener overrides below are empty; the playback logic that counts views for ads lives in
 * the separate listener that Set_Player adds to every new player.
 */
public class VideoDetailSlideActivity extends BaseActivity implements Player.Listener, FileDownloadListener,
        DetailVideoAdapter.Listener,
        VideoCommentAdapter.OnCommentPost,
        VideoSubCommentAdapter.OnSubCommentPost, IUnityAdsInitializationListener {

    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
    /**
     * Video captured by onReportSubmit when the user opens the report sheet on an item; the report
     * button handler in onCreate passes it to reportPopUP.
     */
    public VideoResponseModel.DataVideo adapdataVideo;
    /**
     * Adapter position captured together with adapdataVideo in onReportSubmit and passed on as
     * newPost when the report dialog opens.
     */
    public int adapterpos = 0;
    /**
     * Sheet holding the report button; onReportSubmit shows it and tapping the button hides it
     * again before the report dialog opens.
     */
    public LinearLayout bottom_popup_menu;
    /**
     * Video whose comment box was last opened through onComment; editComment and
     * addMainReplyCommentApi read it later to reload or reopen that same box, so it must be set
     * before those callbacks fire.
     */
    public VideoResponseModel.DataVideo videoData;
    /**
     * Counts page changes whose progress call was issued without an exception; the very first
     * change, from page -1, throws before reaching the increment and is not counted.
     */
    public int countSlide=0;

    private PublisherInterstitialAd interstitialAd;
    public TextView tv_suggested_flag_txt_view;
    public TextView tv_follow_showing_view;
    public RelativeLayout view_report_btn;
    private ProgressBar progressBar;
    /**
     * Taken from the intent's countcheck extra (0 if missing) and overwritten with the server
     * count fetched in onBackPressed.
     */
    public int countcheck;
    public ImageView iv_close_view;
    public RelativeLayout view_no_followed_banner;
    /**
     * Header views of the comment dialog that is currently open; commentBox rebinds them each time
     * it builds a dialog, and the count receiver, editComment and addMainCommentReplyApi write
     * through these fields, so they stay null until the first dialog is opened.
     */
    public TextView tvComment;
    public TextView tvCount;
    public ImageView dot;

    /**
     * Views of the reply pane inside the comment dialog, bound by commentBox and filled by
     * getSubCommentApi from the first comment in its response.
     */
    public TextView tv_name;
    public CircleImageView cv_user;
    public TextView tv_time,tv_comment_text,tv_like,tv_dislike,tv_reply_count,tv_add_comment;
    public ImageView iv_back,iv_more;

    /**
     * Panes of the comment dialog: progressbarLayout shows while the first comment load runs, and
     * lout_main_comment and lout_sub_comment are toggled so that only one of the two lists is
     * visible at a time.
     */
    public LinearLayout lout_main_comment,lout_sub_comment,progressbarLayout,lout_reply;
    public RecyclerView rv_sub_comment;
    public RecyclerView rvComment;
    /**
     * Created fresh by commentBox for the video being viewed; getSubCommentApi attaches it to
     * rv_sub_comment and refills it with each reply list.
     */
    public VideoSubCommentAdapter videoSubCommentAdapter;
    public SwipeRefreshLayout swipe_comment,swipe_sub_comment;
    /**
     * Static, so shared by every instance of this activity; it holds the count string from the
     * last successful comment post and is the value broadcast to the count receiver.
     */
    public static String commentCount="0";

    /**
     * Starts as the VideoID extra and is overwritten with "1" whenever one of the list-loading
     * handlers replaces the feed.
     */
    public String VideoID;
    public DetailVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView listDetailVideo;
    /**
     * Index of the item to start on, from the intent (0 if missing); onCreate scrolls there, the
     * list reloads overwrite it with pos, and setCommentsAdapter passes it to each new comment
     * adapter.
     */
    public int position;
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    public Context context;
    /**
     * Backing list of the pager. onCreate replaces this initial list with the one from the intent
     * and hands that reference to the adapter; the list loaders then clear and refill it in place
     * and call notifyDataSetChanged instead of assigning a new list.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    /**
     * Player for the page currently shown; Set_Player assigns a newly built one on every page
     * change, and onPause, onStop and onClose stop it.
     */
    public SimpleExoPlayer player;
    /**
     * Factory rebuilt on each Set_Player call and used to create the progressive media source for
     * that page's video URL.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;
    /**
     * Page index last handled by the scroll listener. It starts at -1 so the first computed page,
     * which is never negative, always counts as a change; callingSuggestedVideoAPI also sends it
     * as the page number of the list request, which is why the empty-feed fallback sets it to 2
     * first.
     */
    public int currentPage = -1;
    /**
     * Set to the same instance as player at the end of Set_Player, so Privious_Player can remove
     * listeners and release that player before the next page builds its own.
     */
    public SimpleExoPlayer privious_player;
    /**
     * Mediation ordinal for Unity Ads; showAdsUnity sends the current value and then increments
     * it, so the first ad reports 1, the second 2, and so on.
     */
    private int ordinal = 1;
    /**
     * True until getUserTestAds finds the signed-in user's id among the server's test accounts;
     * until that response arrives, ad checks see true.
     */
    private boolean canSeeAds = true;
    /**
     * Adapter for the tag list in the add-comment dialog, rebuilt over arraylistpeople each time
     * openAddCommentDialog with five arguments runs; getSearchPeopleList adds results to it.
     */
    public SearchPeopleAdapter searchPeopleAdapter;
    public ArrayList<UserResult> arraylistpeople = new ArrayList <>();
    /**
     * Comment dialog built by the latest commentBox call; setCommentsAdapter hands it to each new
     * VideoCommentAdapter.
     */
    public Dialog mainCommetDailog;

    /**
     * Shared by every player's listener, so the count of playback events carries over from one
     * page to the next; the listener in Set_Player compares it with 5 to decide when to request an
     * ad.
     */
    private int videoWatchCount=0;
    /**
     * Label of the radio button chosen in the report dialog, kept as a field because the send
     * button's lambda sets it across several branches.
     */
    public String  getValuereportResult = "";
    /**
     * Index found by the list loaders and copied into position; -1 until one of them has run.
     */
    public int pos= - 1;
    /**
     * Short link text, written only by the success branch of the short-link listener in onShare.
     */
    public String link = "";
    /**
     * Latest short-link task from onShare; DownloadTask.onPostExecute reads this field when the
     * download finishes, so a second share started in between makes the first download wait on the
     * newer link.
     */
    private Task<ShortDynamicLink> shareLinkTask;

    /**
     * Receives the local "UpdateCommentCount" broadcasts sent by addMainCommentApi and applies the
     * new count both to the open dialog's header and to every matching video in dataVideos, then
     * hands the list back to the adapter so the item's counter changes too.
     */
    private BroadcastReceiver mReceiverCommentsCount = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any failure aborts the whole update: a null or non-numeric count, or tvComment still
            // null because no comment box has been opened yet, throws before the list loop runs
            // and leaves dataVideos unchanged.
            try {
                    String countt = intent.getStringExtra("count");

                    // Singular only for counts of 1 or below: "12" shows "12 Comments", while "1"
                    // shows "1 Comment" and "0" shows "0 Comment".
                    if (Integer.parseInt(countt) > 1) {
                        tvComment.setText(countt + " Comments");
                    } else {
                        tvComment.setText(countt + " Comment");
                    }
                String idd = intent.getStringExtra("id");
                // The loop does not stop at the first hit, so every entry whose id matches,
                // ignoring case, gets the new count.
                for(int i = 0; i < dataVideos.size(); i++)
                {
                    if (idd.equalsIgnoreCase(dataVideos.get(i).getID()))
                    {
                        dataVideos.get(i).setCommentCount(Integer.parseInt(countt));
                    }
                }
                adapter.updateList(dataVideos);
            } catch (Exception e){e.printStackTrace();}
        }
    };


    /**
     * Sets up the pager from the intent's list, start position and countcheck, wires the adapter
     * with this activity as its listener, starts the test-ads lookup, and registers the
     * comment-count receiver. No player is built here; Set_Player runs only from the scroll
     * listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_slide);
        context = VideoDetailSlideActivity.this;
        dataVideos = new ArrayList<>();
        // Unity Ads is initialized before any call to showAdsUnity, using the game id from string
        // resources.
        UnityAds.initialize(this,getResources().getString(R.string.game_id_unity),true);

        view_no_followed_banner = findViewById(R.id.view_no_followed_banner);
        bottom_popup_menu = findViewById(R.id.bottom_popup_menu);
        view_report_btn = findViewById(R.id.view_report_btn);
        iv_close_view = findViewById(R.id.iv_close_view);
        tv_follow_showing_view = findViewById(R.id.tv_follow_showing_view);
        tv_suggested_flag_txt_view = findViewById(R.id.tv_suggested_flag_txt_view);
        progressBar = findViewById(R.id.progressBar_cyclic);

        Intent intent = getIntent();
        VideoID = intent.getStringExtra("VideoID");
        // Unchecked cast: the "arraylist" extra has to be an ArrayList of DataVideo, because the
        // adapter and every index lookup below read it as one.
        dataVideos = (ArrayList<VideoResponseModel.DataVideo>) intent.getSerializableExtra("arraylist");
        position = intent.getIntExtra("position",0);
        countcheck = intent.getIntExtra("countcheck",0);
        listDetailVideo = findViewById(R.id.listDetailVideo);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listDetailVideo.setLayoutManager(layoutManager);
        // Registering this activity as listener routes item actions back here, into onShare,
        // onComment, onFollow, onReportSubmit and the other adapter callbacks.
        adapter = new DetailVideoAdapter(this, dataVideos);
        adapter.addListener(this);
        listDetailVideo.setAdapter(adapter);
        listDetailVideo.setHasFixedSize(false);

        // The test-ads check runs in the background; playback events counted before its response
        // arrives still see canSeeAds as true.
        getUserTestAds();
        prepareAds();

        // Both branches hide the banner and show the list, so countcheck does not change the
        // starting view.
        if (countcheck > 0) {
            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);
        } else {
            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);
        }

        // The snap helper settles every fling on a single full-height item, which is what lets the
        // scroll listener turn a raw offset into a page index by plain division.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(listDetailVideo);

        view_report_btn.setOnClickListener(v -> {
            bottom_popup_menu.setVisibility(View.GONE);
            reportPopUP(adapdataVideo, adapterpos);
        });

        // Marks this label as selected by making it 13sp and bold and the other 10sp and normal,
        // after pausing the current player; the list itself is not reloaded here.
        tv_follow_showing_view.setOnClickListener(v -> {
            try {
                if (player != null)
                    player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);
            tv_follow_showing_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_suggested_flag_txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv_follow_showing_view.setTypeface(null, Typeface.BOLD);
            tv_suggested_flag_txt_view.setTypeface(null, Typeface.NORMAL);
        });

        // Mirror of the handler above with the two labels' sizes and weights swapped.
        tv_suggested_flag_txt_view.setOnClickListener(v -> {
            try {
                if (player != null)
                    player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);
            tv_follow_showing_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv_suggested_flag_txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv_suggested_flag_txt_view.setTypeface(null, Typeface.BOLD);
            tv_follow_showing_view.setTypeface(null, Typeface.NORMAL);
        });

        iv_close_view.setOnClickListener(v -> finish());


        // All playback switching is driven from here: every scroll step recomputes the page and,
        // when it differs from currentPage, reports progress for the old page, releases the old
        // player and builds the new one.
        listDetailVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Integer division floors the offset: with an item height of 1920 px, offsets 3840
                // to 5759 all give page 2, so the player switches only once the offset reaches
                // 5760 and page 3 fills the view.
                int newCurrentPage = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                if (newCurrentPage != currentPage) {


                    try {
                        // Progress is reported for the page being left, using the old player's
                        // position and duration. On the first change currentPage is -1, so
                        // dataVideos.get(-1) throws and the empty catch skips the report.
                        callVideoSecondsAPI(player.getCurrentPosition(), player.getDuration(), dataVideos.get(currentPage));
                        countSlide++;
                        Log.wtf("SCROLL", currentPage + "");
                        Log.wtf("SCROLL", newCurrentPage + "");
                    } catch (Exception e) {
                        // ignored: the player may not be set up yet
                    }


                    // Order matters: currentPage must be updated before Set_Player reads it, and
                    // Privious_Player must release the old instance before Set_Player overwrites
                    // privious_player with the new one, or the new player would be the one
                    // released.
                    currentPage = newCurrentPage;
                    Privious_Player();
                    Set_Player(currentPage);

                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Jumps straight to the tapped item; the page index for it is then worked out by the
        // scroll listener from the resulting offset.
        listDetailVideo.scrollToPosition(position);

        // The action string must match the one addMainCommentApi broadcasts; the receiver stays
        // registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverCommentsCount, new IntentFilter("UpdateCommentCount"));

    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot be called once the activity's
        // views are torn down.
        if (mReceiverCommentsCount != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverCommentsCount);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping rather than pausing ends playback of the current player; the instance itself is
        // released later by Privious_Player on the next page change or back press.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop repeats the stop from onPause, so whichever lifecycle step comes first halts
        // playback and the second call finds it already stopped.
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Sends followerRequest with flag "0" for the video's author. Only an action of "Unfollowed",
     * compared ignoring case, shows success; any other action shows the retry message, while
     * non-2xx responses and network failures show nothing.
     */
    private void UnFollowApi(VideoResponseModel.DataVideo dataVideos){
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.followerRequest(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), dataVideos.getPostAuthor(),"0");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getAction().equalsIgnoreCase("Unfollowed")){
                        Toast.makeText(VideoDetailSlideActivity.this, "Unfollowed successfully.", Toast.LENGTH_LONG).show();

                    }else {
                        Toast.makeText(VideoDetailSlideActivity.this, "Could not unfollow, try again later.", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends followerRequest with flag "1" for the video's author. An action of "followed" or
     * "Following", ignoring case, shows the same success message; any other action, a non-2xx
     * response or a failure shows nothing.
     */
    private void followApi(VideoResponseModel.DataVideo dataVideos){
ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
Call<CommentPostResponse> call = apiInterface.followerRequest(prefrences.getUserData().getUsername(),
        prefrences.getUserData().getToken(), dataVideos.getPostAuthor(),"1");

        call.enqueue(new Callback<CommentPostResponse>() {
    @Override
    public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getAction().equalsIgnoreCase("followed")){
                Toast.makeText(VideoDetailSlideActivity.this, "Followed successfully.", Toast.LENGTH_LONG).show();

            }else if (response.body().getAction().equalsIgnoreCase("Following")){
                Toast.makeText(VideoDetailSlideActivity.this, "Followed successfully.", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onFailure(Call<CommentPostResponse> call, Throwable t) {
    }
});
    }

    /**
     * Public variant that sends the same flag-"1" request as followApi and handles the response
     * the same way.
     */
    public void FollowingCountIncreseAPI(VideoResponseModel.DataVideo dataVideos){
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.followerRequest(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), dataVideos.getPostAuthor(),"1");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getAction().equalsIgnoreCase("followed")){
                        Toast.makeText(VideoDetailSlideActivity.this, "Followed successfully.", Toast.LENGTH_LONG).show();

                    }else if (response.body().getAction().equalsIgnoreCase("Following")){
                        Toast.makeText(VideoDetailSlideActivity.this, "Followed successfully.", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Reports how far the current player got in this video, then stops it and finishes the
     * activity; player must be non-null, so this relies on a page having been set up first.
     */
    @Override
    public void onClose(VideoResponseModel.DataVideo videoData) {
        callVideoSecondsAPI(player.getCurrentPosition(), player.getDuration(), videoData);
        player.stop();
        finish();
    }


    /**
     * Starts three asynchronous jobs at once: the share counter, the video download, and the short
     * link. The download either uses the watermarked link directly or first asks the server for a
     * link to the attachment, and its onPostExecute later waits on the short-link task before
     * opening the chooser.
     */
    @Override
    public void onShare(VideoResponseModel.DataVideo videoData) {
        callVideShareApi(videoData.getID());
        // A null watermark link also takes this branch, because equalsIgnoreCase returns false for
        // null; DownloadTask then fails to build the URL and ends with the retry toast.
        if (!"".equalsIgnoreCase(videoData.getWatermark_video_link())) {
            progressBar.setVisibility(View.VISIBLE);
            new DownloadTask().execute(videoData.getWatermark_video_link());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = APIClient.getClient(VideoDetailSlideActivity.this).create(ApiInterface.class);
            // The server is given the video id and its attachment URL and replies with the link
            // that is then downloaded.
            Call<VideoClickResponse> call = apiInterface.uploadVideoOtherApp(videoData.getID(), videoData.getMetaVideo().getAttachmentUrl());
            call.enqueue(new Callback<VideoClickResponse>() {
                @Override
                public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                    if (response.isSuccessful()) {
                        // The progress bar shown above stays up through the download and is hidden
                        // in DownloadTask.onPostExecute.
                        new DownloadTask().execute(response.body().getLink());

                    } else {
                        Toast.makeText(VideoDetailSlideActivity.this, "try again Later..", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoClickResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        // The short link is built alongside the download. link is written only when this task
        // succeeds. onPostExecute waits for this task and takes the link from its result.
        tc.j_2 dynamicLinks = (tc.j_2) sc.a_2.a();
        c8.i_2 linkBuilder = new c8.i_2(dynamicLinks);
        // The deep link is the fixed link text with the video id appended at the end, so each
        // video gets its own short link.
        linkBuilder.H(Uri.parse(
                "https://links.example/videoplayerListlinkid="+videoData.getID()));
        linkBuilder.G();
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.brimelio.english");
        androidParameters.putInt("amv", 3);
        ((Bundle) linkBuilder.d).putAll(androidParameters);

        Task<ShortDynamicLink> shortLinkTask = linkBuilder.m();
        // Stored before this method returns, so any DownloadTask started above finds it set when
        // onPostExecute runs later on the main thread.
        shareLinkTask = shortLinkTask;

        // Passing the activity scopes the listener to it: the Tasks API drops an activity-scoped
        // listener when the activity stops, so a link finished after that is not recorded.
        shortLinkTask.addOnCompleteListener(this, new OnCompleteListener <ShortDynamicLink>() {
            @Override
            public void onComplete(Task <ShortDynamicLink> task) {
                if (task.isSuccessful()) {

                        // Short link created
                         Uri url = task.getResult().getShortLink();
                         Log.d("DynamicLinkCreated",url.toString());
                         link =  url.toString();

                }

            }
        });
    }

    /**
     * Required by IUnityAdsInitializationListener; both the success and failure callbacks do
     * nothing.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    /**
     * Downloads a video URL to a fixed file in the public Downloads folder, then shares it through
     * FileProvider together with the short link. Every run writes the same file name, so a later
     * share overwrites the file of an earlier one.
     */
    public class DownloadTask extends AsyncTask <String, String, String> {

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // Only the first argument is read; onShare always passes exactly one URL.
            String urlVideo = params[0];
            try {
                // Target is a My_Video folder under the public Downloads directory; mkdir creates
                // only that last folder and its result is not checked.
                String pathVideo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";
                File nuevoDir = new File(pathVideo);
                nuevoDir.mkdir();

                URL url = new URL(urlVideo);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                conexion.getContentLength();
                // Fixed file name; the path returned below rebuilds the same name, and
                // onPostExecute relies on the two matching.
                File file = new File(nuevoDir, "video_view.mp4");
                Log.e("ReportMessageActivity", "PATh:" + nuevoDir);
                if (!nuevoDir.exists())
                    nuevoDir.mkdir();
                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(file)) {
                    byte buff[] = new byte[1024 * 4];
                    int data = 0, totalData = 0;

                    // read returns -1 only at end of stream, and each pass writes exactly the
                    // bytes just read: a 10,000-byte file arrives as 4096, 4096 and 1808 bytes,
                    // then -1, leaving totalData at 10,000.
                    while ((data = input.read(buff)) != -1) {
                        totalData += data;
                        output.write(buff, 0, data);
                        Log.e("ReportMessageActivity", "Descargando: " + totalData);
                    }

                    // These explicit closes run before try-with-resources closes the same streams
                    // again; a second close has no effect under the Closeable contract.
                    input.close();
                    output.close();
                }
                return nuevoDir.getAbsolutePath() + File.separator + "video_view.mp4";

            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // An empty string is the failure signal; onPostExecute checks for it before touching
            // the file.
            return "";
        }

        @Override
        public void onPostExecute(String path) {
            try {
                // Hidden first so the spinner goes away even when building the share intent throws
                // below.
                progressBar.setVisibility(View.GONE);
                // Empty path means the download threw; the user gets a retry toast and nothing is
                // shared.
                if ("".equals(path)) {
                    Toast.makeText(VideoDetailSlideActivity.this, "try again Later..", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("ReportMessageActivity", "PATh:" + path);
                // getUriForFile throws IllegalArgumentException for a file outside the paths
                // configured for this authority; that exception lands in the catch below, after
                // the spinner has already been hidden.
                Uri uri = FileProvider.getUriForFile(VideoDetailSlideActivity.this, "com.brimelio.english.provider", new File(path));

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                shareIntent.setType("video/mp4");
                // setFlags replaces any existing flags with the read grant, which lets the
                // receiving app open the content URI without storage permission.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                // Adding a listener to a task that has already finished still calls it, so the
                // chooser opens whether the link arrived before or after the download; a failed
                // link task shares the video with empty text. Because the listener is scoped to
                // the activity, it is dropped if the activity stops first.
                shareLinkTask.addOnCompleteListener(VideoDetailSlideActivity.this, task -> {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, task.isSuccessful() ? task.getResult().getShortLink().toString() : "");
                    startActivity(Intent.createChooser(shareIntent, "share video"));
                });
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Remembers the video so later reply and edit callbacks can reopen or reload its comment box,
     * then opens that box.
     */
    @Override
    public void onComment(VideoResponseModel.DataVideo videoData) {
        this.videoData=videoData;
        commentBox(videoData);


    }


    /**
     * The adapter's parentId is sent as the third value of the like/dislike request; the position
     * is not forwarded.
     */
    @Override
    public void onCommentLikeORDislike(String feedId, String commentId, String parentId, int postion) {
        Log.e("Marlow",feedId+"     "+commentId+"       "+parentId);
        likeDislikeComment(feedId,commentId,parentId,postion);
    }
    @Override
    public void onFollow(VideoResponseModel.DataVideo videoData) {
        followApi(videoData);
    }

    @Override
    public void onUnFollow(VideoResponseModel.DataVideo videoData) {
        UnFollowApi(videoData);
    }

    /**
     * Loads page "1" of the followed-users feed and, when it has videos, replaces dataVideos in
     * place and persists it. An empty list or a null body falls back to the suggested feed, loaded
     * as page 2 through currentPage.
     */
    @Override
    public void onFollowingClickVideo(VideoResponseModel.DataVideo videoData) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoResponseModel> call = apiInterface.video_list_followed_user(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(1));
        call.enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    // A body with a null video list would throw here; the code assumes the server
                    // always sends a list, possibly empty.
                    if (response.body().getDataVideos().size() != 0) {
                        if (dataVideos.size() > 0)
                            dataVideos.clear();
                        dataVideos.addAll(response.body().getDataVideos());
                        adapter.notifyDataSetChanged();

                        VideoID = "1";
                        for (int i = 0; i < dataVideos.size(); i++) {
                            if (dataVideos.get(i).getID().equals(dataVideos.get(i).getID())) {
                                pos = i;
                                break;
                            }
                        }
                        position = pos;
                        // The refreshed list is saved to preferences so other screens reading
                        // setVideosData see the same feed.
                        prefrences.setVideosData(dataVideos);


                    } else {
                        progressBar.setVisibility(View.GONE);
                        // Setting currentPage both selects page 2 for callingSuggestedVideoAPI and
                        // changes the value the scroll listener compares against, so the next
                        // scroll to page 2 is not treated as a page change.
                        currentPage = 2;
                        callingSuggestedVideoAPI();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    currentPage = 2;
                    callingSuggestedVideoAPI();
                }
            }

            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads page "2" of the suggested feed and replaces dataVideos in place when it has entries;
     * an empty list leaves the current feed as it is, with the spinner hidden.
     */
    @Override
    public void onSuggestedClickVideo(VideoResponseModel.DataVideo videoData) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoResponseModel> call = apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(2));
        call.enqueue(new Callback <VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response <VideoResponseModel> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getDataVideos().size() != 0) {
                        if (dataVideos.size() > 0)
                            dataVideos.clear();
                        dataVideos.addAll(response.body().getDataVideos());
                        adapter.notifyDataSetChanged();

                        VideoID = "1";
                        for (int i = 0; i < dataVideos.size(); i++) {
                            if (dataVideos.get(i).getID().equals(dataVideos.get(i).getID())) {
                                pos = i;
                                break;
                            }
                        }
                        position = pos;
                        prefrences.setVideosData(dataVideos);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call <VideoResponseModel> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
    }


    /**
     * Only records which item and position are being reported and shows the report sheet; the
     * report itself is sent from reportPopUP once the user picks a reason.
     */
    @Override
    public void onReportSubmit(VideoResponseModel.DataVideo videoData, int post) {
        bottom_popup_menu.setVisibility(View.VISIBLE);
        adapdataVideo=videoData;
        adapterpos=post;
    }


    /**
     * Sends the chosen reason for the video id. On success the first video with that id is dropped
     * from dataVideos and the server message is shown; a non-2xx response does nothing, and a
     * network failure shows a generic error.
     */
    private void reportApi(String videoIDD, String getValuereportResult, int newPost) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <ReportPostResponse> call = apiInterface.reportPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoIDD, getValuereportResult);
        call.enqueue(new Callback <ReportPostResponse>() {
            @Override
            public void onResponse(Call <ReportPostResponse> call, Response <ReportPostResponse> response) {
                if (response.isSuccessful()) {
                    dataVideos.remove(videoIDD);
                    // The reported video is removed wherever it is in the list when the
                    // response arrives.
                    for (int i = 0; i < dataVideos.size(); i++) {
                        if (videoIDD.equals(dataVideos.get(i).getID())) {
                            dataVideos.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call <ReportPostResponse> call, Throwable t) {
                Toast.makeText(VideoDetailSlideActivity.this, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Positions are ExoPlayer milliseconds sent as strings, total first and then current: 4.5 s
     * into a 12 s clip sends "12000" and "4500". If the duration is unknown ExoPlayer returns
     * C.TIME_UNSET, a large negative number, and that value is sent as it is. The response is not
     * acted on.
     */
    private void callVideoSecondsAPI(long curr_second, long tota_sec, final VideoResponseModel.DataVideo dataVideo) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <VideoClickResponse> call = apiInterface.recordVideoPlayProgress(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getID(), Long.toString(tota_sec),Long.toString(curr_second) );
        call.enqueue(new Callback <VideoClickResponse>() {
            @Override
            public void onResponse(Call <VideoClickResponse> call, Response <VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success"))
                    {

                    }
                }
            }

            @Override
            public void onFailure(Call <VideoClickResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Records one social share for the video under the fixed type "social"; onShare calls it
     * before the download starts, so the share is counted even if the download or chooser later
     * fails.
     */
    private void callVideShareApi(String videoIDD) {


        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <VideoClickResponse> call = apiInterface.recordSocialShare(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoIDD,"social");
        call.enqueue(new Callback <VideoClickResponse>() {
            @Override
            public void onResponse(Call <VideoClickResponse> call, Response <VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success"))
                    {

                    }
                }
            }

            @Override
            public void onFailure(Call <VideoClickResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Records a view of the video; Set_Player calls it once for each player it builds, so
     * returning to a page counts again.
     */
    private void callVideoClickApi(String videoIDD) {

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <VideoClickResponse> call = apiInterface.recordVideoClick(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoIDD);
        call.enqueue(new Callback <VideoClickResponse>() {
            @Override
            public void onResponse(Call <VideoClickResponse> call, Response <VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success"))
                    {

                    }
                }
            }

            @Override
            public void onFailure(Call <VideoClickResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Removes this activity as a listener and releases the last player built by Set_Player,
     * freeing its decoder and network resources; it does nothing before the first page has been
     * set up.
     */
    public void Privious_Player() {

        if (privious_player != null) {
            privious_player.removeListener(VideoDetailSlideActivity.this);
            privious_player.release();

        }

    }

    /**
     * Fetches the suggested feed using currentPage as the page number and, when it has entries,
     * replaces dataVideos in place, recalculates position and persists the list.
     */
    private void callingSuggestedVideoAPI() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <VideoResponseModel> call = apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage));
        call.enqueue(new Callback <VideoResponseModel>() {
            @Override
            public void onResponse(Call <VideoResponseModel> call, Response <VideoResponseModel> response) {
                if (response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getDataVideos().size() != 0) {
                        if (dataVideos.size() > 0)
                            dataVideos.clear();
                        dataVideos.addAll(response.body().getDataVideos());
                        adapter.notifyDataSetChanged();

                        VideoID = "1";
                        for (int i = 0; i < dataVideos.size(); i++) {
                            if (dataVideos.get(i).getID().equals(dataVideos.get(i).getID())) {
                                pos = i;
                                break;
                            }
                        }
                        position = pos;
                        prefrences.setVideosData(dataVideos);


                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call <VideoResponseModel> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty hooks: ad setup here and BaseActivity's init methods below have no body, and all setup
     * happens directly in onCreate.
     */
    private void prepareAds() {
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * The activity-level state callback is empty; the state handling that counts views for ads is
     * in the listener created inside Set_Player.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    /**
     * Reloads page 1 of the suggested feed without a spinner and replaces dataVideos when it has
     * entries; failures and empty results are silent.
     */
    private void SugeestedVideocallingViewAPI() {

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <VideoResponseModel> call = apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(1));
        call.enqueue(new Callback <VideoResponseModel>() {
            @Override
            public void onResponse(Call <VideoResponseModel> call, Response <VideoResponseModel> response) {
                if (response.body() != null) {
                    if (response.body().getDataVideos().size() != 0) {
                        if (dataVideos.size() > 0)
                            dataVideos.clear();
                        dataVideos.addAll(response.body().getDataVideos());
                        adapter.notifyDataSetChanged();
                        prefrences.setVideosData(dataVideos);
                    }
                }
            }

            @Override
            public void onFailure(Call <VideoResponseModel> call, Throwable t) {
            }
        });
    }

    /**
     * Bottom sheet for writing a new top-level comment on videoID. The header views passed in are
     * handed to addMainCommentApi so the count in the dialog underneath changes once the post
     * succeeds.
     */
    private void openAddCommentDialog(String videoID,TextView tvCount,ImageView dot,TextView tvComment,VideoResponseModel.DataVideo dataVideo) {

        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        ListView ll;
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        ll = dialog.findViewById(R.id.tag_another_username);
        // The tag list gets a new adapter over arraylistpeople; getSearchPeopleList adds results
        // to whichever adapter is current.
        searchPeopleAdapter = new SearchPeopleAdapter(this,arraylistpeople);
        ll.setAdapter(searchPeopleAdapter);

        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        // With no profile data the model is null and Glide shows the placeholder; caching is
        // turned off so a changed profile photo appears the next time the dialog opens.
        Glide.with(this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);

        // The sheet is dismissed before the post is sent, so a failed post loses the typed text.
        iv_send.setOnClickListener(v -> {
            dialog.dismiss();
            addMainCommentApi(videoID, et_comment.getText().toString(),tvCount,dot,tvComment,dataVideo);
            dialog.dismiss();
        });

        et_comment.requestFocus();
        // The three callbacks run in order for each edit, and afterTextChanged runs last, so the
        // send button ends up visible exactly when the field is not empty: deleting the final
        // character leaves length 0 and hides it.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);


            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    iv_send.setVisibility(View.GONE);
                else
                    iv_send.setVisibility(View.VISIBLE);



            }

        });
        // Once the field gains focus the window resizes for the keyboard, keeping the field and
        // send button visible above it.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Builds the full comment dialog for a video and binds its views into the activity's fields,
     * so later asynchronous callbacks write into the most recently opened dialog. It shows a
     * spinner and starts the first comment load, then wires refresh, back and close actions.
     */
    public void commentBox(VideoResponseModel.DataVideo dataVideo) {
        Dialog mainCommentDailog = new Dialog(this, R.style.YourCustomStyle);
        Window window = mainCommentDailog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        mainCommentDailog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainCommentDailog.setTitle(null);
        mainCommentDailog.setContentView(R.layout.comment_dialog);

        // Stored so setCommentsAdapter can pass this dialog to each new comment adapter; the views
        // are then looked up through the stored field.
        mainCommetDailog=mainCommentDailog;
        RelativeLayout rl_count=mainCommentDailog.findViewById(R.id.rl_count);
        tvCount=mainCommetDailog.findViewById(R.id.tv_count);
        dot=mainCommetDailog.findViewById(R.id.dot);
        tvComment=mainCommetDailog.findViewById(R.id.tv_comment);
        ImageView iv_close=mainCommetDailog.findViewById(R.id.iv_close);
        ImageView iv_close1=mainCommetDailog.findViewById(R.id.iv_close1);
        EditText tv_add_comment_main=mainCommetDailog.findViewById(R.id.tv_add_comment_main);
        CircleImageView cv_mine_sub=mainCommetDailog.findViewById(R.id.cv_mine_sub);
        CircleImageView cv_mine=mainCommetDailog.findViewById(R.id.cv_mine);
        swipe_comment=mainCommetDailog.findViewById(R.id.swipe_comment);
        swipe_sub_comment=mainCommetDailog.findViewById(R.id.swipe_sub_comment);
        lout_main_comment=mainCommetDailog.findViewById(R.id.lout_main_comment);
        lout_sub_comment=mainCommetDailog.findViewById(R.id.lout_sub_comment);
        progressbarLayout=mainCommetDailog.findViewById(R.id.progressbarLayout);
        rv_sub_comment=mainCommetDailog.findViewById(R.id.rv_sub_comment);
        tv_name=mainCommetDailog.findViewById(R.id.tv_name);
        cv_user=mainCommetDailog.findViewById(R.id.cv_user);
        tv_time=mainCommetDailog.findViewById(R.id.tv_time);
        tv_comment_text=mainCommetDailog.findViewById(R.id.tv_comment_text);
        tv_like=mainCommetDailog.findViewById(R.id.tv_like);
        tv_dislike=mainCommetDailog.findViewById(R.id.tv_dislike);
        tv_reply_count=mainCommetDailog.findViewById(R.id.tv_reply_count);
        iv_back=mainCommetDailog.findViewById(R.id.iv_back);
        iv_more=mainCommetDailog.findViewById(R.id.iv_more);
        tv_add_comment=mainCommetDailog.findViewById(R.id.tv_add_comment);
        lout_reply=mainCommetDailog.findViewById(R.id.lout_reply);

        Glide.with(VideoDetailSlideActivity.this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine_sub);
        // This avatar uses an error drawable instead of a placeholder, so it stays empty while
        // loading and shows the default picture only if the load fails or the photo is null.
        Glide.with(VideoDetailSlideActivity.this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .error(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        // Only the spinner is visible until getCommentsApi answers; both of its callbacks hide the
        // spinner and show the main list.
        progressbarLayout.setVisibility(View.VISIBLE);
        lout_main_comment.setVisibility(View.GONE);
        lout_sub_comment.setVisibility(View.GONE);

        rvComment=mainCommentDailog.findViewById(R.id.rv_comment);
        LinearLayoutManager    layoutManager = new LinearLayoutManager(VideoDetailSlideActivity.this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(layoutManager);
        // This local shadows the field of the same name, but both point at the same view of this
        // dialog, so the layout manager set here is the one getSubCommentApi's adapter uses.
        RecyclerView rv_sub_comment=mainCommentDailog.findViewById(R.id.rv_sub_comment);
        LinearLayoutManager    layoutManager2 = new LinearLayoutManager(VideoDetailSlideActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_sub_comment.setLayoutManager(layoutManager2);
        // The request is sent before the sub-comment adapter and listeners below are set, which is
        // fine because Retrofit delivers its callback on the main thread only after this method
        // returns.
        getCommentsApi(dataVideo.getID(),tvCount,dot,tvComment,dataVideo);
        videoSubCommentAdapter=new VideoSubCommentAdapter(this,prefrences.getUserData(),dataVideo.getID(),VideoDetailSlideActivity.this);

        tv_add_comment_main.setOnClickListener(v -> {
            openAddCommentDialog(dataVideo.getID(),tvCount,dot,tvComment,dataVideo);
        });

         // Pull-to-refresh uses the loader that clears the refresh indicator in both its success
         // and failure paths.
         swipe_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
             @Override
             public void onRefresh() {
                 getPulltoRefreshCommentsApi(dataVideo.getID(),tvCount,dot,tvComment,dataVideo);
             }
         });
        // Back only switches panes; the reply pane's contents stay in the adapter until the next
        // getSubCommentApi refills it.
        iv_back.setOnClickListener(v -> {
            lout_sub_comment.setVisibility(View.GONE);
            lout_main_comment.setVisibility(View.VISIBLE);
        });
        // Both close buttons dismiss the same dialog; the activity's view fields keep pointing at
        // its views afterwards.
        iv_close.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                  mainCommentDailog.dismiss();
            }
        });
        iv_close1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                mainCommentDailog.dismiss();
            }

        });


        mainCommentDailog.setCanceledOnTouchOutside(true);
        mainCommentDailog.show();
    }

    /**
     * Bottom sheet prefilled with an existing comment; sending dismisses the sheet and passes the
     * new text to editComment for the comment id given.
     */
    private void openEditCommentDialog(String feedId, String subCommentId, String comment) {

        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        Glide.with(this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        et_comment.setText(comment);
        // The sheet is dismissed before the edit is sent, so a failed edit loses the changed text.
        iv_send.setOnClickListener(v -> {
            dialog.dismiss();
            editComment(feedId,subCommentId,et_comment.getText().toString());
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // beforeTextChanged and onTextChanged hide send while the text equals the original, but
        // afterTextChanged runs last and decides only by length, so after any edit the button is
        // visible whenever the field is not empty, even if the text matches the original again.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (et_comment.getText().toString().equals(comment)){
                    iv_send.setVisibility(View.GONE);
                }else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_comment.getText().toString().equals(comment)){
                    iv_send.setVisibility(View.GONE);
                }else {
                    iv_send.setVisibility(View.VISIBLE);
                }

            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    iv_send.setVisibility(View.GONE);
                else
                    iv_send.setVisibility(View.VISIBLE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Same sheet as openEditCommentDialog, except sending does not dismiss it; editSubComment
     * dismisses it only on success, so the text survives a failed edit.
     */
    private void openEditSubCommentDialog(String videoID, String commentId, String comment, String subCommentId) {

        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        Glide.with(this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        et_comment.setText(comment);
        // commentId here is the reply being edited and subCommentId is the parent whose reply list
        // editSubComment reloads afterwards.
        iv_send.setOnClickListener(v -> {
            editSubComment(videoID,commentId,et_comment.getText().toString(),subCommentId,dialog);
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (et_comment.getText().toString().equals(comment)){
                    iv_send.setVisibility(View.GONE);
                }else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_comment.getText().toString().equals(comment)){
                    iv_send.setVisibility(View.GONE);
                }else {
                    iv_send.setVisibility(View.VISIBLE);
                }

            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    iv_send.setVisibility(View.GONE);
                else
                    iv_send.setVisibility(View.VISIBLE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Deletes a comment and shows the server's message on a 2xx response; the comment lists are
     * not reloaded here.
     */
    private void deletecomment(String videoIDD,String coomentdID) {
        showProgressbar();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.deleteComment(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD,coomentdID);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();

            }
        });
    }

    /**
     * Sends a like/dislike for the comment with commentType as the third value; only status 1
     * shows the server message, and the progress bar is hidden in every outcome.
     */
    private void likeDislikeComment(String videoIDD, String commentId, String commentType, int type) {
        Log.e("Marlow",videoIDD+"     "+commentId+"       "+commentType);
        showProgressbar();

        Log.d("likeDislikeComment", videoIDD+ commentId);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentLikeDislikeResponse> call = apiInterface.likeDislikeComment(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD,commentId,commentType);
        call.enqueue(new Callback<CommentLikeDislikeResponse>() {
            @Override
            public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1){
                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
            }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                hideProgressBar();
                Log.e("VideoDetailSlideActivit", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * First load of the comment dialog. The like count comes from the video object and the comment
     * count from the response; both must be numeric strings, because a parse failure throws inside
     * the callback before the spinner is hidden.
     */
    public void getCommentsApi(String videoIDD,TextView tvCount,ImageView dot,TextView tvComment,VideoResponseModel.DataVideo dataVideo) {
        Log.e("getCommentApi videoId=",videoIDD);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoCommentsResponse> call = apiInterface.getVideoComments(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD);
        call.enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success")) {
                        if (response.body().getComments()!=null){
                            String likeCount=dataVideo.getMetaVideo().getLikeCount();
                            // A like count of exactly "0" hides both the count and its dot; "1"
                            // shows "1 Like" and "7" shows "7 Likes". The views are not made
                            // visible again once hidden.
                            if (!likeCount.equalsIgnoreCase("0")){
                                if (Integer.parseInt(likeCount)>1){
                                    tvCount.setText(likeCount+" Likes");
                                }else {
                                    tvCount.setText(likeCount+" Like");
                                }
                            }else {
                                tvCount.setVisibility(View.GONE);
                                dot.setVisibility(View.GONE);
                            }
                            String commentCount=response.body().getCommentsCount();
                            // Same plural rule as the receiver: above 1 gets "Comments", so "0"
                            // shows "0 Comment".
                            if (Integer.parseInt(commentCount)>1){
                                tvComment.setText(commentCount+" Comments");
                            }else {
                                tvComment.setText(commentCount+" Comment");
                            }
                            setCommentsAdapter(response.body().getComments(),dataVideo);
                        }
                    }
                }
                // Reached on any HTTP response, including errors and non-"success" messages, so
                // the spinner never stays up after an answer.
                progressbarLayout.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                progressbarLayout.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads one comment with its replies into the reply pane. Only the first returned comment is
     * used; each successful load rebinds the reply, refresh and more buttons to this response, so
     * they always act on the comment shown.
     */
    public void getSubCommentApi(String videoIDD, String commentId) {
        showProgressbar();
        Log.e("getSubComment comment=",commentId);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoSubCommentsResponse> call = apiInterface.getVideoSubComments(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),videoIDD,commentId);
        call.enqueue(new Callback<VideoSubCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoSubCommentsResponse> call, Response<VideoSubCommentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success")) {
                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        if (response.body().getComments()!=null && response.body().getComments().size()!=0){
                            tv_name.setText(response.body().getComments().get(0).getUserName());
                            String text=response.body().getComments().get(0).getComment();
                            RequestCreator l = Picasso.get().load(response.body().getComments().get(0).getAvatarUrl());
                            l.placeholder(R.drawable.user);
                            l.into(cv_user);
                            // Turns the HTML entity &#39; back into an apostrophe, so "it&#39;s"
                            // shows as "it's".
                            tv_comment_text.setText(text.replace("&#39;","'"));
                            tv_time.setText(response.body().getComments().get(0).getTimeAgo());
                            tv_like.setText(response.body().getComments().get(0).getLikedCount());
                            tv_dislike.setText(response.body().getComments().get(0).getDislikedCount());
                            tv_reply_count.setText(response.body().getComments().get(0).getSubcommentsCount());

                            if (response.body().getComments().get(0).getSubComment()!=null
                                   && response.body().getComments().get(0).getSubComment().size()!=0){
                                // The adapter is attached in both branches and an empty list is
                                // passed when there are no replies, so a previous comment's
                                // replies do not stay on screen.
                                rv_sub_comment.setAdapter(videoSubCommentAdapter);
                                videoSubCommentAdapter.addAll(response.body().getComments().get(0).getSubComment());
                            } else {
                                rv_sub_comment.setAdapter(videoSubCommentAdapter);
                                videoSubCommentAdapter.addAll(new ArrayList<>());
                            }
                            lout_main_comment.setVisibility(View.GONE);
                            lout_sub_comment.setVisibility(View.VISIBLE);
                            // Both the add-reply field and the reply row open the reply sheet with
                            // the shown comment's feed id and id, so a reply is posted under this
                            // comment.
                            tv_add_comment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAddCommentDialog(response.body().getComments().get(0).getFeedId(),
                                            response.body().getComments().get(0).getId());
                                }
                            });
                            lout_reply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAddCommentDialog(response.body().getComments().get(0).getFeedId(),
                                            response.body().getComments().get(0).getId());
                                }
                            });
                            // The refresh indicator is cleared as soon as the new request is sent,
                            // not when it returns.
                            swipe_sub_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    getSubCommentApi(videoIDD,commentId);
                                    swipe_sub_comment.setRefreshing(false);
                                }
                            });
                            iv_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openMenu(v,videoIDD,response.body().getComments().get(0));
                                }
                            });
                        }
                    }
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoSubCommentsResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }
    /**
     * Popup actions for the comment shown in the reply pane. Reply is always hidden; the comment's
     * author sees edit and delete, and everyone else sees only report. Only delete and edit have
     * actions here, and every item click is consumed by returning true.
     */
    private void openMenu(View v, String videoIDD, VideoSubCommentsResponse.Comment comment) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_comment, popup.getMenu());
        popup.getMenu().findItem(R.id.id_reply).setVisible(false);
        // Ownership is decided by comparing the comment's user id with the signed-in user's id,
        // ignoring case.
        if (comment.getUserId().equalsIgnoreCase((prefrences.getUserData().getWpuserid()))){
            popup.getMenu().findItem(R.id.id_report).setVisible(false);
            popup.getMenu().findItem(R.id.id_edit).setVisible(true);
            popup.getMenu().findItem(R.id.id_delete).setVisible(true);
        }else {
            popup.getMenu().findItem(R.id.id_report).setVisible(true);
            popup.getMenu().findItem(R.id.id_edit).setVisible(false);
            popup.getMenu().findItem(R.id.id_delete).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.id_delete) {
                    deletecomment(videoIDD,comment.getId());
                }
                if (item.getItemId() == R.id.id_edit) {
                    openEditCommentDialog(comment.getFeedId(),comment.getId(),comment.getComment());
                }
                return true;
            }
        });

        popup.show();
    }
    /**
     * Before going back, asks the server for the current user's count and stores it under
     * "video_check_follower" in the "prefs_mode" preferences; the response arrives after
     * super.onBackPressed has already started finishing the activity, so the write happens in the
     * background of the next screen.
     */
    @Override
    public void onBackPressed() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.CurrentUserRequest(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken());
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    SharedPreferences preferences = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove("video_check_follower");
                    editor.putInt("video_check_follower", response.body().getCount());
                    // commit writes synchronously on the main thread; its boolean result is
                    // ignored.
                    editor.commit();
                    countcheck=response.body().getCount();
                }

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
        // Releases the player before finishing so it does not keep playing or holding resources
        // while the activity closes.
        Privious_Player();

        super.onBackPressed();
    }

    /**
     * Posts a top-level comment, with parent "0" and flag "0". On success it updates the header
     * count, broadcasts the new count so the feed item follows, and reloads the list; non-2xx
     * bodies go to showExceptionError, and the progress bar is hidden in every outcome.
     */
    private void addMainCommentApi(String videoIDD, String commentStr,TextView tvCount,ImageView dot,TextView tvComment,VideoResponseModel.DataVideo dataVideo) {
        showProgressbar();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD, commentStr,"0","0");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1 ) {
                       commentCount=response.body().getComment_count();
                       // Same plural rule as elsewhere: "2" shows "2 Comments", "1" shows "1
                       // Comment".
                       if (Integer.valueOf(commentCount)>1){
                            tvComment.setText(commentCount+" Comments");
                        }else {
                            tvComment.setText(commentCount+" Comment");
                        }

                        // The broadcast reaches this activity's own receiver, which writes the
                        // same text to tvComment again and updates the matching item in
                        // dataVideos.
                        try {
                            Intent commentIntent = new Intent("UpdateCommentCount");
                            commentIntent.putExtra("count", commentCount);
                            commentIntent.putExtra("id", videoIDD);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(commentIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reloads through the pull-to-refresh loader, which also clears the
                        // refresh indicator and the progress bar.
                        getPulltoRefreshCommentsApi(videoIDD,tvCount,dot,tvComment,dataVideo);

                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    showExceptionError(response.errorBody());
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    /**
     * Posts a reply to a reply: the text goes under commentID with flag "1" and the id of the user
     * being answered. context is this activity, so the BaseActivity casts reach its own progress
     * methods; the sheet is dismissed only on success.
     */
    private void addSubCommentReplyApi(String videoIDD, String commentID,String comment_user_id, String comment,Dialog dialog) {
        ((BaseActivity)context).showProgressbar();
        Log.e("addSubCommentApi", "" + videoIDD+" "+commentID);
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.subCommentPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD, comment,commentID,"1",comment_user_id);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.d("addSubComentApi success", commentID);
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                }
                ((BaseActivity)context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity)context).hideProgressBar();
            }
        });
    }

    /**
     * Posts a reply to a top-level comment via commentPost with the parent id and flag "1". On
     * success it updates the header count, closes the sheet and reloads the reply pane for that
     * parent; nothing happens on failure, and no progress bar is shown.
     */
    private void addMainCommentReplyApi(String videoIDD, String commentID,String comment,Dialog dialog) {
         Log.d("addMainReplyCommentApi", videoIDD+commentID);
        ApiInterface apiInterface = APIClient.getClient(VideoDetailSlideActivity.this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD, comment,commentID,"1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("videoDetailslider",response.body().getMsg());
                        commentCount = response.body().getComment_count();
                        if (Integer.valueOf(commentCount)>1){
                            tvComment.setText(commentCount+" Comments");
                        }else {
                            tvComment.setText(commentCount+" Comment");
                        }
                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        getSubCommentApi(videoIDD,commentID);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Log.e("videoDetailslider",String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Posts the reply typed into an adapter row's own input field. On success the sheet is
     * dismissed, the row's input is hidden, and a new comment box is built for videoData, the
     * video last opened through onComment.
     */
    private void addMainReplyCommentApi(String videoIDD,String commentID, Integer position, VideoCommentAdapter.MyViewHolder holder,  Dialog dialog) {
        showProgressbar();
        Log.d("addMainReplyCommentApi", videoIDD+commentID);

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD, holder.etComment.getText().toString(),commentID,"1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("VideoFragment",response.body().getMsg());
                        Toast.makeText(VideoDetailSlideActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                              dialog.dismiss();

                        holder.llComment.setVisibility(View.GONE);
                        commentBox(videoData);
                    }
                }
               hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();
                Log.e("VideoFragment",String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Edits a comment and, on success, reloads the main list through getCommentsApi using the
     * header fields and videoData, so it relies on the comment box still being the one for that
     * video.
     */
    private void editComment(String videoIDD, String commentId, String comment) {
        showProgressbar();
        Log.d("editComment", videoIDD+ commentId);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.editComments(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD,commentId,comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("videoSlide editComment",response.body().getMsg());
                        Toast.makeText(VideoDetailSlideActivity.this, "Reply edited", Toast.LENGTH_LONG).show();
                        getCommentsApi(videoIDD,tvCount,dot,tvComment,videoData);
                    }

                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();
                Log.e("VideoFrag editComment",String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Edits a reply and, on success, closes the sheet and reloads the reply pane for subCommentId,
     * which at this point holds the parent comment's id.
     */
    private void editSubComment(String videoIDD, String commentId, String comment, String subCommentId,Dialog dialog) {
        showProgressbar();
        Log.d("editSubComment", videoIDD+ commentId);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.editComments(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD,commentId,comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.e("videoslide editSubCom",response.body().getMsg());
                        Toast.makeText(VideoDetailSlideActivity.this, "Reply edited", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        getSubCommentApi(videoIDD,subCommentId) ;
                    }

                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();
                Log.e("videoslide editSubCom",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Same handling as getCommentsApi, but finishes by clearing the swipe indicator and the
     * activity progress bar instead of the in-dialog spinner; addMainCommentApi also uses it after
     * posting.
     */
    public void getPulltoRefreshCommentsApi(String videoIDD,TextView tvCount,ImageView dot,TextView tvComment,VideoResponseModel.DataVideo dataVideo) {
        Log.e("getCommentApi videoId=",videoIDD);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoCommentsResponse> call = apiInterface.getVideoComments(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), videoIDD);
        call.enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("success")) {
                        if (response.body().getComments()!=null){
                            String likeCount=dataVideo.getMetaVideo().getLikeCount();
                            if (!likeCount.equalsIgnoreCase("0")){
                                if (Integer.parseInt(likeCount)>1){
                                    tvCount.setText(likeCount+" Likes");
                                }else {
                                    tvCount.setText(likeCount+" Like");
                                }
                            }else {
                                tvCount.setVisibility(View.GONE);
                                dot.setVisibility(View.GONE);
                            }
                            String commentCount=response.body().getCommentsCount();
                            // Integer.valueOf unboxes for the comparison, so this behaves like the
                            // parseInt check in getCommentsApi.
                            if (Integer.valueOf(commentCount)>1){
                                tvComment.setText(commentCount+" Comments");
                            }else {
                                tvComment.setText(commentCount+" Comment");
                            }
                            setCommentsAdapter(response.body().getComments(),dataVideo);
                        }

                    }
                }
                swipe_comment.setRefreshing(false);
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                swipe_comment.setRefreshing(false);
                hideProgressBar();
            }
        });
    }
    /**
     * A new adapter is built for every load, carrying the video id, the start position, this
     * activity as callback, and the current dialog.
     */
    private void setCommentsAdapter(ArrayList<VideoCommentsResponse.Comment> comments, VideoResponseModel.DataVideo dataVideo) {
        VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(this, comments,prefrences.getUserData(),dataVideo.getID(),position,VideoDetailSlideActivity.this,mainCommetDailog);
        rvComment.setAdapter(videoCommentAdapter);
    }

    /**
     * Empty Player.Listener callbacks: the activity is added to each player as a listener but
     * reacts to none of these events.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int reason) {

    }

    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    /**
     * Reads the error body as text, maps it to ExceptionResponseModel, and shows its message when
     * present; string() consumes the body, so it can be read only once, and parsing failures are
     * only logged.
     */
    public void showExceptionError(ResponseBody response) {
        try {
            ExceptionResponseModel responseModel = (ExceptionResponseModel) Utility.jsonToPojo(response.string(), ExceptionResponseModel.class);
           if (responseModel.getMsg() != null) {
               Toast.makeText(this, "" + responseModel.getMsg(), Toast.LENGTH_SHORT).show();
           }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for both storage permissions through Dexter and starts downloadFile only when all are
     * granted. A permanent denial also opens the settings dialog, and the rationale callback
     * continues straight to the system prompt without explaining.
     */
    public void PermissionReadWrite(String videoURL, String message) {
        Dexter.withActivity(this)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            downloadFile(videoURL, message);
                        } else {
                            Toast.makeText(VideoDetailSlideActivity.this, "All permission required to shareqlenn5.", Toast.LENGTH_SHORT).show();
                        }
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            UploadPhotoActivity.showSettingsDialog(VideoDetailSlideActivity.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Uses the app's own DownloadManager from the utils package, with this activity as both
     * context and listener, so onDownloadComplete receives the result; the target is always
     * vid1.mp4 at the external storage root.
     */
    public void downloadFile(String videoURL, String message) {
        DownloadManager downloadFile = new DownloadManager(this, this);
        String DIR_SD_CARD = Environment.getExternalStorageDirectory().getAbsolutePath();
        String FILENAME_SD_CARD = "vid1"+".mp4";
        downloadFile.downloadFile(videoURL, DIR_SD_CARD, FILENAME_SD_CARD, message);
    }

    /**
     * Shares the fixed vid1.mp4 file that downloadFile chose, whatever path it is handed; the
     * value passed in goes out as the share text, and the read grant lets the receiving app open
     * the content URI.
     */
    @Override
    public void onDownloadComplete(String videoPath) {
        File fileExternal = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1" + ".mp4");
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Wayfarer");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, videoPath);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brimelio.english.provider", fileExternal));
        startActivity(Intent.createChooser(shareIntent, "Share your post"));
    }

    /**
     * Deprecated and newer Player.Listener callbacks below are left empty; the activity only needs
     * them to satisfy the listener interface.
     */
    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

    }

    @Deprecated
    public void onSeekProcessed() {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {

    }

    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    /**
     * The position is dropped; the reply pane is loaded for the comment the adapter reported.
     */
    @Override
    public void onSubComment(String feedId, String commentId,int pos) {
        getSubCommentApi(feedId,commentId);

    }

    @Override
    public void onReplySubComment(VideoSubCommentsResponse.SubComment subComment) {

        openAddReplyCommentDialog(subComment);
    }

    /**
     * Argument names shift between layers: the subCommentId received here becomes the dialog's
     * commentId, the id that gets edited, and commentId becomes its subCommentId, the parent
     * reloaded afterwards.
     */
    @Override
    public void onEditSubComment(String feedID, String subCommentId, String comment,String commentId) {
        openEditSubCommentDialog(feedID,subCommentId,comment,commentId);

    }

    /**
     * The adapter passes its row holder and dialog through unchanged so addMainReplyCommentApi can
     * read the typed text and close the dialog.
     */
    @Override
    public void onCommentReply(String videoID, String parentID, Integer position, VideoCommentAdapter.MyViewHolder holder,
                               Dialog dialog) {
        addMainReplyCommentApi(videoID,parentID,position,holder,dialog);
    }

    /**
     * The position is not used; the edit sheet only needs the feed id, comment id and current
     * text.
     */
    @Override
    public void onEditComment(String feedID, String commentId, String comment,int position) {
        openEditCommentDialog(feedID,commentId,comment);
    }

    @Override
    public void onSubCommentLikeORDislike(String feedId, String commentId) {

    }

    @Override
    public void onMainCommentReply(String friendsComment, String commentId, String feedId) {

    }

    /**
     * Bottom sheet for answering a reply. The text is posted under the reply's parent comment,
     * along with the replied-to user's id, and the sheet stays open until addSubCommentReplyApi
     * succeeds.
     */
    private void openAddReplyCommentDialog(VideoSubCommentsResponse.SubComment subComment) {
        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_reply_dialog);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        TextView tv_reply_to = dialog.findViewById(R.id.tv_reply_to);
        TextView tv_reply_name = dialog.findViewById(R.id.tv_reply_name);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        Glide.with(this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        // For the signed-in user's own reply the header reads as replying to oneself and the @name
        // line is hidden; for anyone else the display name appears in both the header and the
        // @name line.
        if (subComment.getUserId().equalsIgnoreCase((prefrences.getUserData().getWpuserid()))){
            tv_reply_to.setText("Replying to your reply");
            tv_reply_name.setVisibility(View.GONE);
            et_comment.setHint("Write a comment...");

        }else {
            tv_reply_to.setText("Replying to "+subComment.getDisplayName());
            tv_reply_name.setVisibility(View.VISIBLE);
            tv_reply_name.setText("@"+subComment.getDisplayName());

        }

        iv_send.setOnClickListener(v -> {
            addSubCommentReplyApi(subComment.getFeedId(), subComment.getParent(), subComment.getUserId(), et_comment.getText().toString(),dialog);
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);

            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    iv_send.setVisibility(View.GONE);
                else
                    iv_send.setVisibility(View.VISIBLE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Full-screen report dialog with nine reason buttons; sending reads the label of the checked
     * button and passes it to reportApi with every "?" stripped, then closes the dialog.
     */
    public void reportPopUP(VideoResponseModel.DataVideo dataVideos, int newPost) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_ui_popup_alertview);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button send_report_btn = (Button) dialog.findViewById(R.id.send_report_btn);
        Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_btn);
        RadioGroup radioGroup_Select = (RadioGroup) dialog.findViewById(R.id.radioGroup_Select);
        RadioButton report_1 = (RadioButton) dialog.findViewById(R.id.report_1);
        RadioButton report_2 = (RadioButton) dialog.findViewById(R.id.report_2);
        RadioButton report_3 = (RadioButton) dialog.findViewById(R.id.report_3);
        RadioButton report_4 = (RadioButton) dialog.findViewById(R.id.report_4);
        RadioButton report_5 = (RadioButton) dialog.findViewById(R.id.report_5);
        RadioButton report_6 = (RadioButton) dialog.findViewById(R.id.report_6);
        RadioButton report_7 = (RadioButton) dialog.findViewById(R.id.report_7);
        RadioButton report_8 = (RadioButton) dialog.findViewById(R.id.report_8);
        RadioButton report_9 = (RadioButton) dialog.findViewById(R.id.report_9);

        send_report_btn.setOnClickListener(v -> {
            // getCheckedRadioButtonId returns -1 when nothing is checked and view ids are
            // positive, so the test passes exactly when some reason is selected.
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
                }

                // replace removes every question mark, not just a trailing one: a label "a?b?" is
                // sent as "ab".
                String removeCharFromString = getValuereportResult.replace("?", "");
                reportApi(dataVideos.getID(), removeCharFromString, newPost);
                dialog.dismiss();
            } else {
                Toast.makeText(this, "Please select reason first", Toast.LENGTH_SHORT).show();
            }
        });
        cancel_btn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    /**
     * Bottom sheet for replying to a top-level comment from the reply pane; sending passes the
     * text to addMainCommentReplyApi, which closes the sheet only on success.
     */
    private void openAddCommentDialog(String videoID, String commentID) {
        Dialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.add_comment_dialog);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        Glide.with(this).load(prefrences.getProfileData() != null ? prefrences.getProfileData().getPhoto() : null)
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        iv_send.setOnClickListener(v -> {
            addMainCommentReplyApi(videoID,commentID,et_comment.getText().toString(),dialog);
        });

        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);

            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    iv_send.setVisibility(View.GONE);
                else
                    iv_send.setVisibility(View.VISIBLE);

            }

        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Looks up users matching inputStr, with 0 as the last value sent, and adds any results to the
     * tag list adapter; an empty or null result adds arraylistpeople instead, and failures are
     * silent.
     */
    private void getSearchPeopleList(String inputStr) {


        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call <SearchPeopleModel> call = apiInterface.getSearchedPeopleList(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), inputStr, 0);
        call.enqueue(new Callback <SearchPeopleModel>() {
            @Override
            public void onResponse(Call <SearchPeopleModel> call, Response <SearchPeopleModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getUserResults() != null && response.body().getUserResults().size() > 0) {
                        Log.d("Check_Search_Result", "onResponse:  " + response.body().getUserResults().size());
                        searchPeopleAdapter.addAll(response.body().getUserResults());

                    } else {
                        searchPeopleAdapter.addAll(arraylistpeople);
                    }

                }
            }

            @Override
            public void onFailure(Call <SearchPeopleModel> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the interstitial only when one exists and has finished loading; otherwise the call
     * does nothing.
     */
    public void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Sends player and mediation metadata before every ad, with the ordinal increasing by one per
     * call, then shows the "video" placement. The int argument is not read.
     */
    public void showAdsUnity(int i){
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();


        UnityAds.show(this, "video");
    }

    /**
     * Plays the placement only when the SDK reports it ready; the last player is paused when the
     * ad starts and set to play again when it ends.
     */
    public void showAdsVungle(int i){

        if (Vungle.canPlayAd("VUNGLE_PLACEMENT_ID")){
            Vungle.playAd("VUNGLE_PLACEMENT_ID",null,new com.vungle.warren.PlayAdCallback() {
                @Override
                public void creativeId(String creativeId) {

                }

                @Override
                public void onAdStart(String placementReferenceId) {
                    privious_player.setPlayWhenReady(false);
                }

                @Override
                public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                    privious_player.setPlayWhenReady(true);
                }

                @Override
                public void onAdEnd(String placementReferenceId) {

                }

                @Override
                public void onAdClick(String placementReferenceId) {

                }

                @Override
                public void onAdRewarded(String placementReferenceId) {

                }

                @Override
                public void onAdLeftApplication(String placementReferenceId) {

                }

                @Override
                public void onError(String placementReferenceId, com.vungle.warren.error.VungleException exception) {

                }

                @Override
                public void onAdViewed(String placementReferenceId) {

                }
            });
        }
    }

    /**
     * Builds a fresh player for item pos: a progressive source from the video's attachment URL,
     * the activity and an ad-counting listener, the item's PlayerView, a view record, autoplay,
     * and tap handling. The item must already be laid out, because its view is looked up through
     * the layout manager.
     */
    public void Set_Player(int pos) {
        VideoResponseModel.DataVideo dataVideo = dataVideos.get(pos);
        // The user agent comes from the app's label, so every HTTP request for the video carries
        // the app's display name.
        mediaDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, Util.getUserAgent(this, getApplicationInfo().loadLabel(getPackageManager()).toString()));
        com.google.android.exoplayer2.source.MediaSource videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(dataVideo.metaVideo.getAttachmentUrl()));
        new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(mediaDataSourceFactory);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        player = builder.build();
        player.setMediaSource(videoSource);
        player.prepare();
        player.setRepeatMode(2);
        player.addListener(this);
        Player.Listener fragmentCallback = new Player.Listener() {

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {

                }

                @Deprecated
                public void onStaticMetadataChanged(List metadataList) {

                }

                @Deprecated
                public void onSeekProcessed() {

                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                // Ad counting across pages: each state-3 event raises videoWatchCount, and the one
                // that finds it already at 5 requests an ad if allowed and restarts at 1. From 0,
                // five such events reach 5 and the sixth triggers the ad. State 4 also requests an
                // ad at 5 or more, then resets to 0 either way.
                @Override
                public void onPlaybackStateChanged(int playbackState) {

                    if (playbackState == 2) {
                        Log.d("info", "buffering");
                    } else if (playbackState == 3) {
                        if (videoWatchCount >= 5) {
                            if (canSeeAds) {
                                Log.d("info", "showing ads");
                                showAdsUnity(0);
                            } else
                                Log.d("info", "cannot see ads");
                            videoWatchCount = 1;
                        } else {
                            ++videoWatchCount;
                            Log.d("info", "position " + videoWatchCount);
                        }

                    } else if (playbackState == 4) {
                        if (videoWatchCount >= 5 && canSeeAds) {
                            Log.d("info", "showing ads");
                            showAdsUnity(0);
                        } else
                            Log.d("info", "cannot see ads");
                        videoWatchCount = 0;
                    }

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {


                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {

                }

                @Override
                public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                }

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

                }

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

                }

                public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int reason) {

                }

                public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }
            };
        // Two listeners per player: the activity (all no-ops) and this callback, which alone holds
        // the ad logic.
        player.addListener(fragmentCallback);

        // findViewByPosition returns a view only for items currently laid out; the player view is
        // found inside that item by id.
        PlayerView views = (PlayerView) layoutManager.findViewByPosition(pos).findViewById(R.id.video_player_view);
        views.setPlayer(player);
        // Counted once per player built, so a video is recorded again every time its page is
        // returned to.
        callVideoClickApi(dataVideos.get(pos).getID());

        player.setPlayWhenReady(true);
        // After this line privious_player and player are the same instance, which is what the next
        // Privious_Player call releases.
        privious_player = player;

        // onTouch returns true for every event, so PlayerView's own touch handling never runs; the
        // detector decides instead, with a single tap showing the controls and a double tap
        // resuming playback when it has stopped.
        views.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!player.isPlaying()){
                        privious_player.setPlayWhenReady(true);
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent,
                                       float velocityX, float velocityY) {
                    super.onFling(firstEvent,secondEvent, velocityX, velocityY);
                    float diffY = firstEvent.getX() - secondEvent.getX();
                    Math.abs(diffY);
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    if(!views.isControllerVisible())
                    {
                        views.showController();
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);

                return true;
            }
        });

    }

    @Override
    public void onCommentDelete(String commentId, Integer position) {
    }

    /**
     * Fetches the test-account list once per activity start; if any account id equals the
     * signed-in user's numeric id, ads are turned off for this session. The user id must parse as
     * an int, and parseInt gives a primitive, so the comparison is numeric even if getID returns a
     * boxed Integer.
     */
    public void getUserTestAds() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<TestUserAdsResponse> call = apiInterface.getTestUserAds();

        call.enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, Response<TestUserAdsResponse> response) {
               if (response.isSuccessful() && !response.body().getAccounts().isEmpty()){
                   for (int i=0;i<response.body().getAccounts().size();i++){
                        if (response.body().getAccounts().get(i).getID() == Integer.parseInt(prefrences.getUserData().getWpuserid())){
                            canSeeAds = false;
                            break;
                        }
                   }
               }
            }
            @Override
            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {

            }
        });
    }
}
