/*
 * Shows a list of profile photos, each loaded through Glide with blur and contrast transforms,
 * along with its display name. A blue border marks items whose isSelect flag is set. Taps on the
 * image, the title or the whole row, and long presses on the row, are reported to a ClickListener
 * with the row position. The host must register that listener with setOnItemClickListener before
 * any click, or the call throws. Selection lives in the items themselves, so the host flips
 * isSelect and rebinds to move the border.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelio.english.Model.LookLike.DataWomenItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;

public class WomenMatchLockLikeAdapter extends RecyclerView.Adapter<WomenMatchLockLikeAdapter.MyViewHolder> {


    public ArrayList<DataWomenItem> mWomentLookList;
    public Context context;
    private List<DataWomenItem> mRecyclerWomenViewItems;
    public BaseActivity baseActivity;
    public ClickListener clickListener;
    /**
     * The constructor casts the context, so it must be a BaseActivity. The item list is kept by
     * reference, so changes the caller makes appear after a notify call.
     */
    public WomenMatchLockLikeAdapter(Context context, List<DataWomenItem> mRecyclerWomenViewItems) {
        this.context = context;
        this.mRecyclerWomenViewItems = mRecyclerWomenViewItems;
        baseActivity = (BaseActivity) context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.women_match_layout_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each item is round-tripped through Gson JSON into a new DataWomenItem. Binding therefore
        // reads a separate copy, and anything set on data here never reaches the list.
        Gson converter = new Gson();
        String placedOrderJson = converter.toJson(mRecyclerWomenViewItems.get(position));

        DataWomenItem data = (DataWomenItem) converter.fromJson(placedOrderJson, DataWomenItem.class);
        try {

            // Each photo is resized to 500 by 500 and cached on disk in both original and
            // transformed forms by DiskCacheStrategy.ALL. The memory cache is skipped. The
            // placeholder shows while the photo loads.
            Glide.with(context).
                    load(data.getPhoto())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8)))
                    .apply(RequestOptions.bitmapTransform(new ContrastFilterTransformation(1.0F)))
                    .override(500, 500)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ef_image_placeholder)
                    .into(holder.img_view);
        } catch (Exception ex) {

        }


        holder.img_title.setText(data.getDisplay_name());

        // The image and title report the position captured at bind time. The row's own onClick
        // reads getAdapterPosition at click time instead. Both go to the same onItemClick.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position, v);

            }
        });

        holder.img_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onItemClick(position, v);

            }
        });

        // The background is set in both branches because recycled holders keep the previous row's
        // border.
        if (data.isSelect()) {
            holder.imgBackLL.setBackgroundResource(R.drawable.bg_blue_border_match);
        } else {
            holder.imgBackLL.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }


    @Override
    public int getItemCount() {
        // The count reads the list given to the constructor, so items added to it appear only
        // after the caller notifies the adapter.
        return mRecyclerWomenViewItems.size();
    }

    /**
     * Must be called before the first click or long press, because every handler calls
     * clickListener without a null check.
     */
    public void setOnItemClickListener(ClickListener clickListener) {

        this.clickListener = clickListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView img_view;
        private TextView img_title;
        private LinearLayout imgBackLL;

        public MyViewHolder(View itemView) {
            super(itemView);


            // The row handles its own clicks and long clicks. Taps on img_view and img_title are
            // consumed by the listeners set in onBindViewHolder and do not reach this one.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            img_view = itemView.findViewById(R.id.img_view);
            img_title = itemView.findViewById(R.id.img_title);
            imgBackLL = itemView.findViewById(R.id.imgBackLL);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the adapter is mid-update, and
            // that value is passed on unchanged.
            clickListener.onItemClick(this.getAdapterPosition(), v);


        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(this.getAdapterPosition(), v);
            // Returning false reports the long press as not consumed, so Android may still deliver
            // a click on release.
            return false;
        }
    }

    public interface ClickListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View v);
    }

}
