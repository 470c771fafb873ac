/*
 * Shows a post's comments, each with its author's avatar, the signed-in user's avatar beside a
 * reply box, a like label and a nested list of replies. Tapping like flips the comment's liked
 * flag and count locally and then sends the change to the server. Sending a reply appends it
 * locally at once, redraws, then posts it and stores the server's id on the last reply when the
 * server reports success. A single sendLock flag is shared by the like and send actions of every
 * row, so while one request is in flight further likes and sends are ignored. onHidePost is told
 * when a reply box opens and when a reply is sent. The public static methods near the end pass
 * straight through to the private handlers.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import billing.Utils;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment> comments;
    public MyPostAdapter.OnHidePost onHidePost;
    public User userData;
    public String feedId;
    /**
     * Set when a like or reply request starts and cleared only in that request's response or
     * failure callback, across all rows.
     */
    public Boolean sendLock = false;

    public MyCommentAdapter(Context context, ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment> comments, User userData, String feedId, MyPostAdapter.OnHidePost onHidePost) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.feedId = feedId;
        this.onHidePost = onHidePost;
    }

    /**
     * Does nothing while locked or when the comment has no liked flag. A liked value of "0" means
     * not liked, and any other value counts as liked and is decremented. For example, count "3"
     * with liked "0" becomes "4", label "Like 4 - " and liked "1". A null count is treated as "0".
     */
    private void handleLikeClick(final int position, final MyViewHolder holder, View view) {
        if (!sendLock) {
            if (comments.get(position).getLiked() != null) {
                sendLock = true;

                String likeCount = comments.get(position).getLikeCount();
                if (likeCount == null) {
                    likeCount = "0";
                }
                if (comments.get(position).getLiked().equals("0")) {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                    comments.get(position).setLiked("1");
                } else {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                    comments.get(position).setLiked("0");
                }
                String likeLabel;
                // Once the count falls back to "0", the label drops the number.
                if (!likeCount.equals("0")) {
                    likeLabel = Utils.concatThree("Like ", likeCount, " - ");
                } else {
                    likeLabel = "Like - ";
                }
                holder.tvLike.setText(likeLabel);

                // Stores the count back on the comment, so a later rebind shows the same number.
                comments.get(position).setLikeCount(likeCount);

                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                Call<CommentLikeDislikeResponse> call = apiService.likeDislikeComment(userData.getUsername(), userData.getToken(), feedId, comments.get(position).getID(), "0");
                call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Response<CommentLikeDislikeResponse> response) {
                        // The lock is released before the body is checked, so it reopens whether
                        // or not the server accepted the change.
                        sendLock = false;
                        if (response.isSuccessful()) {
                            CommentLikeDislikeResponse apiResponse = response.body();
                            // Only status 1 shows the server's message. In other cases the local
                            // change stays in place.
                            if (apiResponse.getStatus() == 1) {
                                String msg = apiResponse.getMessage();
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Throwable t) {
                        sendLock = false;
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
                return;
            }
        }
    }

    /**
     * Opening the box focuses its text field and notifies onHidePost. Closing it sends no
     * notification.
     */
    private void handleCommentToggle(MyViewHolder holder, View view) {
        if (holder.llComment.getVisibility() == View.VISIBLE) {
            holder.llComment.setVisibility(View.GONE);
        } else {
            holder.llComment.setVisibility(View.VISIBLE);
            holder.commentBox.requestFocus();
            onHidePost.onCommentClick();
        }
    }

    /**
     * Only the IME search or done action, or an Enter key-down, clears the box. The event is read
     * only when the action is neither of the two IME actions, and only when there is one: other
     * IME actions, such as Next, come with a null event.
     */
    private static boolean handleEditorAction(MyViewHolder holder, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))) {
            holder.commentBox.setText("");
            return true;
        }
        return false;
    }

    /**
     * Ignored while locked. The box is cleared and hidden and the reply is shown right away, with
     * a fixed "1 min ago" time and zero likes, before the server answers.
     */
    private void handleSendComment(final MyViewHolder holder, final int position, View view) {
        if (!sendLock) {
            final String text = holder.commentBox.getText().toString();
            sendLock = true;
            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);
            onHidePost.onCommentPosted(true);

            final TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply commentReply = new TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply();
            commentReply.setComment(text);
            commentReply.setAvatarUrl(userData.getPhoto());
            commentReply.setDisplayName(userData.getUname());
            commentReply.setLikeCount("0");
            commentReply.setTimeAgo("1 min ago");
            // The first reply to a comment creates its reply list.
            if (comments.get(position).commentReplies == null) {
                ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply> commentReplies = new ArrayList<>();
                commentReplies.add(commentReply);
                comments.get(position).commentReplies = commentReplies;
            } else {
                comments.get(position).commentReplies.add(commentReply);
            }
            // A size of 1 means this is the first reply. The nested list was hidden with no
            // adapter at bind time, so it is set up here.
            if (comments.get(position).commentReplies.size() == 1) {
                ReplyLayoutManager layoutManager = new ReplyLayoutManager(MyCommentAdapter.this, context, RecyclerView.VERTICAL, false);
                holder.rvReply.setLayoutManager(layoutManager);
                holder.rvReply.setVisibility(View.VISIBLE);
                MyReplyAdapter replyAdapter = new MyReplyAdapter(context, comments, position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
                holder.rvReply.setAdapter(replyAdapter);
            }
            notifyDataSetChanged();


            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            Call<CommentPostResponse> call = apiService.commentPost(userData.getUsername(), userData.getToken(), feedId, text, comments.get(position).getID(), "1");
            call.enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                    if (response.isSuccessful()) {
                        CommentPostResponse apiResponse = response.body();
                        if (apiResponse.getSuccess() == 1) {
                            commentReply.setLiked("0");
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            // sendLock blocks other sends until this callback, so the last reply
                            // in the list is the one appended above.
                            comments.get(position).getCommentReplies().get(comments.get(position).getCommentReplies().size() - 1).setID(apiResponse.getID());
                            MyReplyAdapter replyAdapter = new MyReplyAdapter(context, comments, position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
                            holder.rvReply.setAdapter(replyAdapter);
                            notifyDataSetChanged();
                        }
                    }
                    // Reached on any response. A reply the server rejected stays in the local list
                    // without an id.
                    sendLock = false;
                }

                @Override
                public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                    sendLock = false;
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Each bind builds a fresh reply adapter and fresh listeners for the row, because holders are
     * reused for other positions.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        RequestCreator userRequest = Picasso.get().load(comments.get(position).getAvatarUrl());
        userRequest.placeholder(R.drawable.user);
        userRequest.into(holder.cvUser);

        RequestCreator mineRequest = Picasso.get().load(userData.getPhoto());
        mineRequest.placeholder(R.drawable.user);
        mineRequest.into(holder.cvMine);

        holder.tvName.setText(comments.get(position).getDisplayName());
        holder.tvComment.setText(comments.get(position).getComment());
        holder.tvTime.setText(comments.get(position).getTimeAgo());
        String likeLabel;
        // Shows "Like N " when a count is set and is not "0", and "Like - " otherwise.
        if (comments.get(position).getLikeCount() != null && !comments.get(position).getLikeCount().equals("0")) {
            likeLabel = "Like " + comments.get(position).getLikeCount() + " ";
        } else {
            likeLabel = "Like - ";
        }
        holder.tvLike.setText(likeLabel);

        // The nested list is built only when replies exist. Otherwise it is hidden, so a recycled
        // holder does not show another comment's replies.
        if (comments.get(position) != null && comments.get(position).getCommentReplies() != null && comments.get(position).getCommentReplies().size() != 0) {
            CommentLayoutManager layoutManager = new CommentLayoutManager(MyCommentAdapter.this, context, RecyclerView.VERTICAL, false);
            holder.rvReply.setLayoutManager(layoutManager);
            holder.rvReply.setVisibility(View.VISIBLE);
            MyReplyAdapter replyAdapter = new MyReplyAdapter(context, comments, position, comments.get(position).getCommentReplies(), userData, feedId, comments.get(position).getID());
            holder.rvReply.setAdapter(replyAdapter);
        } else {
            holder.rvReply.setVisibility(View.GONE);
        }

        // The listeners capture the bound position. removeAt and notifyDataSetChanged cause
        // rebinds, which replace them with current positions.
        holder.tvLike.setOnClickListener(new MyCommentClickListener(this, position, holder));

        holder.tvReply.setOnClickListener(new TypedClickListener(2, MyCommentAdapter.this, holder));
        holder.commentBox.setOnFocusChangeListener(new ViewHolderFocusListener(holder, 2));

        holder.commentBox.setOnEditorActionListener(new EditorActionListener(holder, 0));

        // Removes the watcher added by the previous bind. Without this, a recycled holder would
        // collect one watcher per bind.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // The send icon follows the text. afterTextChanged runs last, so an empty box ends with
        // the icon hidden and any other text with it shown.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                holder.iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("comment_adapter", "etComment: " + s);
                holder.iv_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {

                    holder.iv_send.setVisibility(View.GONE);
                } else {
                    holder.iv_send.setVisibility(View.VISIBLE);

                }
            }
        };
        holder.commentBox.addTextChangedListener(holder.commentWatcher);

        holder.iv_send.setOnClickListener(new MyCommentClickListener(this, holder, position));
    }

    public static void hideCommentBoxOnFocusLost(MyViewHolder holder, View view, boolean hasFocus) {
        handleCommentFocusLost(holder, view, hasFocus);
    }

    /**
     * Only losing focus hides the box. Gaining focus changes nothing.
     */
    private static void handleCommentFocusLost(MyViewHolder holder, View view, boolean hasFocus) {
        if (!hasFocus) {
            holder.llComment.setVisibility(View.GONE);
        }
    }

    public static void toggleCommentBox(MyCommentAdapter myPostAdapter, MyViewHolder holder, View view) {
        myPostAdapter.handleCommentToggle(holder, view);
    }

    public static void sendCommentReply(int position, View view, MyViewHolder holder, MyCommentAdapter myPostAdapter) {
        myPostAdapter.handleSendComment(holder, position, view);
    }

    public static boolean onCommentEditorAction(MyViewHolder holder, TextView view, int actionId, KeyEvent event) {
        return handleEditorAction(holder, view, actionId, event);
    }

    public static void likeComment(final int position, final View view, final MyViewHolder holder, MyCommentAdapter myPostAdapter) {
        myPostAdapter.handleLikeClick(position, holder, view);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * After removing the row, the rows from the removed position onward are rebound, so their
     * listeners capture their new positions.
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvComment;
        public CircleImageView cvUser;
        public TextView tvTime, tvLike, tvReply;
        public LinearLayout llComment;
        public EditText commentBox;
        public ImageView iv_send;
        public RecyclerView rvReply;
        public CircleImageView cvMine;
        /**
         * Kept on the holder so the next bind can remove it before adding its own.
         */
        public TextWatcher commentWatcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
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
}
