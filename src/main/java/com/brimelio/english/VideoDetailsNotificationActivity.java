/*
 * Shows one video opened from a notification in a vertical, page-snapping list and handles its
 * playback, comments, follow actions, sharing and ads. onCreate fetches the video by the id passed
 * in the intent and appends it to dataVideos for the adapter to render. The scroll listener then
 * works out the visible page, reports watch progress for the page being left, may show an ad,
 * releases the old player and builds a new one. Comment features run through a bottom dialog built
 * by commentBox, whose views are kept in fields that the reply loader later fills. Network calls
 * use Retrofit's enqueue and update the UI from their callbacks.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.internal.measurement.a_2;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.DetailVideoNotificationAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoDetailResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.Model.ads.AccountsItem;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.vungle.warren.Vungle;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.bottomsheet.BottomSheetDialog;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import ads.core.AdEventListener;

import errors.AdError;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * The activity is its own listener for the player, the download helper, the video-page adapter and
 * both comment adapters, so callbacks from all of them land in the methods below.
 */
public class VideoDetailsNotificationActivity extends BaseActivity implements Player.Listener, FileDownloadListener, DetailVideoNotificationAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, IUnityAdsInitializationListener {

    public static final int MIN_BUFFER_DURATION    = 2000;
    public static final int MAX_BUFFER_DURATION    = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER  = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER  = 2000;

    /**
     * Set_Player ends by pointing this at the same object as player. Privious_Player releases the
     * player through this field and nulls it, while player keeps the old reference.
     */
    public SimpleExoPlayer privious_player;
    public CircleImageView cv_user;
    /**
     * These views and the layouts below belong to the comment dialog. commentBox binds them and
     * getSubCommentApi writes into them, so they stay null until a comment dialog has been opened.
     */
    public TextView tvCount, tv_name, tv_like, tv_dislike, tv_comment_text, tv_time, tv_reply_count;
    public ImageView iv_back, iv_more;
    public RecyclerView rv_sub_comment;
    public VideoSubCommentAdapter videoSubCommentAdapter;
    public SwipeRefreshLayout swipe_comment, swipe_sub_comment;
    public TextView tv_add_comment;
    public LinearLayout lout_main_comment, lout_sub_comment,lout_reply;
    public SimpleExoPlayer player;
    /**
     * Holds the most recent comment dialog, so deletecomment can close it before reopening the
     * list.
     */
    public Dialog mainCommetDailog;
    /**
     * Set to this in onCreate. addSubCommentReplyApi casts it back to BaseActivity for the
     * progress bar.
     */
    public Context context;
    public String VideoID;
    private PublisherInterstitialAd interstitialAd;

    /**
     * Counter handed to the Unity mediation metadata. It is incremented after each Unity show, so
     * the first show sends 1 and the next sends 2.
     */
    private int ordinal = 1;
    /**
     * getUserTestAds clears this when the signed-in user is in the test account list. onScrolled
     * checks it before showing any ad.
     */
    private boolean canSeeAds = true;
    /**
     * Goes up once for each page change whose progress report is sent.
     */
    public int countSlide = 0;
    private DataSource.Factory mediaDataSourceFactory;

    /**
     * The video whose comments are open, set by onComment. The reply, edit and delete handlers
     * read it to reload the comment list, so they assume onComment ran first.
     */
    public VideoDetailResponseModel.DataVideo videoData;

