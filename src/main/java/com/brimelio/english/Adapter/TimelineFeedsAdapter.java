/*
 * Binds a mixed list in which DataItem entries are posts and any other object is an ad slot drawn
 * as a zero-size view. A post row is filled from its DataItem, gets nested adapters for
 * attachments and comments, and wires every tappable view to a TimelineFeedsClickListener carrying
 * selector 0 for the author views and 1 for the rest. The static click handlers take the adapter
 * and holder as arguments and act on the current listener. Playback is driven by playPosition:
 * playVideo rebinds rows, and each attachment adapter learns whether its row is the one that
 * plays.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The timeline feed. items holds the posts (DataItem) with any native ads put between them; an ad
 * row is left empty (no ads are shown). Each post shows its author, text, attachments
 * (AttachmentMultibleFeedAdapter), likes, comments (FeedCommentsAdapter) and a menu; taps go to
 * the OnButtonClicklistener given with addListener. The row at the position passed to playVideo
 * plays its video.
 */
public class TimelineFeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when a comment was posted or a post hidden or deleted, so the feed can reload. */
    public interface OnHidePost {
        void onCommentPosted(Boolean isPosted);

        void onCommentClick();

        void onPostHidden(Boolean isHidden);

        void onPostDelete(Boolean isDeleted);
    }

    /** The post menu's choices; the short-post page's listener shares them. */
    public interface PostMenuListener {
        void onCopyClick(DataItem model);

        void onEditPOstClick(DataItem model, int position);

        void onDeleteClick(DataItem model, int position);

        void onHideClick(DataItem model, int position);

        void onReportClick(DataItem model, int position);

        void onTurnNotificationClick(DataItem model);
    }

    public interface OnButtonClicklistener extends PostMenuListener {
        void onCommentButtonClick(DataItem model, String comment);

        void onLikeButtonClick(DataItem model);

        void onShareButtonClick(DataItem model);

        void onHeaderClicked(String id);

        void onImageClicked(String imageUrl, String checkClick);

        void onMeetupButtonClick(DataItem model);

        void onClickTravmatch();

        void onClickTravplan();
    }

    /** The players that the rows' attachment adapters created; shared by all rows. */
    public static List<SimpleExoPlayer> simpleExoplayerlist = new ArrayList<>();

    /**
     * View types are decided only by whether the element is a DataItem.
     */
    private static final int VIEW_TYPE_POST = 0;
    private static final int VIEW_TYPE_AD = 1;

    public Context context;
    public List<Object> items;
    public User userData;
    public OnHidePost onHidePost;
    public List<ListData> travMatchData;
    public OnButtonClicklistener listener;
    /** Adapter position whose video plays; -1 for none. */
    public int playPosition = -1;

    public TimelineFeedsAdapter(Context context, List<Object> items, User userData, OnHidePost onHidePost, List<ListData> travMatchData) {
        this.context = context;
        this.items = items;
        this.userData = userData;
        this.onHidePost = onHidePost;
        this.travMatchData = travMatchData;
    }

    public void addListener(OnButtonClicklistener listener) {
        this.listener = listener;
    }

    /** Rebinds the old and new rows so only the row at position plays. */
    public void playVideo(int position) {
        // Example: with playPosition 3, playVideo(5) rebinds rows 3 and 5, and only row 5 binds
        // with its playing flag true. A position out of range is still stored but nothing is
        // rebound for it; -1 stops playback.
        int old = playPosition;
        playPosition = position;
        if (old >= 0 && old < items.size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof DataItem ? VIEW_TYPE_POST : VIEW_TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View empty = new View(parent.getContext());
            // Zero by zero layout params make ad slots take no space in the list.
            empty.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // The cast holds because only DataItem elements get the VIEW_TYPE_POST holder.
        DataItem item = (DataItem) items.get(position);
        Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.user).into(holder.cvUser);
        holder.tvUser.setText(item.getPost_author_name());
        holder.tvTime.setText(item.getCreated_at_text());
        holder.tvTitle.setText(item.getPost_content());
        holder.likeBtn.setText("1".equals(item.getLiked()) ? "Liked" : "Like");
        // The count and its icons show only for a non-empty count other than "0", e.g. "3" shows
        // them and null, "" or "0" hides them.
        boolean hasLikes = item.getLikeCount() != null && !item.getLikeCount().isEmpty() && !"0".equals(item.getLikeCount());
        holder.like_count_view.setText(item.getLikeCount());
        holder.like_count_view.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        holder.view_like_count_icon.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        holder.check_count_view.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        holder.like_emoji_icon_video.setVisibility(View.GONE);
        // The meet-up button is for other people's posts only.
        boolean own = userData != null && userData.getUserid() != null && userData.getUserid().equals(item.getAuthor_id());
        holder.rl_meetup_ui_btn.setVisibility(own ? View.GONE : View.VISIBLE);
        holder.meetup_ui_btn.setVisibility(own ? View.GONE : View.VISIBLE);

        if (item.getMeta() != null && item.getMeta().getAttachment_url_new() != null && !item.getMeta().getAttachment_url_new().isEmpty()) {
            holder.rvContent.setVisibility(View.VISIBLE);
            holder.rvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The posts-only list is rebuilt on every bind, leaving ad slots out, and goes to the
            // attachment adapter with the full items list.
            List<DataItem> posts = new ArrayList<>();
            for (Object o : items) {
                if (o instanceof DataItem) {
                    posts.add((DataItem) o);
                }
            }
            // Every row's adapter gets the shared player list and is told whether this row is at
            // playPosition.
            holder.rvContent.setAdapter(new AttachmentMultibleFeedAdapter(context, position, item, posts, userData, holder,
                    items, listener, position == playPosition, simpleExoplayerlist, position));
        } else {
            holder.rvContent.setVisibility(View.GONE);
        }

        if (item.getComments() != null && !item.getComments().isEmpty()) {
            holder.rvComment.setVisibility(View.VISIBLE);
            holder.rvComment.setLayoutManager(new LinearLayoutManager(context));
            // A new comments adapter is made on each bind, given the post id and onHidePost.
            holder.rvComment.setAdapter(new FeedCommentsAdapter(context, item.getComments(), userData, item.getID(), onHidePost));
        } else {
            holder.rvComment.setVisibility(View.GONE);
        }
        // The comment box starts collapsed on every bind, so any rebind, including the one after a
        // like, closes it.
        holder.llComment.setVisibility(View.GONE);

        holder.cvUser.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 0));
        holder.tvUser.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 0));
        holder.likeView.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
        holder.commentView.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
        holder.shareView.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
        holder.ivSend.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
        holder.ivMore.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
        holder.meetup_ui_btn.setOnClickListener(new TimelineFeedsClickListener(this, holder, item, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A tap on the post's author opens the author's timeline. */
    public static void onFeedItemClick(TimelineFeedsAdapter adapter, ViewHolder holder, DataItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onHeaderClicked(item.getAuthor_id());
        }
    }

    /** Like, comment, share, send, meet-up and the post menu. */
    public static void onFeedItemActionClick(TimelineFeedsAdapter adapter, ViewHolder holder, DataItem item, View view) {
        OnButtonClicklistener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        // Read at tap time so it reflects rows inserted or removed since the bind.
        int position = holder.getAdapterPosition();
        if (view == holder.likeView) {
            listener.onLikeButtonClick(item);
            // As in the other feed adapters, the row shows the like at once; unliking is not sent.
            if ("0".equals(item.getLiked())) {
                String count = item.getLikeCount();
                item.setLikeCount(String.valueOf(count == null || count.isEmpty() ? 1 : Integer.parseInt(count) + 1));
                item.setLiked("1");
                // The rebind shows "Liked" and the new count from the updated item.
                adapter.notifyItemChanged(position);
            }
        } else if (view == holder.commentView) {
            // Toggles the comment box; the box holds etComment and ivSend used below.
            holder.llComment.setVisibility(holder.llComment.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            adapter.onHidePost.onCommentClick();
        } else if (view == holder.shareView) {
            listener.onShareButtonClick(item);
        } else if (view == holder.ivSend) {
            String comment = holder.etComment.getText().toString().trim();
            // A comment that is blank after trimming is not sent, and the field is cleared only
            // when one is sent.
            if (!comment.isEmpty()) {
                listener.onCommentButtonClick(item, comment);
                holder.etComment.setText("");
            }
        } else if (view == holder.meetup_ui_btn) {
            listener.onMeetupButtonClick(item);
        } else if (view == holder.ivMore) {
            // The same ownership test as in binding chooses which menu choices appear.
            boolean own = adapter.userData != null && adapter.userData.getUserid() != null
                    && adapter.userData.getUserid().equals(item.getAuthor_id());
            showPostMenu(adapter.context, own, item, position, view, listener);
        }
    }

    /** The post menu: edit and delete on one's own post, hide and report on others'. */
    public static void showPostMenu(Context context, boolean own, final DataItem item, final int position, View anchor,
                                    final PostMenuListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        if (own) {
            // Ids 1 to 6 tie the menu entries to the switch below; the order values put Edit or
            // Hide first.
            menu.add(0, 1, 0, "Edit");
            menu.add(0, 2, 1, "Delete");
        } else {
            menu.add(0, 3, 0, "Hide");
            menu.add(0, 4, 1, "Report");
        }
        menu.add(0, 5, 2, "Copy link");
        // A status of "1" is shown as on, so the entry offers to turn notifications off.
        menu.add(0, 6, 3, "1".equals(item.getNotification_status()) ? "Turn off notifications" : "Turn on notifications");
        popup.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case 1:
                    listener.onEditPOstClick(item, position);
                    break;
                case 2:
                    listener.onDeleteClick(item, position);
                    break;
                case 3:
                    listener.onHideClick(item, position);
                    break;
                case 4:
                    listener.onReportClick(item, position);
                    break;
                case 5:
                    listener.onCopyClick(item);
                    break;
                // Only id 6 reaches the default branch, since ids 1 to 5 have their own cases.
                default:
                    listener.onTurnNotificationClick(item);
                    break;
            }
            // Returning true marks the tap as handled.
            return true;
        });
        popup.show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cvUser, ivMore, ivSend, likeImage, view_like_count_icon, like_emoji_icon_video;
        public TextView tvUser, tvTime, tvTitle, likeBtn, like_count_view, meetup_ui_btn;
        public View likeView, commentView, shareView, check_count_view, rl_meetup_ui_btn, llComment;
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
            rl_meetup_ui_btn = itemView.findViewById(R.id.rl_feed_meetup);
            meetup_ui_btn = itemView.findViewById(R.id.tv_feed_meetup);
            rvComment = itemView.findViewById(R.id.rv_feed_comments);
            llComment = itemView.findViewById(R.id.ll_feed_comment_box);
            etComment = itemView.findViewById(R.id.et_feed_comment);
            ivSend = itemView.findViewById(R.id.iv_feed_send);
        }
    }
}
