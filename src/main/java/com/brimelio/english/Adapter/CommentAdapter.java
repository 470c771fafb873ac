/*
 * Binds each comment to a row showing the avatar, name and text, and shows the delete action only
 * to the comment's author. Every row also holds a reply box that starts collapsed and is toggled
 * by the reply action. A text watcher shows the send icon only while the box holds text. Tapping
 * send posts the box text as a reply to that row's comment for the adapter's videoId. The posted
 * text is cleared after a successful response, and the host BaseActivity's progress bar covers the
 * request.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so removeAt and the caller's own edits act on the
     * same list.
     */
    public ArrayList<VideoResponseModel.Comments> comments;
    public Context context;
    public User userData;
    /**
     * Only the four-argument constructor sets this; with the three-argument one it stays null and
     * is passed as is in every reply post.
     */
    public String videoId;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView cvUser;
        public EditText etComment;
        public ImageView iv_send;
        /**
         * Holds the watcher attached by the last bind, so a recycled holder can detach it before a
         * new one is added. Without this, each rebind would stack another watcher on the same
         * EditText.
         */
        public TextWatcher commentWatcher;
        public LinearLayout llComment;
        private TextView tvComment;
        private TextView tvName;
        public TextView tvDelete;
        public TextView tv_like;
        public TextView tv_reply;
        public TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvComment = (TextView) view.findViewById(R.id.tv_comment);
            this.cvUser = (CircleImageView) view.findViewById(R.id.cv_user);
            this.tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            this.tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            this.tv_like = (TextView) view.findViewById(R.id.tv_like);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
            this.etComment = (EditText) view.findViewById(R.id.et_comment);
            this.iv_send = (ImageView) view.findViewById(R.id.iv_send);
        }
    }

    public int getItemCount() {
        return this.comments.size();
    }

    public CommentAdapter(Context context, ArrayList<VideoResponseModel.Comments> arrayList, User user) {
        this.context = context;
        this.comments = arrayList;
        this.userData = user;
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, because
     * RecyclerView attaches it itself.
     */
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_list, viewGroup, false));
    }

    /**
     * The range update starts at the removed index, so the rows that slid up rebind with their new
     * positions. Its count is the list size after removal.
     */
    public void removeAt(int i) {
        this.comments.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, this.comments.size());
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        RequestCreator f = Picasso.get().load(this.comments.get(i).getAvatarUrl());
        f.placeholder(R.drawable.user);
        f.into(myViewHolder.cvUser);
        myViewHolder.tvName.setText(this.comments.get(i).getDisplayName());
        myViewHolder.tvComment.setText(this.comments.get(i).getComment());
        // Only the author of a comment sees the delete action
        if (this.comments.get(i).getUserId().equalsIgnoreCase(this.userData.getWpuserid())) {
            myViewHolder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvDelete.setVisibility(View.GONE);
        }
        myViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // Uses the row's comment id as the parent id and reads the text from this holder's own box
        // when tapped. i is the position captured at bind time.
        View.OnClickListener sendClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                callCommentApi(videoId, comments.get(i).getId(), myViewHolder);
            }
        };
        myViewHolder.iv_send.setOnClickListener(sendClickListener);
        // beforeTextChanged hides the icon and onTextChanged shows it, but afterTextChanged runs
        // last and settles it. The icon stays visible only if the box is non-empty; deleting the
        // last character leaves length 0 and hides it.
        TextWatcher commentWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                myViewHolder.iv_send.setVisibility(View.VISIBLE);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                myViewHolder.iv_send.setVisibility(View.GONE);
            }

            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    myViewHolder.iv_send.setVisibility(View.GONE);
                } else {
                    myViewHolder.iv_send.setVisibility(View.VISIBLE);
                }
            }
        };
        // A recycled holder still carries the previous row's watcher, so it is detached before the
        // new one is stored and attached.
        if (myViewHolder.commentWatcher != null) {
            myViewHolder.etComment.removeTextChangedListener(myViewHolder.commentWatcher);
        }
        myViewHolder.commentWatcher = commentWatcher;
        myViewHolder.etComment.addTextChangedListener(commentWatcher);
        // Clears any draft left from a recycled row. Because the watcher is already attached, this
        // call runs it, and afterTextChanged sees length 0 and hides send.
        myViewHolder.etComment.setText("");
        // Every bind starts the reply box collapsed, whatever state the recycled view had.
        myViewHolder.llComment.setVisibility(View.GONE);
        myViewHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping reply toggles the inline reply box.
                if (myViewHolder.llComment.getVisibility() == View.VISIBLE) {
                    myViewHolder.llComment.setVisibility(View.GONE);
                } else {
                    myViewHolder.llComment.setVisibility(View.VISIBLE);
                }
            }
        });
        myViewHolder.tv_like.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

    /**
     * Bridges the untyped adapter callback to the typed bind. The cast holds because
     * onCreateViewHolder only creates MyViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((MyViewHolder) viewHolder, i);
    }

    /**
     * videoId is the video id and parentId the parent comment id. context must be a BaseActivity,
     * or these casts throw. The progress bar shown here is hidden in both onResponse and onFailure.
     */
    private void callCommentApi(String videoId, String parentId, final MyViewHolder myViewHolder) {
        ((BaseActivity) this.context).showProgressbar();
        // The request carries the user's username and token, the video id, the box text, the
        // parent comment id and a fixed "1". enqueue sends it asynchronously, and Retrofit
        // delivers the callback on the Android main thread.
        APIClient.getClient(this.context).create(ApiInterface.class).commentPost(this.userData.getUsername(), this.userData.getToken(), videoId, myViewHolder.etComment.getText().toString(), parentId, "1").enqueue(new Callback<CommentPostResponse>() {
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                // The toast and clearing happen only when the HTTP call succeeded and the body's
                // success value is 1. In every other case the typed text stays in the box.
                if (response.isSuccessful() && response.body().getSuccess() == 1) {
                    Toast.makeText(CommentAdapter.this.context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                    // Clearing runs the row's watcher, which hides the send icon again.
                    myViewHolder.etComment.setText("");
                }
                ((BaseActivity) CommentAdapter.this.context).hideProgressBar();
            }

            public void onFailure(Call<CommentPostResponse> call, Throwable th) {
                ((BaseActivity) CommentAdapter.this.context).hideProgressBar();
            }
        });
    }

    /**
     * This is the only constructor that sets videoId, so replies need this form.
     */
    public CommentAdapter(Context context, ArrayList<VideoResponseModel.Comments> arrayList, User user, String videoId) {
        this.context = context;
        this.comments = arrayList;
        this.userData = user;
        this.videoId = videoId;
    }
}
