/*
 * Lays out the mixed items list with two view types. Each VideoResponseModel.DataVideo gets an
 * item_video_grid_row with title, name, like count and thumbnail, and every other entry gets a
 * blank view of zero size. Binding skips the blank holders, and a video row's click goes through a
 * MultiTypeClickListener of type 1 to onVideoItemClick. That method sends the video to the next
 * screen as a Gson JSON string under the "video" extra. videosList is held apart from items, and
 * row binding reads only items.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.VideoDetailActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab's grid. items holds the videos with any native ads put between them; an ad row
 * is left empty (no ads are shown). Tapping a video opens VideoDetailActivity with it.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told when a post was hidden, deleted or commented on, so the list can be reloaded, and of comment and share taps. */
    public interface OnHidePost {
        void onPostHidden(Boolean hidePost);

        void onPostDelete(Boolean deletePost);

        void onCommentPosted(Boolean commentPosted);

        void onCommentClick(Integer pos);

        void onClickShare(VideoResponseModel.DataVideo dataItem);
    }

    /**
     * Chosen per entry by getItemViewType from the entry's class and read back in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_AD = 1;

    public Context context;
    public List<Object> items;
    /**
     * Binding doesn't read this list; updateList replaces it and then redraws from items.
     */
    public ArrayList<VideoResponseModel.DataVideo> videosList;
    public User userData;
    public OnHidePost onHidePost;

    public VideoAdapter(Context context, List<Object> items, ArrayList<VideoResponseModel.DataVideo> videosList, User userData, OnHidePost onHidePost) {
        this.context = context;
        this.items = items;
        this.videosList = videosList;
        this.userData = userData;
        this.onHidePost = onHidePost;
    }

    /** The videos changed in place (likes); redraws the rows. */
    public void updateList(ArrayList<VideoResponseModel.DataVideo> videos) {
        // Only the reference changes; rows are redrawn from items, so the redraw shows new values
        // only when the objects in items were changed.
        videosList = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that isn't a DataVideo, null included, counts as an ad row.
        return items.get(position) instanceof VideoResponseModel.DataVideo ? VIEW_TYPE_VIDEO : VIEW_TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            View empty = new View(parent.getContext());
            // A 0×0 size keeps ad slots from taking any room in the grid.
            empty.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows use the anonymous holder above, not ViewHolder, so there is nothing to bind.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder row = (ViewHolder) holder;
        VideoResponseModel.DataVideo video = (VideoResponseModel.DataVideo) items.get(position);
        row.title.setText(video.getPostTitle());
        row.name.setText(video.getName());
        if (video.getMetaVideo() != null) {
            row.likes.setText(video.getMetaVideo().getLikeCount());
            String thumbnail = video.getMetaVideo().getThumbnail();
            // Uses the thumbnail when it is non-null and non-empty; otherwise it falls back to the
            // attachment URL. An empty thumbnail plus a video URL loads the video URL.
            Glide.with(context).load(thumbnail != null && !thumbnail.isEmpty() ? thumbnail : video.getMetaVideo().getAttachmentUrl()).into(row.thumbnail);
        } else {
            row.likes.setText("");
            // Clearing cancels any load still running from this recycled row's previous video, so
            // its old picture can't land here.
            Glide.with(context).clear(row.thumbnail);
            row.thumbnail.setImageDrawable(null);
        }
        row.itemView.setOnClickListener(new MultiTypeClickListener(this, row, video, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static void onVideoItemClick(VideoAdapter adapter, ViewHolder holder, VideoResponseModel.DataVideo video, View view) {
        Intent intent = new Intent(adapter.context, VideoDetailActivity.class);
        // The whole video object is serialized with Gson; the receiving screen has to parse the
        // same JSON shape back.
        intent.putExtra("video", new Gson().toJson(video));
        adapter.context.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title, name, likes;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_video_grid_thumbnail);
            title = view.findViewById(R.id.tv_video_grid_title);
            name = view.findViewById(R.id.tv_video_grid_name);
            likes = view.findViewById(R.id.tv_video_grid_likes);
        }
    }
}
