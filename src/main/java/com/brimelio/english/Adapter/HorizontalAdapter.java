/*
 * Shows a horizontal list of attachments, where each row is either an image or a video, and lets
 * the user play a video in place or delete an attachment. onBindViewHolder picks the row layout
 * for each item, loads the picture or thumbnail with Glide, and wires the play and delete buttons.
 * playVideo starts the row's VideoView, and removeAttachmentVideo sends the delete request. The
 * static preferences field is filled in onCreateViewHolder and read when a delete is sent. The
 * items field holds the list object passed in, so deletions remove entries from that same list.
 */
package com.brimelio.english.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.HorizontalViewHolder> {
    /**
     * Used for the Glide requests, the MediaController, the API client and the toasts.
     */
    public Context context;
    /**
     * Replaced by a new controller on each play, so it refers only to the video started most
     * recently.
     */
    public MediaController mediaController;
    public String type;
    /**
     * Static, so every instance of this adapter shares one value; it is rebuilt from context each
     * time a row is created.
     */
    public static SharedPrefrences preferences;

    public HorizontalAdapter(ArrayList<AttachmentModel> items, Context context, String type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    private ArrayList<AttachmentModel> items;

    /**
     * Attaches a fresh MediaController anchored on the row's VideoView and keeps the screen on
     * during playback. It then streams the URL of the item at the given index.
     */
    private void playVideo(final HorizontalViewHolder holder, int position) {
        mediaController = new MediaController(context);
        mediaController.setAnchorView(holder.videoView);
        holder.videoView.setMediaController(mediaController);
        holder.videoView.setKeepScreenOn(true);
        holder.videoView.setVideoPath(items.get(position).getUrl());
        holder.videoView.start();
    }


    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_horizontal, parent, false);
        // Refreshes the shared preferences so that removeAttachmentVideo can read the stored
        // user's name and token.
        preferences = new SharedPrefrences(context);

        return new HorizontalViewHolder(view);
    }

    /**
     * Swaps in the new list reference without copying it, then redraws every row.
     */
    public void setData(ArrayList<AttachmentModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AttachmentModel model = items.get(position);
        // A row is shown as a video only when the type is not "image" (in any case) and the URL
        // has no ".png" in it. For example, type "video" with "clip.mp4" takes the video branch.
        // Type "video" with "cover.png", or type "IMAGE" with any URL, takes the image branch. A
        // null type counts as not image, so the URL test decides.
        if (!"image".equalsIgnoreCase(model.getType()) && !model.getUrl().contains(".png")) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            // Glide loads the item's own URL as the picture shown over the video player.
            Glide.with(context)
                    .load(items.get(position).getUrl())
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks only hide the spinner. Returning false lets Glide still
                        // put the loaded drawable, or the error drawable, into the view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.thumbnailView);
            holder.ivCross.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideo.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(items.get(position).getUrl())
                    .listener(new RequestListener<Drawable>() {
                        // Same spinner handling as the video branch, but the target is the
                        // full-size image view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.image);
            holder.ivCross.setVisibility(View.VISIBLE);
        }

        // Each bind sets the overlay and thumbnail back to visible, so a recycled row starts with
        // the thumbnail showing.
        holder.flThumb.setVisibility(View.VISIBLE);
        holder.thumbnailView.setVisibility(View.VISIBLE);
        // The overlay stays up until the player is prepared, and it covers the VideoView until the
        // stream can play.
        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                holder.flThumb.setVisibility(View.GONE);
            }
        });
        // When playback ends, the player is stopped and the overlay and thumbnail are shown again,
        // which returns the row to its idle look.
        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.videoView.stopPlayback();
                holder.flThumb.setVisibility(View.VISIBLE);
                holder.thumbnailView.setVisibility(View.VISIBLE);
            }
        });

        // Hides the overlay and thumbnail before starting, so the VideoView shows as soon as
        // frames arrive.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.flThumb.setVisibility(View.GONE);
                holder.thumbnailView.setVisibility(View.GONE);
                playVideo(holder, position);
            }
        });

        // Reads the id before removing the item, because swapping the two would send the id of the
        // following row. The index is read from the holder at click time, and a click while the
        // layout is pending is ignored. The row is removed locally at once,
        // without waiting for the server.
        holder.ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder reports its current index, which shifts after earlier removals. For
                // example, once row 0 is deleted, the row first bound at 2 reports 1.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                removeAttachmentVideo(items.get(currentPosition).getAttachmentId());
                items.remove(currentPosition);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Asks the server to delete the attachment, using the stored user's name and token. The call
     * runs asynchronously. A successful response shows the server's message as a toast, and a
     * failure shows its error as a toast. The row stays removed locally either way.
     */
    private void removeAttachmentVideo(int attachmentId) {
        // A Retrofit service is built from the client for this context on every delete.
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        // The stored user's name and token are sent together with the attachment id.
        Call<RequestToConnectModel> call = apiInterface.delete_attachment_video(preferences.getUserData().getUsername(),
                preferences.getUserData().getToken(),
                attachmentId);

        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                Log.e("check_response", "test");
                // A non-2xx response shows the HTTP status message instead of the body's message.
                // Prefixing "" turns a null message into the text "null".
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().toString());
                    Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                // Retrofit calls this for network or conversion errors, not for HTTP error codes.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only stores the value; this call redraws nothing.
     */
    public void changeType(String type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return items.size();
    }

    /**
     * Holds the views of one adapter_horizontal row. image shows picture items, while ivVideo,
     * thumbnailView, flThumb, ivPlay and videoView make up the video part.
     */
    public static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout ivVideo;
        public ImageView ivPlay;
        public ImageView thumbnailView;
        public FrameLayout flThumb;
        public ImageView ivCross;
        public ProgressBar progress;
        public VideoView videoView;

        public HorizontalViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.iv_slider);
            ivVideo = view.findViewById(R.id.iv_video);
            ivPlay = view.findViewById(R.id.iv_play);
            videoView = view.findViewById(R.id.video_view);
            thumbnailView = view.findViewById(R.id.videoView_thumbnail);
            flThumb = view.findViewById(R.id.fl_thumb);
            ivCross = view.findViewById(R.id.iv_cross);
            progress = view.findViewById(R.id.progress);
        }
    }
}
