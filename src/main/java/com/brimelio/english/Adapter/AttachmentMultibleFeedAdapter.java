/*
 * Shows the attachments of one feed post inside a TimelineFeedsAdapter row: each position is one
 * URL from the post's attachment_url_new list, drawn as a blurred image or, when the URL contains
 * ".mp4", as a thumbnail plus an ExoPlayer view. Attaching a video holder calls setAutoPlay, which
 * stores the row position and calls Set_Player to stop other shared players and bind a new one;
 * detaching releases it. Taps are timed against DOUBLE_PRESS_INTERVAL through the shared
 * lastPressTime and mHasDoubleClicked fields: a double tap flips the post's like state and the
 * row's like views, and a single image tap opens the image.
 */
package com.brimelio.english.Adapter;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import billing.Utils;


import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.AttachmentItemFeed;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.R;
import com.brimelio.english.comman.GlideApp;
import com.brimelio.english.utils.Constants;
import com.brimelio.english.utils.ViewUtils;

import androidx.core.content.ContextCompat;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.SimpleExoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

import com.bumptech.glide.request.target.Target;

/**
 * A nested adapter: the post, the row's holder and the row's click listener come from the
 * constructor, so an instance serves the attachments of the post it was built with and writes its
 * like changes into that row.
 */
public class AttachmentMultibleFeedAdapter extends RecyclerView.Adapter<AttachmentMultibleFeedAdapter.AttachmentViewHolder> {

    /**
     * Longest gap in milliseconds between two taps that still counts as a double tap: taps 200 ms
     * apart give 200 <= 250 and count, taps 300 ms apart do not.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 250;

    /**
     * Holder whose attachment setAutoPlay plays; onBindViewHolder and onViewAttachedToWindow both
     * overwrite it, so it follows the latest of those calls.
     */
    public AttachmentViewHolder attachmentViewHolder;
    /**
     * The SimpleExoPlayer most recently built by Set_Player; the double-tap handler resumes
     * playback through it.
     */
    public SimpleExoPlayer player;
    /**
     * Holder of the enclosing feed row; the like, count and meetup views changed by this adapter
     * belong to it, not to the attachment holder.
     */
    public TimelineFeedsAdapter.ViewHolder holder11;
    public Context context;
    /**
     * Row listener told of like toggles and image opens; the second argument to onImageClicked is
     * "1" for a single tap and "2" for a double tap.
     */
    public TimelineFeedsAdapter.OnButtonClicklistener listener11;
    public List<AttachmentItemFeed> attachments;
    public List<Object> listOfItems;
    /**
     * The post whose meta attachment_url_new list supplies the URL for every bound position; its
     * liked flag and like count are rewritten in place by the tap handlers.
     */
    public DataItem arratlist1;
    public User userData;
    public List<DataItem> list = new ArrayList<>();
    /**
     * Read only by a log line in onBindViewHolder; the stop loop in Set_Player uses parentPosition
     * instead.
     */
    public int parentposition = 0;
    public boolean childadapter;
    public TimelineFeedsAdapter timelineFeedsAdapter;

    /**
     * Rebuilt on each Set_Player call, with the app label as user agent.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;
    /**
     * Set true by a double tap and false by a first tap; the delayed single-tap message for images
     * reads it after DOUBLE_PRESS_INTERVAL and skips opening the image if a second tap came in
     * between.
     */
    private boolean mHasDoubleClicked = false;
    private boolean mIsVideoViewVisible;
    /**
     * Time of the previous tap, shared by every holder's video-thumbnail and image listeners, so
     * both kinds of tap are timed against one value.
     */
    private long lastPressTime;
    /**
     * Row position passed in as itemview; each video attach hands it to setAutoPlay.
     */
    private int mCurrentPosition = 0;

    public AttachmentMultibleFeedAdapter() {
    }

