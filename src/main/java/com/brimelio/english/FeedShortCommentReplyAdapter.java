/*
 * Binds the replies under one feed comment into list rows. Each row shows the author, text, time
 * and a like count, and shows a delete action only on the signed-in user's own replies. Each row
 * also has a reply box that can be opened and closed. Its send button adds an optimistic reply to
 * the parent comment's child list, posts it, then writes the server id into it. Likes change
 * locally before the request goes out. Sending and liking share one sendLock flag per adapter, so
 * while either request is pending both are skipped. Deleting does not use the flag. Listener
 * classes outside reach the private send and like logic through the static forwarding methods at
 * the bottom.
 */
package com.brimelio.english;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import billing.Utils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedShortCommentReplyAdapter extends RecyclerView.Adapter<FeedShortCommentReplyAdapter.MyViewHolder> {
    public Context context;
    /**
     * All top-level comments of the feed. Only the entry at Parentpostion is read or changed here.
     */
    public ArrayList<CommentItem> comments;
    /**
     * The rows this adapter shows. getItemCount returns its size, and removeAt edits it in place.
     */
    public ArrayList<child_comments> replies;
    public String feedId, commentId;
    public User userData;
    /**
     * Index in comments of the comment these replies belong to. sendReply adds to that entry's
     * child list and sends that entry's id.
     */
    public int Parentpostion;

    /**
     * Set to true when a send or like request is queued and reset in that request's callbacks.
     * While it is true, sendReply and likeReply return without doing anything.
     */
    public boolean sendLock = false;

    public FeedShortCommentReplyAdapter(Context context, ArrayList<CommentItem> comments, int Parentpostion, ArrayList<child_comments> replies, User user, String feedId, String commentId) {
        this.context = context;
        this.comments = comments;
        this.Parentpostion=Parentpostion;
        this.replies = replies;
        this.userData = user;
        this.feedId = feedId;
        this.commentId = commentId;
    }

    @NonNull @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reply_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * The range change from position onward rebinds the later rows, so the click handlers they
     * captured at bind time get their new positions. For example, with 5 replies, removing index 1
     * leaves 4 and refreshes from index 1 with a count of 4.
     */
    public void removeAt(int position) {
        replies.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, replies.size());
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The user drawable shows until the avatar loads, and it stays when the URL fails to load.
        RequestCreator creator = Picasso.get().load(replies.get(position).getAvatar_url());
        creator.placeholder(R.drawable.user);
        creator.into(holder.cvUser);

        holder.tvName.setText(replies.get(position).getDisplay_name());
        holder.tvComment.setText(replies.get(position).getComment());
        holder.tvTime.setText(replies.get(position).getTime_ago());

        // Any exception from the ownership check is printed and binding continues with the like
        // label.
        try {
            if (replies != null && replies.size() > 0){
                Log.e("user_data_check1",userData.getWpuserid());
            }

            // Both branches set visibility because a recycled row keeps the value from its last
            // bind. A null user_id always hides the delete action.
            if (replies.get(position).getUser_id() != null && replies.get(position).getUser_id().equals(userData.getWpuserid())){
                holder.tv_delete.setVisibility(View.VISIBLE);
            }else {
                holder.tv_delete.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count is left blank when it is null or "0". For "3", the parts "Like ", "3" and " -
        // " go to Utils.concatThree.
        String textLike = "Like ";
        String countLike = "";
        if (replies.get(position).getLiked_count() != null && !replies.get(position).getLiked_count().equals("0"))
            countLike = replies.get(position).getLiked_count();
        holder.tvLike.setText(Utils.concatThree(textLike, countLike, " - "));
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replies.size() > 0){
                    ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                    // The reply object is kept, not only the position, because position was fixed
                    // when the row was bound.
                    final child_comments deletedReply = replies.get(position);
                    apiService.DeletesubCommentPost(userData.getUsername(),userData.getToken(),feedId,String.valueOf(replies.get(position).getId()))
                            .enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                                @Override
                                public void onResponse(Call<ComentFeedLikeDeleteResponse> call, Response<ComentFeedLikeDeleteResponse> response) {
                                    // The row is removed only when success is "1". Any other
                                    // answer leaves the list unchanged and shows no message.
                                    if (response.isSuccessful() && response.body().getSuccess().equals("1")) {
                                        // The list may have shifted since the tap, so the reply is
                                        // looked up again.
                                        int deletedIndex = replies.indexOf(deletedReply);
                                        if (deletedIndex >= 0) {
                                            removeAt(deletedIndex);
                                        }
                                        Toast.makeText(context, "Comment Delete Successfully", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {
                                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                                }
                            });
                }


            }
        });

        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping reply opens and closes the box. Focus is requested on opening so typing
                // goes straight into it.
                if (holder.llComment.getVisibility() == View.VISIBLE) {
                    holder.llComment.setVisibility(View.GONE);
                } else {
                    holder.llComment.setVisibility(View.VISIBLE);
                    holder.commentBox.requestFocus();
                }
            }
        });
        // Hide comment box when lost focus
        holder.commentBox.setOnFocusChangeListener(new FeedCommentFocusListener(holder, 1));

        // Rows are recycled, so the watcher from the previous bind is removed first. Without this,
        // each rebind would add one more watcher to the same EditText.
        if (holder.commentWatcher != null) holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // beforeTextChanged hides the send icon and onTextChanged shows it. afterTextChanged runs
        // last and decides by length: empty text hides it, anything else shows it.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    holder.iv_send.setVisibility(View.GONE);

                }else {
                    holder.iv_send.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("comment_adapter", "etComment: " + s);
                holder.iv_send.setVisibility(View.VISIBLE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                holder.iv_send.setVisibility(View.GONE);
            }
        };
        holder.commentBox.addTextChangedListener(holder.commentWatcher);

        // Both listeners get the position captured at this bind, not one looked up at click time.
        holder.iv_send.setOnClickListener(new CommentReplyClickListener(FeedShortCommentReplyAdapter.this, holder, position));
        holder.tvLike.setOnClickListener(new CommentReplyClickListener(FeedShortCommentReplyAdapter.this, position, holder));
    }

    private void sendReply(MyViewHolder holder, int position, View view) {
        if (!sendLock) {
            // The text is read before the box is cleared below, and that copy is what gets posted.
            final String etComment = holder.commentBox.getText().toString();

            sendLock = true;
            // The optimistic reply has no id and no liked fields until the server answers.
            final child_comments reply = new child_comments();
            reply.setComment(etComment);
            reply.setAvatar_url(userData.getPhoto());
            reply.setDisplay_name(userData.getUname());
            reply.setTime_ago("1 min ago");

            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);

            try {
                // The parent comment's child list is created when null; otherwise the reply is
                // added to its end.
                if (comments.get(Parentpostion).getChild_comments() == null) {
                    ArrayList<child_comments> child_comment = new ArrayList<>();
                    child_comment.add(reply);
                    comments.get(Parentpostion).setChild_comments(child_comment);
                } else {
                    comments.get(Parentpostion).getChild_comments().add(reply);
                }
                // A size of 1 means this was the first reply. The row's nested rv_Reply then gets
                // a vertical layout that cannot scroll itself and a new adapter over the parent's
                // child list.
                if (comments.get(Parentpostion).getChild_comments().size() == 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.rv_Reply.setLayoutManager(linearLayoutManager);
                    holder.rv_Reply.setVisibility(View.VISIBLE);

                    FeedShortCommentReplyAdapter replyAdapter = new FeedShortCommentReplyAdapter(context, comments, Parentpostion,
                            comments.get(Parentpostion).getChild_comments(),
                            userData, feedId,
                            comments.get(Parentpostion).getId());
                    holder.rv_Reply.setAdapter(replyAdapter);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rebinds every row. When replies is the same list as the parent's child list, as in
            // the nested adapters built here, this shows the new reply.
            notifyDataSetChanged();
            Log.e("comment_size_posion", comments.size() + " , " + position);
            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);

            // Posted with the parent comment's id and "1". The lock stays set until one of the
            // callbacks runs.
            apiService.commentPost(userData.getUsername(), userData.getToken(), feedId, etComment,
                    comments.get(Parentpostion).getId(), "1")
                    .enqueue(new Callback<CommentPostResponse>() {
                        @Override
                        public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                            sendLock = false;
                            Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                            // Setting liked to "0" lets likeReply act on the new reply, since it
                            // skips replies whose liked is null.
                            if (response.isSuccessful() && response.body().getSuccess() == 1) {
                                reply.setLiked("0");
                                reply.setLiked_count("0");
                                Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                                try {
                                    // The server id goes onto the last child of the parent, which
                                    // relies on the optimistic reply still being last. The nested
                                    // adapter is then rebuilt over the updated list.
                                    comments.get(Parentpostion).getChild_comments().get(comments.get(Parentpostion).getChild_comments().size() - 1).setId(response.body().getID());
                                    FeedShortCommentReplyAdapter replyAdapter = new FeedShortCommentReplyAdapter(context, comments,Parentpostion, comments.get(Parentpostion).getChild_comments(), userData,
                                            feedId, comments.get(Parentpostion).getId());
                                    holder.rv_Reply.setAdapter(replyAdapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                notifyDataSetChanged();
                            }
                            // Reached for any response, successful or not, so the lock is always
                            // released. onFailure releases it too.
                            sendLock = false;
                        }
                    });
        }
    }

    /**
     * Toggles liked state and count locally before the server answers. Skipped while another
     * request is pending or when liked is null. A null count counts as "0", as binding shows it; a
     * non-numeric count makes parseInt throw NumberFormatException.
     */
    private void likeReply(final int position, MyViewHolder holder, View view) {
        if (!sendLock && replies.get(position).getLiked() != null) {
            sendLock = true;
            String likeCount = replies.get(position).getLiked_count() == null ? "0" : replies.get(position).getLiked_count();
            // For example, liked "0" with count "2" becomes liked "1" with count "3". Liked "1"
            // with count "1" becomes liked "0" with count "0".
            if (replies.get(position).getLiked().equals("0")) {
                likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                replies.get(position).setLiked("1");
            } else {
                likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                replies.get(position).setLiked("0");
            }
            // A zero count shows no number, matching the label set during binding.
            String likeText = likeCount.equals("0") ? "Like - " : Utils.concatThree("Like ", likeCount, " - ");
            holder.tvLike.setText(likeText);
            replies.get(position).setLiked_count(likeCount);
            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            // Liking and unliking send the same call with the reply id and "0". Only the local
            // state records which way it went.
            apiService.likeDislikeFeedComment(userData.getUsername(), userData.getToken(),
                    feedId, String.valueOf(replies.get(position).getId()), "0").enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                @Override
                public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {
                    sendLock = false;
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<ComentFeedLikeDeleteResponse> call, Response<ComentFeedLikeDeleteResponse> response) {
                    // The lock is released before the success check. The local toggle is kept
                    // whatever the answer.
                    sendLock = false;
                    if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                        Toast.makeText(context, "Comment Liked Successfully", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * Caches the views of my_reply_list. commentWatcher holds the watcher currently attached, so
     * the next bind can detach it.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView tvName, tvComment, tvTime, tvLike, tv_reply,tv_delete;
        public LinearLayout llComment;
        public EditText commentBox;
        public TextWatcher commentWatcher;
        public ImageView iv_send;
        public CircleImageView cvUser, cvMine;
        public RecyclerView rv_Reply;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvComment = itemView.findViewById(R.id.tv_comment);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLike = itemView.findViewById(R.id.tv_like);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            llComment= itemView.findViewById(R.id.ll_comment);
            commentBox= itemView.findViewById(R.id.commentBox);
            iv_send = itemView.findViewById(R.id.iv_send_new_one);
            rv_Reply= itemView.findViewById(R.id.rv_replies);
            cvMine = itemView.findViewById(R.id.cv_mine);
        }
    }


    /**
     * Closes the reply box only when focus is lost; gaining focus changes nothing.
     */
    private static void hideComment(MyViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus) {
            holder.llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Public static entry point for focus listeners, forwarding to hideComment.
     */
    public static void hideCommentOnFocusLost(MyViewHolder holder, View v, boolean hasFocus) {
        FeedShortCommentReplyAdapter.hideComment(holder, v, hasFocus);
    }

    /**
     * Lets listener classes outside run the private sendReply of the given adapter.
     */
    public static void sendReplyClicked(final int position, final View v, MyViewHolder holder, FeedShortCommentReplyAdapter feedReplyAdapter) {
        feedReplyAdapter.sendReply(holder, position, v);

    }

    /**
     * Same forwarding for the private likeReply.
     */
    public static void likeReplyClicked(final int position, final View v, MyViewHolder holder, FeedShortCommentReplyAdapter feedReplyAdapter) {
        feedReplyAdapter.likeReply(position, holder, v);
    }
}
