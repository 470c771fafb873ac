/*
 * Shows one row for each DataListPotentialView, with its location, a line built from its L1 value,
 * and a horizontal strip of its media through PotentialVideoPhotoAdapter. The strip is built only
 * when the media list is non-null and non-empty. Otherwise it is hidden, so a recycled row does
 * not show another entry's media.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.DataListPotentialView;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;
import java.util.List;

public class FindPotentialViewDetailsAdapter extends RecyclerView.Adapter<FindPotentialViewDetailsAdapter.ViewHolder> {

    public Context context;
    public List<DataListPotentialView> photosItems;
    public OnButtonClicklistener listener;

    /**
     * Static, so every instance shares it; each new row holder replaces it with a fresh
     * SharedPrefrences built from the adapter's context.
     */
    public static SharedPrefrences preferences;

    public FindPotentialViewDetailsAdapter(Context context, ArrayList<DataListPotentialView> photosItems) {
        this.context = context;
        this.photosItems = photosItems;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView user_photos_available;
        public TextView tag_view_1,tag_view_2;

        public ViewHolder(View itemView) {
            super(itemView);

            user_photos_available= itemView.findViewById(R.id.user_photos_available);
            tag_view_1= itemView.findViewById(R.id.tag_view_1);
            tag_view_2= itemView.findViewById(R.id.tag_view_2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_potential_details_list, parent, false);
        preferences = new SharedPrefrences(context);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tag_view_1.setText(photosItems.get(position).getLocation());
        // For example, an L1 of 12 reads "12 serveable potential market demands".
        holder.tag_view_2.setText(new StringBuilder("").append(photosItems.get(position).getL1()).append(" serveable potential market demands").toString());
        if (photosItems.get(position).getMedia() != null){
            if (photosItems.get(position).getMedia().size() > 0){
                holder.user_photos_available.setVisibility(View.VISIBLE);
                PotentialVideoPhotoAdapter potentialVideoPhotoAdapter = new PotentialVideoPhotoAdapter(context,photosItems.get(position).getMedia());
                // Each bind creates a new adapter and layout manager for the row's media, so
                // nothing carries over from the item the row showed before.
                LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
                holder.user_photos_available.setLayoutManager(manager);
                holder.user_photos_available.setAdapter(potentialVideoPhotoAdapter);
            }else {
                holder.user_photos_available.setVisibility(View.GONE);
            }
        }else {
            holder.user_photos_available.setVisibility(View.GONE);
        }
    }

    public interface OnButtonClicklistener {
        void itemClickViewProfile(String user_id);
    }

    public void addListener(OnButtonClicklistener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts outer rows only; each media strip counts its own items.
        return photosItems.size();
    }
}
