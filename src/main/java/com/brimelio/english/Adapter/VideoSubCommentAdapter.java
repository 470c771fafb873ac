/*
 * Shows the replies under a video comment, binding each one's avatar, name, text, age, like and
 * dislike counts, and reaction icons. Like, dislike, reply and edit are handed to the host through
 * OnSubCommentPost. Delete is done here: it calls the deleteComment API and, once the call
 * succeeds, removes the matching row by id. The comments list is shared by binding, the popup menu
 * and the delete callback, so positions in all three refer to it. Deletion casts the context to
 * BaseActivity to show and hide the progress bar, so that context must be one.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoSubCommentAdapter extends RecyclerView.Adapter<VideoSubCommentAdapter.MyViewHolder>  {

    public Context context;
    /**
     * Starts empty so that the constructors taking no list still work with addAll and
     * getItemCount. The first constructor replaces it with the caller's own list object.
     */
    public ArrayList<VideoSubCommentsResponse.SubComment> comments = new ArrayList<>();
    /**
     * Only the constructor that takes a videoId sets this. With the others it stays null and is
     * sent as is in the delete request.
     */
    public String videoId;
    public User userData;
    public OnSubCommentPost onSubCommentPost;
    public VideoSubCommentAdapter(Context context, ArrayList<VideoSubCommentsResponse.SubComment> comments, User userData, OnSubCommentPost onSubCommentPost) {

        this.context = context;
        this.comments = comments;
        this.userData = userData;
        this.onSubCommentPost = onSubCommentPost;

    }

    public VideoSubCommentAdapter(Context context,User userData, OnSubCommentPost onSubCommentPost){

        this.context = context;
        this.userData = userData;
        this.onSubCommentPost = onSubCommentPost;

    }

    public VideoSubCommentAdapter(Context context, User userData, String videoId, OnSubCommentPost onSubCommentPost) {
        this.context = context;
        this.userData = userData;
        this.videoId = videoId;
        this.onSubCommentPost = onSubCommentPost;
    }

    public VideoSubCommentAdapter(Context ctx, User userData, OnSubCommentPost onSubCommentPost, TextView tvReply, LinearLayout llComment) {
        this.context = ctx;
        this.userData = userData;
        this.onSubCommentPost = onSubCommentPost;

    }


    /**
     * Host callbacks for the actions this adapter does not perform itself. Reactions pass the
     * sub-comment id with type "0" for like and "1" for dislike.
     */
    public interface OnSubCommentPost{

        void onEditSubComment(String feedId, String id, String comment, String parent);

        void onReplySubComment(VideoSubCommentsResponse.SubComment subComment);

        void onSubCommentLikeORDislike(String id, String type);

        void onMainCommentReply(String videoId, String commentId, String comment);
    }


    @Override
    public VideoSubCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_sub_comment_list, parent, false);
        return new VideoSubCommentAdapter.MyViewHolder(view);
    }

    /**
     * Clears and refills the same list object rather than replacing it, so a list shared with the
     * first constructor's caller changes too. If the adapter's own list is passed in, clear
     * empties it first and the result is an empty list. No observers are notified here, so the
     * caller must refresh the view.
     */
    public void addAll(ArrayList<VideoSubCommentsResponse.SubComment> subComments) {
        this.comments.clear();
        this.comments.addAll(subComments);
    }

    @Override
    public void onBindViewHolder(VideoSubCommentAdapter.MyViewHolder holder, final int position) {

        // Picasso shows the user drawable until the avatar loads. Because the request targets
        // cvUser, a recycled row's older request for that view is replaced.
        RequestCreator creator = Picasso.get().load(comments.get(position).getAvatarUrl());
        creator.placeholder(R.drawable.user);
        creator.into(holder.cvUser);
        holder.tvName.setText(comments.get(position).getUserName());

        // A replied-to name that is null, or the literal text "null", marks a plain reply shown
        // without any mention.
        if(comments.get(position).getRepliedUserName()==null || comments.get(position).getRepliedUserName().equals("null")) {
            holder.rl_like_comment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(comments.get(position).getComment());
        }else {
            holder.rl_like_comment.setVisibility(View.VISIBLE);

            // A reply addressed to its own author also shows plain text, with no @mention prefix.
            if (comments.get(position).getRepliedTo().equals(comments.get(position).getUserId())){
                holder.tvComment.setText(comments.get(position).getComment());
            }else {

                // Both parts are HTML-escaped before being wrapped in font tags, so markup typed
                // into a name or comment shows as text. For example, a repliedUserName of "u1"
                // renders " @u1 " in blue, followed by the comment in black.
                String user_name = "<font color=#007bff> @"+TextUtils.htmlEncode(String.valueOf(comments.get(position).getRepliedUserName()))+" </font>";
                String name = " <font color=#000000>  "+TextUtils.htmlEncode(String.valueOf(comments.get(position).getComment())) +"</font>";
                String full = user_name + name;

                holder.tvComment.setText(Html.fromHtml(full));

            }
        }
        holder.tv_time.setText(comments.get(position).getTimeAgo());
        holder.tv_like.setText(comments.get(position).getLikedCount());
        holder.tv_dislike.setText(comments.get(position).getDislikedCount());

        // Status 0 fills the like icon and 1 fills the dislike icon. Status 2 or any other value
        // leaves both outlined. For status 1, the like icon falls to the outlined else branch.
        // Status must be non-null, because toString is called on it.
        if(comments.get(position).getStatus().toString().equals("2")){
            holder.iv_like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_border));
        }else if (comments.get(position).getStatus().toString().equals("0")){
            holder.iv_like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_fill));
        }else {
            holder.iv_like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like_border));
        }

        if(comments.get(position).getStatus().toString().equals("2")){
            holder.iv_dislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dislike_border));
        }else if(comments.get(position).getStatus().toString().equals("1")){
            holder.iv_dislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dislike_fill));
        }else {
            holder.iv_dislike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dislike_border));
        }


        // Only the author sees Delete. The sub-comment's user id is compared case-insensitively
        // with userData.getWpuserid(), the same check openMenu uses.
        if (comments.get(position).getUserId().equalsIgnoreCase(userData.getWpuserid())) {
            holder.tvDelete.setVisibility(View.VISIBLE);

        } else {
            holder.tvDelete.setVisibility(View.GONE);
        }

        // The bind-time position picks which comment id to delete. removeAt's range change rebinds
        // the rows after a removal, so their captured positions stay current.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deletecomment(videoId, comments.get(position).getId(), position);
            }
        });

        // Holders are recycled, so the watcher from the previous bind is detached first. Without
        // this, every rebind would stack one more watcher on the same EditText.
        if (holder.commentWatcher != null) {
            holder.etComment.removeTextChangedListener(holder.commentWatcher);
        }
        // The send icon is hidden before each edit and shown during it. afterTextChanged has the
        // final say: the icon is gone when the box is empty and visible otherwise.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.iv_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(editable.length()==0){
                    holder.iv_send.setVisibility(View.GONE);
                }else {
                    holder.iv_send.setVisibility(View.VISIBLE);

                }
            }
        };
        holder.etComment.addTextChangedListener(holder.commentWatcher);


        // Reply toggles this row's inline comment box without calling the host. The Reply menu
        // item, by contrast, calls onReplySubComment.
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.llComment.getVisibility() == View.VISIBLE) {
                    holder.llComment.setVisibility(View.GONE);
                } else {
                    holder.llComment.setVisibility(View.VISIBLE);
                }

            }
        });


        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter changes no counts or icons itself. The new state appears only after
                // the host updates the data and the row is rebound.
                onSubCommentPost.onSubCommentLikeORDislike(comments.get(position).getId(), "0");
            }
        });

        holder.iv_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onSubCommentPost.onSubCommentLikeORDislike(comments.get(position).getId(), "1");

            }
        });

        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu(v, videoId,comments,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return comments.size();    }

    /**
     * Holds one row's views, plus the text watcher currently attached to etComment, kept so the
     * next bind can detach it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvComment;
        public TextView tvDelete, tv_reply, tv_like, tv_time, tv_dislike;

        public RecyclerView rv_sub_comment;


        public CircleImageView cvUser;
        public LinearLayout llComment;
        public EditText etComment;
        public ImageView iv_send;
        public ImageView iv_like, iv_dislike,iv_more;
        public RelativeLayout rl_like_comment;
        public TextWatcher commentWatcher;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvComment = view.findViewById(R.id.tv_comment);
            cvUser = view.findViewById(R.id.cv_user);
            tvDelete = view.findViewById(R.id.tv_delete);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_like = view.findViewById(R.id.tv_like);
            tv_time = view.findViewById(R.id.tv_time);
            llComment = view.findViewById(R.id.ll_comment);
            etComment = view.findViewById(R.id.et_comment);
            iv_send = view.findViewById(R.id.iv_send);
            rv_sub_comment = view.findViewById(R.id.rv_sub_comment);
            rl_like_comment = view.findViewById(R.id.rl_like_comment);
            iv_dislike = view.findViewById(R.id.iv_dislike);
            iv_like = view.findViewById(R.id.iv_like);
            tv_dislike = view.findViewById(R.id.tv_dislike);
            iv_more = view.findViewById(R.id.iv_more);

        }
    }

    /**
     * The menu is rebuilt on each click, using the same author check as the Delete button. Authors
     * get edit, delete and reply, and everyone else gets report and reply.
     */
    private void openMenu(View v, final String videoId, ArrayList<VideoSubCommentsResponse.SubComment> comments, final int pos) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_comment, popup.getMenu());
        if (comments.get(pos).getUserId().equalsIgnoreCase(userData.getWpuserid())) {
            popup.getMenu().findItem(R.id.id_report).setVisible(false);
            popup.getMenu().findItem(R.id.id_edit).setVisible(true);
            popup.getMenu().findItem(R.id.id_delete).setVisible(true);
            popup.getMenu().findItem(R.id.id_reply).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.id_report).setVisible(true);
            popup.getMenu().findItem(R.id.id_reply).setVisible(true);
            popup.getMenu().findItem(R.id.id_edit).setVisible(false);
            popup.getMenu().findItem(R.id.id_delete).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                // The menu ids are distinct, so at most one branch runs. Returning true marks
                // every selection as handled.
                if (item.getItemId() == R.id.id_reply) {
                 onSubCommentPost.onReplySubComment(comments.get(pos));
                }
                if (item.getItemId() == R.id.id_edit) {
                    onSubCommentPost.onEditSubComment(comments.get(pos).getFeedId(),comments.get(pos).getId(),comments.get(pos).getComment(), comments.get(pos).getParent());
                }
                if (item.getItemId() == R.id.id_delete) {

                    deletecomment(videoId,comments.get(pos).getId(),pos);

                }
                return true;
            }
        });
        popup.show();
    }

    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }


    /**
     * Shows the progress bar, then sends the username, token, video id and comment id. The bar is
     * hidden on both response and failure. isSuccessful checks only for a 2xx HTTP status, not the
     * body. On success, the comment is looked up by id rather than by pos, so rows shifted while
     * the request was in flight do not cause the wrong one to go. If no id matches, nothing is
     * removed.
     */
    private void deletecomment(String videoId1, String commentId, final int pos) {
        ((BaseActivity) context).showProgressbar();
        APIClient.getClient(context).create(ApiInterface.class).deleteComment(userData.getUsername(),
                userData.getToken(),
                videoId1,
                commentId
        ).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    for (int i = 0; i < comments.size(); i++) {
                        if (commentId.equals(comments.get(i).getId())) {
                            removeAt(i);
                            break;
                        }
                    }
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
     * Removes the item and then notifies the range from position to the end, so the rows below
     * rebind and capture their new positions. For example, with five rows, removing position 1
     * leaves four and calls notifyItemRangeChanged(1, 4).
     */
    public void removeAt(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, comments.size());
    }

}
