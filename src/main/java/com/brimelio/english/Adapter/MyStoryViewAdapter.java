/*
 * Shows the current user's stories as round thumbnails, each loaded with Glide from its first
 * attachment's URL, and on a tap opens MyAllStoryViewUIActivity with the story's post ID under
 * "post_feed_id". addAll replaces the list's contents and rebinds every row.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brimelio.english.Model.storey.MyAllstories.PostStoriesData;
import com.brimelio.english.MyAllStoryViewUIActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyStoryViewAdapter extends RecyclerView.Adapter<MyStoryViewAdapter.Mholder> {
    private Context mContext ;
    public SharedPrefrences sharedPrefrences;
    public BaseActivity baseActivity;
    public List<PostStoriesData> mStorey;

    /**
     * Keeps the given list itself, not a copy, so addAll clears and refills the caller's list too.
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public MyStoryViewAdapter(Context mContext,List<PostStoriesData> torey) {
        this.mContext = mContext;
        mStorey = torey;
        baseActivity= (BaseActivity) mContext;
    }

    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.mystory_view_layout, parent, false);
        // A new SharedPrefrences is created each time a holder is made, replacing the previous
        // one.
        sharedPrefrences=new SharedPrefrences(mContext);
        return new Mholder(view);
    }

    /**
     * Replaces the contents rather than appending: an empty argument leaves the adapter empty, and
     * all rows are rebound.
     */
    public void addAll(List<PostStoriesData> storey) {
        if(mStorey.size() > 0){
            mStorey.clear();
        }

        mStorey.addAll(storey);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Mholder holder, int position) {
        final PostStoriesData storey = mStorey.get(position);

        try {
            // Uses the first attachment's URL. A null or empty attachment list throws here, and
            // the row is reset to the default image.
            RequestBuilder g = (RequestBuilder) Glide.with(mContext).load(storey.getAttachment().get(0).getUrl()).placeholder(R.drawable.user);
            // A failed load shows the default user image through the error request.
            g.error(Glide.with(mContext).load(R.drawable.user)).into(holder.user_profile_img);
        } catch (Exception e2) {
            Glide.with(mContext).clear(holder.user_profile_img);
            holder.user_profile_img.setImageResource(R.drawable.user);
        }
                // The listener captures this row's story, and a recycled holder gets a new
                // listener on each bind.
                holder.user_profile_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, MyAllStoryViewUIActivity.class);
                        intent.putExtra("post_feed_id",storey.getPost_id());
                        mContext.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mStorey.size();
    }

    /**
     * Returns the live list; changes made to it are not shown until the adapter is notified.
     */
    public List<PostStoriesData> getData() {
        return mStorey;
    }

    public class Mholder extends RecyclerView.ViewHolder {
        private CircleImageView user_profile_img;
        private TextView edtUserName;

        public Mholder(@NonNull View itemView) {
            super(itemView);
            user_profile_img=itemView.findViewById(R.id.user_profile_img);
            edtUserName=itemView.findViewById(R.id.edtUserName);
        }
    }

}
