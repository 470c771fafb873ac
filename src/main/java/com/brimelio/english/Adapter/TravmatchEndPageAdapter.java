/*
 * Feeds a RecyclerView of profile pictures that can end in a loading row for paging. listPeople
 * holds the real people and, while loading, one empty PeopleDetails placeholder. addLoadingFooter
 * appends that placeholder and sets isLoadingAdded, so getItemViewType maps the last position to
 * the progress layout. removeLoadingFooter clears the flag and drops the last entry. Tapping a
 * picture opens MyTimelineActivityNative for that person's user_id.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;

import java.util.ArrayList;

/**
 * Avatar grid. The item count and the loading view type both come from listPeople.
 */
public class TravmatchEndPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isLoadingAdded = false;
    private ArrayList<PeopleDetails> listPeople;
    private Context mContext;
    private boolean statusDelete;
    public static final int VIEW_TYPE_LOADING = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private ArrayList<CommonGridModel> listMain;

    /**
     * Both lists are kept by reference; listMain is only appended to, by addAll.
     */
    public TravmatchEndPageAdapter(Context mContext, ArrayList<PeopleDetails> listPeople, boolean statusDelete, ArrayList<CommonGridModel> listMain) {
        this.mContext = mContext;
        this.listPeople = listPeople;
        this.statusDelete = statusDelete;
        this.listMain = listMain;
        Log.d("TravmatchEndPage", "ImageUrl : " + listPeople.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position of listPeople can be the loading type, and only while the footer
        // flag is set.
        return (isLoadingAdded && position == listPeople.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // getItemViewType only returns the two constants, so the default branch is not reached for
        // types produced by this adapter.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travmatch_endpage, parent, false));
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        // The log reads getUrl() before the type check, so it also runs for the footer's empty
        // PeopleDetails.
        Log.d("TravmatchEndPage", "ImageUrl : " + listPeople.get(position).getUrl());
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LOADING:
                break;
            case VIEW_TYPE_NORMAL:
                final MyViewHolder mHolder = (MyViewHolder) holder;
                setImage(mHolder.ivUserProfileImage,listPeople.get(position).getUrl());
                // The click listener is set on each bind, so a reused holder opens the person now
                // at this position.
                mHolder.itemView.setOnClickListener(iv -> openPersonTimeline(position, iv));

                break;
        }
    }
    void openPersonTimeline(int position, View iv) {
        Intent mIntent = new Intent(mContext, MyTimelineActivityNative.class);
        // The opened activity receives the person under the "userID" extra.
        mIntent.putExtra("userID", listPeople.get(position).getUser_id());
        mContext.startActivity(mIntent);
    }
    private void setImage(ImageView iv, String url) {
        // A null URL clears the image view, so no recycled image remains.
        if (url==null){
            Picasso.get().cancelRequest(iv);
            iv.setImageDrawable(null);
            return;
        }
        // Each picture is decoded at 200 by 200 pixels, so grid memory stays bounded whatever the
        // source size.
        RequestCreator imageLoad = Picasso.get().load(url);
        imageLoad.resize(200,200);
        imageLoad.into (iv,null);
    }

    public void add(PeopleDetails mc) {
        listPeople.add(mc);
        notifyItemInserted(listPeople.size() - 1);
    }

    public void addAll(ArrayList<PeopleDetails> cList) {

        // The whole page goes into listPeople and is also recorded as one CommonGridModel with id
        // "1" in listMain; no notify call is made here, so the caller must refresh the adapter for
        // the new rows to appear.
        listPeople.addAll(cList);
        CommonGridModel model = new CommonGridModel(String.valueOf(1),cList);
        listMain.add(model);

    }


    /**
     * The footer is a real list entry and counts toward getItemCount, so it must be removed with
     * removeLoadingFooter before more pages are added.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new PeopleDetails());
    }

    public void removeLoadingFooter() {
        // The flag is cleared first, then whatever entry is last is removed, so no add may run
        // between addLoadingFooter and this call or a real person is removed instead; on an empty
        // list getItem returns null and nothing is removed.
        isLoadingAdded = false;
        int position = listPeople.size() - 1;
        PeopleDetails item = getItem(position);
        if (item != null) {
            listPeople.remove(position);
            notifyItemRemoved(position);
        }
    }

    public PeopleDetails getItem(int position) {
        // Returns null only when the list is empty; any other position goes straight to the list.
        if (listPeople.size()>0){
            return listPeople.get(position);
        }else {
            return null;
        }
    }


    @Override
    public int getItemCount() {
        return listPeople.size();
    }

    public void setFlagTrue(boolean flag) {
        statusDelete=flag;
    }

    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivUserProfileImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivUserProfileImage = itemView.findViewById(R.id.iv_user_image);

        }
    }

}
