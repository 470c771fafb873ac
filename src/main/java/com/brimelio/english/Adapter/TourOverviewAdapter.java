/*
 * Shows one row per tour overview entry, each with a title and a horizontal image strip backed by
 * its own TourOverviewImageAdapter. addAll swaps in a new list and refreshes the rows. Each bind
 * builds a fresh layout manager and image adapter for the row, hides the previous and next arrows
 * when the entry has fewer than two images, and wires the arrows to scroll the strip by one
 * position. The context passed in must be a BaseActivity, because the constructor casts it.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.TourDetailRes;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

public class TourOverviewAdapter extends RecyclerView.Adapter<TourOverviewAdapter.Mholder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until addAll is called.
     */
    public ArrayList<TourDetailRes.Overview> overviewList=new ArrayList<>();
    public BaseActivity baseActivity;
    /**
     * Reassigned on every bind, as is linearLayoutManager below, so both refer only to the last
     * row bound; each row's strip holds its own adapter and manager.
     */
    public TourOverviewImageAdapter tourOverviewImageAdapter;
    public LinearLayoutManager linearLayoutManager;

    public TourOverviewAdapter(Context context) {
        this.mContext = context;
        // Throws ClassCastException if the context is not a BaseActivity.
        this.baseActivity=((BaseActivity)this.mContext);
    }

    private void removeItem(int position) {
        overviewList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears the list currently held and then keeps overList by reference, not as a copy. If the
     * caller passes the same list object already held, the clear empties it first and the adapter
     * ends up showing nothing.
     */
    public void addAll(ArrayList<TourDetailRes.Overview> overList){
        overviewList.clear();
        this.overviewList=overList;
        notifyDataSetChanged();
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_overview, parent, false);
        return new Mholder(view);
    }

    @Override
    public void onBindViewHolder(final Mholder holder, final int position) {
        final TourDetailRes.Overview overview = overviewList.get(position);
        holder.tvoverviewTitle.setText(overview.getName());
        // A new manager is needed for each row because a LayoutManager can be attached to only one
        // RecyclerView.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.rv_overviewImage.setLayoutManager(linearLayoutManager);
        tourOverviewImageAdapter = new TourOverviewImageAdapter(mContext,overview.getImg());
        holder.rv_overviewImage.setAdapter(tourOverviewImageAdapter);

        // With zero or one image there is nothing to scroll to, so both arrows are hidden.
        // Visibility is set in both branches because a recycled holder may carry the state of an
        // earlier row.
        if (overview.getImg().size()<2){
            holder.imgPrevious.setVisibility(View.GONE);
            holder.imgNext.setVisibility(View.GONE);
        }else {
            holder.imgPrevious.setVisibility(View.VISIBLE);
            holder.imgNext.setVisibility(View.VISIBLE);
        }

        holder.imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is read from this row's RecyclerView at click time, not from the
                // field, because by then the field may point to another row's manager.
                int firstVisibleItemPosition = ((LinearLayoutManager) holder.rv_overviewImage.getLayoutManager()).findFirstVisibleItemPosition();
                // When the first image is already at the start (position 0), the click does
                // nothing.
                if (firstVisibleItemPosition > 0) {
                    holder.rv_overviewImage.getLayoutManager().scrollToPosition(firstVisibleItemPosition - 1);
                }
            }
        });

        holder.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard uses the first visible position against the last index. For example,
                // with 4 images and image 1 first on screen, 1 < 3 holds, so the strip scrolls to
                // the last visible position plus one.
                int lastVisibleItemPosition = ((LinearLayoutManager) holder.rv_overviewImage.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastVisibleItemPosition < holder.rv_overviewImage.getAdapter().getItemCount() - 1) {
                    holder.rv_overviewImage.getLayoutManager().scrollToPosition(((LinearLayoutManager) holder.rv_overviewImage.getLayoutManager()).findLastVisibleItemPosition() + 1);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return overviewList.size();
    }

    /**
     * Looks up the row's views once per inflated row so that later binds reuse them.
     */
    public class Mholder extends RecyclerView.ViewHolder {
        private RecyclerView rv_overviewImage;
        private ImageView imgNext,imgPrevious;
        private TextView tvoverviewTitle;
        public Mholder(View itemView) {
            super(itemView);
            imgNext=(ImageView)itemView.findViewById(R.id.imgNext);
            imgPrevious=(ImageView)itemView.findViewById(R.id.imgPrevious);
            tvoverviewTitle=(TextView)itemView.findViewById(R.id.tvoverviewTitle);
            rv_overviewImage=(RecyclerView)itemView.findViewById(R.id.rv_overviewImage);
        }
    }

}
