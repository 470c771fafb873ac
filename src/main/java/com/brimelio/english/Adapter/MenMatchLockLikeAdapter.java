/*
 * Shows profile items as blurred photos with their display names and reports taps to a registered
 * ClickListener. Each bind reads a JSON copy of the list item and draws a blue border when the
 * copy's select flag is set, or a white background otherwise. Taps on the row come through the
 * view holder with the live adapter position, while taps on the photo or the name report the
 * position captured at bind time. setOnItemClickListener must be called before the first tap,
 * since every handler calls the listener directly.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimelio.english.Model.LookLike.DataMenItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import com.google.gson.Gson;

public class MenMatchLockLikeAdapter extends RecyclerView.Adapter<MenMatchLockLikeAdapter.MyViewHolder> {
    public ArrayList<DataMenItem> mMenListItems;
    public Context context;
    public List<DataMenItem> mRecyclerMenViewItems;
    public BaseActivity baseActivity;
    public ClickListener clickListener;

    public MenMatchLockLikeAdapter(Context context, List<DataMenItem> mItems) {
        this.context = context;
        this.mRecyclerMenViewItems = mItems;
        // The context must be a BaseActivity, or this cast throws ClassCastException when the
        // adapter is built.
        baseActivity = (BaseActivity) context;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView img_title;
        private ImageView img_view;
        private LinearLayout imgBackLL;

        public MyViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            img_view = (ImageView) view.findViewById(R.id.img_view);
            img_title = (TextView) view.findViewById(R.id.img_title);
            imgBackLL = (LinearLayout) view.findViewById(R.id.imgBackLL);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current position, which is
            // RecyclerView.NO_POSITION (-1) while a layout update is pending.
            clickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);

            // Returning false reports the long press as not consumed.
            return false;
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.women_match_layout_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        // works on a copy of the list item made through its JSON form
        DataMenItem data = (DataMenItem) (new Gson().fromJson(new Gson().toJson(mRecyclerMenViewItems.get(position)), DataMenItem.class));
        try {
            // Photos are blurred with radius 20 and sampling 8 and decoded at 500 by 500 pixels.
            // Only the decoded result is kept in the disk cache, and the memory cache is skipped,
            // so each rebind reads it back from disk.
            Glide.with(context).load(data.getPhoto())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 8)))
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation(1f)))
                    .override(500, 500)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ef_image_placeholder)
                    .into(holder.img_view);
        } catch (Exception e) {

        }

        holder.img_title.setText(data.getDisplay_name());


        // Uses the position captured at bind time, so a row that moves without a rebind reports
        // its old index.
        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position, view);
            }
        });

        holder.img_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position, view);
            }
        });
        // The flag comes from the copy as it was at bind time, so a changed selection shows only
        // after the row is bound again.
        if (data.isSelect()) {
            holder.imgBackLL.setBackgroundResource(R.drawable.bg_blue_border_match);
        } else {
            holder.imgBackLL.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * Returns the live list item, not the copy used for binding, so changes made to it stay in the
     * list.
     */
    public DataMenItem getItem(int i) {
        return mRecyclerMenViewItems.get(i);
    }

    @Override
    public int getItemCount() {
        return mRecyclerMenViewItems.size();
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);

    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
