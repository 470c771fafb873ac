/*
 * Binds the replies under one comment of a timeline post into rows. Each row shows the replier's
 * avatar, name, text, age and like count, plus an input row with the signed-in user's photo for
 * answering. Taps on a row's reply, send, like and delete controls change the shared replies or
 * comments lists in place and refresh the display at once. Each then calls the server through
 * Retrofit with the user's username and token. Send and like share the sendLock flag, which is set
 * before a request and cleared in its callbacks, so a second send or like is ignored until the
 * first returns. Nested reply lists reuse this adapter on a NoScrollLayoutManager.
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

import androidx.recyclerview.widget.RecyclerView;

import billing.Utils;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ComentFeedLikeDeleteResponse;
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

public class MyReplyAdapter extends RecyclerView.Adapter<MyReplyAdapter.MyViewHolder> {
    public Context context;
    /**
     * Replies shown by this adapter. Row positions index into this list, and deletes remove from
     * it.
     */
    public ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply> replies;
    /**
     * All comments of the post. ParentPostion picks the one whose replies list new replies are
     * appended to.
     */
    public ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment> comments;
    /**
     * Signed-in user. Supplies the photo and name for new replies, the Wpuserid that decides
     * delete visibility, and the username and token sent with every request.
     */
    public User userData;
    /**
     * feedId is the post id passed to every server call made here.
     */
    public String commentId, feedId;
    public int ParentPostion;
    public MyPostAdapter.OnHidePost onHidePost;


    /**
     * pos becomes ParentPostion, the index in comments of the comment these replies belong to. The
     * lists are stored by reference, so changes made here are seen by the caller holding the same
     * lists.
     */
    public MyReplyAdapter(Context context, ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment> comments, int pos, ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply> replies, User user_data, String post_id, String cId) {

        this.context = context;
        this.comments = comments;
        this.ParentPostion = pos;
        this.replies = replies;
        this.userData = user_data;
        this.feedId = post_id;
        this.commentId = cId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_reply_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The replier's avatar and the user's own photo load through Picasso, with the user
        // drawable shown until the image arrives.
        RequestCreator load_user = Picasso.get().load(replies.get(position).getAvatarUrl());
        load_user.placeholder(R.drawable.user);
        load_user.into(holder.cvUser);
        RequestCreator load_mine = Picasso.get().load(userData.getPhoto());
        load_mine.placeholder(R.drawable.user);
        load_mine.into(holder.cvMine);
        holder.tvName.setText(replies.get(position).getDisplayName());
        holder.tvComment.setText(replies.get(position).getComment());
        holder.tvTime.setText(replies.get(position).getTimeAgo());
        // A null or "0" count leaves likeCount empty, giving the label "Like  - ". A count of "5"
        // gives "Like 5 - ".
        String likeCount = "";
        if (replies.get(position).getLikeCount() != null) {
            if (!replies.get(position).getLikeCount().equals("0")) {
                likeCount = replies.get(position).getLikeCount();
            }
        }
        String like = "Like " + likeCount + " - ";
        holder.tvLike.setText(like);

        // The delete control is shown only when the user's Wpuserid equals the reply's user id. If
        // Wpuserid is null, equals throws here, the exception is printed, and the recycled view
        // keeps its earlier visibility.
        try {
            if (replies.size() > 0) {

                if (replies != null) {
                    Log.e("user_data_check1", userData.getWpuserid());

                }
            }

            if (userData.getWpuserid().equals(replies.get(position).getUserId())) {

                holder.tv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.tv_delete.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Reply toggles the input row. Opening it also focuses the box, so the focus listener
        // below can later collapse it.
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.llComment.getVisibility() == View.VISIBLE) {
                    holder.llComment.setVisibility(View.GONE);
                } else {
                    holder.llComment.setVisibility(View.VISIBLE);
                    holder.commentBox.requestFocus();
                }
            }
        });
        // The input row hides when its box loses focus.
        holder.commentBox.setOnFocusChangeListener((v, hasFocus) -> onReplyFocusChange(holder, v, hasFocus));
        // Done, search or Enter clears the box without sending anything; see
        // onCommentEditorAction.
        holder.commentBox.setOnEditorActionListener((v, actionId, event) -> onCommentEditorAction(holder, v, actionId, event));
        // Rows are recycled, so the watcher from an earlier bind is detached first. Without this,
        // watchers would pile up on one box, one per bind.
        holder.commentBox.removeTextChangedListener(holder.commentWatcher);
        // The send icon shows while the box has text. afterTextChanged runs last on each edit, so
        // an emptied box ends with the icon hidden.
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

        // Send and like go through the instance handlers below, so both share this adapter's
        // sendLock. Delete is handled inline.
        holder.iv_send.setOnClickListener(v -> onSendCommentClick(holder, position, v));
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                // The reply is removed only when the body's success is "1". It is looked up again
                // then, as the list may have shifted since the tap.
                final TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply deletedReply = replies.get(position);
                // The reply's ID is sent as a string together with the post id and the user's
                // credentials.
                Call<ComentFeedLikeDeleteResponse> call = apiService.DeletesubCommentPost(userData.getUsername(), userData.getToken(), feedId, String.valueOf(replies.get(position).getID()));
                call.enqueue(new Callback<ComentFeedLikeDeleteResponse>() {
                    @Override
                    public void onResponse(Call<ComentFeedLikeDeleteResponse> call_, Response<ComentFeedLikeDeleteResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess().equals("1")) {
                                int deletedIndex = replies.indexOf(deletedReply);
                                // An index of -1 means the reply is no longer in the list, so
                                // nothing is removed.
                                if (deletedIndex >= 0) {
                                    removeAt(deletedIndex);
                                }
                                Toast.makeText(context, "Comment Delete Successfully", Toast.LENGTH_LONG).show();

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ComentFeedLikeDeleteResponse> call, Throwable t) {
                        // On a network failure only a toast is shown, and the list is left
                        // unchanged.
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });

            }
        });

        holder.tvLike.setOnClickListener(v -> onReplyLikeClick(position, holder, v));
    }

    /**
     * Gaining focus leaves the row's visibility unchanged; only tv_reply opens it.
     */
    static void onReplyFocusChange(com.brimelio.english.Adapter.MyReplyAdapter.MyViewHolder holder, View v, boolean hasFocus) {
        if (!hasFocus){
            holder.llComment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per reply; replies must not be null.
        return replies.size();
    }

    /**
     * Shared by send and like across every row of this adapter instance. It is true while a
     * request is in flight and cleared in each onResponse and onFailure. Nested adapters are
     * separate instances with their own flag.
     */
    public boolean sendLock = false;

    /**
     * Takes the box text, clears and hides the input, and appends a local reply to the parent
     * comment's replies. It then posts the text with the parent comment's id. While sendLock is
     * set, the tap does nothing.
     */
    private void onSendCommentClick(com.brimelio.english.Adapter.MyReplyAdapter.MyViewHolder holder, int pos, View v) {
        if (!sendLock) {
            String text = holder.commentBox.getText().toString();
            sendLock = true;
            holder.commentBox.setText("");
            holder.llComment.setVisibility(View.GONE);
            // Show the new reply right away; its server id is filled in once the post succeeds.
            final TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply post = new TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply();
            post.setComment(text);
            post.setAvatarUrl(userData.getPhoto());
            post.setDisplayName(userData.getUname());
            post.setLikeCount("0");
            post.setTimeAgo("1 min ago");
            // The parent comment may have no replies list yet, in which case one is created
            // holding just the new reply.
            if (comments.get(ParentPostion).commentReplies == null) {


                ArrayList<TimelineResponse.TimelineData.TimelinePost.PostComment.CommentReply> commentReplies = new ArrayList<>();
                commentReplies.add(post);
                comments.get(ParentPostion).commentReplies = commentReplies;
            } else {
                comments.get(ParentPostion).commentReplies.add(post);
            }


            // A size of 1 means this is the parent's first reply. The row's nested list then gets
            // a non-scrolling layout manager, becomes visible, and gets a new adapter over the
            // parent's replies.
            if (comments.get(ParentPostion).commentReplies.size() == 1) {
                RecyclerView.LayoutManager mLayoutManager = new NoScrollLayoutManager(context, RecyclerView.VERTICAL, false);
                holder.rvReply.setLayoutManager(mLayoutManager);
                holder.rvReply.setVisibility(View.VISIBLE);
                // The nested adapter is built over the replies of comments.get(ParentPostion), the
                // parent comment.
                MyReplyAdapter myReplyAdapter = new MyReplyAdapter(context, comments, ParentPostion, comments.get(ParentPostion).getCommentReplies(), userData, feedId, comments.get(ParentPostion).getID());
                holder.rvReply.setAdapter(myReplyAdapter);
            }
            // This rebinds every row of this adapter. If replies is the same list as the parent's
            // commentReplies, the new reply also appears here as a row.
            notifyDataSetChanged();

            ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
            Call<CommentPostResponse> call = apiService.commentPost(userData.getUsername(), userData.getToken(), feedId, text, comments.get(ParentPostion).getID(), "1");
            call.enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(Call<CommentPostResponse> call_, Response<CommentPostResponse> response) {
                    // Success needs a 2xx status and a body success of 1. Only then is the local
                    // reply marked unliked and given its server ID.
                    if (response.isSuccessful() && response.body().getSuccess() == 1) {
                        post.setLiked("0");
                        Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                        // The server ID goes to the last reply in the parent's list, where the new
                        // reply was appended.
                        comments.get(ParentPostion).getCommentReplies().get(comments.get(ParentPostion).getCommentReplies().size() - 1).setID(response.body().getID());
                        // A fresh nested adapter is set on this row's rvReply so its rows are
                        // rebound from the updated list.
                        MyReplyAdapter myReplyAdapter = new MyReplyAdapter(context, comments, ParentPostion, comments.get(ParentPostion).getCommentReplies(), userData, feedId, comments.get(ParentPostion).getID());
                        holder.rvReply.setAdapter(myReplyAdapter);
                        notifyDataSetChanged();
                    }
                    // The lock is released whether or not the body reported success.
                    sendLock = false;
                }

                @Override
                public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                    sendLock = false;
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                }

            });

        }
    }

    /**
     * Replies whose liked state is null are not toggled. The flag and count flip locally and are
     * shown before the request. For example, liked "0" with count "4" becomes "1" and "5",
     * labelled "Like 5 - ". Liked "1" with count "1" becomes "0" and "0", labelled "Like - ". A
     * count that is not a whole number makes parseInt throw.
     */
    private void onReplyLikeClick(int pos, com.brimelio.english.Adapter.MyReplyAdapter.MyViewHolder holder, View v) {
        if (!sendLock) {
            if (replies.get(pos).getLiked() != null) {
                sendLock = true;
                String likeCount = replies.get(pos).getLikeCount();
                if (likeCount == null) {
                    likeCount = "0";
                }
                if (replies.get(pos).getLiked().equals("0")) {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) + 1);
                    replies.get(pos).setLiked("1");
                } else {
                    likeCount = String.valueOf(Integer.parseInt(likeCount) - 1);
                    replies.get(pos).setLiked("0");
                }
                String like;
                if (!likeCount.equals("0"))
                    like = Utils.concatThree("Like ", likeCount, " - ");
                else {
                    like = "Like - ";

                }
                holder.tvLike.setText(like);
                // The new count is stored on the reply so a later rebind shows the same label.
                replies.get(pos).setLikeCount(likeCount);
                ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                Call<CommentLikeDislikeResponse> call = apiService.likeDislikeComment(userData.getUsername(), userData.getToken(), feedId, String.valueOf(replies.get(pos).getID()), "0");
                call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                    @Override
                    public void onResponse(Call<CommentLikeDislikeResponse> call_, Response<CommentLikeDislikeResponse> response) {
                        // The lock is released before the body is checked. The local flag and
                        // count stay as set even if the request fails or the status is not 1.
                        sendLock = false;
                        if (response.isSuccessful() && response.body().getStatus() == 1) {
                            Toast.makeText(context, "Comment Liked Successfully", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentLikeDislikeResponse> call, Throwable t) {
                        sendLock = false;
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }

                });
            }

        }
    }

    /**
     * Holds the views of one my_reply_list row and the TextWatcher currently attached to its box,
     * so a rebind can detach that watcher.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView cvUser, cvMine;
        public TextView tvName, tvComment,
                tvTime, tvLike, tv_delete, tv_reply;
        public LinearLayout llComment;

        public EditText commentBox;
        public TextWatcher commentWatcher;
        public ImageView iv_send;
        public RecyclerView rvReply;


        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            cvUser = (CircleImageView) view.findViewById(R.id.cv_user);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvLike = (TextView) view.findViewById(R.id.tv_like);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
            commentBox = (EditText) view.findViewById(R.id.commentBox);
            iv_send = (ImageView) view.findViewById(R.id.iv_send);
            rvReply = (RecyclerView) view.findViewById(R.id.rv_replies);
            cvMine = (CircleImageView) view.findViewById(R.id.cv_mine);


        }
    }

    /**
     * position must be from 0 to size minus 1. Marking the following rows changed makes them
     * rebind, so their click handlers capture their new positions.
     */
    public void removeAt(int position) {
        replies.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, replies.size());
    }

    /**
     * && binds tighter than ||, so the event checks apply only to the Enter case, and a null event
     * is fine for IME actions. Returning true consumes the action; otherwise the default handling
     * runs.
     */
    static boolean onCommentEditorAction(com.brimelio.english.Adapter.MyReplyAdapter.MyViewHolder holder, TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            holder.commentBox.setText("");
            {
                return true;
            }
        }
        return false;
    }

    // Static entry points for MyReplyClickListener.
    static void onSendCommentClick(int pos, View v, MyViewHolder holder, MyReplyAdapter adapter) {
        // Forwards to the instance handler on the given adapter, so that adapter's sendLock
        // applies.
        adapter.onSendCommentClick(holder, pos, v);
    }

    static void onReplyLikeClick(int pos, View v, MyViewHolder holder, MyReplyAdapter adapter) {
        // Same forwarding for likes, reordering the arguments for the instance handler.
        adapter.onReplyLikeClick(pos, holder, v);
    }
}
