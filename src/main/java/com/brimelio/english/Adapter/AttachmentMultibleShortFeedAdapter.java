/*
 * Shows the attachments of one feed post as pages of a nested RecyclerView inside a row owned by
 * TimelineShortFeedAdapter. When the post has attachments, each bind takes the attachment at the
 * given position from the post's meta. URLs containing ".mp4" get a JCVideoPlayerStandard with a
 * thumbnail, and tapping it loads the post's video list and opens VideoDetailSlideActivity. Other
 * URLs get a blurred Glide image that tells single taps from double taps. Double taps toggle the
 * post's like state, writing the new count into the shared DataItem and into the parent row's
 * widgets held in holder11, and report it through listener11. A post whose text holds a youtu.be
 * link shows that video's thumbnail in the image view, and an ExoPlayer can be attached to a
 * PlayerView through Set_Player and is released by Privious_Player.
 */
package com.brimelio.english.Adapter;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.feeds.AttachmentShortItemFeed;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.VideoDetailSlideActivity;
import com.brimelio.english.comman.GlideApp;

import androidx.core.content.ContextCompat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.bumptech.glide.load.DataSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import billing.Utils;

import com.bumptech.glide.request.target.Target;

import com.google.android.exoplayer2.util.Util;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Extends the raw RecyclerView.Adapter, so the framework calls the untyped onBindViewHolder, which
 * forwards to the typed overload below. One instance serves one post, arratlist1, and every page
 * shares that post's like state and the parent row's views.
 */
public class AttachmentMultibleShortFeedAdapter extends RecyclerView.Adapter {
    public SimpleExoPlayer player;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;
    /**
     * attachments only decides getItemCount; each bind reads its URL from
     * arratlist1.getMeta().getAttachments() at the same position instead.
     */
    public List<AttachmentShortItemFeed> attachments;
    public Context context;
    public DataItem arratlist1;
    public User userData;
    /**
     * Row holder of the parent feed adapter; this adapter writes like counts, the like icon, the
     * emoji overlay and the meetup button visibility straight into its views.
     */
    public TimelineShortFeedAdapter.ViewHolder holder11;
    /**
     * Set by the image click handler; the delayed single-tap message reads it and drops the single
     * tap when a second press came in time.
     */
    private boolean mHasDoubleClicked = false;
    public TimelineShortFeedAdapter.OnButtonClicklistener listener11;
    /**
     * Time in milliseconds of the previous image press, shared by all pages of this adapter. It
     * starts at 0, so the first press is never counted as a double press.
     */
    private long lastPressTime;
    /**
     * Static, so one SharedPrefrences object is shared by every instance. onCreateViewHolder
     * reassigns it, and the video-opening callbacks read it after that.
     */
    public static SharedPrefrences preferences;
    private static final long DOUBLE_PRESS_INTERVAL = 250; // in millis

    /**
     * Reused buffer for the post's video list. Each successful video fetch clears and refills it
     * before it is stored and sent to VideoDetailSlideActivity.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();

    /**
     * Holds the data source factory from the most recent Set_Player call.
     */
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;

    /**
     * Reports a tap on an attachment image for the given post, sending the user's name, token and
     * the post ID. The call is asynchronous: a successful body is only logged and failures are
     * ignored, so nothing in the UI waits on it.
     */
    private void getRecordImageClickData(DataItem item) {

        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);

