/*
 * Binds each video post from a list into a row that shows the author, the caption, the time, like
 * and comment counts, a follow button and two tabs, and sends each tap to a Listener, to a
 * timeline screen or to the like request. A like is applied to the model and the views at once and
 * sent to the server with Retrofit. On a successful reply a local "GetData" broadcast is sent; on
 * failure the like is rolled back. One adapter field, suggestiondefault, is set by the tab taps
 * and read at every bind, so the tab style is shared by all rows. The Listener must be set through
 * addListener before any row is tapped.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.SeeMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailVideoAdapter extends RecyclerView.Adapter<DetailVideoAdapter.Holder> {
    /**
     * Largest gap, in milliseconds, between two taps on the video area for them to count as a
     * double tap.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 250;
    /**
     * Holds the same list object the caller passed in, so addAll changes the caller's list as
     * well; updateList swaps in another list object.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideos;
    /**
     * Every share, comment, close, follow, tab and report tap calls into this Listener.
     */
    public Listener listener;
    public SharedPrefrences prefrences;
    /**
     * 0 styles the second tab as active and 1 the first; selectFollowing sets it to 1 and the
     * other tab's handler sets it to 0, and each bind reads it.
     */
    public int suggestiondefault = 0;
    private boolean mHasDoubleClicked = false;
    /**
     * Starts at 0, so the first tap after creation is never a double tap. It is one adapter field,
     * so two taps on different rows within the interval also count as a double tap.
     */
    private long lastPressTime;
    private final Context mContext;

    /**
     * Keeps the list reference without copying it and reads the session store once for later like
     * requests.
     */
    public DetailVideoAdapter(Context mContext, ArrayList<VideoResponseModel.DataVideo> dataVideos) {
        this.mContext = mContext;
        this.dataVideos = dataVideos;
        prefrences = new SharedPrefrences(mContext);
    }

    /**
     * Replaces the contents in place (clear, then add), so an empty argument leaves the adapter
     * with no rows.
     */
    public void addAll(List<VideoResponseModel.DataVideo> dataVideos1) {
        if (dataVideos.size() > 0) {
            dataVideos.clear();
        }
        dataVideos.addAll(dataVideos1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Fills every view from the model and attaches fresh listeners on each bind, so recycled
        // holders never keep handlers for an earlier post.
        final VideoResponseModel.DataVideo dataVideo = dataVideos.get(position);
        Glide.with(mContext)
                .load(dataVideo.getAvatar())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.cvUser);
        holder.tvName.setText(dataVideo.getName());
        // A fixed character is put in front of the post text, then Html.fromHtml renders it and
        // String.valueOf drops any markup, so the caption view gets plain text.
        String sourceString = "\u00A9" + dataVideo.getPostContent();
        holder.tvTitle.setContent(String.valueOf(Html.fromHtml(sourceString)));
        holder.tvTime.setText(dataVideo.getCreatedAtText());
        holder.tvLike.setText(dataVideo.getMetaVideo().getLikeCount());
        holder.tvComment.setText("" + dataVideo.getCommentCount());
        // A liked value of "1" (any letter case) shows the filled heart; any other value shows the
        // outline.
        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love_red));
        } else {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love));
        }
        // The active tab is drawn at 17sp in bold and the other at 15sp in normal weight. With
        // suggestiondefault 0 the second tab is active. Otherwise the follow status chooses:
        // "Unfollow" picks the second tab and any other value picks the first.
        if (suggestiondefault == 0) {
            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);

        } else {
            if (dataVideo.getFollow_status().trim().equalsIgnoreCase("Unfollow")) {
                holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
                holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);
                holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFAFA"));
                holder.tv_follow_showing.setTypeface(null, Typeface.BOLD);
                holder.tv_suggested_flag_txt.setTypeface(null, Typeface.NORMAL);
            }
        }
        // The follow button text comes from the model: a status of "Unfollow" (trimmed, any case)
        // shows "Follow", and any other status shows "Following".
        if (dataVideo.getFollow_status().trim().equalsIgnoreCase("Unfollow")) {
            holder.tvFollow.setText("Follow");
            holder.tv_follow_showing.setText("Following");
        } else {
            holder.tvFollow.setText("Following");
            holder.tv_follow_showing.setText("Following");
        }

        holder.ivShare.setOnClickListener(view -> dispatchShare(dataVideo, view));
        holder.ivComment.setOnClickListener(view -> dispatchComment(dataVideo, view));
        holder.ivLike.setOnClickListener(view -> toggleLike(dataVideo, holder, view));
        holder.ivClose.setOnClickListener(view -> dispatchClose(dataVideo, view));
        holder.tv_follow_showing.setOnClickListener(view -> selectFollowing(holder, dataVideo, view));
        // Restyles only this row at once; other rows pick up the shared value 0 when they are next
        // bound.
        holder.tv_suggested_flag_txt.setOnClickListener(v -> {
            suggestiondefault = 0;
            holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFAFA"));
            holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_suggested_flag_txt.setTypeface(null, Typeface.BOLD);
            holder.tv_follow_showing.setTypeface(null, Typeface.NORMAL);
            listener.onSuggestedClickVideo(dataVideo);
        });
        // Passes the position captured when this row was bound.
        holder.videoReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReportSubmit(dataVideo, position);
            }
        });
        holder.iv_view_more_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this check on the session store returns true, the login screen opens
                // instead of the report callback.
                if (com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    listener.onReportSubmit(dataVideo, position);
                }
            }
        });
        holder.tvFollow.setOnClickListener(view -> toggleFollow(holder, dataVideo, view));
        // A double tap on the video likes the post
        holder.clone_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long pressTime = System.currentTimeMillis();
                // Example: taps at 1000 ms and 1200 ms are 200 ms apart, which is within 250, so
                // the heart overlay shows for 3000 ms.
                if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {
                    holder.heart_image_view.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.heart_image_view.setVisibility(View.GONE);
                        }
                    }, 3000);
                    // A double tap only adds a like and never removes one, because callLikeApi
                    // runs only while the post is not liked.
                    if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0")) {
                        callLikeApi(dataVideo, holder.ivLike, holder.tvLike, holder.heart_image_view);
                    }
                    mHasDoubleClicked = true;
                } else { // too slow
                    mHasDoubleClicked = false;
                    Handler myHandler = new Handler() {
                        @Override
                        public void handleMessage(Message m) {
                            if (!mHasDoubleClicked) {
                            }
                        }
                    };
                    Message m = new Message();
                    myHandler.sendMessageDelayed(m, DOUBLE_PRESS_INTERVAL);
                }
                // Set on every tap, so taps at 1000, 1200 and 1400 ms make two double taps. The
                // third tap sends nothing because the second already set liked to "1".
                lastPressTime = pressTime;
            }
        });
        // The avatar, time and name each open the author's timeline with the same extra.
        holder.cvUser.setOnClickListener(view -> openAvatarTimeline(dataVideo, view));
        holder.tvTime.setOnClickListener(view -> openTimelineFromTime(dataVideo, view));
        holder.tvName.setOnClickListener(view -> openTimelineFromName(dataVideo, view));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached, because the RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_video_detail_item_layout, parent, false);
        return new Holder(view);
    }

    void dispatchShare(VideoResponseModel.DataVideo item, View view) {
        listener.onShare(item);
    }

    /**
     * Does nothing when the post has no comment list.
     */
    void dispatchComment(VideoResponseModel.DataVideo item, View view) {
        if (item.getComments() != null) {
            listener.onComment(item);
        }
    }

    /**
     * The like icon toggles both ways, unlike the double tap, because callLikeApi flips whatever
     * state the model holds.
     */
    void toggleLike(VideoResponseModel.DataVideo dataVideo, Holder holder, View view) {
        callLikeApi(dataVideo, holder.ivLike, holder.tvLike, holder.heart_image_view);
    }

    void dispatchClose(VideoResponseModel.DataVideo item, View view) {
        listener.onClose(item);
    }

    private void callLikeApi(final VideoResponseModel.DataVideo dataVideo, ImageView ivLike, TextView tvLike, ImageView imageView) {
        // Any value other than "0" counts as liked here, and this is the state that onFailure
        // restores.
        final boolean wasLiked = !dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0");
        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("0")) {
            dataVideo.getMetaVideo().setLiked("1");
            // The count string must parse as an int, or parseInt throws. Example: "12" becomes 13
            // for a new like and 11 for a removed one.
            int like = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount()) + 1;
            dataVideo.getMetaVideo().setLikeCount(String.valueOf(like));
            imageView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                }
            }, 3000);
            ivLike.setTag("ic_love");
            ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love_red));
            tvLike.setText(String.valueOf(like));

        } else {
            dataVideo.getMetaVideo().setLiked("0");
            int like = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount()) - 1;
            dataVideo.getMetaVideo().setLikeCount(String.valueOf(like));
            ivLike.setTag("ic_love_border");
            imageView.setVisibility(View.GONE);
            ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love));
            tvLike.setText(String.valueOf(like));

        }
        // The request sends the stored username, the token and the post id. The toggle direction
        // is not sent, so the same call is used to like and to unlike.
        ApiInterface apiInterface = APIClient.getClient(mContext).create(ApiInterface.class);
        Call<LikePosttResponse> call = apiInterface.likePost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                dataVideo.getID());
        call.enqueue(new Callback<LikePosttResponse>() {
            @Override
            public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                // Responses that are not successful leave the optimistic change in place without a
                // rollback.
                if (response.isSuccessful()) {
                    // This if has no braces, so only the toast depends on status "1"; the
                    // broadcast below is sent after every successful response.
                    if (response.body().getData().getStatus().equalsIgnoreCase("1"))
                        Toast.makeText(mContext, "Post Liked Successfully", Toast.LENGTH_SHORT).show();
                    // Other screens listening for "GetData" receive the server's count and status
                    // together with the post id.
                    Intent intent = new Intent("GetData");
                    intent.putExtra("count", response.body().getData().getLike_count());
                    intent.putExtra("status", response.body().getData().getStatus());
                    intent.putExtra("id", dataVideo.getID());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            }

            // The liked flag, count and icon go back to their state before the tap.
            @Override
            public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                // Example: a like that raised 12 to 13 is set back to 12, with liked "0" and the
                // outline icon.
                dataVideo.getMetaVideo().setLiked(wasLiked ? "1" : "0");
                int like = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount()) + (wasLiked ? 1 : -1);
                dataVideo.getMetaVideo().setLikeCount(String.valueOf(like));
                tvLike.setText(String.valueOf(like));
                ivLike.setTag(wasLiked ? "ic_love" : "ic_love_border");
                ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, wasLiked ? R.drawable.ic_love_red : R.drawable.ic_love));
            }
        });


    }

    /**
     * Must be called before the first tap, because the click handlers call listener without a null
     * check.
     */
    public void addListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataVideos.size();
    }

    /**
     * Rebinds every row to the new list object; later addAll calls then clear and fill this list
     * instead.
     */
    public void updateList(ArrayList<VideoResponseModel.DataVideo> dataVideos) {
        this.dataVideos = dataVideos;
        notifyDataSetChanged();
    }

    /**
     * Starts the timeline activity with the post author in the "userID" extra.
     */
    void openAvatarTimeline(VideoResponseModel.DataVideo dataVideo, View view) {
        Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
        intent.putExtra("userID", dataVideo.getPostAuthor());
        mContext.startActivity(intent);
    }

    /**
     * Decides from the button's current text, not from the model's follow status. The model is not
     * changed, so a later rebind shows the text for the stored status again.
     */
    void toggleFollow(Holder holder, VideoResponseModel.DataVideo dataVideo, View view) {
        if (holder.tvFollow.getText().toString().trim().equalsIgnoreCase("Follow")) {
            holder.tvFollow.setText("Following");
            listener.onFollow(dataVideo);

        } else {
            holder.tvFollow.setText("Follow");
            listener.onUnFollow(dataVideo);

        }
    }

    /**
     * Sets the shared flag to 1, makes this row's first tab bold and larger, then tells the
     * Listener.
     */
    void selectFollowing(Holder holder, VideoResponseModel.DataVideo dataVideo, View view) {
        suggestiondefault = 1;
        holder.tv_follow_showing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        holder.tv_follow_showing.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tv_suggested_flag_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.tv_suggested_flag_txt.setTextColor(Color.parseColor("#FFFAFA"));
        holder.tv_follow_showing.setTypeface(null, Typeface.BOLD);
        holder.tv_suggested_flag_txt.setTypeface(null, Typeface.NORMAL);

        listener.onFollowingClickVideo(dataVideo);
    }

    void openTimelineFromName(VideoResponseModel.DataVideo dataVideo, View view) {
        Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
        intent.putExtra("userID", dataVideo.getPostAuthor());
        mContext.startActivity(intent);
    }

    void openTimelineFromTime(VideoResponseModel.DataVideo dataVideo, View view) {
        Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
        intent.putExtra("userID", dataVideo.getPostAuthor());
        mContext.startActivity(intent);
    }

    /**
     * Callbacks that the hosting screen implements; the adapter itself only changes views and, for
     * likes, the model.
     */
    public interface Listener {
        void onShare(VideoResponseModel.DataVideo item);

        void onComment(VideoResponseModel.DataVideo item);

        void onClose(VideoResponseModel.DataVideo item);

        void onFollow(VideoResponseModel.DataVideo dataVideo);

        void onUnFollow(VideoResponseModel.DataVideo dataVideo);

        void onFollowingClickVideo(VideoResponseModel.DataVideo dataVideo);

        void onSuggestedClickVideo(VideoResponseModel.DataVideo dataVideo);

        void onReportSubmit(VideoResponseModel.DataVideo dataVideo, int position);
    }

    /**
     * Looks up each child view once per inflated row so that binds do not search the layout again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public PlayerView playerView;
        public ProgressDialog progressDialog = new ProgressDialog(mContext, R.style.CustomDialog);
        public TextView tvLike;
        public TextView tvName;
        public LinearLayout videoReportButton;
        public TextView tvTime;
        public TextView tvComment;
        public ImageView ivShare;
        public ImageView ivComment;
        public ImageView ivClose;
        public ImageView ivLike;
        public ImageView iv_view_more_option;
        public CircleImageView cvUser;
        public TextView tvFollow;
        public TextView tv_follow_showing;
        public TextView tv_suggested_flag_txt;
        public SeeMoreTextView tvTitle;
        public ImageView heart_image_view;
        public FrameLayout clone_container;

        public Holder(View itemView) {
            super(itemView);
            iv_view_more_option = itemView.findViewById(R.id.iv_view_more_option);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvTime = itemView.findViewById(R.id.tv_time);
            heart_image_view = itemView.findViewById(R.id.heart_image_view);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvFollow = itemView.findViewById(R.id.tv_follow);
            tv_follow_showing = itemView.findViewById(R.id.tv_follow_showing);
            tv_suggested_flag_txt = itemView.findViewById(R.id.tv_suggested_flag_txt);
            videoReportButton = itemView.findViewById(R.id.videoReportButton);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivComment = itemView.findViewById(R.id.iv_comment);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivClose = itemView.findViewById(R.id.iv_close);
            playerView = itemView.findViewById(R.id.video_player_view);
            clone_container = itemView.findViewById(R.id.clone_container);
        }
    }
}
