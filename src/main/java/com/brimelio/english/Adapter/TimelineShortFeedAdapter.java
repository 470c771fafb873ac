/*
 * Binds each DataItem in items to an item_timeline_feed row: author avatar and name, time, text, a
 * like label with a like-count strip, a horizontal attachment list, a vertical comment list, and a
 * comment box that starts hidden. onBindViewHolder gives eight of the row's views one
 * MultiTypeClickListener of type 0. onShortFeedItemClick then compares the tapped view with the
 * holder's fields and picks the matching OnButtonClicklistener call. listener comes later through
 * addListener and may stay null, while onHidePost comes from the constructor and is also handed to
 * every comment adapter.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.FeedShortCommentAdapter;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The posts of one short-post page (a post or a hashtag). Each post shows its author, text,
 * attachments (AttachmentMultibleShortFeedAdapter), likes, comments (FeedShortCommentAdapter) and
 * a menu; every tap goes through MultiTypeClickListener to onShortFeedItemClick.
 */
public class TimelineShortFeedAdapter extends RecyclerView.Adapter<TimelineShortFeedAdapter.ViewHolder> {

    /**
     * Callbacks to the hosting screen. onCommentClick fires on every comment-button tap, and the
     * same object is passed to each row's FeedShortCommentAdapter.
     */
    public interface OnHidePost {
        void onCommentClick();

        void onPostHidden(Boolean isHidden);

        void onPostDelete(Boolean isDeleted);

        /** A comment was posted; screens that don't reload on it keep this empty. */
        default void onCommentPosted(Boolean isPosted) {
        }
    }

    /**
     * Extends PostMenuListener so the same object can be handed straight to
     * TimelineFeedsAdapter.showPostMenu when the post menu opens.
     */
    public interface OnButtonClicklistener extends TimelineFeedsAdapter.PostMenuListener {
        void onCommentButtonClick(DataItem model, String comment);

        void onLikeButtonClick(DataItem model);

        void onShareButtonClick(DataItem model);

        void onHeaderClicked(String id);

        /**
         * Not called in this class; the listener is handed to each row's
         * AttachmentMultibleShortFeedAdapter, which receives it there.
         */
        void onImageClicked(String imageUrl, String checkClick);

        void onMeetupButtonClick(DataItem model);
    }

    public Context context;
    /**
     * Typed as Object, but onBindViewHolder casts every entry to DataItem without a check, so any
     * other entry throws ClassCastException when bound.
     */
    public List<Object> items;
    public User userData;
    public OnHidePost onHidePost;
    /**
     * Null until addListener is called; read at bind time for the attachment adapters and again at
     * tap time in onShortFeedItemClick.
     */
    public OnButtonClicklistener listener;

    public TimelineShortFeedAdapter(Context context, List<Object> items, User userData, OnHidePost onHidePost) {
        this.context = context;
        this.items = items;
        this.userData = userData;
        this.onHidePost = onHidePost;
    }

    /**
     * The attachment adapters get the value held at bind time, so rows bound before this call keep
     * a null listener there. Taps read adapter.listener when they happen, so they see the new
     * value without a rebind.
     */
    public void addListener(OnButtonClicklistener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataItem item = (DataItem) items.get(position);
        Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.user).into(holder.cvUser);
        holder.tvUser.setText(item.getPost_author_name());
        holder.tvTime.setText(item.getCreated_at_text());
        holder.tvTitle.setText(item.getPost_content());
        // Shows "Liked" only when liked is exactly "1"; null or any other string shows "Like".
        holder.likeBtn.setText("1".equals(item.getLiked()) ? "Liked" : "Like");
        // A null, empty or "0" count hides the count text, its icon and its strip; "3" shows all
        // three.
        boolean hasLikes = item.getLikeCount() != null && !item.getLikeCount().isEmpty() && !"0".equals(item.getLikeCount());
        holder.like_count_view.setText(item.getLikeCount());
        holder.like_count_view.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        holder.view_like_count_icon.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        holder.check_count_view.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        // The emoji icon is hidden on every bind in this adapter.
        holder.like_emoji_icon_video.setVisibility(View.GONE);
        // Hidden on the user's own posts; shown otherwise, including when userData or its user id
        // is null.
        holder.meetup_ui_btn.setVisibility(isOwn(this, item) ? View.GONE : View.VISIBLE);

        if (item.getMeta() != null && item.getMeta().getAttachments() != null && !item.getMeta().getAttachments().isEmpty()) {
            holder.rvContent.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are made on every bind, so a recycled row never
            // keeps the previous post's attachments.
            holder.rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Receives the current holder and listener; a later addListener doesn't reach this
            // adapter until the row is bound again.
            holder.rvContent.setAdapter(new AttachmentMultibleShortFeedAdapter(context, item, item.getMeta().getAttachments(), userData, holder, listener));
        } else {
            holder.rvContent.setVisibility(View.GONE);
        }
        if (item.getComments() != null && !item.getComments().isEmpty()) {
            holder.rvComment.setVisibility(View.VISIBLE);
            holder.rvComment.setLayoutManager(new LinearLayoutManager(context));
            // The comment adapter gets this post's ID and onHidePost along with the comments.
            holder.rvComment.setAdapter(new FeedShortCommentAdapter(context, item.getComments(), userData, item.getID(), onHidePost));
        } else {
            holder.rvComment.setVisibility(View.GONE);
        }
        // The box is closed on every bind so a recycled row doesn't show an open box from another
        // post; text already typed in etComment is not cleared here.
        holder.llComment.setVisibility(View.GONE);

