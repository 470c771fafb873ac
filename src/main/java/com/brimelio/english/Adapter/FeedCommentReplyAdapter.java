/*
 * Shows the replies under one feed comment in a RecyclerView and lets the signed-in user delete
 * their own replies, like a reply and post a new reply. Rows are drawn from replies, while new
 * replies are appended to the child list of comments at index Parentpostion and then sent to the
 * server. Each server call is built through APIClient and Retrofit, and enqueued, and its callback
 * updates the list and notifies the adapter. Liking and sending share the one sendLock flag, so
 * each adapter has at most one like or send request in flight.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ComentFeedLikeDeleteResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.CommentItem;
import com.brimelio.english.Model.feeds.child_comments;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedCommentReplyAdapter extends RecyclerView.Adapter<FeedCommentReplyAdapter.MyViewHolder> {
    public Context context;
    /**
     * Parent comment list, shared by reference with the caller; Parentpostion picks the entry
     * whose child_comments receives newly posted replies.
     */
    public ArrayList<CommentItem> comments;
    public User userData;

    public int Parentpostion;
    /**
     * The list this adapter renders and mutates; getItemCount reads its size, and removeAt and the
     * delete callback remove from it in place.
     */
    public ArrayList<child_comments> replies;
    public String feedId;
    /**
     * Set before a like or send request is enqueued and cleared in either callback; while it is
     * true, both kinds of click do nothing. Delete does not check it.
     */
    public boolean sendLock = false;
    public String commentId;

    /**
     * Lists are stored by reference, not copied, so changes made here are visible to whoever
     * passed them in.
     */
    public FeedCommentReplyAdapter(Context context, ArrayList<CommentItem> comments,int Parentpostion , ArrayList<child_comments> replies, User userData,String feedId ,String commentId) {
        this.context = context;
        this.comments = comments;
        this.Parentpostion = Parentpostion;
        this.replies = replies;
        this.userData = userData;
        this.feedId = feedId;
        this.commentId = commentId;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reply_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * The click lambdas capture position at bind time, so rows from the removed index onward are
     * rebound. For example, with five replies, removing index 1 leaves four and refreshes rows
     * from 1 on.
     */
    public void removeAt(int position) {
        replies.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, replies.size());
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Picasso loads the avatar asynchronously and shows the user drawable until the image
        // arrives.
        RequestCreator request = Picasso.get().load(replies.get(position).getAvatar_url());
        request.placeholder(R.drawable.user);
        request.into(holder.cvUser);
        holder.tvName.setText(replies.get(position).getDisplay_name());
        holder.tvComment.setText(replies.get(position).getComment());
        holder.tvTime.setText(replies.get(position).getTime_ago());

        //FOR DELETE
        try {
            // Delete is shown only when the reply's user_id equals the signed-in wpuserid. A null
            // user_id hides it. If this check throws, the button keeps whatever visibility
            // the recycled holder already had.
            if (replies.size() > 0 && replies != null) {
                Log.e("user_data_check1",userData.getWpuserid() );
            }
            if (replies.get(position).getUser_id() != null && replies.get(position).getUser_id().equals(userData.getWpuserid())) {
                holder.tv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.tv_delete.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Liked and Likes Count
        if (replies.get(position).getLiked_count() != null && !replies.get(position).getLiked_count().equals("0")) {
            holder.tvLike.setText("Like " + replies.get(position).getLiked_count() + " - ");
        } else
            holder.tvLike.setText("0");
        // The tapped reply object is captured before the request so the callback can look it up
        // again, because the list may have shifted while the request was pending.
        holder.tv_delete.setOnClickListener(view -> {
            if (replies.size() > 0) {
                ApiInterface apiServiceSubCommentDelete = APIClient.getClient(context).create(ApiInterface.class);
                child_comments deletedReply = replies.get(position);

                Call<ComentFeedLikeDeleteResponse> call1 = apiServiceSubCommentDelete.DeletesubCommentPost(userData.getUsername(), userData.getToken(),
                        feedId, String.valueOf(replies.get(position).getId()));
                call1.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ComentFeedLikeDeleteResponse> call1, @NonNull Response<ComentFeedLikeDeleteResponse> response) {
                        // A reply is removed only when the HTTP call succeeds and the body's
                        // success field is "1". Any other response changes nothing and shows no
                        // message.
                        if (response.isSuccessful() && response.body().getSuccess().equals("1")) {

                            // indexOf returns -1 when the reply is already gone, and the guard
                            // then skips the removal.
                            int deletedIndex = replies.indexOf(deletedReply);
                            if (deletedIndex >= 0) {
                                removeAt(deletedIndex);
                            }
                            Toast.makeText(context, "Comment Delete Successfully", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<ComentFeedLikeDeleteResponse> call, @NonNull Throwable t) {
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        // Tapping reply toggles the input row and focuses the box when it opens. The focus
        // listener below closes the row again once focus leaves.
        holder.tv_reply.setOnClickListener(view -> {
            if (holder.llComment.getVisibility() == View.VISIBLE)
                holder.llComment.setVisibility(View.GONE);
            else {
                holder.llComment.setVisibility(View.VISIBLE);
                holder.commentBox.requestFocus();
            }
        });

        // The input row is hidden whenever its box loses focus.
        holder.commentBox.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange (View v, boolean hasFocus) {
                FeedCommentReplyAdapter.onCommentBoxFocusChange(holder,v,hasFocus);
            }
        });

        // A recycled holder keeps its old watcher, so it is removed before a new one is added;
        // otherwise each rebind would stack another watcher on the same box.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // The send icon is hidden before each edit and shown during it. afterTextChanged has the
        // final say: an empty box, for example after deleting the last character, hides it.
        holder.commentWatcher = new TextWatcher() {
                                                     @Override
                                                     public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                         Log.e("comment_adapter", "etComment: " + s);
                                                         holder.iv_send.setVisibility(View.VISIBLE);                                                     }

                                                     @Override
                                                     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                         holder.iv_send.setVisibility(View.GONE);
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
        // position is fixed at bind time; removeAt's range refresh rebinds later rows so these
        // listeners stay aligned.
        holder.iv_send.setOnClickListener(view -> onSendClick(position, view, holder, this));

        holder.tvLike.setOnClickListener(view -> onLikeClick(position, view, holder, this));

    }
    /**
     * Static entry point that forwards to the instance handler.
     */
    public static void onLikeClick(int position, View view, MyViewHolder holder, FeedCommentReplyAdapter adapter) {
        adapter.handleLikeClick(position, holder, view);
    }
    /**
     * Updates the reply before the server answers: it flips liked and adjusts the count and label.
     * Liked "0" with count "4" becomes "1" and "5", shown as "Like 5 - ". Unliking from "1" gives
     * "0", shown as "Like - ". The callbacks only clear the lock and show a message.
     */
    private void handleLikeClick(int position, MyViewHolder holder, View view) {
        if (!sendLock) {
            // A reply whose liked flag is null ignores the click and leaves the lock untaken.
            if (replies.get(position).getLiked() != null) {

            sendLock = true;

             String newLikeCounts;
            // A missing count is treated as "0" before it is parsed.
            String liked_count = replies.get(position).getLiked_count() != null ? replies.get(position).getLiked_count() : "0";

                    if (replies.get(position).getLiked().equals("0")) {
                        newLikeCounts = String.valueOf(Integer.parseInt(liked_count) + 1);
                        replies.get(position).setLiked("1");
                    } else {
                        newLikeCounts = String.valueOf(Integer.parseInt(liked_count) - 1);
                        replies.get(position).setLiked("0");
                    }


            holder.tvLike.setText(!newLikeCounts.equals("0") ? "Like " + newLikeCounts + " - " : "Like - ");
            replies.get(position).setLiked_count(newLikeCounts);


            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            Call<ComentFeedLikeDeleteResponse> call = apiService.likeDislikeFeedComment(userData.getUsername(), userData.getToken(), feedId, String.valueOf(replies.get(position).getId()), "0");

            call.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                @Override
                public void onResponse(@NonNull Call<ComentFeedLikeDeleteResponse> call, @NonNull Response<ComentFeedLikeDeleteResponse> response) {
                    // The lock is cleared before the body is checked, so further clicks work
                    // whatever the response says.
                    sendLock = false;
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        Toast.makeText(context, "Comment Liked Successfully", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ComentFeedLikeDeleteResponse> call, @NonNull Throwable t) {
                    sendLock = false;
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    }
    /**
     * Static entry point that forwards to the instance handler.
     */
    public static void onSendClick(int position, View view, MyViewHolder holder, FeedCommentReplyAdapter adapter) {
        adapter.handleSendClick(holder, position, view);
    }

    /**
     * Builds a local reply from the signed-in user's photo and name with a fixed "1 min ago" time
     * and a count of "0". It then clears and hides the input and appends the reply under the
     * parent comment before the server request is enqueued.
     */
    private void handleSendClick(MyViewHolder holder, int position, View view) {
        if (!sendLock) {
            String comment = holder.commentBox.getText().toString();
            sendLock = true;
            child_comments subComment = new child_comments();
            subComment.setComment(comment);
            subComment.setAvatar_url(userData.getPhoto());
            subComment.setDisplay_name(userData.getUname());
            subComment.setTime_ago("1 min ago");
            subComment.setLiked_count("0");
            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);
            try {
                if (comments.get(Parentpostion).getChild_comments()==null){
                    ArrayList<child_comments> sub_child = new ArrayList<>();
                    sub_child.add(subComment);
                    sub_child.equals(comments.get(Parentpostion).getChild_comments());
                }
                else {
                    // When the parent's child list is the same object this adapter renders, as it
                    // is for child adapters built below, the new reply also appears here once
                    // notifyDataSetChanged runs.
                    comments.get(Parentpostion).getChild_comments().add(subComment);
                }

                // A size of 1 means this is the parent's first reply, so the nested list in this
                // row gets its layout manager, is made visible and gets an adapter over the
                // parent's child list.
                if (comments.get(Parentpostion).getChild_comments().size() == 1) {
                    // Vertical scrolling is turned off so the nested list lays out all its rows
                    // and the outer list does the scrolling.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.rv_Reply.setLayoutManager(linearLayoutManager);
                    holder.rv_Reply.setVisibility(View.VISIBLE);
                    FeedCommentReplyAdapter childAdapter = new FeedCommentReplyAdapter(context, comments,Parentpostion, comments.get(Parentpostion).getChild_comments(),userData, feedId,comments.get(Parentpostion).getId());
                    holder.rv_Reply.setAdapter(childAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
           // Rebinds every row so the appended reply and the shifted listeners are picked up.
           notifyDataSetChanged();
            Log.e("comment_size_posion",comments.size()+" , "+position);
            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            Call<CommentPostResponse> call = apiService.commentPost(userData.getUsername(), userData.getToken(), feedId, comment,
                    comments.get(Parentpostion).getId(),"1");

            call.enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                    // Success here is the integer 1, unlike the string "1" checked for deletes.
                    if (response.isSuccessful() && response.body().getSuccess() == 1) {
                        subComment.setLiked("0");
                        Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();


                        try {
                            // The server ID is written to the last entry of the parent's child
                            // list, so later likes and deletes on the new reply send that ID.
                            // sendLock keeps this adapter from appending another reply while the
                            // request is pending.
                            comments.get(Parentpostion).getChild_comments().get(comments.get(Parentpostion).getChild_comments().size() - 1).setId(response.body().getID());

                            // A fresh nested adapter makes the nested list rebind with the updated
                            // reply.
                            FeedCommentReplyAdapter childAdapter = new FeedCommentReplyAdapter(context, comments,Parentpostion, comments.get(Parentpostion).getChild_comments(),userData, feedId,comments.get(Parentpostion).getId());
                            holder.rv_Reply.setAdapter(childAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        notifyDataSetChanged();
                  }
                    // The lock is released after any response, whether or not it reported success.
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


    /**
     * Static entry point used by the focus listener.
     */
    public static void onCommentBoxFocusChange(MyViewHolder holder, View view, boolean hasFocus) {
        hideCommentBoxWhenUnfocused(holder, view, hasFocus);
    }

    @Override
    public int getItemCount() {
        // The row count comes from replies, not from the parent comments list.
        return replies.size();
    }

    /**
     * Only losing focus acts; gaining focus leaves the row as it is.
     */
    private static void hideCommentBoxWhenUnfocused(MyViewHolder holder, View view, boolean hasFocus) {
        if(!hasFocus) {
            holder.llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's views once per holder. commentWatcher is kept here so onBindViewHolder can
     * detach it when the holder is rebound.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView cvUser,cvMine;
        public TextView tvName, tvComment, tvTime, tvLike,tv_reply,tv_delete;
        public ImageView iv_send;
        public EditText commentBox;
        public TextWatcher commentWatcher;
        public LinearLayout llComment;
        /**
         * Nested list that handleSendClick fills when the first reply is added under the parent.
         */
        public RecyclerView rv_Reply;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvComment = itemView.findViewById(R.id.tv_comment);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLike = itemView.findViewById(R.id.tv_like);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            llComment = itemView.findViewById(R.id.ll_comment);
            commentBox = itemView.findViewById(R.id.commentBox);
            iv_send = itemView.findViewById(R.id.iv_send_new_one);
            rv_Reply = itemView.findViewById(R.id.rv_replies);
            cvMine = itemView.findViewById(R.id.cv_mine);

        }
    }
}
