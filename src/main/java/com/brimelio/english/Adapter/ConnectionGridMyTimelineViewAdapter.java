/*
 * Shows a grid of connections on a timeline: each cell holds a display name and a profile photo
 * loaded by Glide with blur and contrast options. The list given to the constructor is kept by
 * reference and read on every bind, so the owner must notify the adapter after changing it.
 * Tapping a cell's container opens MyTimelineActivityNative with that connection's user id in the
 * extra "userID".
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimelio.english.Model.timelinenativeModel.TimelineConnectionDetails;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

public class ConnectionGridMyTimelineViewAdapter extends RecyclerView.Adapter<ConnectionGridMyTimelineViewAdapter.ViewHolder> {
    public Context context;
    /**
     * Stored as passed, not copied. getItemCount calls size() on it directly, so it must be
     * non-null before the first layout pass.
     */
    public List<TimelineConnectionDetails> reviewItemList;

    public ConnectionGridMyTimelineViewAdapter(Context context, List<TimelineConnectionDetails> recipes) {
        this.context = context;
        this.reviewItemList = recipes;

    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    @Override
    public ConnectionGridMyTimelineViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_following_grid_view, parent, false);
        return new ConnectionGridMyTimelineViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConnectionGridMyTimelineViewAdapter.ViewHolder holder, final int position) {
        holder.ViewAll_connection_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyTimelineActivityNative.class);
                intent.putExtra("userID", reviewItemList.get(position).getWp_user_id());
                context.startActivity(intent);
            }
        });
        holder.img_title_txt.setText(reviewItemList.get(position).getDisplay_name());
        try{

            // The photo is requested at 250x250, with a BlurTransformation(20, 8) and then a
            // ContrastFilterTransformation(1.0f) applied as request options. Only the transformed
            // resource is cached on disk and the memory cache is skipped, so each bind loads again
            // from disk or network. The placeholder shows until the load finishes, and exceptions
            // thrown while building the request are caught here.
            Glide.with(context).load(reviewItemList.get(position).getProfile_photo()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8))).apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.0f))).override(250, 250).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).placeholder(R.drawable.ef_image_placeholder).into(holder.img_view);

        } catch(Exception ex){

        }
    }


    /**
     * Looks up the row's three views once per inflated row so that each bind reuses them. The ids
     * must exist in row_following_grid_view with these widget types, or the casts throw.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView img_title_txt;
        public ImageView img_view;
        public RelativeLayout ViewAll_connection_item_ll;

        public ViewHolder(View view) {
            super(view);
            img_title_txt = (TextView) view.findViewById(R.id.img_title_txt);
            img_view = (ImageView) view.findViewById(R.id.img_view);
            ViewAll_connection_item_ll = (RelativeLayout) view.findViewById(R.id.ViewAll_connection_item_ll);
        }
    }


}
