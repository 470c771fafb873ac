/*
 * Shows a list of image URLs loaded with Picasso, one per row, and each row carries its own
 * previous and next arrows. When a row is bound with a non-null, non-empty URL, the arrows become
 * visible and the image loads. Each arrow then steps a per-row index and reloads the neighbouring
 * URL into the same ImageView. A null or empty URL hides both arrows instead. imageList must be
 * set before the adapter is attached, because getItemCount reads it directly.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.List;

import com.squareup.picasso.Picasso;

public class TourOverviewImageAdapter extends RecyclerView.Adapter<TourOverviewImageAdapter.Mholder> {

    private Context mContext;
    public List<String> imageList;
    public BaseActivity baseActivity;
    public int pos;

    /**
     * Leaves imageList unset, so it must be assigned before the adapter is used; the two-argument
     * constructor below sets it.
     */
    public TourOverviewImageAdapter(Context context) {
        this.mContext=context;
        this.baseActivity= ((BaseActivity)this.mContext);
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_overview_img, parent, false);
        return new Mholder(view);
    }

    @Override
    public void onBindViewHolder(final Mholder holder, int position) {
        if (imageList.get(position)!=null && !imageList.get(position).equals("")){
        // pos records the most recently bound position; each row's arrows step from their own
        // index.
        pos=position;
        // A one-element array lets the anonymous listeners change the index, since captured locals
        // must be effectively final. Every bind makes a new array, so rebinding resets the row to
        // its own position.
        final int[] cur = {position};
        holder.imgPrevious.setVisibility(View.VISIBLE);
        holder.imgNext.setVisibility(View.VISIBLE);
        Picasso.get().load(imageList.get(position)).into(holder.iv_overview_img);

        holder.imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At index 0 there is no earlier image, so the click does nothing.
                if (cur[0] > 0) {
                    // A null or empty neighbour is not loaded, but the index still moves, so the
                    // next click goes past it. With [a, "", c] at index 2, one click loads nothing
                    // and sets the index to 1; a second click loads a and sets it to 0.
                    if (imageList.get(cur[0] - 1) != null && !imageList.get(cur[0] - 1).equals("")) {
                        Picasso.get().load(imageList.get(cur[0] - 1)).into(holder.iv_overview_img);
                    }
                    cur[0]--;
                }

            }
        });

        holder.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three images and the row's index at 2, the guard fails and nothing changes.
                if (cur[0] < imageList.size()-1) {
                    if (imageList.get(cur[0] + 1) != null && !imageList.get(cur[0] + 1).equals("")) {
                        Picasso.get().load(imageList.get(cur[0] + 1)).into(holder.iv_overview_img);
                    }
                    cur[0]++;
                }

            }
        });}else{
            // Only the arrows change here; no load is started for this position.
            holder.imgPrevious.setVisibility(View.GONE);
            holder.imgNext.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class Mholder extends RecyclerView.ViewHolder {
        private ImageView iv_overview_img,imgNext,imgPrevious;
        public Mholder(View itemView) {
            super(itemView);
            iv_overview_img=(ImageView)itemView.findViewById(R.id.iv_overview_img);
            imgNext=(ImageView)itemView.findViewById(R.id.imgNext);
            imgPrevious=(ImageView)itemView.findViewById(R.id.imgPrevious);
        }
    }

    /**
     * Keeps img_list by reference, so later changes to it appear after a notify.
     */
    public TourOverviewImageAdapter(Context context,List<String> img_list) {
        this.mContext=context;
        this.imageList=img_list;
        this.baseActivity= ((BaseActivity)this.mContext);
    }

}
