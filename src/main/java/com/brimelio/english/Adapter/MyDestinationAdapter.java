/*
 * Lists liked destinations, binding each item's title, location, banner image, and share, view,
 * follower and comment counts into a row inflated from my_destination_list. The adapter keeps the
 * caller's list and reads it by position on every bind. This adapter has no click handling or
 * network calls of its own.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.DestinationResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import java.util.ArrayList;

public class MyDestinationAdapter extends RecyclerView.Adapter<MyDestinationAdapter.MyViewHolder> {

    public Context context;
    public User userData;
    public ArrayList<DestinationResponse.LikedDestination> destinationResponses;

    /**
     * Holds the given list itself, so later changes to it show after the caller notifies the
     * adapter.
     */
    public MyDestinationAdapter(Context context, ArrayList<DestinationResponse.LikedDestination> destinationResponses, User userData) {
        this.context = context;
        this.destinationResponses = destinationResponses;
        this.userData = userData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_destination_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(destinationResponses.get(position).getPostTitle());
        // The location gets a fixed "Location: " prefix; a null location shows as "Location: null"
        // through string concatenation.
        holder.tvLocation.setText("Location: " + destinationResponses.get(position).getLocation());
        // Picasso loads the banner in the background; if loading fails, the no_image_icon drawable
        // is shown instead.
        Picasso.get().load(destinationResponses.get(position).getImage())
                .error(context.getResources().getDrawable(R.drawable.no_image_icon))
                .into(holder.ivBanner);
        // Only the share value is turned into a string here; the other three counts go to setText
        // as returned.
        holder.tvShareCount.setText(String.valueOf(destinationResponses.get(position).getShare()));
        holder.tvViewCount.setText(destinationResponses.get(position).getViews());
        holder.tvFollowCount.setText(destinationResponses.get(position).getFollowers());
        holder.tvCommentCount.setText(destinationResponses.get(position).getComments());
    }

    @Override
    public int getItemCount() {
        return destinationResponses.size();
    }

    /**
     * Looks up every view once per holder so that binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle,tvLocation,tvShareCount,tvViewCount,tvFollowCount,tvCommentCount;
        public ImageView ivBanner;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            ivBanner = (ImageView) itemView.findViewById(R.id.iv_banner);
            tvShareCount = (TextView) itemView.findViewById(R.id.tv_share_count);
            tvViewCount = (TextView) itemView.findViewById(R.id.tv_view_count);
            tvFollowCount = (TextView) itemView.findViewById(R.id.tv_follow_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        }
    }
}
