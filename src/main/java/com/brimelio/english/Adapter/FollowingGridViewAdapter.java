/*
 * Shows each followed account as a grid cell with its display name and a blurred copy of its
 * profile photo. The RecyclerView calls onCreateViewHolder to inflate a cell and look up its two
 * views once, then onBindViewHolder for each position to fill them from the list given to the
 * constructor. The list is held by reference, so the cell count follows whatever that list holds
 * when getItemCount is read.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimelio.english.Model.timelinenativeModel.TimelineFollowingDetails;
import com.brimelio.english.R;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

public class FollowingGridViewAdapter extends RecyclerView.Adapter<FollowingGridViewAdapter.ViewHolder> {

    public Context context;
    public List<TimelineFollowingDetails> reviewItemList;

    public FollowingGridViewAdapter(Context context, List<TimelineFollowingDetails> reviewItemList) {

        this.context = context;
        this.reviewItemList = reviewItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_following_grid_view, parent, false);
        ViewHolder mo = new ViewHolder(view);


        return mo;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The name is set before the image request, so it still shows if building the request
        // throws.
        holder.img_title_txt.setText(reviewItemList.get(position).getDisplay_name());

        try {
            // Glide loads the profile photo URL at 250 by 250 pixels through blur and contrast
            // bitmap transformations.
            RequestBuilder<Drawable> adBuilder = Glide.with(context)
                    .load(reviewItemList.get(position).getProfile_photo())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8)))
                    .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.0f)))
                    .override(250, 250);
            // Only the transformed result is cached, on disk and never in memory, and the
            // placeholder shows until the load finishes.
            adBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).placeholder(R.drawable.ef_image_placeholder).into(holder.img_view);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView img_title_txt;
        public ImageView img_view;

        /**
         * Finds both views once per inflated cell, so binding does no lookups.
         */
        public ViewHolder(View view) {
            super(view);
            img_title_txt = (TextView) view.findViewById(R.id.img_title_txt);
            img_view = (ImageView) view.findViewById(R.id.img_view);
        }
    }


}
