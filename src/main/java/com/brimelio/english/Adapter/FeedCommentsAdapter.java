/*
 * Binds a feed's top-level comments into rows that show the author, the text, the time, a like
 * label and, when replies exist, a nested list of them handled by FeedCommentReplyAdapter. Each
 * row has its own reply box: it opens and closes through toggleCommentBoxVisibility, hides when it
 * loses focus, and shows the send icon only while it holds text. Liking and replying change the
 * in-memory comment first and then call the API through APIClient. The shared sendLock lets only
 * one of these requests run at a time. The host learns about a reply box opening and a reply being
 * posted through the OnHidePost callback given to the constructor.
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

import billing.Utils;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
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

public class FeedCommentsAdapter extends RecyclerView.Adapter<FeedCommentsAdapter.MyViewHolder> {

    public Context context;
    public ArrayList<CommentItem> comments;
    public User userData;
    public String feedId;
    /**
     * Set when a like or reply request starts and cleared in its Retrofit callback. While it is
     * true, both likeComment and sendComment return at once, so a tap during a request is dropped
     * rather than queued.
     */
    public Boolean sendLock = false;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvComment;
        public CircleImageView cvUser, cvMine;
        public TextView tvTime, tvLike, tvReply;
        public LinearLayout llComment;
        public EditText commentBox;
        /**
         * Kept on the holder so the watcher added at the previous bind can be removed before a new
         * one is added; without that, a recycled row would gather one more watcher on every bind.
         */
        public TextWatcher commentWatcher;
        public ImageView iv_send;
        public RecyclerView rvReply;

        public MyViewHolder(View itemView) {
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


    /**
     * Receives onCommentClick when a reply box opens and onCommentPosted when a reply is sent.
     */
    public TimelineFeedsAdapter.OnHidePost onHidePost;

    public FeedCommentsAdapter(Context context, ArrayList<CommentItem> comments, User userData, String feedId, TimelineFeedsAdapter.OnHidePost onHidePost) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.feedId = feedId;
        this.onHidePost = onHidePost;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_list, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Rebinds every row from the removed one onward, because the listeners built in
     * onBindViewHolder capture their position and would otherwise point one item too far.
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Each row loads two avatars: the comment author's, and the signed-in user's shown beside
        // the reply box, with the placeholder shown while loading.
        RequestCreator cwp = Picasso.get().load(comments.get(position).getAvatar_url());
        cwp.placeholder(R.drawable.user);
        cwp.into(holder.cvUser);

        RequestCreator cwp1 = Picasso.get().load(userData.getPhoto());
        cwp1.placeholder(R.drawable.user);
        cwp1.into(holder.cvMine);

        holder.tvName.setText(comments.get(position).getDisplay_name());
        holder.tvComment.setText(comments.get(position).getComment());
        holder.tvTime.setText(comments.get(position).getTtime());
        // A count of null or "0" shows "0 "; any other value shows "Like " plus the count, so "3"
        // gives "Like 3 ".
        if (comments.get(position).getLiked_count() != null) {
            if (!comments.get(position).getLiked_count().equals("0")) {
                holder.tvLike.setText(new StringBuilder("Like ").append(comments.get(position).getLiked_count()).append(" ").toString());
            } else {
                holder.tvLike.setText("0 ");
            }
        } else {
            holder.tvLike.setText("0 ");
        }

        // The nested list is built only when the reply list is non-null and non-empty; otherwise
        // it is hidden so a recycled row does not keep showing another comment's replies.
        if (comments.get(position) != null) {
            if (comments.get(position).getChild_comments() != null) {
                if (comments.get(position).getChild_comments().size() != 0) {
                    // Vertical scrolling is turned off so the nested list lays out all of its
                    // replies and moves with the outer list instead of scrolling by itself.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.rvReply.setLayoutManager(layoutManager);
                    holder.rvReply.setVisibility(View.VISIBLE);
                    // The reply adapter receives the whole comment list, this row's position and
                    // the parent comment's id, along with the replies themselves.
                    FeedCommentReplyAdapter commentsAdapter = new FeedCommentReplyAdapter(context, comments, position, comments.get(position).getChild_comments(), userData, feedId, comments.get(position).getId());
                    holder.rvReply.setAdapter(commentsAdapter);
                } else {
                    holder.rvReply.setVisibility(View.GONE);
                }
            } else {
                holder.rvReply.setVisibility(View.GONE);
            }
        } else {
            holder.rvReply.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so that each carries this row's current position and
        // holder.
        holder.tvLike.setOnClickListener(new FeedCommentsClickListener(this, position, holder));

        holder.tvReply.setOnClickListener(new TypedClickListener(1, FeedCommentsAdapter.this, holder));

        holder.commentBox.setOnFocusChangeListener(new ViewHolderFocusListener(holder, 1));

        // Removes the watcher from the previous bind; on a holder's first bind the field is still
        // null.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // For each edit the three callbacks run in order, so the send icon ends up visible only
        // when text remains: deleting the last character hides it, shows it again, then
        // afterTextChanged hides it for the empty text.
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

        // The send icon's listener gets the same adapter, holder and position as the like
        // listener, in a different argument order.
        holder.iv_send.setOnClickListener(new FeedCommentsClickListener(this, holder, position));
    }


    // Static entry points invoked by the view listeners set in onBindViewHolder.
    public static void onCommentFocusChange(FeedCommentsAdapter.MyViewHolder holder, View v, boolean hasFocus) {
        hideCommentBoxUnlessFocused(holder, v, hasFocus);
    }

    public static void postComment(int position, View v, FeedCommentsAdapter.MyViewHolder holder, FeedCommentsAdapter myAdapter) {
        myAdapter.sendComment(holder, position, v);
    }

    public static void toggleLike(int position, View v, FeedCommentsAdapter.MyViewHolder holder, FeedCommentsAdapter feedCommentsAdapter) {
        feedCommentsAdapter.likeComment(position, holder, v);
    }

    public static void toggleCommentBox(FeedCommentsAdapter myAdapter, FeedCommentsAdapter.MyViewHolder holder, View v) {
        myAdapter.toggleCommentBoxVisibility(holder, v);
    }

    /**
     * This is an optimistic toggle: the liked flag, the count and the label change before the
     * server answers, and nothing is rolled back on failure. It does nothing while sendLock is
     * held or when the liked flag is null. A null liked count counts as "0"; any other must parse
     * as an int. For example, liked "0" with count "4" becomes liked "1", count "5" and the label
     * "Like 5 ".
     */
    private void likeComment(int position, FeedCommentsAdapter.MyViewHolder holder, View v) {
        String likes;
        // The whole toggle is skipped while another like or reply request holds the lock.
        if (!sendLock) {
            if (comments.get(position).getLiked() != null) {
                sendLock = true;
                // A null count counts as "0", as binding shows it.
                String likedCount = comments.get(position).getLiked_count() == null ? "0" : comments.get(position).getLiked_count();
                // Only the exact string "0" counts as unliked; any other non-null flag is treated
                // as liked and decremented. For example, "1" with a count of "1" gives "0" and the
                // label "Like ".
                if (comments.get(position).getLiked().equals("0")) {
                    likes = String.valueOf(Integer.parseInt(likedCount) + 1);
                    comments.get(position).setLiked("1");
                } else {
                    likes = String.valueOf(Integer.parseInt(likedCount) - 1);
                    comments.get(position).setLiked("0");
                }
                // A new count of zero shows "Like " with no number, while binding shows "0 " for
                // the same count.
                if (!likes.equals("0")) {
                    holder.tvLike.setText(Utils.concatThree("Like ", likes, " "));
                } else {
                    holder.tvLike.setText("Like ");
                }
                comments.get(position).setLiked_count(likes);
                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                Call<CommentLikeDislikeResponse> call;
                // Like and unlike send the same request with "0" as the last argument; only the
                // local flag and count differ between them.
                call = apiService.likeDislikeComment(userData.getUsername(), userData.getToken(), feedId, comments.get(position).getId(), "0");
                call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                    @Override
                    public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {
                        // The lock is released before the body is read, whatever the HTTP status;
                        // a status of 1 only adds a toast with the server's message.
                        sendLock = false;
                        if (response.isSuccessful()) {
                            if (response.body().getStatus() == 1) {
                                String msg = response.body().getMessage();
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                        sendLock = false;
                        String error = "Error occurred";
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }


    private void toggleCommentBoxVisibility(FeedCommentsAdapter.MyViewHolder holder, View v) {
        // Only opening the box gives it focus and notifies the host; closing it sends no callback.
        if (holder.llComment.getVisibility() == View.VISIBLE) {
            holder.llComment.setVisibility(View.GONE);
        } else {
            holder.llComment.setVisibility(View.VISIBLE);
            holder.commentBox.requestFocus();
            onHidePost.onCommentClick();
        }
    }


    private void sendComment(FeedCommentsAdapter.MyViewHolder holder, int position, View v) {
        if (!sendLock) {
            // The text is read before the box is cleared further down.
            String text = holder.commentBox.getText().toString();
            sendLock = true;
            // A local reply is built from the signed-in user's photo and name, with a fixed time
            // label and zero likes, so it can be shown before the server answers. It has no id
            // until the response supplies one.
            child_comments commentItem = new child_comments();
            commentItem.setComment(text);
            commentItem.setAvatar_url(userData.getPhoto());
            commentItem.setDisplay_name(userData.getUname());
            commentItem.setTime_ago("1 min ago");
            commentItem.setLiked_count("0");

            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);
            // sendLock was set just above, so the host always receives true here.
            onHidePost.onCommentPosted(sendLock);

            try {
                // A null reply list is replaced by a new list that holds only this reply and is
                // stored on the parent comment.
                if (comments.get(position).getChild_comments() == null) {
                    ArrayList<child_comments> tmplist = new ArrayList<>();
                    tmplist.add(commentItem);
                    comments.get(position).setChild_comments(tmplist);
                } else {
                    comments.get(position).getChild_comments().add(commentItem);
                }

                // A size of 1 means the row had no replies when it was bound, so its nested list
                // was hidden with no adapter and has to be set up here; with more replies, the
                // nested list was already built at bind.
                if (comments.get(position).getChild_comments().size() == 1) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.rvReply.setLayoutManager(layoutManager);
                    holder.rvReply.setVisibility(View.VISIBLE);
                    FeedCommentReplyAdapter commentsAdapter = new FeedCommentReplyAdapter(context, comments, position, comments.get(position).getChild_comments(), userData, feedId, comments.get(position).getId());
                    holder.rvReply.setAdapter(commentsAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            Call<CommentPostResponse> call;
            // The parent comment's id is sent with the text, and the last argument is "1" here
            // where the like request sends "0".
            call = apiService.commentPost(userData.getUsername(), userData.getToken(), feedId, text, comments.get(position).getId(), "1");
            call.enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess() == 1) {
                            // On a success flag of 1 the reply is marked unliked and the server's
                            // id is set on the last reply in the list, taken to be the one just
                            // added.
                            commentItem.setLiked("0");
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            try {
                                comments.get(position).getChild_comments().get(comments.get(position).getChild_comments().size() - 1).setId(response.body().getID());
                                // A fresh reply adapter replaces the nested one so the list
                                // redraws with the updated reply.
                                FeedCommentReplyAdapter commentsAdapter = new FeedCommentReplyAdapter(context, comments, position, comments.get(position).getChild_comments(), userData, feedId, comments.get(position).getId());
                                holder.rvReply.setAdapter(commentsAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The lock is released after any HTTP response, successful or not. The local
                    // reply stays in the list in every case, including onFailure.
                    sendLock = false;
                }

                @Override
                public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                    sendLock = false;
                }
            });

        }
    }

    /**
     * Focus loss hides the reply box; gaining focus leaves it as it is, because showing it is done
     * by toggleCommentBoxVisibility.
     */
    private static void hideCommentBoxUnlessFocused(FeedCommentsAdapter.MyViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus) {
            holder.llComment.setVisibility(View.GONE);
        }

    }

    /**
     * Counts top-level comments only; replies are counted by the nested adapters.
     */
    @Override
    public int getItemCount() {
        return comments.size();
    }
}
