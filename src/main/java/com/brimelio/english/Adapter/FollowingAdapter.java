/*
 * Shows a list of followed users, each with a photo, a name and a connect label whose text and
 * background follow the item's connect_status. Tapping the message button opens a chat with the
 * user's id, name and photo. It inflates the same row_followers layout as FollowerAdapter but sets
 * a click listener only on the message button.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.ChatActivity;
import com.brimelio.english.Model.followed.User;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class FollowingAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the caller's list object itself, and every item must have a non-null connect_status
     * for binding to work.
     */
    public List<User> reviewItemList;

    public FollowingAdapter(Context context, ArrayList<User> reviewItemList) {
        this.context = context;
        this.reviewItemList = reviewItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_followers, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //setting all data from details list

        holder.tvName.setText(reviewItemList.get(position).getName());
        // The photo URL is passed to Picasso as it is, with no placeholder or fallback image.
        Picasso.get().load(reviewItemList.get(position).getPhoto()).into(holder.imgView);
        // The checks ignore case. "sent" hides iv_connect and uses sent_bg; "connected" reads
        // UnConnect; every other value, including "unconnected" and unknown words, reads Connect.
        // Every status except "sent" uses bg_green_square_btn with iv_connect visible. Because
        // each branch sets text, background and icon, a recycled row never keeps an earlier item's
        // look, unlike FollowerAdapter's unmatched statuses.
        if (reviewItemList.get(position).getConnect_status().equalsIgnoreCase("sent")) {
            holder.connectButton.setText("Request Sent");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.sent_bg));
            holder.iv_connect.setVisibility(View.GONE);

        } else if (reviewItemList.get(position).getConnect_status().equalsIgnoreCase("unconnected")) {
            holder.connectButton.setText("Connect");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.bg_green_square_btn));
            holder.iv_connect.setVisibility(View.VISIBLE);
        } else if (reviewItemList.get(position).getConnect_status().equalsIgnoreCase("connected")) {
            holder.connectButton.setText("UnConnect");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.bg_green_square_btn));
            holder.iv_connect.setVisibility(View.VISIBLE);
        } else {
            holder.connectButton.setText("Connect");
            holder.ll_connect.setBackground(context.getResources().getDrawable(R.drawable.bg_green_square_btn));
            holder.iv_connect.setVisibility(View.VISIBLE);
        }

        holder.ll_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent acrivityintent = new Intent(context, ChatActivity.class);
                // The chat receives getID as "userid", under the same extra keys that
                // FollowerAdapter fills from its own id field.
                acrivityintent.putExtra("userid", reviewItemList.get(position).getID());
                acrivityintent.putExtra("username", reviewItemList.get(position).getName());
                acrivityintent.putExtra("photo", reviewItemList.get(position).getPhoto());
                context.startActivity(acrivityintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, connectButton;
        public CircleImageView imgView;
        public LinearLayout ll_msg, ll_connect;
        public ImageView iv_connect;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_username);
            connectButton = (TextView) view.findViewById(R.id.tv_connect);
            imgView = (CircleImageView) view.findViewById(R.id.imgView);
            ll_msg = (LinearLayout) view.findViewById(R.id.ll_msg);
            ll_connect = (LinearLayout) view.findViewById(R.id.ll_connect);
            iv_connect = (ImageView) view.findViewById(R.id.iv_connect);
        }
    }
}
