/*
 * Shows a list of people as RecyclerView rows, each with name, education level, avatar, a message
 * icon and one status button whose label and color follow the item's connect status.
 * onBindViewHolder fills each row and attaches two click handlers. The message icon passes the
 * person's ID, username and avatar to ConnectedListener.messageList. The status button flips its
 * own label and color and reports the label it had before the tap through statusConnected. The
 * listener is set after construction with addListener and must be in place before any row is
 * tapped, because the handlers call it without a check.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.travelFriendListModel.ListModel;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TravelFriendsListAdapter extends RecyclerView.Adapter<TravelFriendsListAdapter.ViewHolder> {

    public Context context;
    public List<ListModel> arraylist;
    public ConnectedListener listener;
    public ItemSelection itemSelection;
    public ImageView msg;

    /**
     * Receives row actions from the bound rows; statusConnected gets the person's ID as text plus
     * the button label seen before the tap, for example "Follow" when the user has just tapped to
     * follow.
     */
    public interface ConnectedListener {
        void onClick(Result data);

        void statusConnected(String is_connected, String value);

        void messageList(String userId, String username, String avatar);
    }

    public interface ItemSelection {
        void Selection(int position);
    }
    /**
     * Keeps the caller's list by reference, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public TravelFriendsListAdapter(Context context, List<ListModel> arraylist, ItemSelection itemSelection) {
        this.context = context;
        this.arraylist = arraylist;
        this.itemSelection = itemSelection;
    }

    /**
     * Replaces any earlier listener; the row handlers read this field at tap time, so a listener
     * set after binding still receives the events.
     */
    public void addListener(ConnectedListener connectedListener) {
        this.listener = connectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_friend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Every bind rewrites text, avatar, button state and click handlers, because a holder may
        // be reused for another position.
        holder.name.setText(arraylist.get(position).getName());
        holder.education.setText(arraylist.get(position).getEdu_level());
        // Picasso shows the userman drawable until the avatar arrives; the null callback means
        // success or failure of the load is not reported.
        RequestCreator avatar = Picasso.get().load(arraylist.get(position).getAvatar());
        avatar.placeholder(R.drawable.userman);
        avatar.into(holder.userAvatar, null);
        // Status is matched case-insensitively, and getConnect_status() must not be null because
        // equalsIgnoreCase is called on it; "received" and "sent" both show "Request Sent", and a
        // status outside the six values leaves the button as it already was.
        if (arraylist.get(position).getConnect_status().equalsIgnoreCase("unconnected")) {
            holder.connect.setText("Connect");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.greencolor));
        } else if (arraylist.get(position).getConnect_status().equalsIgnoreCase("connected")) {
            holder.connect.setText("Connected");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
        } else if (arraylist.get(position).getConnect_status().equalsIgnoreCase("received")) {
            holder.connect.setText("Request Sent");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
        } else if (arraylist.get(position).getConnect_status().equalsIgnoreCase("sent")) {
            holder.connect.setText("Request Sent");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
        } else if (arraylist.get(position).getConnect_status().equalsIgnoreCase("follow")) {
            holder.connect.setText("Follow");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
        } else if (arraylist.get(position).getConnect_status().equalsIgnoreCase("following")) {
            holder.connect.setText("Following");
            holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
        }

        // Both handlers capture the position from this bind, so a tap refers to the item that was
        // at that position when the row was bound.
        holder.msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID is turned into text by concatenating it with an empty string.
                listener.messageList(arraylist.get(position).getID() + "", arraylist.get(position).getUsername(),
                        arraylist.get(position).getAvatar());
            }
        });
        holder.connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the button's current label rather than the model, so the toggle follows
                // what the user sees, including earlier taps never written back to arraylist.
                // Example: a row bound as "unconnected" shows green "Connect"; the first tap makes
                // it gray "Connected" and reports "Connect", and a second tap turns it back and
                // reports "Connected".
                if (holder.connect.getText().toString().trim().equalsIgnoreCase("Connect")) {
                    holder.connect.setText("Connected");
                    holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
                    listener.statusConnected(arraylist.get(position).getID() + "", "Connect");
                } else if (holder.connect.getText().toString().trim().equalsIgnoreCase("Connected")) {
                    holder.connect.setText("Connect");
                    holder.connect.setBackgroundColor(context.getResources().getColor(R.color.greencolor));
                    listener.statusConnected(arraylist.get(position).getID() + "", "Connected");
                } else if (holder.connect.getText().toString().trim().equalsIgnoreCase("Follow")) {
                    holder.connect.setText("Following");
                    holder.connect.setBackgroundColor(context.getResources().getColor(R.color.darkgray_b));
                    listener.statusConnected(arraylist.get(position).getID() + "", "Follow");
                } else if (holder.connect.getText().toString().trim().equalsIgnoreCase("Following")) {
                    holder.connect.setText("Follow");
                    holder.connect.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
                    listener.statusConnected(arraylist.get(position).getID() + "", "Following");
                } else if (holder.connect.getText().toString().trim().equalsIgnoreCase("Request Sent")) {
                    holder.connect.setText("Connect");
                    holder.connect.setBackgroundColor(context.getResources().getColor(R.color.greencolor));
                    listener.statusConnected(arraylist.get(position).getID() + "", "Request Sent");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the caller's list.
        return arraylist.size();
    }


    /**
     * Looks up the row's views once per holder so binding avoids repeated findViewById calls;
     * onBindViewHolder uses connect for every status label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, education;
        public Button connect, connected, requestSent;
        public CircleImageView userAvatar;
        public ImageView msgBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            education = itemView.findViewById(R.id.education);
            connect = itemView.findViewById(R.id.connect);
            connected = itemView.findViewById(R.id.connected);
            requestSent = itemView.findViewById(R.id.requestSent);
            msgBtn=itemView.findViewById(R.id.msg);

        }
    }

}
