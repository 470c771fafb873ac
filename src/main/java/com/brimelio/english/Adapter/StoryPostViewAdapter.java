/*
 * Binds each StoreyItem to a row showing the user's name and circular profile photo. Tapping the
 * photo starts StoryViewUIActivity with the item's wp_user_id as the "userWP_ID" extra. The
 * adapter works directly on the list given to its constructor, so addAll, getData and the caller
 * all see the same entries.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelio.english.Model.storey.StoreyItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.StoryViewUIActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;


public class StoryPostViewAdapter extends RecyclerView.Adapter {
    public ArrayList<StoreyItem> mStorey;
    private Context mContext;
    public StoreyListener listener;
     public BaseActivity baseActivity;

    public interface StoreyListener {
        void onClick(StoreyItem chat);
    }

    public StoryPostViewAdapter(Context context, ArrayList<StoreyItem> mStorey) {
        this.mContext = context;

        this.mStorey = mStorey;
         // The cast requires the context to be a BaseActivity; any other Context fails here with
         // ClassCastException.
         baseActivity = (BaseActivity) mContext;
    }




    /**
     * Replaces rather than appends: the shared list is emptied and refilled with lst, then every
     * row is rebound.
     */
    public void addAll(List<StoreyItem> lst) {

        if (mStorey.size() > 0) {
            mStorey.clear();
        }
        mStorey.addAll(lst);
        notifyDataSetChanged();
    }







    public class Mholder extends RecyclerView.ViewHolder {


        private CircleImageView user_profile_img;
        private TextView edtUserName;

        public Mholder(View v) {
            super(v);


            user_profile_img = (CircleImageView) v.findViewById(R.id.user_profile_img);
            edtUserName = (TextView) v.findViewById(R.id.edtUserName);


        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic form. The cast holds because onCreateViewHolder only
        // ever creates Mholder instances.
        onBindViewHolder((Mholder) holder, position);
    }


    @Override
    public Mholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_bord_layout_ui_design, parent, false);
        return new Mholder(v);
    }





    public void onBindViewHolder ( final  Mholder holder, int position){
        final StoreyItem storey = mStorey.get(position);


        holder.edtUserName.setText(storey.getUser_name());

        try {
            // Glide shows the user drawable while loading and when the photo fails. Any exception
            // raised while building the request is swallowed, so the name still shows.
            Glide.with(mContext).load(storey.getProfile_photo()).

                    placeholder(R.drawable.user).error(R.drawable.user).into(holder.user_profile_img);
        } catch (Exception e) {
        }
        // The listener is set again on each bind so that a recycled row captures its current item,
        // not the one it showed before.
        holder.user_profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoryViewUIActivity.class);
                intent.putExtra("userWP_ID",storey.getWp_user_id());
                mContext.startActivity(intent);
            }
        });








    }

    @Override
    public int getItemCount() {
        return mStorey.size();
    }

    public void addListener(StoreyListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it bypass
     * notifyDataSetChanged.
     */
    public List<StoreyItem> getData() {
        return mStorey;
    }

}
