/*
 * Lists nearby users with name, hometown, mutual-friend count and photo, plus one action button.
 * The button's label and background come from the user's role and status. A tap on the button maps
 * the current label to one RecyclerViewClick method, passes the user id, and removes the row
 * straight away without waiting for a result. The hosting Context must implement
 * RecyclerViewClick, because the constructor casts it. addAll replaces the whole contents of the
 * list held by reference and refreshes every row.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.NearConnectionHobbyResponseResult;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.squareup.picasso.Picasso;

public class NearConnectionLIstAdapter extends RecyclerView.Adapter<NearConnectionLIstAdapter.ViewHolder> {
    /**
     * Held by reference, so addAll and button taps change the caller's list too.
     */
    public List<NearConnectionHobbyResponseResult> connectionLists;
    public Context context;
    public RecyclerViewClick click;

    /**
     * Each method receives the row's user id and a status string; the click handler decides which
     * one is called.
     */
    public interface RecyclerViewClick {
        void statusInvitetoConnect(String id, String status);

        void statusRemoveInvitation(String id, String status);

        void statusDisconnectFromFriend(String id, String status);

        void statusDisconnect(String id, String status);

        void statusFollow(String id, String status);

        void statusUnfollow(String id, String status);
    }

    public NearConnectionLIstAdapter(Context context, List<NearConnectionHobbyResponseResult> connectionLists) {
        this.context = context;
        this.connectionLists = connectionLists;
        // Throws ClassCastException at construction if the context does not implement
        // RecyclerViewClick.
        click = (RecyclerViewClick) context;
    }

    /**
     * An empty list argument leaves the adapter empty. Otherwise the old rows are dropped and the
     * new ones appended in order.
     */
    public void addAll(List<NearConnectionHobbyResponseResult> list) {
        if (this.connectionLists.size() > 0) {
            this.connectionLists.clear();
        }
        this.connectionLists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_near_connection_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final NearConnectionHobbyResponseResult myListData = connectionLists.get(position);
        holder.tvUserName.setText(myListData.getDisplayname());

        // An empty hometown hides the text but keeps its space in the layout.
        if (!myListData.getHometown().equalsIgnoreCase("")) {
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(myListData.getHometown());
        } else {
            holder.tvLocation.setVisibility(View.INVISIBLE);
        }


        // For example, a count of 3 shows "mutual friends: 3".
        holder.tvMutualFriends.setText("mutual friends: " + myListData.getMutualcount());
        Picasso.get().load(myListData.getPhoto()).into(holder.ivUserImage);

        // Sellers can only be followed. Everyone else gets Connect for "CONNECT" and Unconnect for
        // any other listed status. Status matching ignores case. A seller status outside these cases
        // clears the label and background. Any other status outside them leaves the label and
        // background from whatever row this holder showed before.
        if (myListData.getUser_role().equalsIgnoreCase("Seller")) {
            // Upper-casing the status lets "following" and "Following" both match "FOLLOWING".
            switch (myListData.getStatus().toUpperCase()) {
                case "FOLLOWING":
                    holder.tv_connect.setText("Following");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "FOLLOW":
                    holder.tv_connect.setText("Follow");
                    holder.ll_connect.setBackgroundResource(R.drawable.blue_button);
                    break;

                default:
                    holder.tv_connect.setText("");
                    holder.ll_connect.setBackgroundResource(0);
                    break;

            }
        } else {
            switch (myListData.getStatus().toUpperCase()) {
                case "CONNECT":
                    holder.tv_connect.setText("Connect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_green_btn);
                    break;
                case "CANCEL REQUEST":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "CONNECTION REQUEST SENT":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "CONNECTED":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "BLOCKED":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "FOLLOW":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "FOLLOWING":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

                case "UNCONNECT":
                    holder.tv_connect.setText("Unconnect");
                    holder.ll_connect.setBackgroundResource(R.drawable.btn_connect_purple);
                    break;

            }
        }

        // Decisions are made on the label shown, not on the model's status. For example, a row
        // bound as "CANCEL REQUEST" shows "Unconnect" and takes the UNCONNECT branch.
        holder.ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position goes stale once earlier rows are removed
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The label is compared ignoring case, so "Connect" matches. Its upper-cased form
                // is passed as the status, for example "CONNECT".
                if (holder.tv_connect.getText().toString().equalsIgnoreCase("CONNECT")) {
                    click.statusInvitetoConnect(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    // Removing only this row keeps the other rows' listeners valid, because each
                    // one looks up its own adapter position at tap time.
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("CONNECTED")) {
                    click.statusDisconnectFromFriend(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("UNCONNECT")) {
                    click.statusDisconnect(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("BLOCKED")) {
                    click.statusDisconnect(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("CONNECTION REQUEST SENT")) {
                    click.statusRemoveInvitation(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("CANCEL REQUEST")) {
                    click.statusDisconnect(myListData.getUserid(), holder.tv_connect.getText().toString().toUpperCase());
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("FOLLOW")) {
                    // Follow and unfollow pass the fixed strings "1" and "0" instead of the label.
                    click.statusFollow(myListData.getUserid(), "1");
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                } else if (holder.tv_connect.getText().toString().equalsIgnoreCase("FOLLOWING")) {
                    click.statusUnfollow(myListData.getUserid(), "0");
                    connectionLists.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return connectionLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. The adapter-side work lives in the
     * listener set in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserImage;
        public TextView tvUserName, tvLocation, tvMutualFriends, tv_connect;
        public ConstraintLayout rootLayout;
        public LinearLayout ll_connect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.iv_user_image);
            tvUserName = itemView.findViewById(R.id.tv_username);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvMutualFriends = itemView.findViewById(R.id.tv_mutual_friends);
            tv_connect = itemView.findViewById(R.id.tv_connect);
            rootLayout = itemView.findViewById(R.id.relativeLayout);
            ll_connect = itemView.findViewById(R.id.ll_connect);
        }
    }
}
