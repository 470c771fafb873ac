/*
 * Binds a post's top-level comments into list rows. Each row shows the avatar, name, text, time
 * and like count, plus a nested list of replies when there are any. Tapping like flips the
 * comment's liked flag and count in the model, then sends the request. Tapping reply opens an
 * input; sending appends a local reply, rebuilds the nested list and posts the reply, and the
 * server id is stored on it afterwards. The shared sendLock flag lets only one like or reply
 * request run at a time across all rows, so taps made during a request are dropped.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TimelineShortFeedAdapter;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.CommentItem;
import com.brimelio.english.Model.feeds.child_comments;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedShortCommentAdapter extends RecyclerView.Adapter<FeedShortCommentAdapter.MyViewHolder> {

    /**
     * Post id sent with each like and reply request and handed to every reply adapter.
     */
    public String feedId;
    /**
     * Backing list, also passed to each reply adapter; likes and replies change its items in
     * place.
     */
    public ArrayList<CommentItem> comments;

    public Context context;

    public User userData;

    /**
     * True while a like or reply request is in flight; both actions return at once while it is
     * set, and both callbacks of each request clear it.
     */
    public Boolean sendLock = false;
    /**
     * Callback to the enclosing feed, told when a reply box opens and when a reply is sent.
     */
    public TimelineShortFeedAdapter.OnHidePost onHidePost;

    /**
     * Stores the references it is given; nothing is loaded here.
     */
    public FeedShortCommentAdapter(Context context, ArrayList<CommentItem> comments, User userData, String feedId, TimelineShortFeedAdapter.OnHidePost onHidePost) {
        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.feedId = feedId;
        this.onHidePost = onHidePost;


    }

    /**
     * Closes the reply box once its input loses focus.
     */
    private static void hideCommentIfUnfocused(MyViewHolder myViewHolder, View v, boolean hasFocus) {
        // Runs on every focus change of the reply input; gaining focus leaves the box as it is.
        if (!hasFocus) {
            myViewHolder.llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Flips comment i's liked flag between "0" and "1" and moves its count by one, e.g. liked "0"
     * with count "4" becomes "1" and "5". Row and model change before the request goes out. Does
     * nothing while another request runs or when the flag is null.
     */
    private void likeComment(int i, MyViewHolder holder, View v) {
        if (sendLock) return;
        if (comments.get(i).getLiked() == null) return;

        sendLock = true;

        // A null count is read as "0", as binding shows it. Any other count must be a decimal
        // string, because Integer.parseInt throws on anything else.
        String like_count = comments.get(i).getLiked_count() == null ? "0" : comments.get(i).getLiked_count();
        String likeText;

        // Any value other than "0" counts as liked, so the count goes down.
        if (comments.get(i).getLiked().equals("0")) {


            likeText = String.valueOf((Integer.parseInt(like_count) + 1));

            comments.get(i).setLiked("1");


        } else {


            likeText = String.valueOf((Integer.parseInt(like_count) - 1));

            comments.get(i).setLiked("0");


        }

        if (likeText.equals("0")) {


        }
        // The trailing space matches the format onBindViewHolder uses.
        holder.tvLikeCount.setText(likeText + " ");

        // Written back so a later rebind shows the new count instead of the old one.
        comments.get(i).setLiked_count(likeText);


        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);

        Call<CommentLikeDislikeResponse> call = apiInterface.likeDislikeComment(userData.getUsername(), userData.getToken(), feedId, comments.get(i).getId(), "0");

        call.enqueue(new Callback<CommentLikeDislikeResponse>() {
            @Override
            public void onResponse(Call<CommentLikeDislikeResponse> call, Response<CommentLikeDislikeResponse> response) {

                // Cleared before the body is read, so any response releases the lock.
                sendLock = false;

                // Only a success shows the server's message; other responses leave the local flip
                // in place.
                if (response.isSuccessful()&&response.body().getStatus()==1) {


                    String msg = response.body().getMessage();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                sendLock = false;

                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });




    }

    /**
     * Shows or hides the row's reply box; opening it focuses the input and notifies the feed.
     */
    public void toggleComment(MyViewHolder holder, View v) {

        if (holder.llComment.getVisibility() == View.VISIBLE) {

            holder.llComment.setVisibility(View.GONE);

        } else {

            holder.llComment.setVisibility(View.VISIBLE);

            // Focus is needed because hideCommentIfUnfocused closes the box once focus leaves the
            // input.
            holder.commentBox.requestFocus();

            onHidePost.onCommentClick();

        }
    }

    /**
     * Builds a reply from the signed-in user's name and photo and appends it to the children of
     * the comment at position. Clears and closes the box, then posts the text with that comment's
     * id as parent.
     */
    private void sendComment(MyViewHolder holder, int position, View v) {
        if (sendLock) return;
        String commentText = holder.commentBox.getText().toString();

        sendLock = true;
        child_comments commentObject = new child_comments();

        commentObject.setComment(commentText);
        commentObject.setAvatar_url(this.userData.getPhoto());
        commentObject.setDisplay_name(this.userData.getUname());

        commentObject.setTime_ago("1 min ago");


        // Emptying the input fires the watcher, whose afterTextChanged hides the send button
        // again.
        holder.commentBox.setText("");
        holder.llComment.setVisibility(View.GONE);
        // sendLock was set just above, so the feed receives true here.
        onHidePost.onCommentPosted(sendLock);
        try {
            // A comment with no replies yet gets a new list holding this one.
            if (comments.get(position).getChild_comments() == null) {
                ArrayList<child_comments> childComment = new ArrayList<>();
                childComment.add(commentObject);
                comments.get(position).setChild_comments(childComment);

            } else {
                comments.get(position).getChild_comments().add(commentObject);
            }
            // Exactly one child means this is the first reply, so the nested list gets its layout,
            // visibility and adapter here.
            if (comments.get(position).getChild_comments().size() == 1) {
                LinearLayoutManager linearLayoutManager = new ReplyLayoutManagerAlt(context, LinearLayoutManager.VERTICAL, false);
                holder.rvReply.setLayoutManager(linearLayoutManager);
                holder.rvReply.setVisibility(View.VISIBLE);

                FeedShortCommentReplyAdapter commentReplyAdapter = new FeedShortCommentReplyAdapter(context, comments, position, comments.get(position).getChild_comments(), userData, feedId, comments.get(position).getId());
                holder.rvReply.setAdapter(commentReplyAdapter);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebinds every row, so onBindViewHolder rebuilds the nested lists with the added reply.
        notifyDataSetChanged();

        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);

        Call<CommentPostResponse> call = apiInterface.commentPost(userData.getUsername(), userData.getToken(), feedId, commentText, comments.get(position).getId(), "1");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {

                if (response.isSuccessful() && response.body().getSuccess() == 1) {

                    commentObject.setLiked("0");

                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();

                    try {
                        // The reply just appended is taken to be the last child, so it receives
                        // the server's id.
                        comments.get(position).getChild_comments().get(comments.get(position).getChild_comments().size() - 1).setId(response.body().getID());

                        // A fresh reply adapter is set so the nested list reflects the updated
                        // child.
                        FeedShortCommentReplyAdapter commentReplyAdapter = new FeedShortCommentReplyAdapter(context, comments, position, comments.get(position).getChild_comments(), userData, feedId, comments.get(position).getId());
                        holder.rvReply.setAdapter(commentReplyAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    notifyDataSetChanged();

                }

                // Cleared only after the body is handled; onFailure clears it as well.
                sendLock = false;

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                sendLock = false;
                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Removes one comment; the range change rebinds the rows after it, whose positions have
     * shifted.
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is not read.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_list, parent, false);
        return new FeedShortCommentAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {

        // The first image is the comment author's avatar and the second is the signed-in user's
        // photo; both show a placeholder until loaded.
        RequestCreator avatarRequest = Picasso.get().load(this.comments.get(i).getAvatar_url());
        avatarRequest.placeholder(R.drawable.user);
        avatarRequest.into(holder.cvUser);

        RequestCreator mineRequest = Picasso.get().load(userData.getPhoto());
        mineRequest.placeholder(R.drawable.user);
        mineRequest.into(holder.cvMine);


        holder.tvName.setText(comments.get(i).getDisplay_name());
        holder.tvComment.setText(comments.get(i).getComment());
        holder.tvTime.setText(comments.get(i).getTime_ago());

        if (comments.get(i).getLiked_count() != null && !comments.get(i).getLiked_count().equals("0")) {
            comments.get(i).getLiked_count();
        }

        // A null count is shown as 0, the same value likeComment assumes.
        if (comments.get(i).getLiked_count() != null) {
            holder.tvLikeCount.setText((comments.get(i).getLiked_count() + " "));
        } else {
            holder.tvLikeCount.setText(("0 "));
        }

        // With no children the nested list is hidden. Otherwise it gets a non-scrolling layout and
        // a fresh reply adapter on every bind.
        if (comments.get(i) == null || comments.get(i).getChild_comments() == null || comments.get(i).getChild_comments().size() == 0) {
            holder.rvReply.setVisibility(View.GONE);
        } else {
            LinearLayoutManager linearLayoutManager = new ReplyLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rvReply.setLayoutManager(linearLayoutManager);

            holder.rvReply.setVisibility(View.VISIBLE);
            FeedShortCommentReplyAdapter commentReplyAdapter = new FeedShortCommentReplyAdapter(context, comments, i, comments.get(i).getChild_comments(), userData, feedId, comments.get(i).getId());
            holder.rvReply.setAdapter(commentReplyAdapter);

        }

        // The lambdas capture this bind's position i and holder; the next bind replaces them.
        holder.tvLike.setOnClickListener(v -> likeComment(i, holder, v));

        holder.tvReply.setOnClickListener(v -> toggleComment(holder, v));

        holder.commentBox.setOnFocusChangeListener((v, hasFocus) -> hideCommentIfUnfocused(holder, v, hasFocus));

        // The previous watcher is detached first; a recycled holder would otherwise keep watchers
        // from earlier binds, each toggling the button.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // Shows the send button only while the box has text. afterTextChanged runs last and sets
        // the final state, e.g. deleting the last character hides it.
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

        holder.iv_send.setOnClickListener(v -> sendComment(holder, i, v));

    }

    @Override
    public int getItemCount() {
        // Counts top-level comments only; replies live in each row's nested list.
        return comments.size();
    }

    /**
     * Holds one row's views; commentWatcher is kept here so the next bind can detach it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        public TextView tvLikeCount;
        private final TextView tvComment;
        public CircleImageView cvUser, cvMine;
        public TextView tvTime;
        public TextView tvLike;
        public TextView tvReply;

        public LinearLayout llComment;

        public EditText commentBox;
        public TextWatcher commentWatcher;
        public ImageView iv_send;

        public RecyclerView rvReply;

        public MyViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvLikeCount = view.findViewById(R.id.tv_like_count);
            tvComment = view.findViewById(R.id.tv_comment);
            cvUser = view.findViewById(R.id.cv_user);
            tvTime = view.findViewById(R.id.tv_time);
            tvLike = view.findViewById(R.id.tv_like);
            tvReply = view.findViewById(R.id.tv_reply);
            llComment = view.findViewById(R.id.ll_comment);

            commentBox = view.findViewById(R.id.commentBox);
            iv_send = view.findViewById(R.id.iv_send);
            rvReply = view.findViewById(R.id.rv_replies);
            cvMine = view.findViewById(R.id.cv_mine);

        }
    }
}
