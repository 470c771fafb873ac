/*
 * Shows post attachments as blurred preview tiles and opens the matching post when a tile is
 * tapped. An item whose URL contains ".mp4" shows its video thumbnail. Tapping it fetches that
 * post's videos through the API, stores them in shared preferences and starts the video slide
 * screen. Any other item shows the image at its URL and opens the short-post screen with its post
 * id. The static preferences object is set in onCreateViewHolder and read later by the tap handler
 * and its network callback, so a tap uses whichever wrapper the latest holder creation left
 * behind.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.PhotosVideoAttachmentsItems;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.VideoDetailSlideActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class MarketInsightLocationAttachmentAdapter extends RecyclerView.Adapter<MarketInsightLocationAttachmentAdapter.ViewHolder> {
    //Photos Videos
    public Context context;
    public List<PhotosVideoAttachmentsItems> photosItems;
    public OnButtonClicklistener listener;
    /**
     * Static, so it is shared by every instance of this adapter; each new view holder replaces it
     * with a fresh wrapper built on this adapter's context.
     */
    public static SharedPrefrences preferences;
    /**
     * Holds the videos from the latest successful tap response; it is emptied before each refill,
     * so it holds one post's list at a time.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();

    public int pos = -1;


    /**
     * Keeps the caller's list by reference, so later edits to that list show here once the adapter
     * is notified.
     */
    public MarketInsightLocationAttachmentAdapter(Context context, ArrayList<PhotosVideoAttachmentsItems> photosItems) {
        this.context = context;
        this.photosItems = photosItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_location_photos_items, parent, false);
        preferences = new SharedPrefrences(context);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null URL makes the contains call throw; the catch logs it and skips the image load,
        // and the click listener below is still attached.
        try {
            // An item counts as a video only when ".mp4" appears in its URL with that exact case,
            // so "clip.MP4" takes the image branch.
            if (photosItems.get(position).getUrl().contains(".mp4")) {
                // The spinner is shown before the request, and each listener callback hides it, so
                // it goes away whether the load ends in success or failure.
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(photosItems.get(position).getVideo_thumbnail())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                        .override(250, 250)
                        .fitCenter().error(Glide.with(context).load("anotherImageURL"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                // Returning false leaves Glide to put the error result into the
                                // view itself; this listener only hides the spinner.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.ivProfile1);

            } else {
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(photosItems.get(position).getUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                        .override(600, 600)
                        .fitCenter().error(Glide.with(context).load("anotherImageURL"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.ivProfile1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check is needed here because a tap runs outside the try block that
                // guarded the bind.
                if (photosItems.get(position).getUrl() != null && photosItems.get(position).getUrl().contains(".mp4")) {

                    try {
                        // Asks for the tapped post's videos with the logged-in user's name and
                        // token, so stored user data must exist when a video tile is tapped.
                        APIClient.getClient(context).create(ApiInterface.class).video_specific_post_list(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), photosItems.get(position).getPost_id()).enqueue(new Callback<VideoResponseModel>() {
                            @Override
                            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                // The next screen opens only for a non-null body with at least one
                                // video; otherwise the user stays on this grid.
                                if (response.body() != null && response.body().getDataVideos().size() != 0) {
                                    // Clearing first keeps only this response, e.g. tapping a post
                                    // with 3 videos after one with 5 leaves 3 entries.
                                    if (dataVideo.size() > 0) {
                                        dataVideo.clear();
                                    }
                                    dataVideo.addAll(response.body().getDataVideos());
                                    preferences.setVideosData(dataVideo);
                                    Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                    SharedPreferences sharedPreferences = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                    // Reads the follower check count from the "prefs_mode" file,
                                    // using 0 when it was never written.
                                    int countCheck = sharedPreferences.getInt("video_check_follower", 0);
                                    // The same videos go out twice: as Gson JSON under "video" and
                                    // as a new ArrayList of the items under "arraylist".
                                    intent.putExtra("video", new Gson().toJson(dataVideo));
                                    intent.putExtra("arraylist", new ArrayList<>(dataVideo));
                                    // Both "position" and "VideoID" are sent as the string "1",
                                    // not as numbers.
                                    intent.putExtra("position", "1");
                                    intent.putExtra("VideoID", "1");
                                    intent.putExtra("countcheck", countCheck);
                                    context.startActivity(intent);
                                }


                            }

                            @Override
                            public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // Every tile that is not a video, including one with a null URL, opens the
                    // short-post screen keyed by its post id.
                    Intent intent = new Intent(context, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", photosItems.get(position).getPost_id());
                    context.startActivity(intent);
                }
            }
        });


    }

    public void addListener(OnButtonClicklistener listener) {
        this.listener = listener;
    }

    public interface OnButtonClicklistener {
        public void itemClickViewProfile(String name);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return photosItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile1;
        public ProgressBar progress_bar_loader_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            progress_bar_loader_img = itemView.findViewById(R.id.progress_bar_loader_img);
        }
    }
}
