/*
 * Binds the same grid row as the timeline connection grid: a display name and a blurred,
 * contrast-filtered profile photo, where a tap on the photo opens MyTimelineActivityNative for
 * that user. It also reads each item's connection-list status before setting the row container's
 * visibility. Each time a row is inflated, a SharedPrefrences built from the adapter's context is
 * stored in a static field, so that reference is shared by every instance of this adapter.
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
import com.brimelio.english.Session.SharedPrefrences;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

public class ConnectionGridViewAdapter extends RecyclerView.Adapter<ConnectionGridViewAdapter.ViewHolder> {
    public Context context;
    public List<TimelineConnectionDetails> reviewItemList;
    /**
     * Static, so every adapter instance and every inflated row overwrite the same reference. It
     * stays null until the first onCreateViewHolder call.
     */
    public static SharedPrefrences preferences;

    public ConnectionGridViewAdapter(Context context, List<TimelineConnectionDetails> recipes) {
        this.context = context;
        this.reviewItemList = recipes;

    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    @Override
    public ConnectionGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_following_grid_view, parent, false);
        // Built from the constructor's context, not the parent view's, and it replaces the static
        // instance on every inflation.
        preferences = new SharedPrefrences(context);
        return new ConnectionGridViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConnectionGridViewAdapter.ViewHolder holder, final int position) {
        // The comparisons ignore case. All four branches ("only_you", "everyone",
        // "your_connections" and any other value) set the container VISIBLE. A null status skips
        // the block, so the row keeps whatever visibility the recycled view already had.
        if(reviewItemList.get(position).getConnection_list_status() != null){
            if (reviewItemList.get(position).getConnection_list_status().equalsIgnoreCase("only_you")) {
                holder.ViewAll_connection_item_ll.setVisibility(View.VISIBLE);
            } else if (reviewItemList.get(position).getConnection_list_status().equalsIgnoreCase("everyone")) {
                holder.ViewAll_connection_item_ll.setVisibility(View.VISIBLE);
            } else if (reviewItemList.get(position).getConnection_list_status().equalsIgnoreCase("your_connections")) {
                holder.ViewAll_connection_item_ll.setVisibility(View.VISIBLE);
            } else {
                holder.ViewAll_connection_item_ll.setVisibility(View.VISIBLE);
            }
        }

        holder.img_title_txt.setText(reviewItemList.get(position).getDisplay_name());
        try{
            // This is the same Glide request as the timeline grid: 250x250, blur and then contrast
            // options, the transformed resource cached on disk, the memory cache skipped, and the
            // placeholder shown until the image loads.
            Glide.with(context).load(reviewItemList.get(position).getProfile_photo()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8))).apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.0f))).override(250, 250).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).placeholder(R.drawable.ef_image_placeholder).into(holder.img_view);
            // The tap target here is the image, not the row container. The listener is attached
            // inside the same try block, after the load, and uses the bind-time position to choose
            // the user id sent as the "userID" extra.
            holder.img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyTimelineActivityNative.class);
                    intent.putExtra("userID", reviewItemList.get(position).getWp_user_id());
                    context.startActivity(intent);
                }
            });
        } catch(Exception ex){

        }
    }


    /**
     * Caches the row's container, title and image views once per inflation, for reuse on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView img_title_txt;
        public ImageView img_view;
        public RelativeLayout ViewAll_connection_item_ll;

        public ViewHolder(View view) {
            super(view);
            ViewAll_connection_item_ll = (RelativeLayout) view.findViewById(R.id.ViewAll_connection_item_ll);
            img_title_txt = (TextView) view.findViewById(R.id.img_title_txt);
            img_view = (ImageView) view.findViewById(R.id.img_view);
        }
    }


}
