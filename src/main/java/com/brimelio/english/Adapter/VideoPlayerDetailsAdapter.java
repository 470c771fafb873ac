/*
 * Binds a list of video items to detail rows showing the avatar, name, title and content text,
 * time, like and comment counts, follow labels and tap targets. Most taps first call a_2.y on the
 * shared preferences: when it returns false the action runs, and when it returns true
 * LoginActivity is started instead (a few handlers then do nothing). Likes are applied to the
 * item's meta data and the row before a Retrofit request goes out. revertLike undoes them when the
 * request fails, and a local "GetData" broadcast reports them when it succeeds. Across all rows
 * the adapter shares one tab selection (suggestiondefault) and one last-tap time for double-tap
 * liking.
 */
package com.brimelio.english.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.Utils;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoResponseModel.DataVideo;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.SeeMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are created from one layout and rebound by position. The click handlers below work on the
 * bound item object itself, so its like and follow data change in place.
 */
public class VideoPlayerDetailsAdapter extends RecyclerView.Adapter<VideoPlayerDetailsAdapter.Holder> {

    private final Context mContext;
    /**
     * The backing list. The constructor and updateList store the caller's reference, so the
     * caller's later edits to that list show here after the next notify.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideos;
    /**
     * Must be set through addListener before any row is tapped. Every listener call below goes
     * through this field without a null check.
     */
    public Listener listener;
    public SharedPrefrences prefrences;

    /**
     * Replaces the contents of the held list rather than the reference. The argument must be a
     * different list: if it were dataVideos itself, clear would empty it before addAll copies from
     * it.
     */
    public void addAll(List<VideoResponseModel.DataVideo> dataVideos) {
        if (this.dataVideos.size() > 0) {
            this.dataVideos.clear();
        }
        this.dataVideos.addAll(dataVideos);
        notifyDataSetChanged();
    }


    /**
     * Two taps on the like areas whose times differ by at most this many milliseconds count as a
     * double tap.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 250L;
    /**
     * Time of the previous tap on either like area of any row. It starts at 0, so the very first
     * tap can never count as the second of a pair.
     */
    private long lastPressTime;
    private boolean mHasDoubleClicked = false;
    /**
     * Tab emphasis shared by all rows. 0 bolds and enlarges the suggested label, and
     * handleSuggestedFollowClick sets it to 1. It is read on every bind, so a change shows on rows
     * as they are rebound.
     */
    public int suggestiondefault = 0;


