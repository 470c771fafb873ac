/*
 * Shows a list of connections as rows with a photo, name, region and mutual-friend count, plus a
 * status button per row when isCurrentUser is true. The hosting Context must implement
 * RecyclerViewClick because the constructor casts it. A tap on the status button reports the row's
 * position and user id to that host, then removes the row from the shared list. A tap on the photo
 * or the name opens MyTimelineActivityNative for that row's user. addAll replaces the list's
 * contents in place, so the list passed to the constructor is the one that changes.
 */
package com.brimelio.english;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.ConnectionList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConnectionLIstAdapter extends RecyclerView.Adapter<ConnectionLIstAdapter.ViewHolder> {

    public List<ConnectionList> connectionLists;
    public Context context;
    public RecyclerViewClick click;
    /**
     * When false, the status button is hidden and a tap on it does nothing; when true, the button
     * shows and a tap removes the row.
     */
    public boolean isCurrentUser;

    public ConnectionLIstAdapter(Context context, List<ConnectionList> connectionLists, boolean isCurrentUser) {
        this.context = context;
        this.connectionLists = connectionLists;
        // A Context that does not implement RecyclerViewClick makes construction throw
        // ClassCastException.
        this.click = ((RecyclerViewClick) context);
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public int getItemViewType(int position) {
        // position % 1 is 0 for every position, so each row reports view type 0 and all rows share
        // the one layout inflated in onCreateViewHolder.
        switch (position % 1) {
            case 0:
                return 0;
        }
        return 0;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_connection_list, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        final ConnectionList myListData = connectionLists.get(position);
        // An exception while binding is printed and the rest of the row is skipped, leaving fields
        // as a recycled view last had them.
        try {
            viewHolder.tvUserName.setText(myListData.getName());
            viewHolder.tvLocation.setText(myListData.getRegion());
            viewHolder.tvMutualFriends.setText("mutual friends: " + myListData.getMutual_friends());
            // Picasso loads the photo asynchronously into the circular view; the null callback
            // means load success or failure is not handled here.
            Picasso.get().load(myListData.getPhoto()).into(viewHolder.ivUserImage, null);
            viewHolder.ivUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyTimelineActivityNative.class);
                    // The timeline gets the row's getWp_user_ID value, while the status button
                    // reports getUserid, a different field.
                    intent.putExtra("userID", myListData.getWp_user_ID());
                    context.startActivity(intent);
                }
            });

            viewHolder.tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyTimelineActivityNative.class);
                    intent.putExtra("userID", myListData.getWp_user_ID());
                    context.startActivity(intent);
                }
            });

            if (!isCurrentUser) {
                viewHolder.btn_status.setVisibility(View.GONE);
            } else {
                viewHolder.btn_status.setVisibility(View.VISIBLE);
            }

            // Sellers always get "Follow", whatever their status. For other roles the status is
            // matched ignoring case, and only "Cancel Request" and "connect" are trimmed first. A
            // null status or one matching no branch keeps the text and background from the view's
            // previous bind.
            if ("Seller".equalsIgnoreCase(myListData.getRole_type())) {
                viewHolder.btn_status.setText("Follow");
                viewHolder.btn_status.setBackgroundResource(R.drawable.blue_button);
            } else if (myListData.getStatus() != null) {

                // Statuses "Connected", "Cancel Request" and "Follow" show lowercase "unconnect",
                // while "Following", "connection request sent", "blocked" and "unconnect" show
                // "Unconnect"; all of these use the grey background, and only a "connect" status
                // gets the green "Connect" button.
                if (myListData.getStatus().equalsIgnoreCase("Connected")) {
                    viewHolder.btn_status.setText("unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().trim().equalsIgnoreCase("Cancel Request")) {
                    viewHolder.btn_status.setText("unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().equalsIgnoreCase("Follow")) {
                    viewHolder.btn_status.setText("unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().equalsIgnoreCase("Following")) {
                    viewHolder.btn_status.setText("Unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().trim().equalsIgnoreCase("connect")) {
                    viewHolder.btn_status.setText("Connect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_connect_green_btn);
                } else if (myListData.getStatus().equalsIgnoreCase("connection request sent")) {
                    viewHolder.btn_status.setText("Unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().equalsIgnoreCase("blocked")) {
                    viewHolder.btn_status.setText("Unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                } else if (myListData.getStatus().equalsIgnoreCase("unconnect")) {
                    viewHolder.btn_status.setText("Unconnect");
                    viewHolder.btn_status.setBackgroundResource(R.drawable.btn_unconnect_grey);
                }
            }

            viewHolder.btn_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if (isCurrentUser) {
                            // The holder's current position is read at tap time, not the bound
                            // position, because notifyItemRemoved shifts later rows without
                            // rebinding them. For example, with rows A, B and C, removing A moves
                            // C from 2 to 1, and a tap on C must then remove index 1. NO_POSITION
                            // means the row is already being removed or laid out, so the tap is
                            // dropped.
                            int pos = viewHolder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            // The host is told before the removal, so pos still indexes the tapped
                            // item in connectionLists while the callback runs.
                            click.recyclerViewClick(pos, myListData.getUserid());
                            connectionLists.remove(pos);
                            notifyItemRemoved(pos);
                        }

                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the live list, which shrinks as status-button taps remove rows.
        return connectionLists.size();
    }


    /**
     * Looks up each row's views once, when the row is inflated, so every bind reuses them; the ids
     * must exist in row_item_connection_list with matching widget types or the casts throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserImage;
        public Button btn_status;
        public TextView tvUserName;
        public TextView tvLocation;
        public TextView tvMutualFriends;
        public ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivUserImage = (CircleImageView) itemView.findViewById(R.id.iv_user_image);
            this.tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            this.tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            this.tvMutualFriends = (TextView) itemView.findViewById(R.id.tv_mutual_friends);
            this.btn_status = (Button) itemView.findViewById(R.id.btn_status);
            this.rootLayout = (ConstraintLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Receives the adapter position and getUserid of the row whose status button was tapped, just
     * before that row leaves the list.
     */
    public interface RecyclerViewClick {
        void recyclerViewClick(int position, String userId);
    }


    /**
     * Replaces the list's contents rather than the list object, so the caller's list and this
     * adapter stay the same instance; passing that same list clears it and adds nothing back.
     * notifyDataSetChanged then rebinds every row.
     */
    public void addAll(List<ConnectionList> connectionLists1) {
        if (connectionLists.size() > 0)
            connectionLists.clear();
        connectionLists.addAll(connectionLists1);
        notifyDataSetChanged();
    }

}
