/*
 * Shows a RecyclerView of users who liked something, with each row giving a display name and a
 * round avatar loaded by Picasso. Tapping the name or the avatar passes the user's wp_user_id to
 * the listener's profileClick. The listener is set through addListner, and getData hands back the
 * backing list itself.
 */
package com.brimelio.english.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.LikesListing;
import com.brimelio.english.Model.LikesListItem;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class LikesListAdapter extends RecyclerView.Adapter<LikesListAdapter.ViewHolder> {

    /**
     * Holds the caller's list object, not a copy.
     */
    public List<LikesListItem> reviewItemList;
    public LikesListListner listener;
    public Context context;

    public LikesListAdapter(Context context, ArrayList<LikesListItem> reviewItemList) {
        this.context = context;
        this.reviewItemList = reviewItemList;

    }

    /**
     * Callbacks for the screen that hosts the list.
     */
    public interface LikesListListner {
        void onClick(LikesListItem likesListItem);

        void profileClick(String userId);
    }

    @NonNull
    @Override
    public LikesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.like_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull LikesListAdapter.ViewHolder holder, final int position) {
        final LikesListItem chat = reviewItemList.get(position);

        holder.tvName.setText(reviewItemList.get(position).getDisplay_name());


        // Picasso loads the avatar into the round image view, with no placeholder.
        Picasso.get()
                .load(reviewItemList.get(position).getAvatar())
                .into(holder.imgView, null);

        // The name and the avatar both route to profileClick, so addListner must be called before
        // either is tapped.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());
            }
        });

        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.profileClick(chat.getWp_user_id());
            }
        });
    }

    /**
     * Takes a LikesListing, which this assignment requires to be a LikesListListner.
     */
    public void addListner(LikesListing reviewsListing) {
        listener = reviewsListing;
    }

    public List<LikesListItem> getData() {
        return reviewItemList;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return reviewItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public CircleImageView imgView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_username);
            imgView = itemView.findViewById(R.id.imgView);

            // Taps elsewhere on the row run this listener, which does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
