/*
 * Shows recent friend posts in a RecyclerView, one row per ListModel with the poster's username,
 * the post photo and the user photo, loaded through Glide. Tapping the post photo opens
 * MyTimelineActivityNative for that poster's user id. addAllPosts replaces the whole list and
 * refreshes every row. A ConnectedListener can be registered through addListener. Both images skip
 * Glide's memory cache on each bind.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brimelio.english.Model.friendRecentPosts.ListModel;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import java.util.List;

public class HomeFriendPostAdapter extends RecyclerView.Adapter<HomeFriendPostAdapter.ViewHolder> {
    public Context context;
    public List<ListModel> postslist;
    public ImageView msg;
    public ItemSelection itemSelection;
    public HomeFriendPostAdapter.ConnectedListener listener;


    public HomeFriendPostAdapter(Context context, List<ListModel> arraylist) {
        this.context = context;
        this.postslist = arraylist;
    }


    /**
     * Replaces rather than appends: existing posts are cleared first, and the list changed is the
     * one passed to the constructor.
     */
    public void addAllPosts(List<ListModel> arraylist1) {
        if (postslist.size() > 0) {
            postslist.clear();
        }
        postslist.addAll(arraylist1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(postslist.get(position).getUsername());

        // skipMemoryCache(true) keeps Glide from serving this image from its in-memory cache, so
        // each bind loads it again.
        RequestBuilder photoRequest= Glide.with(context).load(postslist.get(position).getPhoto()).skipMemoryCache(true);

        photoRequest.into(viewHolder.image);
        RequestBuilder userPhotoRequest= Glide.with(context).load(postslist.get(position).getUser_photo()).skipMemoryCache(true);

        userPhotoRequest.into(viewHolder.userImage);

        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MyTimelineActivityNative.class);
                // The poster's wp_user_id goes out as the "userID" extra; the position captured at
                // bind time picks which post.
                intent.putExtra("userID",postslist.get(position).getWp_user_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_posts, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return postslist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        public ImageView image, userImage;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            image = itemView.findViewById(R.id.img);
            userImage = itemView.findViewById(R.id.userImg);
        }
    }

    public interface ConnectedListener {
        void statusConnected(String id, String userName);

        void messageList(String convoID, String toUserName);


        void onClick(Result result);
    }

    public interface ItemSelection {
        void Selection(int position);
    }

    public void addListener(HomeFriendPostAdapter.ConnectedListener listener) {
        this.listener = listener;
    }
}
