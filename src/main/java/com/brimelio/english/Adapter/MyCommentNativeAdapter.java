/*
 * Shows a post's comments in a RecyclerView, each row with the author's avatar, name, text, time
 * and like count, a nested list of replies, and a reply box with a send button. Clicks and focus
 * changes reach the private likeComment, toggleCommentBox, postComment and
 * hideCommentBoxIfUnfocused through the static entry points near the end. Liking and replying both
 * change the in-memory comment list and the row first, then send a Retrofit request and settle the
 * result in its callback. One sendLock flag is shared by likes and replies across all rows, so
 * while any request is pending, further like or send clicks do nothing.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts.UserPosts.PostComment;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentNativeAdapter extends RecyclerView.Adapter<MyCommentNativeAdapter.MyViewHolder> {

    public Context context;
    public User userData;
    public ArrayList<TimelineUserPosts.UserPosts.PostComment> comments;
    /**
     * Host callbacks: told when a reply box opens and when a reply is sent.
     */
    public MyPostNativeAdapter.OnHidePost onHidePost;
    /**
     * Id of the post; it is sent with both the like request and the reply request.
     */
    public String feedId;
    /**
     * Set when a like or reply request starts and cleared in its callbacks; while true,
     * likeComment and postComment return at once.
     */
    public Boolean sendLock = false;


    /**
     * Keeps the given list itself rather than a copy, so removeAt and the reply code change the
     * caller's list too.
     */
    public MyCommentNativeAdapter(Context context, ArrayList<PostComment> comments, User userData, String feedId, MyPostNativeAdapter.OnHidePost onHidePost) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.feedId = feedId;
        this.onHidePost = onHidePost;
    }

    /**
     * Rows after the removed one are re-notified because each row's listeners were built with its
     * old position at bind time and must be rebound to match the shifted list.
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The first avatar is the comment author's; cvMine always shows the signed-in user's photo
        // from userData, the same in every row.
        Picasso.get().load(comments.get(position).getAvatarUrl())
                .placeholder(R.drawable.user)
                .into(holder.cvUser);

        Picasso.get().load(userData.getPhoto())
                .placeholder(R.drawable.user)
                .into(holder.cvMine);
        holder.tvName.setText(comments.get(position).getDisplayName());
        holder.tvComment.setText(comments.get(position).getComment());
        holder.tvTime.setText(comments.get(position).getTimeAgo());

        if (comments.get(position).getLikeCount() != null && !comments.get(position).getLikeCount().equals("0")) {
            comments.get(position).getLikeCount();
        }
        // A null or "0" count shows nothing; otherwise the count gets a trailing space, so "3"
        // shows as "3 ".
        if (comments.get(position).getLikeCount() != null && !comments.get(position).getLikeCount().equals("0"))
            holder.tvLikeCount.setText(comments.get(position).getLikeCount() + " ");
        else
            holder.tvLikeCount.setText("");


        // Rows with replies get a nested list whose layout manager cannot scroll vertically, and a
        // fresh reply adapter on every bind. Rows without replies hide the nested list, which a
        // recycled holder may still be showing from an earlier row.
        if (comments.get(position) != null &&comments.get(position).getCommentReplies()!=null && comments.get(position).getCommentReplies().size() != 0) {
            final NonScrollingLayoutManager linearLayoutManager =
                    new NonScrollingLayoutManager(this, context, RecyclerView.VERTICAL, false);
            holder.rvReply.setLayoutManager(linearLayoutManager);
            holder.rvReply.setVisibility(View.VISIBLE);
            MyReplyNativeAdapter mAdapter = new MyReplyNativeAdapter(context,
                    comments, position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
            holder.rvReply.setAdapter(mAdapter);
        } else
            holder.rvReply.setVisibility(View.GONE);

        // These listeners capture this bind's position, which is why removeAt and
        // notifyDataSetChanged force rebinds after the list changes.
        holder.tvLike.setOnClickListener(new MyCommentNativeClickListener(this, position, holder));
        holder.tvReply.setOnClickListener(new TypedClickListener(3, this, holder));
        holder.commentBox.setOnFocusChangeListener(new ViewHolderFocusListener(holder, 3));
        // A recycled holder still carries the watcher from its last bind; removing it first stops
        // watchers from piling up on the same EditText.
        if (holder.commentWatcher != null)
            holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // Keeps the send button visible only while the box has text: beforeTextChanged hides it,
        // onTextChanged shows it, and afterTextChanged settles it by length, so clearing the box
        // hides it.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("comment_adapter","etComment: "+s);
                holder.iv_send.setVisibility (View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                holder.iv_send.setVisibility (View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    holder.iv_send.setVisibility(View.GONE);
                else
                    holder.iv_send.setVisibility(View.VISIBLE);
            }
        };
        holder.commentBox.addTextChangedListener(holder.commentWatcher);
        holder.iv_send.setOnClickListener(new MyCommentNativeClickListener(this, holder, position));

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Finds each view once per holder; commentWatcher is kept here so the next bind can detach it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName, tvComment;
        public TextView tvLikeCount;
        public CircleImageView cvUser, cvMine;
        public TextView tvTime;
        public TextView tvReply;
        public EditText commentBox;
        public TextView tvLike;
        public RecyclerView rvReply;
        public LinearLayout llComment;
        public ImageView iv_send;
        public TextWatcher commentWatcher;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            tvComment = itemView.findViewById(R.id.tv_comment);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvReply = itemView.findViewById(R.id.tv_reply);
            llComment = itemView.findViewById(R.id.ll_comment);
            commentBox = itemView.findViewById(R.id.commentBox);
            iv_send = itemView.findViewById(R.id.iv_send);
            rvReply = itemView.findViewById(R.id.rv_replies);
            cvMine = itemView.findViewById(R.id.cv_mine);
        }


    }

    // Entry points used by the click and focus listeners.
    public static void onLikeClick(int position, View v, MyViewHolder holder, MyCommentNativeAdapter mAdapter) {
        mAdapter.likeComment(position, holder, v);
    }

    /**
     * Only a loss of focus acts, hiding the reply box; gaining focus changes nothing.
     */
    public static void onCommentFocusChange(MyViewHolder holder, View v, boolean hasFocus) {
        hideCommentBoxIfUnfocused(holder, v, hasFocus);
    }

    public static void onCommentToggleClick(MyCommentNativeAdapter mAdapter, MyViewHolder holder, View v) {
        mAdapter.toggleCommentBox(holder, v);
    }

    /**
     * Sends whatever is typed in this row's box as a reply to the comment at position.
     */
    public static void onReplyPostClick(int position, View v, MyViewHolder holder, MyCommentNativeAdapter mAdapter) {
        mAdapter.postComment(holder, position, v);
    }

    /**
     * Updates the row at once, before the server answers. Liked "0" becomes "1" and the count goes
     * up; otherwise the count goes down. For example, count "4" with liked "0" gives "5" and the
     * label "Like 5". Count "1" with liked "1" gives "0" and just "Like". A null count counts as
     * "0"; otherwise the count must be a numeric string, or parseInt throws. With liked null
     * nothing happens and the lock stays free.
     */
    private void likeComment(int position, MyViewHolder holder, View v) {
        // A pending like or reply request from any row makes this click do nothing.
        if (!sendLock) {
            if (comments.get(position).getLiked() != null) {
                sendLock = true;
                String likeCount = comments.get(position).getLikeCount();
                if (likeCount == null)
                    likeCount = "0";
                if (comments.get(position).getLiked().equals("0")) {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                    comments.get(position).setLiked("1");
                } else {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                    comments.get(position).setLiked("0");
                }
                String like_and_count;

                like_and_count = "Like";
                if (!likeCount.equals("0"))
                    like_and_count += " " + likeCount;
                holder.tvLike.setText(like_and_count);
                // Stores the new count so that a later bind shows it in tvLikeCount as well.
                comments.get(position).setLikeCount(likeCount);

                // The local change stays whatever the server answers; both callbacks free the
                // lock, and only a successful reply with status 1 shows the server's message.
                ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
                apiInterface.likeDislikeComment(userData.getUsername(), userData.getToken(), this.feedId, comments.get(position).getID(), "0")
                        .enqueue(new Callback<CommentLikeDislikeResponse>() {
                            @Override
                            public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                                sendLock = false;
                                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                                sendLock = false;
                                if (response.isSuccessful() && response.body().getStatus() == 1) {
                                    String msg = response.body().getMessage();
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                }

                            }
                        });
            }
        }
    }

    /**
     * Opening the box also focuses its input and tells the host through onCommentClick; closing
     * only hides it.
     */
    private void toggleCommentBox(MyViewHolder holder, View v) {
        if (holder.llComment.getVisibility() == View.VISIBLE)
            holder.llComment.setVisibility(View.GONE);
        else {
            holder.llComment.setVisibility(View.VISIBLE);
            holder.commentBox.requestFocus();
            onHidePost.onCommentClick();
        }
    }

    /**
     * The reply is shown before the server answers: the box is cleared and hidden, the host is
     * told, and a local reply with the user's photo, name and "1 min ago" is appended to the
     * comment's replies.
     */
    private void postComment(MyViewHolder holder, int position, View v) {
        if (!sendLock) {
            // The text is sent as typed; nothing here checks for an empty box.
            String reply = holder.commentBox.getText().toString();
            sendLock = true;
            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);
            // Always passes true here, since sendLock was set just above.
            onHidePost.onCommentPosted(sendLock);
            final PostComment.CommentReply postReply = new PostComment.CommentReply();
            postReply.setComment(reply);
            postReply.setAvatarUrl(userData.getPhoto());
            postReply.setDisplayName(userData.getUname());
            postReply.setTimeAgo("1 min ago");
            // A comment with no replies yet gets a new list holding only this reply.
            if (comments.get(position).commentReplies == null) {
                ArrayList<PostComment.CommentReply> arr = new ArrayList<>();
                arr.add(postReply);
                comments.get(position).commentReplies = arr;
            } else {

                comments.get(position).commentReplies.add(postReply);
            }
            // A size of 1 means the row was bound with no replies and its nested list is hidden,
            // so the list is shown and given an adapter here; with more replies,
            // notifyDataSetChanged rebinds the row and the bind builds a fresh reply adapter.
            if (comments.get(position).commentReplies.size() == 1) {
                final NonScrollingReplyLayoutManager linearLayoutManager =
                        new NonScrollingReplyLayoutManager(this, context, RecyclerView.VERTICAL, false);
                holder.rvReply.setLayoutManager(linearLayoutManager);
                holder.rvReply.setVisibility(View.VISIBLE);
                MyReplyNativeAdapter mAdapter = new MyReplyNativeAdapter(context,
                        comments, position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
                holder.rvReply.setAdapter(mAdapter);
            }
            notifyDataSetChanged();

            ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
            apiInterface.commentPost(userData.getUsername(), userData.getToken(), feedId, reply, comments.get(position).getID(), "1")
                    .enqueue(new Callback<CommentPostResponse>() {
                        @Override
                        public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                            sendLock = false;
                            Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                            // On success the last reply in the list gets the id the server
                            // returned, the local reply is marked not liked, and the nested list
                            // gets a new adapter over the updated replies.
                            if (response.isSuccessful() && response.body().getSuccess() == 1) {
                                String msg = response.body().getSuccess() == 1 ?
                                        "Comment Posted" : "Error Occurred";
                                postReply.setLiked("0");

                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                comments.get(position).getCommentReplies().get(comments.get(position).getCommentReplies().size() - 1).setID(response.body().getID());
                                MyReplyNativeAdapter mAdapter =
                                        new MyReplyNativeAdapter(context, comments
                                                , position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
                                holder.rvReply.setAdapter(mAdapter);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                                comments.get(position).getCommentReplies().remove(postReply);
                                notifyDataSetChanged();
                            }
                            // Freed only after the list has been updated, so a new click sees the
                            // finished state.
                            sendLock = false;
                        }
                    });
        }
    }

    /**
     * Pairs with toggleCommentBox: the box opens with focus and closes when focus leaves.
     */
    private static void hideCommentBoxIfUnfocused(MyViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus)
            holder.llComment.setVisibility(View.GONE);
    }
}