    /**
     * Players built by this adapter. The constructor stores the caller's list itself, so the
     * caller sees the players Set_Player adds and the ones onViewDetachedFromWindow removes.
     */
    public List<SimpleExoPlayer> simpleExoPlayerList = new ArrayList<SimpleExoPlayer>();
    /**
     * When true, Set_Player starts playback right after preparing the player; otherwise the video
     * stays prepared but paused.
     */
    public boolean onScrollVideoPlay = false;

    /**
     * Stores the arguments as given; itemview is unboxed into mCurrentPosition, so a null Integer
     * throws NullPointerException, and un is not stored.
     */
    public AttachmentMultibleFeedAdapter(Context context,
                                         Integer itemview,
                                         DataItem attachmentList,
                                         List<DataItem> list,
                                         User userData,
                                         TimelineFeedsAdapter.ViewHolder holder11,
                                         List<Object> listofitem,
                                         TimelineFeedsAdapter.OnButtonClicklistener listener11,
                                         boolean onScrollVideoPlay,
                                         List<SimpleExoPlayer> simpleExoPlayerList, int un
    ) {
        this.context = context;
        this.mCurrentPosition = itemview;
        this.arratlist1 = attachmentList;
        this.list = list;
        this.userData = userData;
        this.holder11 = holder11;
        this.listOfItems = listofitem;
        this.listener11 = listener11;
        this.onScrollVideoPlay = onScrollVideoPlay;
        this.simpleExoPlayerList = simpleExoPlayerList;
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_feed_layout, parent, false);
        return new AttachmentViewHolder(view);
    }

    public interface Getpotion {
        public void sendpostion(int pos);
    }

    /**
     * Sends the user's name, token and the post ID to the image-click report endpoint; the
     * mainImage click handler calls it on every tap, before the single or double tap is decided.
     */
    private void getRecordImageClickData(DataItem arratlist1) {
        Retrofit retrofit = APIClient.getClient(context);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        Call<ReportModel> call = apiInterface.getRecordImageClickDataAPI(
                userData.getUsername(),
                userData.getToken(),
                arratlist1.getID());

        call.enqueue(new Callback<ReportModel>() {

            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        // A successful response with a null body throws here and is caught and
                        // printed; network failures reach onFailure, which does nothing.
                        Log.e("result_profile", response.body().toString());
                    }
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
     * Plays videoUri in the given PlayerView. Order matters: other shared players are stopped
     * first, then a new player is built, given its source, prepared, added to simpleExoPlayerList
     * and bound to the view, and only then may it start. Any exception along the way is caught and
     * printed.
     */
    public void Set_Player(String videoUri, PlayerView player, DataItem arratlist1, Boolean onScrollVideoPlay, RecyclerView.ViewHolder holder) {

        List<SimpleExoPlayer> simpleExoplayerlist = TimelineFeedsAdapter.simpleExoplayerlist;

        Log.d("checkPOS", "SetPlayer: inside method");
        Log.d("checkPOS", "Set_Player: " + videoUri);

        try {
            // Walks the indices of this adapter's player list, reading the static
            // TimelineFeedsAdapter list at each one, and stops the player there unless the index
            // is parentPosition - 1; with parentPosition 3, index 2 keeps running.
            // Constants.simpleExoPlayer holds the last one visited until the new player replaces
            // it below.
            if (simpleExoplayerlist != null && simpleExoplayerlist.size() > 0) {
                for (int b = 0; b < simpleExoPlayerList.size(); b++) {
                    Constants.simpleExoPlayer = TimelineFeedsAdapter.simpleExoplayerlist.get(b);
                    Log.d("TAG", "Set_Player: ");
                    if (b != parentPosition - 1) {
                        if (Constants.simpleExoPlayer != null) {
                            Constants.simpleExoPlayer.stop();
                        }
                    }
                }
            }

            // The app label read from the package manager becomes the user-agent string of the
            // HTTP requests for this source.
            mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()));

            // A progressive source reads a single media file such as an .mp4 URL from start to
            // end.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(videoUri));
            new DefaultMediaSourceFactory(mediaDataSourceFactory);

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
            SimpleExoPlayer newPlayer = builder.build();
            this.player = newPlayer;
            Constants.simpleExoPlayer = newPlayer;
            // The source is set before prepare so that preparation loads this video.
            Constants.simpleExoPlayer.setMediaSource(mediaSource);
            Constants.simpleExoPlayer.prepare();

            // Listing the player lets onViewDetachedFromWindow remove it later and lets the
            // caller, who shares the list, reach it.
            if (!simpleExoPlayerList.contains(Constants.simpleExoPlayer)) {
                simpleExoPlayerList.add(Constants.simpleExoPlayer);
            }

            // Binding the PlayerView shows this player's video and controller;
            // onViewDetachedFromWindow reads it back through getPlayer.
            player.setPlayer(Constants.simpleExoPlayer);

            // Add event listener
            Constants.simpleExoPlayer.addListener(new Player.Listener() {
                // While the ExoPlayer plays, the JCVideoPlayerStandard thumbnail in the same
                // holder is hidden so the PlayerView shows through; pausing or stopping brings the
                // thumbnail back. The other callbacks below do nothing.
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        // Video is started to play
                        holder.itemView.findViewById(R.id.mainVideo).setVisibility(View.GONE);
                        Log.d("VideoPlayer", "Video started playing");
                    } else {
                        // Video is paused
                        holder.itemView.findViewById(R.id.mainVideo).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands commands) {
                }

                @Override
                public void onEvents(Player eventPlayer, Player.Events events) {
                }

                @Override
                public void onIsLoadingChanged(boolean b) {
                }

                @Override
                @Deprecated
                public void onLoadingChanged(boolean b) {
                }

                public void onMaxSeekToPreviousPositionChanged(int i) {
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaEntry, int i) {
                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaDetails) {
                }

                @Override
                public void onPlayWhenReadyChanged(boolean b, int i) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
                }

                @Override
                public void onPlaybackStateChanged(int i) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int i) {
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {
                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean b, int i) {
                }

                public void onPlaylistMetadataChanged(MediaMetadata mediaDetails) {
                }

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int i) {
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
                }

                @Override
                public void onRepeatModeChanged(int i) {
                }

                public void onSeekBackIncrementChanged(long j) {
                }

                public void onSeekForwardIncrementChanged(long j) {
                }

                @Deprecated
                public void onSeekProcessed() {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {
                }

                @Deprecated
                public void onStaticMetadataChanged(List list) {
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int i) {
                }

                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }
            });

            if (onScrollVideoPlay) {
                Constants.simpleExoPlayer.setPlayWhenReady(true);
            }

            // The listener returns true for every event, so the PlayerView's own touch handling
            // does not run; the gesture detector replaces it, which is why single taps show the
            // controller by hand.
            player.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Inside this gesture listener, player names the PlayerView parameter, so
                        // the adapter's SimpleExoPlayer field needs the
                        // AttachmentMultibleFeedAdapter.this prefix. Double-tapping a paused video
                        // resumes it before toggling the like.
                        if (!AttachmentMultibleFeedAdapter.this.player.getPlayWhenReady()) {
                            AttachmentMultibleFeedAdapter.this.player.setPlayWhenReady(true);
                        }

                        listener11.onLikeButtonClick(arratlist1);

                        // Liked is kept as the string "0" or "1"; "0" means not yet liked, so this
                        // branch counts up, shows the like emoji and marks the post liked.
                        if (arratlist1.getLiked().equals("0")) {
                            try {
                                holder11.like_emoji_icon_video.setVisibility(View.VISIBLE);
                                // The emoji stays for 5000 ms and is then hidden by a Handler on
                                // the current thread's looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder11.like_emoji_icon_video.setVisibility(View.GONE);
                                    }
                                }, 5000);

                                holder11.check_count_view.setVisibility(View.VISIBLE);
                                // Example: a count of "4" becomes 5, written back to the post and
                                // to both count views; a non-numeric count throws
                                // NumberFormatException, which the catch prints after the listener
                                // was already notified.
                                Integer likeCount = 1 + Integer.parseInt(arratlist1.getLikeCount());
                                arratlist1.setLikeCount(String.valueOf(likeCount));
                                holder11.likeBtn.setText(likeCount + "");
                                holder11.like_count_view.setText(likeCount + "");
                                if (likeCount > 0) {
                                    holder11.like_count_view.setVisibility(View.VISIBLE);
                                    holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                } else {
                                    holder11.like_count_view.setVisibility(View.GONE);
                                    holder11.view_like_count_icon.setVisibility(View.GONE);
                                }

                                arratlist1.setLiked("1");
                                holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                                holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            try {
                                listener11.onLikeButtonClick(arratlist1);

                                holder11.like_emoji_icon_video.setVisibility(View.GONE);
                                holder11.check_count_view.setVisibility(View.VISIBLE);
                                // Example: 5 becomes 4 and is shown; 1 becomes 0, which stores
                                // "0", shows "0" in the count view, empties the button text and
                                // hides both count views.
                                Integer likeCount = -1 + Integer.parseInt(arratlist1.getLikeCount());
                                if (likeCount > 0) {
                                    arratlist1.setLikeCount(String.valueOf(likeCount));
                                    holder11.like_count_view.setText(likeCount + "");
                                    holder11.likeBtn.setText(likeCount + "");
                                    holder11.like_count_view.setVisibility(View.VISIBLE);
                                    holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                } else {
                                    arratlist1.setLikeCount("0");
                                    holder11.like_count_view.setText("0");
                                    holder11.likeBtn.setText("");
                                    holder11.like_count_view.setVisibility(View.GONE);
                                    holder11.view_like_count_icon.setVisibility(View.GONE);
                                }
                                arratlist1.setLiked("0");
                                holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.interactiongray));
                                holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        return super.onDoubleTap(e);
                    }

                    // Returning true reports the fling as handled to the detector.
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                        super.onFling(e1, e2, velocityX, velocityY);

                        float xdiff = Math.abs(e1.getX() - e2.getX());

                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        super.onSingleTapUp(e);

                        // Here player is the PlayerView parameter, not the adapter's SimpleExoPlayer
                        // field.
                        if (!player.isControllerVisible()) {
                            player.showController();
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }
                });

                @Override
                public boolean onTouch(final View v, MotionEvent event) {

                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one attachment of the post to holder: picks the video or image path from the URL, sets
     * the attachment counter, may put a YouTube thumbnail into the image, and wires the tap
     * handlers to the post and the row holder.
     */
    @SuppressLint("NewApi")
    public void onBindViewHolder(final AttachmentViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.e("position", "parentparent" + parentposition);
        // Only the most recently bound holder is kept. An attached video holder takes its place
        // again before setAutoPlay plays into it.
        this.attachmentViewHolder = holder;

        Log.e("position", "chilld" + position);

        if (arratlist1.getTour_id() != null ||
                arratlist1.getTour_id() != "") {
            holder.mainImage.setVisibility(View.GONE);
            holder.video_player_view.setVisibility(View.GONE);
        }

        if (arratlist1.getMeta().getAttachment_url_new().size() > 0
                && arratlist1.getMeta().getAttachment_url_new() != null) {

            // A URL counts as video when ".mp4" appears anywhere in it, so clip.mp4?x=1 also
            // counts; video attachments hide the row's meetup buttons.
            if (arratlist1.getMeta().getAttachment_url_new().get(position).getUrl().contains(".mp4")) {
                Log.e("position", mCurrentPosition + "");
                holder11.meetup_ui_btn.setVisibility(View.GONE);
                holder11.rl_meetup_ui_btn.setVisibility(View.GONE);

                holder.mainVideo.setVisibility(View.VISIBLE);
                holder.mainImage.setVisibility(View.GONE);

                Uri mainVideoUri = Uri.parse(arratlist1.getMeta().getAttachment_url_new().get(position).getUrl());

                Log.e("uridata", arratlist1.getMeta().getAttachment_url_new().get(position).getUrl());

                // Hands the URL to the JCVideoPlayerStandard in normal screen layout; its
                // thumbImageView then receives the Glide load below.
                holder.mainVideo.setUp(arratlist1.getMeta().getAttachment_url_new().get(position).getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");

                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);

                // Loads the attachment URL into the thumbnail view with all disk caching; the
                // listener hides the loader on failure and on success, and on success also resizes
                // the video views to the loaded height. Returning false lets Glide set the
                // drawable itself.
                GlideApp.with(context)
                        .load(arratlist1.getMeta().getAttachment_url_new().get(position).getUrl())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                int videoWidth = resource.getIntrinsicWidth();
                                int videoHeight = resource.getIntrinsicHeight();

                                Utils.logDebugValue("onSuccess: ", videoHeight, "getData");

                                videoHeight = ViewUtils.convertPxToDp(context, videoHeight);

                                // Height cap: a loaded height below Constants.remainingSize is
                                // used as is, otherwise remainingSize minus 40 is used. With
                                // remainingSize 600, a 400 dp height stays 400 and an 800 dp
                                // height becomes 560.
                                int dif = Constants.remainingSize;
                                if (videoHeight < Constants.remainingSize) {
                                    dif = videoHeight;
                                } else {
                                    dif = dif - 40;
                                }

                                Log.d("getData", "onSuccess: " + Constants.remainingSize + " && " + videoHeight + " && " + dif);

                                ViewGroup.LayoutParams params = holder.mainVideo.getLayoutParams();
                                ViewGroup.LayoutParams vpParams = holder.mainVideo.thumbImageView.getLayoutParams();
                                ViewGroup.LayoutParams vWrapperParams = holder.video_player_view.getLayoutParams();

                                // The chosen dp height is turned back into pixels for the player,
                                // its thumbnail and the PlayerView wrapper, so all three get the
                                // same height.
                                params.height = ViewUtils.dpToPx(context, dif);
                                vpParams.height = ViewUtils.dpToPx(context, dif);
                                vWrapperParams.height = ViewUtils.dpToPx(context, dif);

                                holder.mainVideo.thumbImageView.setLayoutParams(vpParams);
                                holder.video_player_view.setLayoutParams(vWrapperParams);
                                holder.mainVideo.setLayoutParams(params);

                                holder.progress_bar_loader_img.setVisibility(View.GONE);

                                return false;
                            }
                        }).fitCenter().centerCrop().apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .error(GlideApp.with(context).load("anotherImageURL"))
                        .into(holder.mainVideo.thumbImageView);

                holder.mainVideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Double tap on the thumbnail: two clicks within DOUBLE_PRESS_INTERVAL notify the
                // listener and flip the like state the same way onDoubleTap does; a lone click
                // only updates the timing fields.
                holder.mainVideo.thumbImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            long pressTime = System.currentTimeMillis();

                            if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {

                                // Unlike onDoubleTap, the emoji appears here whether the tap likes
                                // or unlikes the post.
                                holder11.like_emoji_icon_video.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder11.like_emoji_icon_video.setVisibility(View.GONE);
                                    }
                                }, 5000);

                                listener11.onLikeButtonClick(arratlist1);

                                if (arratlist1.getLiked().equals("0")) {
                                    try {
                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = 1 + Integer.parseInt(arratlist1.getLikeCount());
                                        arratlist1.setLikeCount(String.valueOf(likeCount));
                                        holder11.likeBtn.setText(likeCount + "");
                                        holder11.like_count_view.setText(likeCount + "");
                                        if (likeCount > 0) {
                                            holder11.like_count_view.setVisibility(View.VISIBLE);
                                            holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                        } else {
                                            holder11.like_count_view.setVisibility(View.GONE);
                                            holder11.view_like_count_icon.setVisibility(View.GONE);
                                        }

                                        arratlist1.setLiked("1");
                                        holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                                        holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                } else {
                                    try {

                                        listener11.onLikeButtonClick(arratlist1);

                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = -1 + Integer.parseInt(arratlist1.getLikeCount());
                                        if (likeCount > 0) {
                                            arratlist1.setLikeCount(String.valueOf(likeCount));
                                            holder11.like_count_view.setText(likeCount + "");
                                            holder11.likeBtn.setText(likeCount + "");
                                            holder11.like_count_view.setVisibility(View.VISIBLE);
                                            holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                        } else {
                                            arratlist1.setLikeCount("0");
                                            holder11.like_count_view.setText("0");
                                            holder11.likeBtn.setText("");
                                            holder11.like_count_view.setVisibility(View.GONE);
                                            holder11.view_like_count_icon.setVisibility(View.GONE);
                                        }
                                        arratlist1.setLiked("0");
                                        holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.interactiongray));
                                        holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like));

                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                mHasDoubleClicked = true;
                            } else {
                                mHasDoubleClicked = false;
                            }
                            // Stored after both branches, so taps at 0, 100 and 200 ms count as
                            // two double taps, each flipping the like state.
                            lastPressTime = pressTime;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                holder.video_player_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {

                try {

                    holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                    // Image attachment: loads the URL into mainImage through Glide with the
                    // transformations chained below, hiding the loader whichever way the load
                    // ends; an exception while building the request is caught and printed.
                    GlideApp.with(context)
                            .load(arratlist1.getMeta().getAttachment_url_new().get(position).getUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.5f)))
                            .fitCenter()
                            .centerCrop()
                            .error(GlideApp.with(context).load("anotherImageURL"))
                            .into(holder.mainImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The row's meetup buttons are hidden when the viewer's wpuserid equals the post's
                // author ID ignoring case, and shown on other authors' posts.
                if (userData.getWpuserid().equalsIgnoreCase(arratlist1.getAuthor_id())) {
                    holder11.meetup_ui_btn.setVisibility(View.GONE);
                    holder11.rl_meetup_ui_btn.setVisibility(View.GONE);
                } else {
                    holder11.meetup_ui_btn.setVisibility(View.VISIBLE);
                    holder11.rl_meetup_ui_btn.setVisibility(View.VISIBLE);
                }

                holder.mainImage.setVisibility(View.VISIBLE);
                holder.video_player_view.setVisibility(View.GONE);
            }

            // Posts with several attachments show a one-based counter, so position 1 of 3 reads
            // "2/3"; a single attachment hides the counter.
            if (arratlist1.getMeta().getAttachment_url_new().size() > 1) {
                holder.view_img_count_icon.setVisibility(View.VISIBLE);
                holder.view_count_multible_post.setText((position + 1) + "/" + arratlist1.getMeta().getAttachment_url_new().size());
            } else {
                holder.view_img_count_icon.setVisibility(View.GONE);
            }

        } else {
            // Posts without attachment URLs show neither the image nor the thumbnail player.
            holder.mainImage.setVisibility(View.GONE);
            holder.mainVideo.setVisibility(View.GONE);
        }

        String finalImageUrl = arratlist1.getMeta().getAttachment_url_new().get(position).getUrl();
        Log.e("ImageUrl", finalImageUrl);

        // A YouTube short link in the post text puts that video's thumbnail into mainImage, over
        // whatever the branches above chose to show.
        if (arratlist1.getPost_content() != null && arratlist1.getPost_content().contains("https://youtu.be/")) {

            Log.d("Thumbnail", "onBindViewHolder: Contain ==> " + arratlist1.getPost_content());

            // The video ID runs from the short-link prefix to the next whitespace. Content of
            // "see " + prefix + "abc123 wow" gives "abc123"; a text ending in the prefix gives none.
            String[] videoParts = arratlist1.getPost_content().split("https://youtu.be/");
            String videoId = videoParts.length > 1 ? videoParts[1].split("\\s+")[0] : "";

            if (!videoId.isEmpty()) {
                // The thumbnail URL joins the image-host prefix, the video ID and the
                // hqdefault.jpg suffix.
                String url = Utils.concatThree("https://img.youtube.com/vi/", videoId, "/hqdefault.jpg");

                Log.d("Thumbnail", "onBindViewHolder URL ==> " + url);

                try {

                    Log.d("Thumbnail", "onBindViewHolder: in try videoId ==> " + videoId);
                    // mainImage may have been hidden by the video or no-attachment branch, so it
                    // is shown again for the thumbnail; the request below is sized to 500 by 500
                    // pixels.
                    if (holder.mainImage.getVisibility() == View.GONE) {

                        Log.d("Thumbnail", "onBindViewHolder: View.GONE");
                        holder.mainImage.setVisibility(View.VISIBLE);
                    }

                    holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                    GlideApp.with(context)
                            .load(url)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                            .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.5f)))
                            .override(500, 500)
                            .fitCenter()
                            .centerCrop()
                            .error(GlideApp.with(context).load("anotherImageURL"))
                            .into(holder.mainImage);

                } catch (Exception e) {

                    Log.d("Thumbnail", "onBindViewHolder: Exception " + e.getMessage());
                }

            }
        }

        // Every tap first reports the click; taps on a URL containing ".mp4" or on an empty URL
        // stop there. Otherwise a second tap within DOUBLE_PRESS_INTERVAL opens the image with "2"
        // and flips the like state, and a first tap schedules an open with "1" that runs only if
        // no second tap arrived.
        holder.mainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 {
                    getRecordImageClickData(arratlist1);

                    if (finalImageUrl.contains(".mp4")) {

                    } else {
                        if (!finalImageUrl.isEmpty()) {

                            long pressTime = System.currentTimeMillis();

                            if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {
                                // The double tap opens the image and toggles the like together;
                                // the pending single-tap message then sees mHasDoubleClicked true
                                // and does nothing.
                                listener11.onImageClicked(finalImageUrl, "2");

                                listener11.onLikeButtonClick(arratlist1);

                                if (arratlist1.getLiked().equals("0")) {
                                    try {

                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = 1 + Integer.parseInt(arratlist1.getLikeCount());
                                        arratlist1.setLikeCount(String.valueOf(likeCount));
                                        holder11.likeBtn.setText(likeCount + "");
                                        holder11.like_count_view.setText(likeCount + "");
                                        if (likeCount > 0) {
                                            holder11.like_count_view.setVisibility(View.VISIBLE);
                                            holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                        } else {
                                            holder11.like_count_view.setVisibility(View.GONE);
                                            holder11.view_like_count_icon.setVisibility(View.GONE);
                                        }

                                        arratlist1.setLiked("1");
                                        holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                                        holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                } else {
                                    try {

                                        listener11.onLikeButtonClick(arratlist1);

                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = -1 + Integer.parseInt(arratlist1.getLikeCount());
                                        if (likeCount > 0) {
                                            arratlist1.setLikeCount(String.valueOf(likeCount));
                                            holder11.like_count_view.setText(likeCount + "");
                                            holder11.likeBtn.setText(likeCount + "");
                                            holder11.like_count_view.setVisibility(View.VISIBLE);
                                            holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                        } else {
                                            arratlist1.setLikeCount("0");
                                            holder11.like_count_view.setText("0");
                                            holder11.likeBtn.setText("");
                                            holder11.like_count_view.setVisibility(View.GONE);
                                            holder11.view_like_count_icon.setVisibility(View.GONE);
                                        }
                                        arratlist1.setLiked("0");
                                        holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.interactiongray));
                                        holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like));

                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                mHasDoubleClicked = true;
                            } else {
                                mHasDoubleClicked = false;
                                // Treat as a single tap only if no second tap arrives within the interval
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (mHasDoubleClicked == false) {
                                            listener11.onImageClicked(finalImageUrl, "1");
                                        }
                                    }
                                }.sendMessageDelayed(new Message(), DOUBLE_PRESS_INTERVAL);
                            }
                            lastPressTime = pressTime;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With attachments null the adapter reports the size of the post's attachment list, and at
        // least one slot is always bound.
        if (attachments == null && arratlist1 != null && arratlist1.getMeta() != null
                && arratlist1.getMeta().getAttachment_url_new() != null) {
            // Example: three attachment URLs give 3 slots, and an empty list still gives 1.
            return Math.max(1, arratlist1.getMeta().getAttachment_url_new().size());
        }
        return (attachments != null) ? attachments.size() : 1;
    }

    /**
     * Stores un as parentPosition, which the stop loop in Set_Player reads to choose the shared
     * player it leaves running, then plays the URL at attachmentViewHolder's adapter position in
     * that holder's PlayerView.
     */
    public void setAutoPlay(int un) {
        try {
            Log.e("uierrefef", "" + arratlist1.getMeta().getAttachment_url());
            this.parentPosition = un;
            // Plays the attachment of the holder last attached. Any failure, such as an empty
            // attachment list or no holder bound yet, is caught and printed.
            Set_Player(arratlist1.getMeta().getAttachment_url_new().get(this.attachmentViewHolder.getAbsoluteAdapterPosition()).getUrl(), this.attachmentViewHolder.video_player_view, arratlist1, onScrollVideoPlay, this.attachmentViewHolder);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Only attachments whose URL contains ".mp4" show the PlayerView and become
     * attachmentViewHolder; image attachments attach without changing either.
     */
    public void onViewAttachedToWindow(@NonNull AttachmentViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        Log.e("childposition", holder.getAbsoluteAdapterPosition() + "");
        if (arratlist1.getMeta().getAttachment_url_new().get(holder.getAbsoluteAdapterPosition()).getUrl().contains(".mp4")) {
            holder.video_player_view.setVisibility(View.VISIBLE);
            this.attachmentViewHolder = holder;
            // Each attach of a video item builds a fresh player through setAutoPlay, using the row
            // position given to the constructor. onViewDetachedFromWindow releases it again.
            setAutoPlay(mCurrentPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AttachmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A video item's player is released and dropped from the shared list when it leaves the
        // window; its next attach builds a fresh one.
        Player detachedPlayer = holder.video_player_view.getPlayer();
        if (detachedPlayer != null) {
            // The view drops its player before release so it no longer points at a released
            // player.
            holder.video_player_view.setPlayer(null);
            detachedPlayer.release();
            simpleExoPlayerList.remove(detachedPlayer);
        }
    }

    /**
     * Set by setAutoPlay before each Set_Player call; index parentPosition - 1 of the shared list
     * is the player left running.
     */
    public int parentPosition = 0;

    /**
     * Holds the views of attachment_feed_layout; mainVideo is the JCVideoPlayerStandard thumbnail
     * player and video_player_view is the ExoPlayer view that Set_Player binds.
     */
    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public RelativeLayout view_img_count_icon;
        public TextView view_count_multible_post;
        public JCVideoPlayerStandard mainVideo;
        public PlayerView video_player_view;
        public CardView img_corner_radious;
        public SeekBar seekBar;
        public ProgressBar progress_bar_loader_img;

        public AttachmentViewHolder(View view) {
            super(view);

            mainImage = view.findViewById(R.id.mainImage);
            seekBar = view.findViewById(R.id.seekbar);
            mainVideo = view.findViewById(R.id.mainVideo);
            img_corner_radious = view.findViewById(R.id.img_corner_radious);
            video_player_view = view.findViewById(R.id.video_player_view);
            view_img_count_icon = view.findViewById(R.id.view_img_count_icon);
            view_count_multible_post = view.findViewById(R.id.view_count_multible_post);
            progress_bar_loader_img = view.findViewById(R.id.progress_bar_loader_img);
        }
    }

    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
}