    /**
     * Reports a click on videoId with the stored username and token. Neither callback changes
     * state or UI, so a failed report is dropped without notice.
     */
    private void callVideoClickApi(String videoId) {
        APIClient.getClient(this).create(ApiInterface.class).recordVideoClick(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId).enqueue(new Callback<VideoClickResponse>() {
            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    boolean equals = response.body().getMsg().equals("success");
                }
            }

            public void onFailure(Call<VideoClickResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Same shape as the click report, but for a share, with the channel fixed to "social".
     */
    private void callVideShareApi(String videoId) {
        APIClient.getClient(this).create(ApiInterface.class).recordSocialShare(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, "social").enqueue(new Callback<VideoClickResponse>() {
            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    boolean equals = response.body().getMsg().equals("success");
                }
            }

            public void onFailure(Call<VideoClickResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Reports how far the user watched. The API takes duration before watched, the reverse of this
     * method's parameters. At 12 s into a 30 s clip it sends "30000" and then "12000", because
     * ExoPlayer positions are in milliseconds.
     */
    private void callVideoSecondsAPI(long watched, long duration, VideoDetailResponseModel.DataVideo videoData) {
        APIClient.getClient(this).create(ApiInterface.class).recordVideoPlayProgress(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoData.getID(), Long.toString(duration), Long.toString(watched)).enqueue(new Callback<VideoClickResponse>() {
            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                if (response.isSuccessful()) {
                    boolean equals = response.body().getMsg().equals("success");
                }
            }

            public void onFailure(Call<VideoClickResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_detail_slide);
        context = this;
        // Without extras, VideoID stays null and is passed to getVideos unchanged.
        if (getIntent().getExtras() != null) {
            VideoID = getIntent().getStringExtra("VideoID");
        }
        // Must come before getVideos, which reads the username and token from it while building
        // the request.
        prefrences = new SharedPrefrences(this);
        // Runs asynchronously. The result reaches dataVideos after the list below is set up, so
        // the adapter starts with no items.
        getVideos(VideoID);
        listDetailVideo = (RecyclerView) findViewById(R.id.listDetailVideo);
        // Vertical: pages stack top to bottom, which the offset / height arithmetic in onScrolled
        // relies on.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listDetailVideo.setLayoutManager(layoutManager);
        // The adapter holds the same dataVideos list that getVideos appends to, so
        // notifyDataSetChanged there is enough to show the new item.
        adapter = new DetailVideoNotificationAdapter(this, dataVideos);
        adapter.addListener(this);
        listDetailVideo.setAdapter(adapter);
        listDetailVideo.setHasFixedSize(false);
        // Starts the test-account check. Until it answers, canSeeAds stays true.
        getUserTestAds();
        prepareAds();
        // Snaps each fling to exactly one page, so at rest the scroll offset is a multiple of the
        // list height.
        new PagerSnapHelper().attachToRecyclerView(listDetailVideo);
        // RecyclerView also calls onScrolled with zero deltas after a layout changes what is
        // visible. Because currentPage starts at -1, the first page starts playing as soon as
        // getVideos fills the list.
        listDetailVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // each page fills the whole list height
                int page = view.computeVerticalScrollOffset() / view.getHeight();
                if (page != currentPage) {
                    // Ads run only when the list has five or more videos and the new page is 0, 5,
                    // 10 and so on, and only if the user is not a test account.
                    if (canSeeAds && dataVideos.size() >= 5 && page % 5 == 0) {
                        // nextInt(2) yields 0 or 1, which picks Vungle or Unity about evenly.
                        int nextInt = new Random().nextInt(2);
                        if (nextInt == 0) {
                            showAdsVungle(0);
                        } else if (nextInt == 1) {
                            showAdsUnity(0);
                        } else {
                            showAdsVungle(0);
                        }
                    }
                    // Reports progress for the page being left, before currentPage moves. On the
                    // first change player is still null and currentPage is -1, so this throws and
                    // the catch skips both the report and the counter.
                    try {
                        long currentPosition = player.getCurrentPosition();
                        long duration = player.getDuration();
                        callVideoSecondsAPI(currentPosition, duration, dataVideos.get(currentPage));
                        countSlide++;
                        Log.wtf("SCROLL", "" + currentPage);
                        Log.wtf("SCROLL", "" + page);
                    } catch (Exception e) {
                    }
                    // Order matters: the old player is released before Set_Player builds and
                    // starts the player for the new page, so the old video stops before the new
                    // one begins.
                    currentPage = page;
                    Privious_Player();
                    Set_Player(currentPage);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }
        });
        // Scrolls to position, which holds 0 unless something assigns it.
        listDetailVideo.scrollToPosition(position);
    }

    /**
     * Opens the comment sheet for videoData with the given top-level comments and counts. Its
     * views are stored in activity fields so getSubCommentApi can later switch this same dialog to
     * one comment's reply view. likeCount and commentCount must be decimal integer strings, or
     * parsing throws NumberFormatException.
     */
    public void commentBox(ArrayList<VideoCommentsResponse.Comment> comment, String commentCount, String likeCount, VideoDetailResponseModel.DataVideo videoData) {
        final Dialog dialog = new Dialog(this, R.style.YourCustomStyle);

        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Full width, height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.comment_dialog);
        // Kept so deletecomment can close this dialog before reopening the list.
        mainCommetDailog = dialog;
        RelativeLayout rl_count = (RelativeLayout) dialog.findViewById(R.id.rl_count);
        TextView tv_like = (TextView) dialog.findViewById(R.id.tv_count);
        ImageView iv_dot = (ImageView) dialog.findViewById(R.id.dot);
        TextView tv_comment = (TextView) dialog.findViewById(R.id.tv_comment);
        View iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        View iv_close2 = (ImageView) dialog.findViewById(R.id.iv_close1);
        EditText tv_add_comment_main = (EditText) dialog.findViewById(R.id.tv_add_comment_main);
        CircleImageView cv_mine_sub = (CircleImageView) dialog.findViewById(R.id.cv_mine_sub);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        swipe_comment = (SwipeRefreshLayout) dialog.findViewById(R.id.swipe_comment);
        swipe_sub_comment = (SwipeRefreshLayout) dialog.findViewById(R.id.swipe_sub_comment);
        lout_main_comment = (LinearLayout) dialog.findViewById(R.id.lout_main_comment);
        lout_sub_comment = (LinearLayout) dialog.findViewById(R.id.lout_sub_comment);
        rv_sub_comment = (RecyclerView) dialog.findViewById(R.id.rv_sub_comment);
        tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        cv_user = (CircleImageView) dialog.findViewById(R.id.cv_user);
        tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        tv_comment_text = (TextView) dialog.findViewById(R.id.tv_comment_text);
        // Qualified because the local tv_like, which is the like-count label in the header,
        // shadows the field. This assigns the field that shows a selected comment's like count.
        VideoDetailsNotificationActivity.this.tv_like = (TextView) dialog.findViewById(R.id.tv_like);
        tv_dislike = (TextView) dialog.findViewById(R.id.tv_dislike);
        tv_reply_count = (TextView) dialog.findViewById(R.id.tv_reply_count);
        iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
        iv_more = (ImageView) dialog.findViewById(R.id.iv_more);
        tv_add_comment = (TextView) dialog.findViewById(R.id.tv_add_comment);
        lout_reply = (LinearLayout) dialog.findViewById(R.id.lout_reply);

        RequestManager requestManager = Glide.with(this);
        // Loads the user's photo with Glide, falling back to a drawable on error.
        // skipMemoryCache(true) bypasses the in-memory cache, so each load reads from the disk
        // cache or the network.
        BaseRequestOptions avatarOptions = requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        ((RequestBuilder) ((RequestBuilder) avatarOptions.diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(cv_mine_sub);
        RequestManager requestManager2 = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager2.load(prefrences.getUserData().getPhoto()).error(R.drawable.user).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(cv_mine);

        // Each dialog opens on the top-level list. The reply view stays hidden until
        // getSubCommentApi shows it.
        lout_main_comment.setVisibility(View.VISIBLE);
        lout_sub_comment.setVisibility(View.GONE);

        // A count of "0" hides the label and its separator dot. "1" shows "1 Like" and "4" shows
        // "4 Likes".
        if (!likeCount.equalsIgnoreCase("0")) {
            if (Integer.parseInt(likeCount) > 1) {
                tv_like.setText(likeCount + " Likes");
            } else {
                tv_like.setText(likeCount + " Like");
            }
        } else {
            tv_like.setVisibility(View.GONE);
            iv_dot.setVisibility(View.GONE);
        }

        // Only counts above 1 take the plural, so "0" gives "0 Comment", "1" gives "1 Comment" and
        // "2" gives "2 Comments".
        if (Integer.valueOf(commentCount).intValue() > 1) {
            tv_comment.setText(commentCount + " Comments");
        } else {
            tv_comment.setText(commentCount + " Comment");
        }
        RecyclerView rv_comment = (RecyclerView) dialog.findViewById(R.id.rv_comment);
        rv_comment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets this activity as its OnCommentPost listener, plus the dialog. Reply,
        // edit, like and sub-comment taps therefore come back to the handler methods below.
        VideoCommentAdapter videoCommentAdapter = new VideoCommentAdapter(this, comment, prefrences.getUserData(), videoData.getID(), Integer.valueOf(this.position), this, dialog);
        rv_comment.setAdapter(videoCommentAdapter);

        ((RecyclerView) dialog.findViewById(R.id.rv_sub_comment)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A fresh reply adapter is made for each dialog. It is attached to rv_sub_comment only
        // when getSubCommentApi loads replies.
        videoSubCommentAdapter = new VideoSubCommentAdapter(this, prefrences.getUserData(), this);

        tv_add_comment_main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.openAddCommentDialog(videoData.getID());
            }
        });

        // A refresh closes this dialog and fetches again. On success, getCommentApi opens a new
        // dialog with the latest comments.
        swipe_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                dialog.dismiss();
                VideoDetailsNotificationActivity.this.getCommentApi(videoData.getID(), likeCount, videoData);
                VideoDetailsNotificationActivity.this.swipe_comment.setRefreshing(false);
            }
        });
        // Returns from a comment's reply view to the top-level list inside the same dialog.
        iv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoDetailsNotificationActivity.this.lout_sub_comment.setVisibility(View.GONE);
                VideoDetailsNotificationActivity.this.lout_main_comment.setVisibility(View.VISIBLE);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_close2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Fetches the top-level comments for videoId. When the message is "success" and the list is
     * non-null, it opens commentBox with them, so an empty list still opens the dialog. The
     * progress bar is hidden on every outcome, including failures and non-success bodies.
     */
    public void getCommentApi(final String videoId, final String likeCount, final VideoDetailResponseModel.DataVideo videoData) {
        showProgressbar();
        Log.e("getCommentApi videoId=", videoId);
        Call<VideoCommentsResponse> call = APIClient.getClient(this).create(ApiInterface.class).getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId);
        final VideoDetailResponseModel.DataVideo dataVideo = videoData;
        call.enqueue(new Callback<VideoCommentsResponse>() {
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    if (response.body().getComments() != null) {
                        VideoDetailsNotificationActivity.this.commentBox(response.body().getComments(), response.body().getCommentsCount(), likeCount, dataVideo);
                    }
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Loads one comment with its replies and switches the open comment dialog to the reply view.
     * The first element of the returned list is taken as the parent comment, and its fields fill
     * the header views bound by commentBox, so this must run while such a dialog exists. A null or
     * empty list leaves the dialog as it was.
     */
    public void getSubCommentApi(final String videoId, final String commentId) {
        showProgressbar();
        Log.e("getSubComment comment=", commentId);
        APIClient.getClient(this).create(ApiInterface.class).getVideoSubComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId).enqueue(new Callback<VideoSubCommentsResponse>() {
            public void onResponse(Call<VideoSubCommentsResponse> call, Response<VideoSubCommentsResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    if (response.body().getComments() != null && response.body().getComments().size() != 0) {
                        VideoDetailsNotificationActivity.this.tv_name.setText(response.body().getComments().get(0).getUserName());
                        String comm = ((VideoSubCommentsResponse) response.body()).getComments().get(0).getComment();
                        RequestCreator loader = Picasso.get().load(((VideoSubCommentsResponse) response.body()).getComments().get(0).getAvatarUrl());
                        loader.placeholder(R.drawable.user);
                        loader.into(VideoDetailsNotificationActivity.this.cv_user);
                        // Only the HTML entity for an apostrophe is turned back into a character.
                        // Any other entity stays as sent.
                        VideoDetailsNotificationActivity.this.tv_comment_text.setText(comm.replace("&#39;", "'"));
                        VideoDetailsNotificationActivity.this.tv_time.setText(response.body().getComments().get(0).getTimeAgo());
                        VideoDetailsNotificationActivity.this.tv_like.setText(response.body().getComments().get(0).getLikedCount());
                        VideoDetailsNotificationActivity.this.tv_dislike.setText(response.body().getComments().get(0).getDislikedCount());
                        VideoDetailsNotificationActivity.this.tv_reply_count.setText(response.body().getComments().get(0).getSubcommentsCount());
                        if (response.body().getComments().get(0).getSubComment() != null && response.body().getComments().get(0).getSubComment().size() != 0) {
                            // addAll replaces the adapter's list. With no replies the list is
                            // emptied, so replies of another comment do not stay on screen.
                            VideoDetailsNotificationActivity.this.rv_sub_comment.setAdapter(VideoDetailsNotificationActivity.this.videoSubCommentAdapter);
                            VideoDetailsNotificationActivity.this.videoSubCommentAdapter.addAll(response.body().getComments().get(0).getSubComment());
                        } else {
                            VideoDetailsNotificationActivity.this.rv_sub_comment.setAdapter(VideoDetailsNotificationActivity.this.videoSubCommentAdapter);
                            VideoDetailsNotificationActivity.this.videoSubCommentAdapter.addAll(new ArrayList<>());
                        }
                        VideoDetailsNotificationActivity.this.lout_main_comment.setVisibility(View.GONE);
                        VideoDetailsNotificationActivity.this.lout_sub_comment.setVisibility(View.VISIBLE);
                        // The add-comment field and the reply row both open the reply dialog for
                        // the parent comment's feed and id. The listeners capture this response,
                        // so they target the comment loaded last.
                        VideoDetailsNotificationActivity.this.tv_add_comment.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                VideoDetailsNotificationActivity.this.openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });

                        VideoDetailsNotificationActivity.this.lout_reply.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                VideoDetailsNotificationActivity.this.openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        // A refresh repeats this same request for the same comment.
                        VideoDetailsNotificationActivity.this.swipe_sub_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            public void onRefresh() {
                                VideoDetailsNotificationActivity.this.getSubCommentApi(videoId, commentId);
                                VideoDetailsNotificationActivity.this.swipe_sub_comment.setRefreshing(false);
                            }
                        });
                        // The overflow menu acts on the parent comment itself.
                        VideoDetailsNotificationActivity.this.iv_more.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                VideoDetailsNotificationActivity.this.openMenu(v, videoId, response.body().getComments().get(0));
                            }
                        });
                    }
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<VideoSubCommentsResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Posts a top-level comment, sending "0" for both the parent and the last flag, where replies
     * send the parent id and "1". Only a body with success equal to 1 shows the server message.
     * The comment list is not reloaded after posting.
     */
    private void addMainCommentApi(String videoId, String comment, final Dialog dialog) {
        showProgressbar();
        Call<CommentPostResponse> call = APIClient.getClient(this).create(ApiInterface.class).commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, comment, "0", "0");
        call.enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Posts a reply to commentId under the given video or feed id. When the body has success equal
     * to 1, the input dialog closes and getSubCommentApi reloads that comment's replies. On
     * failure the dialog stays open with the typed text.
     */
    private void addMainCommentReplyApi(final String videoId, final String commentId, String comment, final Dialog dialog) {
        showProgressbar();
        Log.d("addMainReplyCommentApi",videoId+commentId);
        Call<CommentPostResponse> call = APIClient.getClient(this).create(ApiInterface.class).commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, comment, commentId, "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                Log.e("videoDetailslider",String.valueOf(t.getMessage()));
            }

            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if ((response.isSuccessful()) && ((CommentPostResponse) ResponseUtils.logAndGetBody(response, "videoDetailslider")).getSuccess() == 1) {
                    Log.e("videoDetailslider",response.body().getMsg());
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    getSubCommentApi(videoId, commentId);
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Handles a reply typed into the inline box of a comment row, which arrives through
     * onCommentReply, not through a reply dialog.
     */
    private void addMainReplyCommentApi(final String videoId, String commentId, Integer position, final VideoCommentAdapter.MyViewHolder holder, final Dialog dialog) {
        showProgressbar();
        Log.d("addMainReplyCommentApi", videoId + commentId);
        // The comment text is what was typed in the holder's reply box. On success the holder's
        // reply row is hidden and the whole list is reloaded from the videoData field, which
        // onComment must have set.
        APIClient.getClient(this).create(ApiInterface.class).commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, holder.etComment.getText().toString(), commentId, "1").enqueue(new Callback<CommentPostResponse>() {
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                Log.e("VideoFragment", String.valueOf(t.getMessage()));
            }

            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if ((response.isSuccessful()) && ((CommentPostResponse) ResponseUtils.logAndGetBody(response, "VideoDetailSlideActivit")).getSuccess() == 1) {
                    Log.e("VideoFragment", response.body().getMsg());
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // Hides the inline reply row of the holder that sent the reply, before the
                    // list is reloaded.
                    holder.llComment.setVisibility(View.GONE);
                    getCommentApi(videoId, videoData.getMetaVideo().getLikeCount(), videoData);
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Answers a reply. parent is the top-level comment id and userId is the author being answered,
     * both taken from the sub-comment in openAddReplyCommentDialog. Progress and toasts go through
     * the context field, which onCreate set to this activity. Success closes the dialog but does
     * not reload the reply list.
     */
    private void addSubCommentReplyApi(final String feedId, final String parent, final String userId, String comment, final Dialog dialog) {
        ((BaseActivity) this.context).showProgressbar();
        Log.e("addSubCommentApi", feedId + " " + parent);
        APIClient.getClient(this.context).create(ApiInterface.class).subCommentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, comment, parent, "1", userId).enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Log.d("addSubComentApi success", parent);
                    Toast.makeText(VideoDetailsNotificationActivity.this.context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
                ((BaseActivity) VideoDetailsNotificationActivity.this.context).hideProgressBar();
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) VideoDetailsNotificationActivity.this.context).hideProgressBar();
            }
        });
    }

    /**
     * Bottom sheet for a new top-level comment on videoId. Sending hands the text to
     * addMainCommentApi and closes the sheet at once, without waiting for the result.
     */
    private void openAddCommentDialog(String videoId) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = a_2.e(window, Gravity.BOTTOM, dialog);
        p.windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText et_comment = (EditText) a_2.d(dialog, null, R.layout.add_comment_dialog, R.id.et_comment);
        final ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        RequestManager requestManager = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true)).into(cv_mine);
        final String str = videoId;
        final Dialog dialog2 = dialog;
        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.addMainCommentApi(str, et_comment.getText().toString(), dialog2);
                dialog2.dismiss();
            }
        });
        et_comment.requestFocus();
        // TextWatcher calls beforeTextChanged, then onTextChanged, then afterTextChanged for each
        // edit. The last call decides, so the send button ends up hidden exactly when the field is
        // empty. Before the first edit, its state comes from the layout.
        et_comment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });

        // The resize mode is set whenever the field gains focus. requestFocus above runs before
        // this listener exists, so that first focus does not trigger it.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The window shrinks so the input stays above the keyboard.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom sheet for replying to a top-level comment. Unlike the top-level version, it stays
     * open after send is tapped, and addMainCommentReplyApi closes it only on success.
     */
    private void openAddCommentDialog(String feedId, String parent) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = a_2.e(window, Gravity.BOTTOM, dialog);
        p.windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText et_comment = (EditText) a_2.d(dialog, null, R.layout.add_comment_dialog, R.id.et_comment);
        final ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        RequestManager requestManager = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true)).into(cv_mine);
        final String str = feedId;
        final String str2 = parent;
        final Dialog dialog2 = dialog;
        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.addMainCommentReplyApi(str, str2, et_comment.getText().toString(), dialog2);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        // Same send-button rule as the other add dialogs: hidden when the field is empty, shown
        // otherwise.
        et_comment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom sheet for answering a reply, using a layout with a reply-to header. The header text
     * depends on whether the signed-in user wrote the reply being answered.
     */
    private void openAddReplyCommentDialog(final VideoSubCommentsResponse.SubComment commentData) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = a_2.e(window, Gravity.BOTTOM, dialog);
        p.windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText et_comment = (EditText) a_2.d(dialog, null, R.layout.add_comment_reply_dialog, R.id.et_comment);
        final ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        TextView iv_send2 = (TextView) dialog.findViewById(R.id.tv_reply_to);
        TextView iv_send3 = (TextView) dialog.findViewById(R.id.tv_reply_name);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        RequestManager requestManager = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .skipMemoryCache(true))
                .into(cv_mine);
        // User ids are compared ignoring case. A match shows "Replying to your reply" and hides
        // the @name line. Otherwise a display name X gives "Replying to X" and "@X".
        if (commentData.getUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())) {
            iv_send2.setText("Replying to your reply");
            iv_send3.setVisibility(View.GONE);
            et_comment.setHint("Write a comment...");
        } else {
            iv_send2.setText(new StringBuilder("Replying to ").append(commentData.getDisplayName()).toString());
            iv_send3.setVisibility(View.VISIBLE);
            iv_send3.setText("@" + commentData.getDisplayName());
        }
        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.addSubCommentReplyApi(commentData.getFeedId(), commentData.getParent(), commentData.getUserId(), et_comment.getText().toString(), dialog);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Sends the edited text for commentId. On success the input sheet closes and getCommentApi
     * reloads with feedId as the video id and the like count from videoData, which onComment must
     * have set. The success toast reads "Reply edited" even for a top-level comment.
     */
    private void editComment(final String feedId, final String commentId, String comment, final Dialog dialog) {
        showProgressbar();
        Log.d("editComment",feedId+commentId);
        Call<CommentPostResponse> call = APIClient.getClient(this).create(ApiInterface.class).editComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, commentId, comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                Log.e("VideoFrag editComment",String.valueOf(t.getMessage()));
            }

            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if ((response.isSuccessful()) && ((CommentPostResponse) ResponseUtils.logAndGetBody(response, "videoSlide editComment")).getSuccess() == 1) {
                Log.e("videoSlide editComment",response.body().getMsg());
                Toast.makeText(VideoDetailsNotificationActivity.this, "Reply edited", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                getCommentApi(feedId, videoData.getMetaVideo().getLikeCount(), videoData);

                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Same edit request as editComment, but on success it reloads the reply view of mainCommentId
     * instead of the top-level list.
     */
    private void editSubComment(final String feedId, final String commentId, String comment, final String mainCommentId, final Dialog dialog) {
        showProgressbar();
        Log.d("editSubComment",feedId+commentId);
        Call<CommentPostResponse> call = APIClient.getClient(this).create(ApiInterface.class).editComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, commentId, comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                Log.e("videoslide editSubCom",String.valueOf(t.getMessage()));
            }

            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                  if ((response.isSuccessful()) && ((CommentPostResponse) ResponseUtils.logAndGetBody(response, "videoslide editSubCom")).getSuccess() == 1) {
                    Log.e("videoslide editSubCom",response.body().getMsg());
                    Toast.makeText(VideoDetailsNotificationActivity.this, "Reply edited", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    getSubCommentApi(feedId, mainCommentId);
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Bottom sheet prefilled with the existing text, for editing a top-level comment.
     */
    private void openEditCommentDialog(final String feedId, final String commentId, final String comment) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = a_2.e(window, Gravity.BOTTOM, dialog);
        p.windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText et_comment = (EditText) a_2.d(dialog, null, R.layout.add_comment_dialog, R.id.et_comment);
        final ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        RequestManager requestManager = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true)).into(cv_mine);
        // The text is set before the TextWatcher is attached, so prefilling does not run the
        // watcher.
        et_comment.setText(comment);
        final Dialog dialog2 = dialog;
        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.editComment(feedId, commentId, et_comment.getText().toString(), dialog2);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        // beforeTextChanged and onTextChanged hide send while the text equals the original.
        // afterTextChanged runs last for every edit, though, and sets the final state from the
        // length alone.
        et_comment.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text as it was before the edit, so typing one letter
                // into an unchanged comment still finds it equal here.
                if (et_comment.getText().toString().equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        iv_send.setVisibility(View.GONE);
                    } else {
                        iv_send.setVisibility(View.VISIBLE);
                    }
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (et_comment.getText().toString().equals(comment)) {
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
     * Same as openEditCommentDialog, but for a reply. mainCommentId is passed along so
     * editSubComment can reopen that comment's reply view.
     */
    private void openEditSubCommentDialog(final String feedId, final String commentId, final String comment, final String mainCommentId) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = a_2.e(window, Gravity.BOTTOM, dialog);
        p.windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText et_comment = (EditText) a_2.d(dialog, null, R.layout.add_comment_dialog, R.id.et_comment);
        final ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        RequestManager requestManager = Glide.with(this);
        ((RequestBuilder) ((RequestBuilder) requestManager.load(prefrences.getUserData().getPhoto()).error(R.drawable.user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true)).into(cv_mine);
        et_comment.setText(comment);
        final Dialog dialog2 = dialog;
        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VideoDetailsNotificationActivity.this.editSubComment(feedId, commentId, et_comment.getText().toString(), mainCommentId, dialog2);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (et_comment.getText().toString().equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_comment.getText().toString().equals(comment)) {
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
     * Deletes commentId. Any 2xx response counts as done: the server message is shown, the open
     * comment dialog is closed, and getCommentApi opens a fresh one for videoData.
     */
    private void deletecomment(String feedId, String commentId) {
        showProgressbar();
        APIClient.getClient(this).create(ApiInterface.class).deleteComment(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, commentId).enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    mainCommetDailog.dismiss();
                    VideoDetailsNotificationActivity.this.getCommentApi(videoData.getID(), VideoDetailsNotificationActivity.this.videoData.getMetaVideo().getLikeCount(), VideoDetailsNotificationActivity.this.videoData);
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Hands the URL to the app's DownloadManager helper, with the external storage root as the
     * folder and the fixed name vid1.mp4. This activity is the listener, so onDownloadComplete
     * follows and rebuilds the same path, so both places must use the same folder and name. Every
     * download reuses that name.
     */
    public void downloadFile(String videoURL, String videoTitle) {
        new DownloadManager(this, this).downloadFile(videoURL, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4", videoTitle);

    }

    /**
     * Popup for the comment shown in the reply view. Reply is always hidden. The comment's author
     * sees edit and delete, and anyone else sees report. Only delete and edit have handlers below.
     */
    private void openMenu(final View view, final String videoId, final VideoSubCommentsResponse.Comment comment) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.getMenuInflater().inflate(R.menu.popup_menu_comment, menu.getMenu());
        menu.getMenu().findItem(R.id.id_reply).setVisible(false);
        if (comment.getUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())) {
            menu.getMenu().findItem(R.id.id_report).setVisible(false);
            menu.getMenu().findItem(R.id.id_edit).setVisible(true);
            menu.getMenu().findItem(R.id.id_delete).setVisible(true);
        } else {
            menu.getMenu().findItem(R.id.id_report).setVisible(true);
            menu.getMenu().findItem(R.id.id_edit).setVisible(false);
            menu.getMenu().findItem(R.id.id_delete).setVisible(false);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.id_delete) {
                    VideoDetailsNotificationActivity.this.deletecomment(videoId, comment.getId());
                }
                if (item.getItemId() == R.id.id_edit) {
                    VideoDetailsNotificationActivity.this.openEditCommentDialog(comment.getFeedId(), comment.getId(), comment.getComment());
                }
                // Returning true marks every click as handled.
                return true;
            }
        });
        menu.show();
    }

    /**
     * Sends a like or dislike for a comment or reply. Success is judged by the status inside data,
     * not by the HTTP code alone.
     */
    private void likeDislikeComment(String feedId, String commentId, String parent, int likeType) {
        showProgressbar();
        Log.d("likeDislikeComment",feedId+commentId);
        APIClient.getClient(this).create(ApiInterface.class).likeDislikeComment(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), feedId, commentId, parent).enqueue(new Callback<CommentLikeDislikeResponse>() {
            public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                if (response.isSuccessful() && ((CommentLikeDislikeResponse) ResponseUtils.logAndGetBody(response, "VideoDetailSlideActivit")).getData().getStatus().intValue() == 1) {
                    Log.e("VideoDetailSlideActivit",response.body().getData().getMessage());
                    Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getData().getMessage(), Toast.LENGTH_LONG).show();
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                Log.e("VideoDetailSlideActivit",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sends the follow request with "0" for the video's author. A response action of "Unfollowed",
     * in any case, shows a fixed toast, and any other action shows the server message.
     */
    private void UnFollowApi(VideoDetailResponseModel.DataVideo videoData) {
        showProgressbar();
        APIClient.getClient(this).create(ApiInterface.class).followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoData.getPostAuthor(), "0").enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getAction().equalsIgnoreCase("Unfollowed")) {
                        Toast.makeText(VideoDetailsNotificationActivity.this, "Successfully UnFollowed.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Same request with "1". The progress bar is hidden before the body is read. Actions other
     * than "followed" or "Following" show nothing.
     */
    private void followApi(VideoDetailResponseModel.DataVideo videoData) {
        showProgressbar();
        APIClient.getClient(this).create(ApiInterface.class).followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoData.getPostAuthor(), "1").enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
                if (response.isSuccessful()) {
                    if (response.body().getAction().equalsIgnoreCase("followed")) {
                        Toast.makeText(VideoDetailsNotificationActivity.this, "Successfully Followed.", Toast.LENGTH_LONG).show();
                    } else if (response.body().getAction().equalsIgnoreCase("Following")) {
                        Toast.makeText(VideoDetailsNotificationActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                VideoDetailsNotificationActivity.this.hideProgressBar();
            }
        });
    }

    /**
     * Shows the ad only when the ad object exists and reports that it has loaded; otherwise
     * nothing happens.
     */
    public void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The Unity init callbacks are empty, and showAdsUnity does not wait for them.
     */
    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }

    /**
     * Commits player and mediation metadata, then asks Unity Ads to show its "video" placement.
     * The ordinal sent starts at 1 and grows by one per call.
     */
    public void showAdsUnity(int pos) {
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("example-server");
        playerMetaData.commit();

        // Specify the current cycle position using the ordinal API.
        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        UnityAds.show(this, "video");
    }

    /**
     * Plays only if Vungle reports the placement ready. Otherwise no ad is shown and Unity is not
     * tried. Every listener callback is empty, so the outcome changes nothing here.
     */
    public void showAdsVungle(int pos) {
        if (Vungle.canPlayAd("VUNGLE_PLACEMENT_ID")) {
            Vungle.playAd("VUNGLE_PLACEMENT_ID", null, new AdEventListener() {
                public void onAdRewarded(String id) {
                }

                public void onAdEnd(String referenceID, boolean wasSuccessFulView, boolean wasCallToActionClicked) {
                }

                public void onAdEnd(String id) {

                }

                public void onAdStart(String id) {
                }

                public void onAdViewed(String id) {
                }

                public void onAdClick(String id) {
                }

                public void onAdLeftApplication(String id) {
                }

                public void onError(String id, AdError error) {
                }

                public void creativeId(String id) {
                }
            });
        }
    }

    private void prepareAds() {
    }

    /**
     * Fetches the test account list. If an account's id equals the signed-in user's numeric id,
     * canSeeAds becomes false and the loop stops. wpuserid must parse as an int or the check
     * throws. On failure or an empty list, ads stay enabled.
     */
    public void getUserTestAds() {
        APIClient.getClient(this).create(ApiInterface.class).getTestUserAds().enqueue(new Callback<TestUserAdsResponse>() {
            public void onResponse(Call<TestUserAdsResponse> call, Response<TestUserAdsResponse> response) {
                if (response.isSuccessful() && !response.body().getAccounts().isEmpty()) {
                    // test accounts don't get ads
                    for (int i = 0; i < response.body().getAccounts().size(); i++) {
                        if (response.body().getAccounts().get(i).getID() == Integer.parseInt(prefrences.getUserData().getWpuserid())) {
                            canSeeAds = false;
                            return;
                        }
                    }
                }
            }

            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Releases the player before the activity goes away.
     */
    @Override
    public void onBackPressed() {
        Privious_Player();
        super.onBackPressed();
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
     * The index scrolled to at start and handed to the comment adapter. Nothing in this class
     * assigns it, so it stays 0.
     */
    public int position;
    public DetailVideoNotificationAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list for the page adapter, shared by reference. getVideos appends to it, and the
     * scroll listener and Set_Player index it by page.
     */
    public ArrayList<VideoDetailResponseModel.DataVideo> dataVideos = new ArrayList<>();

    public RecyclerView listDetailVideo;
    public List<Object> mRecyclerViewItems = new ArrayList<>();

    /**
     * Remembers the video before loading its comments, because the later reply, edit and delete
     * handlers reload using this field.
     */
    @Override
    public void onComment(VideoDetailResponseModel.DataVideo model) {
        videoData = model;
        getCommentApi(model.getID(), model.getMetaVideo().getLikeCount(), videoData);
    }

    /**
     * Sends the short post link as plain text. With no chooser wrapped around the intent, the
     * system picks the receiving app or asks the user.
     */
    @Override
    public void onShare(VideoDetailResponseModel.DataVideo model) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, model.getShortPostLink());
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public void onFollow(VideoDetailResponseModel.DataVideo model) {
        followApi(model);
    }

    @Override
    public void onUnFollow(VideoDetailResponseModel.DataVideo model) {
        UnFollowApi(model);
    }

    public int currentPage = -1;

    /**
     * Pauses, then releases. onDestroy calls Privious_Player again after finish, finds the field
     * null and does nothing.
     */
    @Override
    public void onClose(VideoDetailResponseModel.DataVideo model) {
        player.pause();
        Privious_Player();
        finish();
    }

    @Override
    public void onCommentDelete(String commentId, Integer position) {
    }

    @Override
    public void onCommentLikeORDislike(String feedId, String commentId, String parent, int likeType) {
        likeDislikeComment(feedId, commentId, parent, likeType);
    }

    /**
     * Inline replies from a comment row go straight to the API, unlike dialog replies.
     */
    @Override
    public void onCommentReply(String videoId, String commentId, Integer position, VideoCommentAdapter.MyViewHolder holder, Dialog dialog) {
        addMainReplyCommentApi(videoId, commentId, position, holder, dialog);
    }

    @Override
    public void onEditComment(String feedId, String commentId, String comment, int position) {
        openEditCommentDialog(feedId, commentId, comment);
    }

    @Override
    public void onEditSubComment(String feedId, String commentId, String comment, String mainCommentId) {
        openEditSubCommentDialog(feedId, commentId, comment, mainCommentId);
    }

    @Override
    public void onMainCommentReply(String feedId, String commentId, String comment) {
    }

    @Override
    public void onReplySubComment(VideoSubCommentsResponse.SubComment comment) {
        openAddReplyCommentDialog(comment);
    }

    /**
     * Tapping a comment's reply count loads its replies into the open dialog.
     */
    @Override
    public void onSubComment(String videoId, String commentId, int position) {
        getSubCommentApi(videoId, commentId);
    }

    @Override
    public void onSubCommentLikeORDislike(String feedId, String commentId) {
    }

    /**
     * Requests details for one video id. A non-null body with data appends exactly one item and
     * refreshes the adapter. A null body shows "error". The progress bar is hidden on every
     * outcome.
     */
    private void getVideos(String Id) {
        Call<VideoDetailResponseModel> call = APIClient.getClient(this).create(ApiInterface.class).video_Details_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Id);
        call.enqueue(new Callback<VideoDetailResponseModel>() {
            public void onResponse(Call<VideoDetailResponseModel> call, Response<VideoDetailResponseModel> response) {
                if (response.body() != null) {

                    if (response.body().getDataVideos() != null) {
                        VideoDetailResponseModel.DataVideo videoModel;
                        videoModel = response.body().getDataVideos();

                        // Appends rather than replaces, so calling this again would add a second
                        // page.
                        dataVideos.add(videoModel);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(VideoDetailsNotificationActivity.this, "error", Toast.LENGTH_SHORT).show();
                }

                hideProgressBar();
            }

            public void onFailure(Call<VideoDetailResponseModel> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    /**
     * The Player.Listener callbacks in this class are all empty. The activity registers as a
     * listener in Set_Player, and Privious_Player removes it before release.
     */
    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackStateChanged(int state) {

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
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrement) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrement) {

    }

    @Deprecated
    public void onSeekProcessed() {

    }

    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    /**
     * Shares the downloaded file, rebuilding it from the same root and name that downloadFile
     * used, while path goes into the text extra. The chooser lets the user pick the target app.
     */
    @Override
    public void onDownloadComplete(String path) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");
        Intent share = new Intent().setAction(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_SUBJECT, "ExampleApp");
        share.putExtra(Intent.EXTRA_TEXT, path);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider turns the file into a content URI under this authority, which must match a
        // provider declared in the manifest. The grant flag set above lets the chosen app read it.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brimelio.english.provider", file));
        startActivity(Intent.createChooser(share, "Share your post"));
    }

    /**
     * Asks for storage read and write through Dexter and downloads from id, with message as the
     * title, only when both are granted. A permanent denial opens a settings dialog after the
     * denial toast. onSameThread delivers the result on the calling thread.
     */
    public void PermissionReadWrite(final String id, final String message) {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    downloadFile(id, message);
                } else {
                    Toast.makeText(VideoDetailsNotificationActivity.this, "All permission required to sharejdoe5.", Toast.LENGTH_SHORT).show();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    UploadPhotoActivity.showSettingsDialog(VideoDetailsNotificationActivity.this);
                }
            }

            // Goes straight on to the system prompt without showing a rationale of its own.
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Stopping and pausing only pause the player. It is released only through Privious_Player on
     * back, close, page change or destroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Releasing here covers exits that skip onBackPressed and onClose. If one of those already
     * ran, the call does nothing.
     */
    @Override
    public void onDestroy() {
        Privious_Player();
        super.onDestroy();
    }

    /**
     * Detaches the activity before release so no further events reach it, then clears the field so
     * repeated calls do nothing. Only privious_player is cleared; player still points at the
     * released instance.
     */
    public void Privious_Player() {
        if (privious_player != null) {
            privious_player.removeListener(this);
            privious_player.release();
            privious_player = null;
        }
    }

    /**
     * Builds and starts a new player for the video at posistion, which must be a valid index into
     * dataVideos. A fresh player is made for each page change. The previous one must first be
     * released by Privious_Player, because this overwrites both fields.
     */
    public void Set_Player(int posistion) {

        VideoDetailResponseModel.DataVideo videoData = dataVideos.get(posistion);

        // Data source whose user agent is built from the app's visible label.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getApplicationInfo().loadLabel(getPackageManager()).toString()));
        this.mediaDataSourceFactory = dataSourceFactory;

        // A progressive, single-file source for the video's attachment URL, fed by the factory
        // above.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoData.metaVideo.getAttachmentUrl()));

        DefaultMediaSourceFactory dataSourceHolder = new DefaultMediaSourceFactory(mediaDataSourceFactory);

        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
        player = playerBuilder.build();

        player.setMediaSource(mediaSource);
        player.prepare();
        // 2 is Player.REPEAT_MODE_ALL, so the single item loops until the player is released.
        player.setRepeatMode(2);
        player.addListener(this);
        // Playback starts as soon as enough has buffered.
        player.setPlayWhenReady(true);

        // Both fields now hold this player, and the next page change releases it through
        // privious_player.
        privious_player = player;
    }
}