        // likeImage and likeBtn are not in this set, so only likeView itself carries the like tap.
        View[] clickable = {holder.cvUser, holder.tvUser, holder.likeView, holder.commentView, holder.shareView, holder.ivSend, holder.ivMore, holder.meetup_ui_btn};
        for (View view : clickable) {
            // A new listener is made per bind and holds this item, so taps on a recycled holder
            // refer to the post it shows now.
            view.setOnClickListener(new MultiTypeClickListener(this, holder, item, 0));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * False when userData or its user id is null; otherwise the user id must equal the post's
     * author id exactly.
     */
    private static boolean isOwn(TimelineShortFeedAdapter adapter, DataItem item) {
        return adapter.userData != null && adapter.userData.getUserid() != null && adapter.userData.getUserid().equals(item.getAuthor_id());
    }

    /** Author, like, comment, share, send, meet-up and the post menu. */
    public static void onShortFeedItemClick(TimelineShortFeedAdapter adapter, ViewHolder holder, DataItem item, View view) {
        // With no listener nothing happens, not even the local comment-box toggle.
        final OnButtonClicklistener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        // Read at tap time for the post menu; RecyclerView returns NO_POSITION (-1) while the row
        // is being removed or the list is being redrawn.
        final int position = holder.getAdapterPosition();
        if (view == holder.cvUser || view == holder.tvUser) {
            listener.onHeaderClicked(item.getAuthor_id());
        } else if (view == holder.likeView) {
            listener.onLikeButtonClick(item);
        } else if (view == holder.commentView) {
            // Each comment tap flips the box: visible becomes GONE, and anything else becomes
            // VISIBLE.
            holder.llComment.setVisibility(holder.llComment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            adapter.onHidePost.onCommentClick();
        } else if (view == holder.shareView) {
            listener.onShareButtonClick(item);
        } else if (view == holder.ivSend) {
            // Text is trimmed, so a whitespace-only entry sends nothing and is left in the field.
            // After a send the field is cleared, but the box stays open.
            String comment = holder.etComment.getText().toString().trim();
            if (!comment.isEmpty()) {
                listener.onCommentButtonClick(item, comment);
                holder.etComment.setText("");
            }
        } else if (view == holder.meetup_ui_btn) {
            listener.onMeetupButtonClick(item);
        } else if (view == holder.ivMore) {
            // The own-post flag goes to showPostMenu with the position, so the menu can differ for
            // the user's own posts.
            TimelineFeedsAdapter.showPostMenu(adapter.context, isOwn(adapter, item), item, position, view, listener);
        }
    }

    /**
     * Views are looked up once per holder; onShortFeedItemClick tells taps apart by reference
     * equality with these fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cvUser, ivMore, ivSend, likeImage, view_like_count_icon, like_emoji_icon_video;
        public TextView tvUser, tvTime, tvTitle, likeBtn, like_count_view, meetup_ui_btn;
        public View likeView, commentView, shareView, check_count_view, llComment;
        public EditText etComment;
        public RecyclerView rvContent, rvComment;

        public ViewHolder(View itemView) {
            super(itemView);
            cvUser = itemView.findViewById(R.id.iv_feed_user);
            tvUser = itemView.findViewById(R.id.tv_feed_user);
            tvTime = itemView.findViewById(R.id.tv_feed_time);
            tvTitle = itemView.findViewById(R.id.tv_feed_content);
            ivMore = itemView.findViewById(R.id.iv_feed_more);
            rvContent = itemView.findViewById(R.id.rv_feed_attachments);
            check_count_view = itemView.findViewById(R.id.ll_feed_like_count);
            view_like_count_icon = itemView.findViewById(R.id.iv_feed_like_count_icon);
            like_count_view = itemView.findViewById(R.id.tv_feed_like_count);
            like_emoji_icon_video = itemView.findViewById(R.id.iv_feed_like_emoji);
            likeView = itemView.findViewById(R.id.ll_feed_like);
            likeImage = itemView.findViewById(R.id.iv_feed_like);
            likeBtn = itemView.findViewById(R.id.tv_feed_like);
            commentView = itemView.findViewById(R.id.tv_feed_comment);
            shareView = itemView.findViewById(R.id.tv_feed_share);
            meetup_ui_btn = itemView.findViewById(R.id.tv_feed_meetup);
            rvComment = itemView.findViewById(R.id.rv_feed_comments);
            llComment = itemView.findViewById(R.id.ll_feed_comment_box);
            etComment = itemView.findViewById(R.id.et_feed_comment);
            ivSend = itemView.findViewById(R.id.iv_feed_send);
        }
    }
}
