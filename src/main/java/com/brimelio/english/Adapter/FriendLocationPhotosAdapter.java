/*
 * Fills a horizontal strip of media tiles for one friend's location entry and opens the tapped
 * item. Each bind loads a blurred thumbnail for video items, whose URL contains .mp4, or the
 * blurred image itself otherwise, and shows a progress spinner until Glide reports success or
 * failure. Tapping a video asks the server, through Retrofit, for the post's videos, stores them
 * in the shared preferences and opens the video slider with them; tapping anything else opens the
 * post screen by ID. The preferences object is static, so all instances share the one set by the
 * latest onCreateViewHolder.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.PhotosItems;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.VideoDetailSlideActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendLocationPhotosAdapter extends RecyclerView.Adapter<FriendLocationPhotosAdapter.ViewHolder> {

    public Context context;
    public List<PhotosItems> photosItems;
    /**
     * Static and replaced on every inflate; click handlers read it at tap time, after at least one
     * onCreateViewHolder has run.
     */
    public static SharedPrefrences preferences;
    /**
     * Holds the videos from the latest server response; it is cleared and refilled on each
     * non-empty reply rather than replaced.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    public int pos = -1;

    public FriendLocationPhotosAdapter(Context context, ArrayList<PhotosItems> photosItems) {

        this.context = context;
        // Stores the caller's list itself, not a copy, so later changes to it show on the next
        // bind or count.
        this.photosItems = photosItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_location_photos_items, parent, false);
        ViewHolder mo = new ViewHolder(view);
        // Set here rather than in the constructor, so bind-time click handlers depend on this
        // having run; RecyclerView creates a holder before binding it.
        preferences = new SharedPrefrences(context);

        return mo;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile1;
        public ProgressBar progress_bar_loader_img;

        public ViewHolder(View view) {
            super(view);

            ivProfile1 = view.findViewById(R.id.ivProfile1);
            progress_bar_loader_img = view.findViewById(R.id.progress_bar_loader_img);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            // Videos show their thumbnail, photos their own url
            if (photosItems.get(position).getUrl().contains(".mp4")) {
                // The spinner is shown before each load because a recycled holder may still have
                // it hidden from an earlier item.
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                // Video tiles load the thumbnail at 250 by 250 pixels, while image tiles below use
                // 600 by 600.
                RequestBuilder<Drawable> adBuilder = Glide.with(context)
                        .load(photosItems.get(position).getThumbnail())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.5f)))
                        .override(250, 250);
                // Both callbacks return false, so Glide still puts the result, or the error
                // request's image, into the view after the spinner is hidden.
                adBuilder.fitCenter().error(Glide.with(context)
                        .load("anotherImageURL")).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress_bar_loader_img.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress_bar_loader_img.setVisibility(View.GONE);
                        return false;
                    }

                }).into(holder.ivProfile1);
            } else {
                holder.progress_bar_loader_img.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> adBuilder = Glide.with(context)
                        .load(photosItems.get(position).getUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.5f)))
                        .override(600, 600);
                // As in the video branch, the spinner hides whether the load succeeds or fails.
                adBuilder.fitCenter().error(Glide.with(context)
                        .load("anotherImageURL")).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress_bar_loader_img.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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
            public void onClick(View v) {
                // The same .mp4 test used in binding decides whether a tap fetches videos or opens
                // a post.
                if (photosItems.get(position).getUrl().contains(".mp4")) {
                    try {

                        ApiInterface apiService = APIClient.getClient(context).create(ApiInterface.class);
                        // The request sends the stored username and token with the tapped item's
                        // ID; the reply arrives asynchronously in onResponse or onFailure.
                        Call<VideoResponseModel> call = apiService.video_specific_post_list(preferences.getUserData().getUsername(),
                                preferences.getUserData().getToken(),
                                photosItems.get(position).getID());
                        call.enqueue(new Callback<VideoResponseModel>() {
                            @Override
                            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                // Nothing opens unless the body is present and holds at least one
                                // video.
                                if (response.body() != null) {
                                    List<VideoResponseModel.DataVideo> videoArray = response.body().getDataVideos();
                                    if (videoArray.size() != 0) {
                                        if (dataVideo.size() > 0) {
                                            // Clearing first keeps dataVideo equal to this
                                            // response alone; for example, a first reply of 3
                                            // videos and then a second of 2 leaves 2, not 5.
                                            dataVideo.clear();
                                        }
                                        dataVideo.addAll(videoArray);
                                        // Saved to preferences before the activity starts,
                                        // alongside the copies put in the intent.
                                        preferences.setVideosData(dataVideo);

                                        Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                        SharedPreferences myPreferences
                                                = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        // Reads a counter from the prefs_mode file, 0 when unset,
                                        // and passes it on as countcheck.
                                        int checks = myPreferences.getInt("video_check_follower", 0);

                                        Gson listSerializer = new Gson();
                                        // The list goes into the intent twice: as a Gson JSON
                                        // string under video and as an ArrayList under arraylist.
                                        String simpleListSerialized = listSerializer.toJson(dataVideo);
                                        intent.putExtra("video", simpleListSerialized);
                                        intent.putExtra("arraylist", new ArrayList(dataVideo));
                                        // position and VideoID are passed as the string 1 for
                                        // every video tap, whichever tile was tapped.
                                        intent.putExtra("position", "1");
                                        intent.putExtra("VideoID", "1");
                                        intent.putExtra("countcheck", checks);
                                        context.startActivity(intent);
                                    }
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
                    // Non-video items open the post screen with only the item's ID, under post_id.
                    Intent intent = new Intent(context, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", photosItems.get(position).getID());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photosItems.size();
    }
}