    /**
     * Builds the preferences helper once from the same context. Every a_2.y check and the like
     * request read from it.
     */
    public VideoPlayerDetailsAdapter(Context mContext, ArrayList<VideoResponseModel.DataVideo> dataVideos) {
        this.mContext = mContext;
        this.dataVideos = dataVideos;
        prefrences = new SharedPrefrences(mContext);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView requires, so the recycler attaches the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_video_detail_item_layout, parent, false);
        return new Holder(view);
    }

    /**
     * Swaps in the caller's list without copying. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void updateList(ArrayList<VideoResponseModel.DataVideo> list) {
        this.dataVideos = list;
        notifyDataSetChanged();
    }

    /**
     * Every call resets all text, icons, styles and listeners, because recycled rows keep whatever
     * the previous item set. The captured position is the value at bind time and is what
     * onReportSubmit receives.
     */
    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        final VideoResponseModel.DataVideo dataVideo = dataVideos.get(position);

        // The close icon is hidden on every row, so its listener below can only fire if other code
        // makes the icon visible.
        holder.ivClose.setVisibility(View.GONE);

        // Caching is disabled on both disk and memory, so an avatar changed under the same URL is
        // fetched fresh each bind. The user drawable shows while loading.
        Glide.with(mContext)
                .load(dataVideo.getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.cvUser);

        holder.tvName.setText(dataVideo.getName());
         // Title, a single space and content are passed to Utils.concatThree. The result is parsed
         // as HTML and flattened back to plain text for SeeMoreTextView.
         String concatenatedText = Utils.concatThree(dataVideo.getPostTitle(),  " " , dataVideo.getPostContent());

        holder.tvTitle.setContent(String.valueOf(Html.fromHtml(concatenatedText)));
        holder.tvTime.setText(dataVideo.getCreatedAtText());
        // The like count is kept as a String in the meta data and shown as is. callLikeApi and
        // revertLike parse it to an int.
        holder.tvLike.setText(dataVideo.getMetaVideo().getLikeCount());
        // Concatenating with an empty string makes setText take the count as text rather than
        // treat it as a resource id.
        holder.tvComment.setText(dataVideo.getCommentCount() + "");



        // Only the exact string "1" (ignoring case) shows the red heart. Any other value,
        // including "0", shows the outline heart.
        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_love_red));
        } else {
            holder.ivLike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_love));
        }

        // Three cases set emphasis on the two tab labels. suggestiondefault 0 and a follow status
        // of "Unfollow" both bold the suggested label. Any other status bolds the following label.
        if (suggestiondefault == 0){

            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 17.0);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));

            holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);



        }else if (dataVideo.getFollow_status().trim().equalsIgnoreCase("Unfollow")){

            // Same styling as the suggestiondefault 0 case: suggested label at 17sp bold #FFFFFF,
            // following label at 15sp normal #FFFAFA.
            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 17.0);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));

            holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);




        }else{

            // Reached only when suggestiondefault is not 0 and the status is not "Unfollow". The
            // sizes, colors and weights of the two labels are swapped.
            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 17.0);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFAFA"));

            holder.tv_follow_showing.setTypeface(null, Typeface.BOLD);
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.NORMAL);

        }

        // getFollow_status must be non-null here and above, since trim is called on it. A status
        // of "Unfollow" shows the Follow button; any other value shows Following. The tab label
        // reads "Following" either way.
        if (dataVideo.getFollow_status().trim().equalsIgnoreCase("Unfollow")) {
            holder.tvFollow.setText("Follow");
            holder.tv_follow_showing.setText("Following");

        } else {
            holder.tvFollow.setText("Following");
            holder.tv_follow_showing.setText("Following");
        }

        // Each of these listeners receives this adapter, the bound item and a distinct integer
        // code for its action.
        holder.ivShare.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo,0));
        holder.ivComment.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo, 1));
        // The like and follow targets also need the holder, because their actions restyle or
        // update views in this row.
        holder.ivLike.setOnClickListener(new VideoPlayerDetailsHolderClickListener(this, holder, dataVideo));
        holder.ivClose.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo, 2));
        holder.tv_follow_showing.setOnClickListener(new VideoPlayerDetailsHolderClickListener(this, holder, dataVideo,1));
        // On a false a_2.y result, sets the shared tab back to 0, restyles only this row's labels,
        // and asks the listener for suggested videos. Other visible rows pick up the new tab style
        // only when rebound.
        holder.tv_suggested_flag_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                    suggestiondefault = 0;

                    holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);
                    holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
                    holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 17.0);
                    holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);
                    holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);


                    // onSuggestedClickVideo is called after the restyle, so the row already shows
                    // the new emphasis when the listener runs.
                    listener.onSuggestedClickVideo(dataVideo);

                }else{

                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);

                }
            }
        });
        // The report button and the more-options icon lead to the same listener call with the
        // bind-time position.
        holder.videoReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {


                    listener.onReportSubmit(dataVideo, position);

                } else {


                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);
                }

            }


        });

        holder.iv_view_more_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {


                    listener.onReportSubmit(dataVideo, position);

                } else {


                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);
                }

            }


        });


        // The tvFollow listener gets code 2 and the tab label listener gets code 1, so the two
        // follow targets share one listener type with different actions.
        holder.tvFollow.setOnClickListener(new VideoPlayerDetailsHolderClickListener (this,holder, dataVideo,2));


        // Double-tap liking on the right overlay area. A true a_2.y result makes the tap do
        // nothing at all and leaves lastPressTime untouched.
        holder.clone_container_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {



                    // Example: taps at 10,000 and 10,200 ms differ by 200, which is within 250, so
                    // the second tap counts as a double tap. A third tap at 10,400 differs by 200
                    // from the second and counts again, because lastPressTime moves on every tap.
                    long pressTime = System.currentTimeMillis();

                    if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {

                        holder.heart_image_view.setVisibility(View.VISIBLE);

                        // The heart overlay shows for 3000 ms on every double tap, even when the
                        // item is already liked and no request is made.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.heart_image_view.setVisibility(View.GONE);
                            }
                        }, 3000);



                        // A double tap only ever likes. An already liked item stays liked, unlike
                        // the heart icon, which toggles through handleLikeClick.
                        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0")) {

                            callLikeApi(dataVideo, holder.ivLike, holder.tvLike, holder.heart_image_view);
                        }
                        // mHasDoubleClicked records whether the latest tap completed a double tap.
                        // The single-tap branch clears it and posts a message after the same 250
                        // ms interval.
                        mHasDoubleClicked = true;
                    } else { // If the time between clicks is higher than the arbitary constant; inform the handler that a "double click" has not taken place
                        mHasDoubleClicked = false;
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (mHasDoubleClicked) {
                                } else {
                                }

                            }
                        };
                        handler.sendMessageDelayed(new Message(), DOUBLE_PRESS_INTERVAL);
                    }

                    // Update the last pressed time
                    lastPressTime = pressTime;



                }



            }
        });

        // Same double-tap logic as the right area, sharing the same lastPressTime. A tap on one
        // area followed quickly by a tap on the other also counts as a double tap.
        holder.clone_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {



                    long pressTime = System.currentTimeMillis();

                    if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {

                        holder.heart_image_view.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.heart_image_view.setVisibility(View.GONE);
                            }
                        }, 3000);



                        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0")) {

                            callLikeApi(dataVideo, holder.ivLike, holder.tvLike, holder.heart_image_view);
                        }
                        mHasDoubleClicked = true;
                    } else { // If the time between clicks is higher than the arbitary constant; inform the handler that a "double click" has not taken place
                        mHasDoubleClicked = false;
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (mHasDoubleClicked) {
                                } else {
                                }

                            }
                        };
                        handler.sendMessageDelayed(new Message(), DOUBLE_PRESS_INTERVAL);
                    }

                    // Update the last pressed time
                    lastPressTime = pressTime;

                }



            }
        });

        // Avatar, time and name each get their own code, so these three targets can lead to
        // different actions.
        holder.cvUser.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo, 3));
        holder.tvTime.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo, 4));
        holder.tvName.setOnClickListener(new VideoPlayerDetailsClickListener(this, dataVideo , 5));



        // Like handleCommentClick, the gift listener is called only when the item's comments are
        // non-null, so an item without comments ignores the tap.
        holder.gift_send_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                    if (dataVideo.getComments() != null)
                        listener.onGiftSendClick(dataVideo);
                } else {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);
                }


            }


        });

    }



    /**
     * Optimistic toggle: the item and row change first, then the request is sent. A failed or
     * unsuccessful response runs revertLike to flip the change back.
     */
    private void callLikeApi(VideoResponseModel.DataVideo dataVideo, ImageView ivLike, TextView tvLike, ImageView heart_image_view) {

        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0")) {

            // Example: liked "0" with count "12" becomes liked "1" with count "13".
            // Integer.parseInt throws NumberFormatException if the stored count is not a plain
            // integer.
            dataVideo.getMetaVideo().setLiked("1");

            int  likeCount = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount());
            likeCount = likeCount + 1;

            dataVideo.getMetaVideo().setLikeCount(String.valueOf(likeCount));

            // This second show also posts its own 3000 ms hide, so a double tap posts two hide
            // runnables that both set GONE.
            heart_image_view.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    heart_image_view.setVisibility(View.GONE);
                }
            }, 3000);

            ivLike.setTag("ic_love");
            ivLike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_love_red));
            tvLike.setText(String.valueOf(likeCount));
        } else {

            // Unlike branch. Example: liked "1" with count "13" becomes liked "0" with count "12".
            // Nothing stops the count going below zero if it was already "0".
            dataVideo.getMetaVideo().setLiked("0");

            int  likeCount = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount());


            likeCount = likeCount - 1;

            dataVideo.getMetaVideo().setLikeCount(String.valueOf(likeCount));

            // The tag mirrors the icon state, so other code can read the row's like state from the
            // view.
            ivLike.setTag("ic_love_border");
            heart_image_view.setVisibility(View.GONE);
            ivLike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.ic_love));
            tvLike.setText(String.valueOf(likeCount));
        }

        // The same request is sent for both like and unlike. It carries the stored username and
        // token and the item id, and the server's reply carries the resulting status and count.
        Call<LikePosttResponse> likePosttResponseCall = APIClient.getClient(mContext).create(ApiInterface.class).likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getID());
        likePosttResponseCall.enqueue(new Callback<LikePosttResponse>() {
            @Override
            public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData().getStatus().equalsIgnoreCase("1")) {

                    }

                    // On any successful HTTP response, the server's count and status and the item
                    // id are sent as a local "GetData" broadcast. Other screens can then sync the
                    // same item. The local row keeps its optimistic values.
                    Intent intent = new Intent("GetData");
                    intent.putExtra("count",response.body().getData().getLike_count());
                    intent.putExtra("status",response.body().getData().getStatus());
                    intent.putExtra("id",dataVideo.getID());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } else {
                    // A non-2xx response is treated like a network failure and the optimistic
                    // change is undone.
                    revertLike(dataVideo, ivLike, tvLike);
                }
            }

            @Override
            public void onFailure(Call<LikePosttResponse> call, Throwable t) {

                revertLike(dataVideo, ivLike, tvLike);
            }
        });
    }

    /**
     * Flips whatever state the item holds when the callback runs, not the state before the tap. If
     * the user toggled again before the callback, this flips that newer state instead.
     */
    private void revertLike(VideoResponseModel.DataVideo dataVideo, ImageView ivLike, TextView tvLike) {
        // Example: after an optimistic like, liked is "1" and the count is "13", so this sets
        // liked "0" and the count back to "12". After an optimistic unlike, "0" with "12" becomes
        // "1" with "13".
        boolean liked = dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1");
        int likeCount = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount()) + (liked ? -1 : 1);
        dataVideo.getMetaVideo().setLiked(liked ? "0" : "1");
        dataVideo.getMetaVideo().setLikeCount(String.valueOf(likeCount));
        // The tag and icon are set opposite to the value just read, restoring the pre-toggle look.
        ivLike.setTag(liked ? "ic_love_border" : "ic_love");
        ivLike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, liked ? R.drawable.ic_love : R.drawable.ic_love_red));
        tvLike.setText(String.valueOf(likeCount));
    }



    @Override
    public int getItemCount() {
        // Reads the current list each time, so an updateList swap changes the count immediately.
        return dataVideos.size();
    }


    /**
     * An inner, non-static class, so each holder can use the adapter's mContext. Every view lookup
     * happens once per row creation, not per bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public LinearLayout videoReportButton;
        /**
         * A dialog is built with the CustomDialog style for each holder at creation time, using
         * the adapter's context.
         */
        public ProgressDialog progressDialog = new ProgressDialog(mContext, R.style.CustomDialog);
        public TextView tv_suggested_flag_txt;
        public TextView tv_follow_showing;
        public CircleImageView cvUser;
        public SeeMoreTextView tvTitle;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvLike;
        public TextView tvFollow;
        public TextView tvComment;
        public ImageView ivShare;
        public ImageView ivComment;
        public ImageView ivLike;
        public ImageView heart_image_view;
        public ImageView iv_view_more_option;
        public ImageView ivClose;
        public PlayerView playerView;
        public FrameLayout clone_container;
        public FrameLayout clone_container_right;
        public LinearLayout gift_send_item_view;



        public Holder(View itemView) {
            super(itemView);
            iv_view_more_option = (ImageView) itemView.findViewById(R.id.iv_view_more_option);
            cvUser = (CircleImageView) itemView.findViewById(R.id.cv_user);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            heart_image_view = (ImageView) itemView.findViewById(R.id.heart_image_view);

            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTitle = (SeeMoreTextView) itemView.findViewById(R.id.tv_title);
            tvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
            tv_follow_showing = (TextView) itemView.findViewById(R.id.tv_follow_showing);
            tv_suggested_flag_txt = (TextView) itemView.findViewById(R.id.tv_suggested_flag_txt);
            videoReportButton = (LinearLayout) itemView.findViewById(R.id.videoReportButton);
            ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
            ivComment = (ImageView) itemView.findViewById(R.id.iv_comment);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            ivClose = (ImageView) itemView.findViewById(R.id.iv_close);
            playerView = (PlayerView) itemView.findViewById(R.id.video_player_view);
            clone_container = (FrameLayout) itemView.findViewById(R.id.clone_container);
            clone_container_right = (FrameLayout) itemView.findViewById(R.id.clone_container_right);
            gift_send_item_view = (LinearLayout) itemView.findViewById(R.id.gift_send_item_view);

        }
    }

    /**
     * Opens the author's timeline with the post author passed as "userID". When a_2.y returns true
     * it does nothing, unlike handleAuthorTimelineClick, which opens LoginActivity.
     */
    private void handleAuthorTimelineSilentClick(DataVideo dataVideo, View v) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            Intent i = new Intent(mContext, MyTimelineActivityNative.class);
            i.putExtra("userID", dataVideo.getPostAuthor());
            mContext.startActivity(i);
        }
    }

    /**
     * Same timeline intent as the silent variant, but a true a_2.y result starts LoginActivity
     * instead.
     */
    private void handleAuthorTimelineClick(DataVideo dataVideo, View v) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            Intent i = new Intent(mContext, MyTimelineActivityNative.class);
            i.putExtra("userID", dataVideo.getPostAuthor());
            mContext.startActivity(i);
        } else {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
        }
    }

    /**
     * Selects the following tab: it sets the shared suggestiondefault to 1 and restyles this row
     * so the following label is 17sp bold. The listener is then asked for videos from followed
     * accounts.
     */
    private void handleSuggestedFollowClick(Holder holder, DataVideo dataVideo, View v) {

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {


            // Any nonzero value makes onBindViewHolder choose styling by follow status instead of
            // forcing the suggested tab.
            suggestiondefault = 1;

            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 17.0);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15.0);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFAFA"));
            holder.tv_follow_showing.setTypeface(null, Typeface.BOLD);
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.NORMAL);



            listener.onFollowingClickVideo(dataVideo);



        }  else {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
        }
    }

    /**
     * Toggles based on the button's current text, not the item's follow status. The item is not
     * updated here, so the next bind restores the label from getFollow_status.
     */
    private void handleFollowClick(Holder holder, DataVideo dataVideo, View v) {

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {

            // Example: a label of " Follow " trims to "Follow", so the label changes to
            // "Following" and onFollow runs. Any other text, such as "Following", leads to
            // onUnFollow.
            if (holder.tvFollow.getText().toString().trim().equalsIgnoreCase("Follow")) {



                holder.tvFollow.setText("Following");
                listener.onFollow(dataVideo);
            } else {

                holder.tvFollow.setText("Follow");

                listener.onUnFollow(dataVideo);

            }

        } else {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
        }
    }

    /**
     * Same behavior as handleAuthorTimelineSilentClick: the timeline opens on a false a_2.y
     * result, and otherwise nothing happens.
     */
    private void handleAuthorTimelineQuietClick(DataVideo dataVideo, View v) {

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            Intent i = new Intent(mContext, MyTimelineActivityNative.class);
            i.putExtra("userID", dataVideo.getPostAuthor());
            mContext.startActivity(i);
        }
    }

    /**
     * The listener hears about the comment tap only when the item's comments list is non-null.
     */
    private void handleCommentClick(VideoResponseModel.DataVideo dataVideo, View v) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            if (dataVideo.getComments() != null)
                listener.onComment(dataVideo);
        } else {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
        }
    }

    /**
     * The heart icon toggles the like both ways through callLikeApi, whereas the double tap only
     * likes.
     */
    private void handleLikeClick(DataVideo dataVideo, Holder holder, View v) {



        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {


            callLikeApi(dataVideo, holder.ivLike, holder.tvLike, holder.heart_image_view);



        } else {
            Intent i = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(i);
        }
    }

    /**
     * Close and share make no a_2.y check, so they always reach the listener.
     */
    private void handleCloseClick(VideoResponseModel.DataVideo dataVideo, View v) {
        listener.onClose(dataVideo);
    }

    private void handleShareClick(VideoResponseModel.DataVideo dataVideo, View v) {
        listener.onShare(dataVideo);
    }

    /**
     * These static forwarders let code holding an adapter reference reach the private handlers.
     * Each passes its arguments through unchanged.
     */
    public static void openAuthorTimeline(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleAuthorTimelineClick(dataVideo, v);
    }

    public static void dispatchClose(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleCloseClick(dataVideo, v);
    }

    public static void openAuthorTimelineQuietly(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleAuthorTimelineQuietClick(dataVideo, v);
    }

    public static void dispatchShare(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleShareClick(dataVideo, v);
    }

    public static void toggleFollow(View v, Holder holder, VideoPlayerDetailsAdapter adapter, DataVideo dataVideo) {
        adapter.handleFollowClick(holder, dataVideo, v);
    }

    public static void toggleLike(View v, Holder holder, VideoPlayerDetailsAdapter adapter, DataVideo dataVideo) {
    adapter.handleLikeClick(dataVideo, holder, v);
    }

    public static void dispatchComment(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleCommentClick(dataVideo, v);
    }

    public static void openAuthorTimelineSilently(VideoPlayerDetailsAdapter adapter, DataVideo dataVideo, View v) {
        adapter.handleAuthorTimelineSilentClick(dataVideo, v);
    }

    public static void selectSuggestedFollow(View v, Holder holder, VideoPlayerDetailsAdapter adapter, DataVideo dataVideo) {
        adapter.handleSuggestedFollowClick(holder, dataVideo, v);
    }

    /**
     * Replaces any earlier listener. Only one listener is held at a time.
     */
    public void addListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions. Each receives the bound item object, which the adapter may
     * already have changed in place.
     */
    public interface Listener {


        void onFollow(DataVideo dataVideo);

        void onUnFollow(DataVideo dataVideo);

        void onComment(DataVideo dataVideo);

        void onShare(DataVideo dataVideo);

        void onClose(DataVideo dataVideo);

        void onFollowingClickVideo(DataVideo dataVideo);

        void onSuggestedClickVideo(DataVideo dataVideo);

        /**
         * pos is the adapter position captured when the row was bound.
         */
        void onReportSubmit(DataVideo dataVideo, int pos);

        void onGiftSendClick(DataVideo dataVideo);

    }
}
