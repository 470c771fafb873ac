/*
 * Shows a grid of blurred, contrast-boosted previews of posts and opens a detail screen when one
 * is tapped. onCreateViewHolder inflates each cell and creates the static preferences object.
 * onBindViewHolder loads the preview with Glide and attaches a click handler that relies on that
 * object. When an item's URL contains ".mp4", a tap fetches that post's video list from the
 * server, keeps it in dataVideo and preferences, and starts VideoDetailSlideActivity with it as
 * extras. Any other item opens TimelineFeedShortPostNative with its post id.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.MediaViewListPotentialView;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.VideoDetailSlideActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class PotentialVideoPhotoAdapter extends RecyclerView.Adapter<PotentialVideoPhotoAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: every bind and getItemCount index straight into the caller's
     * list, so the caller must notify the adapter after changing it.
     */
    public List<MediaViewListPotentialView> photosItems;
    public Context context;
    /**
     * Static, so one instance is shared by all adapters of this class, and it is replaced each
     * time a holder is created; the click handler's API call and setVideosData both go through it.
     */
    public static SharedPrefrences preferences;
    /**
     * Buffer for the most recently fetched video list, cleared and refilled on each successful
     * video tap before being copied into the intent.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    public int pos = -1;

    public PotentialVideoPhotoAdapter(Context context, List<MediaViewListPotentialView> photosItems) {
        this.context = context;
        this.photosItems = photosItems;

    }

    @Override
    public PotentialVideoPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout into the parent without attaching it
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_location_photos_items, parent, false);
        // Rebuilt for every new holder rather than once; whichever instance was created last is
        // the one every click handler reads from.
        preferences = new SharedPrefrences(context);
        return new PotentialVideoPhotoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while starting the load is caught and logged (for example a null URL
        // making contains throw), so the click listener below is still attached.
        try {
            // Videos show their thumbnail, other items the image itself
            if (photosItems.get(position).getUrl().contains(".mp4")) {
                // The spinner stays visible until one of the two listener callbacks below hides
                // it.
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                // Loads the thumbnail rather than the video URL, with the same blur and contrast
                // requests as images but at 250 by 250 px instead of 600; on failure the separate
                // error request is started.
                Glide.with(context).load(photosItems.get(position).getVideo_thumbnail())
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                        .override(250, 250)
                        .fitCenter()
                        .error(Glide.with(context).load("anotherImageURL"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false in both callbacks leaves Glide's own handling in
                                // place, so the image or error result still reaches ivProfile1;
                                // the listener only hides the spinner.
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.ivProfile1);


            } else {
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                // Non-video items load the post URL itself, with the same transformations,
                // fallback request and spinner handling as the video branch.
                Glide.with(context)
                        .load(photosItems.get(position).getUrl())
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1.5f)))
                        .override(600, 600)
                        .fitCenter()

                        .error(Glide.with(context).load("anotherImageURL"))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progress_bar_loader_img.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.ivProfile1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is replaced on every bind and captures the position of that bind.
        holder.ivProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same ".mp4" test as binding to choose between fetching videos and
                // opening the post's timeline.
                if (photosItems.get(position).getUrl().contains(".mp4")) {
                    try {
                        // Sends the stored username and token with this item's post id. Retrofit's
                        // enqueue runs the request in the background and, on Android, delivers the
                        // callback on the main thread.
                        Call<VideoResponseModel> callVideo = APIClient.getClient(context).create(ApiInterface.class).video_specific_post_list(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), photosItems.get(position).getPost_id());
                        callVideo.enqueue(new Callback<VideoResponseModel>() {
                            @Override
                            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                // A null body (Retrofit gives one for non-2xx responses) or an
                                // empty list ends the tap with no visible effect.
                                if (response.body() != null) {
                                    if (response.body().getDataVideos().size() != 0) {
                                        // Clearing first means only this post's videos are sent;
                                        // otherwise videos from an earlier tap would stay in front
                                        // of the new ones.
                                        if (dataVideo.size() > 0) {
                                            dataVideo.clear();
                                        }
                                        dataVideo.addAll(response.body().getDataVideos());
                                        // The list is stored in preferences as well as being sent
                                        // in the intent below.
                                        preferences.setVideosData(dataVideo);
                                        Intent startApp = new Intent(context, VideoDetailSlideActivity.class);
                                        // Read from the private "prefs_mode" file, defaulting to 0
                                        // when never set, and forwarded as "countcheck".
                                        int vidoeFollower_check = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).getInt("video_check_follower", 0);
                                        // The list is sent twice: as a Gson JSON string under
                                        // "video", and as an ArrayList copy under "arraylist"
                                        // through putExtra's Serializable overload.
                                        String jsonCars = new Gson().toJson(dataVideo);

                                        startApp.putExtra("video", jsonCars);
                                        ArrayList<VideoResponseModel.DataVideo> sendVideo = new ArrayList<VideoResponseModel.DataVideo>(dataVideo);
                                        startApp.putExtra("arraylist", sendVideo);
                                        // "position" and "VideoID" are always the string "1" here,
                                        // whichever cell was tapped.
                                        startApp.putExtra("position", "1");
                                        startApp.putExtra("VideoID", "1");
                                        startApp.putExtra("countcheck", vidoeFollower_check);
                                        context.startActivity(startApp);
                                    }
                                }

                            }

                            // Network failures are dropped silently, so the tap simply does
                            // nothing.
                            @Override
                            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-video items open the post by its id alone, without a network call here.
                    Intent intent = new Intent(context, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", photosItems.get(position).getPost_id());
                    context.startActivity(intent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return photosItems.size();
    }

    /**
     * Caches the preview image and its loading spinner, looked up once per inflated cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile1;
        public ProgressBar progress_bar_loader_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProfile1 = itemView.findViewById(R.id.ivProfile1);
            progress_bar_loader_img = itemView.findViewById(R.id.progress_bar_loader_img);
        }
    }
}
