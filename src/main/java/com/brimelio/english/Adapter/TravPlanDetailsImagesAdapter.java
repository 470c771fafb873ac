/*
 * Shows a list of user images with Picasso, and each row has back, search, left and right buttons.
 * Each button hands the row's position to the ItemClick implementation given to the constructor.
 * The adapter performs no navigation itself; the callback decides what each button does with the
 * position. While an image loads, the row shows the user drawable as a placeholder.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.userimages.UserImageModel;
import com.brimelio.english.R;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TravPlanDetailsImagesAdapter extends RecyclerView.Adapter<TravPlanDetailsImagesAdapter.ViewHolder> {

    public ItemClick itemSelection;
    public Context context;
    public List<UserImageModel> arraylist;

    /**
     * itemSelection must be non-null, because every button click calls it directly.
     */
    public TravPlanDetailsImagesAdapter(Context context, List<UserImageModel> arraylist, ItemClick itemSelection) {
        this.context = context;
        this.arraylist=arraylist;
        this.itemSelection=itemSelection;
    }

    @Override
    public TravPlanDetailsImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_travplandetails, parent, false);
        return new TravPlanDetailsImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TravPlanDetailsImagesAdapter.ViewHolder holder, final int position) {
        // The placeholder is set before into(), since into() starts the request with the options
        // set so far.
        RequestCreator creator = Picasso.get().load(arraylist.get(position).getUrl());
        creator.placeholder(R.drawable.user);
        creator.into(holder.imggg);
        // The position is captured when the row is bound; a callback receives the position from
        // that bind until the row is bound again.
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.backButton(position);
            }
        });

        holder.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.searchButton(position);
            }
        });

        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.leftArrow(position);
            }
        });

        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelection.rightArrow(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imggg,back, search, left, right;

        public ViewHolder(View view) {
            super(view);
            imggg = (ImageView) view.findViewById(R.id.imggg);
            back = (ImageView) view.findViewById(R.id.back);
            search = (ImageView) view.findViewById(R.id.search);
            // The previous and next views in the layout are exposed as left and right.
            left = (ImageView) view.findViewById(R.id.previous);
            right = (ImageView) view.findViewById(R.id.next);
        }
    }

    /**
     * Each method receives the position of the row whose button was tapped.
     */
    public interface ItemClick {
        void backButton(int position);
        void searchButton(int position);
        void leftArrow(int position);
        void rightArrow(int position);
    }
}
