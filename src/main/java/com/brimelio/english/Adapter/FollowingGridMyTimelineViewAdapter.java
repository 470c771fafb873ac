/*
 * Shows the users followed on a timeline as grid tiles, each showing a display name over a
 * transformed 250 by 250 profile thumbnail. Tapping a tile opens that user's timeline by their
 * wp_user_id.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelio.english.Model.timelinenativeModel.TimelineFollowingDetails;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class FollowingGridMyTimelineViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TimelineFollowingDetails> reviewItemList;

    /**
     * Keeps the caller's list object itself, and its size is the item count.
     */
    public FollowingGridMyTimelineViewAdapter(Context context, List<TimelineFollowingDetails> reviewItemList) {

        this.context = context;
        this.reviewItemList = reviewItemList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_following_grid_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        onBindViewHolder((ViewHolder)holder, position);
    }

    public  void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener captures the position given at bind time and looks up the id only when the
        // tile is tapped.
        holder.ViewAll_connection_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyTimelineActivityNative.class);
                intent.putExtra("userID", reviewItemList.get(position).getWp_user_id());
                context.startActivity(intent);

            }
        });

        holder.img_title_txt.setText(reviewItemList.get(position).getDisplay_name());
        // Any exception thrown while building or starting the Glide request is swallowed, so
        // binding still finishes with the title set and the image view left untouched.
        try {
            // Two bitmap transformation options are applied to the request in this order: a blur
            // with radius 20 and sampling 8, then a contrast filter with contrast 1. The image is
            // resized to 250 by 250 pixels and shows the placeholder until it loads. The RESOURCE
            // disk strategy caches the decoded, transformed result, and skipMemoryCache means each
            // rebind reloads it from disk instead of from memory.
            Glide.with(context)
                    .load(reviewItemList.get(position).getProfile_photo())
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(20, 8)))
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1f)))
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ef_image_placeholder)
                    .into(holder.img_view);
        }
        catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView img_title_txt;
        public ImageView img_view;
        public RelativeLayout ViewAll_connection_item_ll;

        public ViewHolder(View view) {
            super(view);
            img_title_txt = (TextView) view.findViewById(R.id.img_title_txt);
            img_view = (ImageView) view.findViewById(R.id.img_view);
            ViewAll_connection_item_ll=(RelativeLayout)view.findViewById(R.id.ViewAll_connection_item_ll);

        }
    }
}
