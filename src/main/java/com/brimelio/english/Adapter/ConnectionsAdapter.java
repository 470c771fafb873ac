/*
 * Lists timeline friends. Each row shows a display name and an avatar that Picasso loads into an
 * image view clipped to its outline. The friend list comes from the constructor and is kept by
 * reference; a null list is shown as empty.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.TimelineResponse.TimelineData.TimelineFriend;
import com.brimelio.english.R;

import java.util.ArrayList;

public class ConnectionsAdapter extends RecyclerView.Adapter<ConnectionsAdapter.Mholder> {

    /**
     * May be null. getItemCount then reports zero, so onBindViewHolder is never asked to read from
     * it.
     */
    public ArrayList<TimelineFriend> friends;
    private Context context;

    public ConnectionsAdapter(Context context, ArrayList<TimelineFriend> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.connections_list, parent, false);
        return new Mholder(itemView);
    }

    @Override
    public void onBindViewHolder(Mholder holder, int position) {
        TimelineFriend data = friends.get(position);
        // With clipping on, the avatar is drawn inside the view's outline instead of its
        // rectangular bounds.
        holder.ivProfile.setClipToOutline(true);
        holder.txtName.setText(data.getDisplayName());

        // Picasso loads asynchronously with no callback. A newer request into the same view
        // cancels the earlier one, so a recycled row does not get a stale avatar.
        Picasso.get().load(data.getAvatar()).into(holder.ivProfile,null);
    }

    @Override
    public int getItemCount() {
        return (friends != null) ? friends.size() : 0;
    }

    public class Mholder extends RecyclerView.ViewHolder {
        private TextView txtName;
        public ImageView ivProfile;

        public Mholder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.tv_name);
            ivProfile = itemView.findViewById(R.id.iv_profile);
            // Rows take clicks, but the handler does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