        Call<ReportModel> call = apiService.getRecordImageClickDataAPI(userData.getUsername(), userData.getToken(), item.getID());
        call.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                // Any exception while handling the response, such as a null body on a successful
                // code, is caught and printed instead of escaping the callback.
                try {
                    if (response.isSuccessful()) {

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
     * Releases the current ExoPlayer if one exists. The field still points at the released player
     * afterwards, and a released ExoPlayer cannot play again, so playback needs a new one from
     * Set_Player.
     */
    public void Privious_Player(){
        try{
            if(player!=null) {
                player.release();
            }
        }
        catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Builds a new ExoPlayer for a media URL, attaches it to video_play and starts playback once
     * it is ready. This method does not release an earlier player; Privious_Player does that.
     * Touches on the view then go through a gesture detector: a single tap shows the controller,
     * and a double tap toggles the like of dataItem.
     */
    public void Set_Player(String url, PlayerView video_play, DataItem dataItem) {
        try {

            // The user agent string is built from the app's visible label, and the factory is also
            // kept in mediaDataSourceFactory.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()));
            this.mediaDataSourceFactory = dataSourceFactory;
            // ProgressiveMediaSource reads the URL as one plain media file, not as an adaptive
            // stream manifest.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
            new DefaultMediaSourceFactory(this.mediaDataSourceFactory);
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);
            // Each call uses a new builder, so every call produces a separate player.
            player = playerBuilder.build();
            player.setMediaSource(mediaSource);
            // prepare starts loading; setPlayWhenReady(true) makes playback begin as soon as
            // enough is buffered.
            player.prepare();
            video_play.setPlayer(player);
            player.setPlayWhenReady(true);

            // The touch listener returns true for every event, so the PlayerView's own touch
            // handling does not run. That is why the single-tap handler shows the controller
            // itself.
            video_play.setOnTouchListener(new View.OnTouchListener() {
                private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        super.onSingleTapUp(e);
                        if (!video_play.isControllerVisible()) {
                            video_play.showController();
                        }

                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {

                        // A double tap first resumes a paused player, then toggles the like.
                        if (!player.isPlaying()) {
                            player.setPlayWhenReady(true);

                        }
                        listener11.onLikeButtonClick(dataItem);
                        // Liked is a string flag, "0" or "1". Example: liked "0" with count "4"
                        // shows the emoji for 5000 ms, writes "5" into dataItem and both count
                        // views, marks it "1" and fills the like icon. A non-numeric count makes
                        // parseInt throw; the catch prints it, and the rest of the UI update is
                        // skipped.
                        if (dataItem.getLiked().equals("0")) {
                            try {
                                holder11.like_emoji_icon_video.setVisibility(View.VISIBLE);
                                // Handler() with no looper binds to the current thread's looper;
                                // touch events arrive on the main thread, so the hide runs there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder11.like_emoji_icon_video.setVisibility(View.GONE);
                                    }
                                }, 5000);
                                holder11.check_count_view.setVisibility(View.VISIBLE);
                                Integer likeCount = Integer.parseInt(dataItem.getLikeCount()) + 1;
                                dataItem.setLikeCount(String.valueOf(likeCount));
                                holder11.likeBtn.setText(likeCount + "");
                                holder11.like_count_view.setText("" + likeCount);
                                if (likeCount > 0) {
                                    holder11.like_count_view.setVisibility(View.VISIBLE);
                                    holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                } else {
                                    holder11.like_count_view.setVisibility(View.GONE);
                                    holder11.view_like_count_icon.setVisibility(View.GONE);
                                }
                                dataItem.setLiked("1");
                                holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                                holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        } else {
                            try {
                                listener11.onLikeButtonClick(dataItem);
                                holder11.like_emoji_icon_video.setVisibility(View.GONE);
                                holder11.check_count_view.setVisibility(View.VISIBLE);
                                // Example: liked "1" with count "1" gives 0, so the count is
                                // stored as "0", the like button text is cleared and both count
                                // views hide. Higher counts simply drop by one.
                                Integer likeCount = Integer.parseInt(dataItem.getLikeCount()) - 1;
                                if (likeCount > 0) {
                                    dataItem.setLikeCount(String.valueOf(likeCount));
                                    holder11.like_count_view.setText("" + likeCount);
                                    holder11.likeBtn.setText("" + likeCount);
                                    holder11.like_count_view.setVisibility(View.VISIBLE);
                                    holder11.view_like_count_icon.setVisibility(View.VISIBLE);
                                } else {
                                    dataItem.setLikeCount("0");
                                    holder11.like_count_view.setText("0");
                                    holder11.likeBtn.setText("");
                                    holder11.like_count_view.setVisibility(View.GONE);
                                    holder11.view_like_count_icon.setVisibility(View.GONE);
                                }
                                dataItem.setLiked("0");
                                holder11.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.interactiongray));
                                holder11.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }

                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        super.onFling(e1, e2, velocityX, velocityY);

                        float deltaX = e1.getX() - e2.getX();

                        float deltaXAbs = Math.abs(deltaX);

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);

                    }
                });

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Every event is fed to the detector, which keeps state across events to tell
                    // taps, double taps and flings apart.
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The context is used for Glide, Retrofit, resources and starting activities. dataItem is the
     * post whose attachments are paged, and holder and onButtonClicklistener belong to the parent
     * feed row and carry its like widgets and callbacks.
     */
    public AttachmentMultibleShortFeedAdapter(Context applicationContext, DataItem dataItem, List<AttachmentShortItemFeed> attachmentList, User userData, TimelineShortFeedAdapter.ViewHolder holder, TimelineShortFeedAdapter.OnButtonClicklistener onButtonClicklistener) {
        this.context = applicationContext;
        this.arratlist1 = dataItem;
        this.attachments = attachmentList;
        this.userData = userData;
        this.holder11 = holder;
        this.listener11 = onButtonClicklistener;

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_feed_short_multible_layout, parent, false);
        // Reassigns the shared static preferences on every new holder, so it is set before any
        // click bound to that holder can read it.
        preferences = new SharedPrefrences(context);
        return new ViewHolder(view);
    }

    /**
     * Binds one attachment page. It first resets the media views. It then uses the attachment at
     * position to choose the video or image layout and updates the page counter. A youtu.be link
     * in the post text can put a YouTube thumbnail in the image view, and last of all the image
     * click handler is attached.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Hides all three media views and releases this adapter's player, so a recycled holder
        // does not keep showing the previous page's media.
        if (arratlist1.getTour_id() != null || arratlist1.getTour_id()!="") {
            holder.mainImage.setVisibility(View.GONE);
            holder.mainVideo.setVisibility(View.GONE);
            holder.video_player_view.setVisibility(View.GONE);

            try {
                Privious_Player();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
            // With no attachments, every media view stays hidden and the counter is left as it
            // was.
            if (arratlist1.getMeta().getAttachments().size() > 0 && arratlist1.getMeta().getAttachments() != null) {

                // A URL containing ".mp4" anywhere is treated as a video; any other URL is loaded
                // as an image.
                if (arratlist1.getMeta().getAttachments().get(position).getUrl().contains(".mp4")) {
                    // Video pages hide the parent row's meetup button.
                    holder11.meetup_ui_btn.setVisibility(View.GONE);

                    holder.mainVideo.setVisibility(View.VISIBLE);
                    holder.video_player_view.setVisibility(View.VISIBLE);
                    holder.mainImage.setVisibility(View.GONE);

                    Uri uri = Uri.parse(arratlist1.getMeta().getAttachments().get(position).getUrl());

                    // JCVideoPlayerStandard receives the URL with the normal in-list layout and an
                    // empty title; playback is not started here.
                    holder.mainVideo.setUp(arratlist1.getMeta().getAttachments().get(position).getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                    holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                    // The thumbnail is loaded as a bitmap into the player's thumb view while the
                    // progress bar shows. Both listener callbacks hide the bar and return false,
                    // so Glide still sets the result or runs its error request.
                    GlideApp
                            .with(context).asBitmap()
                            .load(arratlist1.getMeta().getAttachments().get(position).getThumbnail())
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, @Nullable Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }
                            }).fitCenter()
                            .centerCrop()
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .error(GlideApp.with(context)
                                    .load("anotherImageURL"))
                            .into(holder.mainVideo.thumbImageView);
                    holder.mainVideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Tapping start does not play inline. It fetches this post's video list by ID
                    // and opens VideoDetailSlideActivity with it.
                    holder.mainVideo.startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                                Call<VideoResponseModel> call = apiService.video_specific_post_list(userData.getUsername(), userData.getToken(), arratlist1.getID());
                                call.enqueue(new Callback<VideoResponseModel>() {
                                    @Override
                                    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                        // Nothing happens when the body is null or the list is
                                        // empty, and network failures are ignored, so the tap then
                                        // has no visible effect.
                                        if (response.body() != null) {
                                            if (response.body().getDataVideos().size() != 0) {
                                                // Clearing first makes dataVideo hold only this
                                                // response, not the results of earlier fetches.
                                                if (dataVideo.size() > 0) {
                                                    dataVideo.clear();
                                                }
                                                dataVideo.addAll(response.body().getDataVideos());
                                                // The list is also saved through preferences,
                                                // besides going into the intent extras.
                                                preferences.setVideosData(dataVideo);
                                                Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                                // The follower check count comes from the
                                                // "prefs_mode" preferences, with 0 as the default,
                                                // and is passed as "countcheck".
                                                int videoCheckFollowerCont = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).getInt("video_check_follower", 0);
                                                // The same list travels twice: as Gson JSON under
                                                // "video" and as a Serializable ArrayList copy under
                                                // "arraylist". Position and VideoID are both passed
                                                // as the string "1".
                                                intent.putExtra("video", new Gson().toJson(dataVideo));
                                                intent.putExtra("arraylist", (Serializable) new ArrayList<>(dataVideo));
                                                intent.putExtra("position", "1");
                                                intent.putExtra("VideoID", "1");
                                                intent.putExtra("countcheck", videoCheckFollowerCont);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                    // The thumbnail view opens the detail screen the same way the start button
                    // does, so tapping either spot behaves alike.
                    holder.mainVideo.thumbImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                                Call<VideoResponseModel> call = apiService.video_specific_post_list(userData.getUsername(), userData.getToken(), arratlist1.getID());
                                call.enqueue(new Callback<VideoResponseModel>() {
                                    @Override
                                    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                        if (response.body() != null) {
                                            if (response.body().getDataVideos().size() != 0) {
                                                if (dataVideo.size() > 0) {
                                                    dataVideo.clear();
                                                }
                                                dataVideo.addAll(response.body().getDataVideos());
                                                preferences.setVideosData(dataVideo);
                                                Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                                int videoCheckFollowerCont = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).getInt("video_check_follower", 0);
                                                intent.putExtra("video", new Gson().toJson(dataVideo));
                                                intent.putExtra("arraylist", (Serializable) new ArrayList<>(dataVideo));
                                                intent.putExtra("position", "1");
                                                intent.putExtra("VideoID", "1");
                                                intent.putExtra("countcheck", videoCheckFollowerCont);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                    }
                                });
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

                    // Image pages show only the ImageView and hide both video views.
                    holder.mainImage.setVisibility(View.VISIBLE);
                    holder.mainVideo.setVisibility(View.GONE);
                    holder.video_player_view.setVisibility(View.GONE);

                    try {
                        holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                        // Images are downscaled to 500 by 500, blurred with radius 25 and sampling
                        // 3, and given a 1.5 contrast boost before display. The listener only
                        // hides the progress bar; returning false leaves setting the image, or the
                        // error fallback, to Glide.
                        GlideApp
                                .with(context)
                                .load(arratlist1.getMeta().getAttachments().get(position).getUrl())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                                        holder.progress_bar_loader_img.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, @Nullable Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        holder.progress_bar_loader_img.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).apply(bitmapTransform(new BlurTransformation(25, 3)))
                                .apply(bitmapTransform(new ContrastFilterTransformation(1.5f)))
                                .override(500,500)
                                .fitCenter()
                                .centerCrop()
                                .error(GlideApp.with(context)
                                        .load("anotherImageURL"))
                                .into(holder.mainImage);
                        // Showing an image page releases any player this adapter built.
                        Privious_Player();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The meetup button appears only when the viewer's getWpuserid differs from
                    // the post's author id, ignoring case, so it stays hidden on the viewer's own
                    // posts.
                    if (userData.getWpuserid().equalsIgnoreCase(arratlist1.getAuthor_id())) {
                        holder11.meetup_ui_btn.setVisibility(View.GONE);

                    } else {
                        holder11.meetup_ui_btn.setVisibility(View.VISIBLE);

                    }
                }
                // Example: the second of three attachments (position 1) shows "2/3". A single
                // attachment hides the counter.
                if (arratlist1.getMeta().getAttachments().size() > 1) {
                    holder.view_img_count_icon.setVisibility(View.VISIBLE);
                    holder.view_count_multible_post.setText(position + 1 + "/" + arratlist1.getMeta().getAttachments().size());

                } else {
                    holder.view_img_count_icon.setVisibility(View.GONE);
                }
            }
        else {
            holder.mainImage.setVisibility(View.GONE);
            holder.mainVideo.setVisibility(View.GONE);
            holder.video_player_view.setVisibility(View.GONE);
            }

            // Captured for the click handler below, which uses it to skip video or empty URLs and
            // to report the tapped image.
            String finalImageUrl = arratlist1.getMeta().getAttachments().get(position).getUrl();
        // Runs after the media branch. A post whose text contains a youtu.be link therefore shows
        // the YouTube thumbnail in mainImage, which is made visible even on a page the branch had
        // hidden it on.
        if (arratlist1.getPost_content()!=null && arratlist1.getPost_content().contains("https://youtu.be/")) {
            Log.d("Thumbnail", "onBindViewHolder: Contain ==> "+arratlist1.getPost_content());
            String[] videoParts = arratlist1.getPost_content().split("https://youtu.be/");
            String videoId = videoParts.length > 1 ? videoParts[1].split("\\s+")[0] : "";
            if (videoId!=null && !videoId.isEmpty()){
                // The thumbnail address is made by passing a fixed prefix, the id and
                // "/hqdefault.jpg" to Utils.concatThree.
                String url = Utils.concatThree("https://img.youtube.com/vi/",videoId,"/hqdefault.jpg");
                Log.d("Thumbnail", "onBindViewHolder URL ==> "+url);
                try {
                    Log.d("Thumbnail", "onBindViewHolder: in try videoId ==> "+videoId);
                    if (holder.mainImage.getVisibility()==View.GONE){
                        Log.d("Thumbnail", "onBindViewHolder: View.GONE");
                        holder.mainImage.setVisibility(View.VISIBLE);
                    }
                    holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                    // Uses the same blur, contrast and 500 by 500 size as attachment images, so
                    // both kinds of cover look alike.
                    GlideApp
                            .with(context)
                            .load(url)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, @Nullable Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progress_bar_loader_img.setVisibility(View.GONE);
                                    return false;
                                }
                            }).apply(bitmapTransform(new BlurTransformation(25, 3)))
                            .apply(bitmapTransform(new ContrastFilterTransformation(1.5f)))
                            .override(500,500)
                            .fitCenter()
                            .centerCrop()
                            .error(GlideApp.with(context)
                                    .load("anotherImageURL"))
                            .into(holder.mainImage);

                } catch (Exception e) {
                    // Failures are only logged under the "Thumbnail" tag.
                    Log.d("Thumbnail", "onBindViewHolder: Exception "+e.getMessage());
                }
            }



        }

            // Each tap records a click through getRecordImageClickData. Only for image URLs does
            // it then tell a single tap from a double tap.
            holder.mainImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    getRecordImageClickData(arratlist1);

                    // Video or empty URLs get no tap handling beyond the click report.
                    if (finalImageUrl.contains(".mp4") || finalImageUrl.isEmpty()) {


                    } else {
                        // Example: with lastPressTime 0, a press at t=1000 is 1000 ms after it, so
                        // it counts as a single press and schedules a message for t=1250. A press
                        // at t=1150 comes 150 ms later and counts as a double. It reports the
                        // image with "2", toggles the like and sets mHasDoubleClicked, so the
                        // message at t=1250 skips the "1" report.
                        long pressTime = System.currentTimeMillis();
                        // if double click
                        if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {


                            listener11.onImageClicked(finalImageUrl, "2");
                            {

                                listener11.onLikeButtonClick(arratlist1);
                                // Same like toggle as the video double tap, but without the emoji
                                // overlay. "0" raises the count by one and sets "1"; otherwise the
                                // count drops by one, floored at "0" with an empty button label.
                                if (arratlist1.getLiked().equals("0")) {
                                    try {
                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = Integer.parseInt(arratlist1.getLikeCount()) + 1;
                                        arratlist1.setLikeCount(String.valueOf(likeCount));
                                        holder11.likeBtn.setText(likeCount + "");
                                        holder11.like_count_view.setText("" + likeCount);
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
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        listener11.onLikeButtonClick(arratlist1);
                                        holder11.check_count_view.setVisibility(View.VISIBLE);
                                        Integer likeCount = Integer.parseInt(arratlist1.getLikeCount()) - 1;
                                        if (likeCount > 0) {
                                            arratlist1.setLikeCount(String.valueOf(likeCount));
                                            holder11.like_count_view.setText("" + likeCount);
                                            holder11.likeBtn.setText("" + likeCount);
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
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            // Marks the press as a double, so the pending single-tap message does
                            // nothing.
                            mHasDoubleClicked = true;
                        } else {     // too slow

                            // A slower press is a candidate single tap. It is reported with "1"
                            // only if no second press sets the flag within the 250 ms delay.
                            mHasDoubleClicked = false;
                            // Handler() binds to the current thread's looper, here the main thread
                            // handling the click, so handleMessage runs on that thread after the
                            // delay.
                            Handler myHandler = new Handler() {
                                public void handleMessage(Message m) {
                                    if (!mHasDoubleClicked) {
                                        listener11.onImageClicked(finalImageUrl, "1");
                                    }
                                }
                            };
                            Message m = new Message();
                            myHandler.sendMessageDelayed(m, 250);

                        }
                        // Updated on every press, so the next press measures its gap from this
                        // one. A third quick press counts as another double.
                        lastPressTime = pressTime;
                    }
                }
            });

    }

    @Override
    public int getItemCount() {
        // A null attachments list still yields one page, which binds position 0.
        return attachments == null ? 1 : attachments.size();
    }


    /**
     * Looks up each page's views once per holder from attachment_feed_short_multible_layout, so
     * binds only change their visibility and content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public JCVideoPlayerStandard mainVideo;
        public CardView img_corner_radious;
        public PlayerView video_player_view;
        public RelativeLayout view_img_count_icon;
        public TextView view_count_multible_post;
        public ProgressBar progress_bar_loader_img;

        public ViewHolder(View itemView) {
            super(itemView);
            mainImage = (ImageView) itemView.findViewById(R.id.mainImage);
            mainVideo = (JCVideoPlayerStandard) itemView.findViewById(R.id.mainVideo);
            img_corner_radious = (CardView) itemView.findViewById(R.id.img_corner_radious);
            video_player_view = (PlayerView) itemView.findViewById(R.id.video_player_view);
            view_img_count_icon = (RelativeLayout) itemView.findViewById(R.id.view_img_count_icon);
            view_count_multible_post = (TextView) itemView.findViewById(R.id.view_count_multible_post);
            progress_bar_loader_img=(ProgressBar)itemView.findViewById(R.id.progress_bar_loader_img);

        }

    }
}
