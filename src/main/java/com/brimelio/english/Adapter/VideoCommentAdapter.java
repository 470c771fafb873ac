/*
 * Renders a list of video comments as RecyclerView rows and turns taps on each row into calls on
 * an OnCommentPost callback supplied by the host screen. Each bind fills a row from the comment at
 * that index and attaches three listeners (send reply, reply-box toggle and like), all of which
 * capture that index. The comment list is shared by reference with the caller; updateComments
 * replaces it and removeAt shrinks it, and both notify the RecyclerView. Two private helpers send
 * the sub-comment and delete requests through Retrofit inside the hosting BaseActivity's progress
 * bar, so the context must be a BaseActivity.
 */
package com.brimelio.english.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCommentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, not copied, so the caller's changes to this list appear on the next bind;
     * getItemCount reads its size directly.
     */
    public ArrayList<VideoCommentsResponse.Comment> comments;
    public User userData;
    public String videoId;
    /**
     * Null unless the seven-argument constructor is used; while null, reply taps do not call
     * onSubComment.
     */
    public Integer videoPosition;
    public OnCommentPost onCommentPost;
    public Dialog dialog;


    public VideoCommentAdapter(Context context, ArrayList<VideoCommentsResponse.Comment> comments, User userData, String videoId, Integer videoPosition, OnCommentPost onCommentPost, Dialog dialog) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.videoId = videoId;
        this.videoPosition = videoPosition;
        this.onCommentPost = onCommentPost;
        this.dialog = dialog;
    }


    /**
     * videoPosition and dialog stay null and reach onCommentReply as null; onSubComment, which
     * takes an int position, is then not called.
     */
    public VideoCommentAdapter(Context context, ArrayList<VideoCommentsResponse.Comment> comments, User userData, String videoId, OnCommentPost onCommentPost) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.videoId = videoId;
        this.onCommentPost = onCommentPost;
    }


    /**
     * Sets only the list and user; videoId, videoPosition, onCommentPost and dialog stay null.
     */
    public VideoCommentAdapter(Context context, ArrayList<VideoCommentsResponse.Comment> comments, User userData) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
    }


    /**
     * RecyclerView calls this raw-typed override. The cast holds because onCreateViewHolder only
     * returns MyViewHolder, and the work is forwarded to the typed overload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_comment_list, parent, false);
        return new MyViewHolder(v);
    }


    /**
     * After the removal, notifying the range from position onward rebinds the rows that moved up,
     * so their listeners capture their new index. For example, with five comments and position 1,
     * the list drops to four and the rows from index 1 on are rebound.
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }


    /**
     * Swaps in the given list by reference and rebinds every row; the old list is no longer read.
     */
    public void updateComments(ArrayList<VideoCommentsResponse.Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }


    /**
     * Loads the avatar with both Glide's disk and memory caches turned off, so it is fetched again
     * on each bind, and shows the user drawable if loading fails. It then fills the text fields
     * and attaches listeners that keep the position as it was at bind time.
     */
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(comments.get(position).getAvatarUrl())
                .error(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .into(holder.cvUser);

        holder.tvName.setText(comments.get(position).getDisplayName());
        String comment_words = comments.get(position).getComment();
        holder.tvAddComment.setText(comment_words);
        holder.tv_time.setText(comments.get(position).getTimeAgo());
        holder.tv_like.setText(comments.get(position).getLikedCount());


        // The adapter does not post the reply itself. It passes this row's holder, which gives the
        // callback its reply box and text field, along with the dialog and video position from
        // construction, either of which may be null.
        holder.iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCommentPost.onCommentReply(videoId, comments.get(position).getId(), videoPosition, holder, dialog);
            }
        });


        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the box: visible goes to gone, and anything else, gone or
                // invisible, goes to visible.
                if (holder.llComment.getVisibility() == View.VISIBLE) {
                    holder.llComment.setVisibility(View.GONE);
                } else {
                    holder.llComment.setVisibility(View.VISIBLE);
                }
                // Called on every tap, whether the reply box was just opened or closed, when a
                // video position is set.
                if (videoPosition != null) {
                    onCommentPost.onSubComment(videoId, comments.get(position).getId(), videoPosition);
                }
            }
        });


        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bump the shown like count right away, then report the like
                Integer likescount = Integer.valueOf(holder.tv_like.getText().toString());
                // The count is parsed back from the label, so the label must hold a plain integer;
                // a label of "4" becomes "5".
                likescount = likescount + 1;
                holder.tv_like.setText("" + likescount);
                // Reports the like with the like/dislike argument fixed at "0" and with the
                // bind-time position.
                onCommentPost.onCommentLikeORDislike(videoId, comments.get(position).getId(), "0", position);
            }
        });
    }

    /**
     * Contract the host implements to carry out comment actions; the row listeners here call
     * onCommentReply, onSubComment and onCommentLikeORDislike.
     */
    public interface OnCommentPost {
        void onCommentReply(String videoId, String commentId, Integer videoPosition, MyViewHolder holder, Dialog dialog);

        void onCommentDelete(String videoId, Integer videoPosition);

        void onEditComment(String videoId, String commentId, String comment_text, int position);

        void onSubComment(String videoId, String commentId, int position);

        void onCommentLikeORDislike(String videoId, String commentId, String likeORdislike, int position);

    }

    /**
     * Narrower variant with no edit or sub-comment hooks, whose like callback takes no row
     * position.
     */
    public interface OnCommentPostDetail {
        void onCommentReply(String videoId, String commentId, Integer videoPosition,MyViewHolder holder, Dialog dialog);

        void onCommentDelete(String videoId, Integer videoPosition);

        void onCommentLikeORDislike(String videoId, String commentId, String likeORdislike);

    }


    /**
     * Posts the text as a reply to commentId under this adapter's videoId, using the stored user's
     * username and token. The server message is toasted and the reply box collapsed only when the
     * response is successful and its success flag equals 1. The progress bar is hidden in both
     * onResponse and onFailure.
     */
    private void addSubCommentApi(String commentId, String comment, VideoSubCommentAdapter.MyViewHolder holder) {
        ((BaseActivity) context).showProgressbar();
        Log.e("addSubCommentApi", videoId + " " + commentId);
        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiService.subCommentPost(userData.getUsername(),
                userData.getToken(),
                videoId,
                "",
                commentId,
                "1",
                comment);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Log.d("addSubComentApi success", commentId);
                    Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_SHORT).show();
                    holder.llComment.setVisibility(View.GONE);
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }

    /**
     * On a successful HTTP response, the row is removed locally and a local broadcast with action
     * UpdateCommentCount carries the server's new comment count and the video id to any in-app
     * receiver registered for it. A failed response or network error only hides the progress bar
     * and leaves the list unchanged.
     */
    private void deletecomment(String videoId, String commentId, int position) {
        ((BaseActivity) context).showProgressbar();
        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiService.deleteComment(userData.getUsername(), userData.getToken(), videoId, commentId);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    removeAt(position);
                    Intent local_broadcast = new Intent("UpdateCommentCount");
                    local_broadcast.putExtra("count", response.body().getComment_count());
                    local_broadcast.putExtra("id", videoId);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(local_broadcast);
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }

    /**
     * Looks up the row's views once at inflation so that binds reuse them. The reply box llComment
     * and its etComment field are public so callbacks can read or hide them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvAddComment;
        public CircleImageView cvUser;
        public TextView tv_reply;
        public TextView tv_like;
        public TextView tv_time;
        public ImageView iv_send;
        public TextView iv_like;
        public LinearLayout llComment;
        public EditText etComment;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddComment = itemView.findViewById(R.id.tv_add_comment);
            cvUser = itemView.findViewById(R.id.cv_user);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_like = itemView.findViewById(R.id.tv_like_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            llComment = itemView.findViewById(R.id.ll_comment);
            etComment = itemView.findViewById(R.id.et_comment);
            iv_send = itemView.findViewById(R.id.iv_send);
            iv_like = itemView.findViewById(R.id.iv_like);
        }
    }
}
