/*
 * Sets up a list of market insight rows, one per attachment item, using the same view IDs as the
 * friends location rows. onCreateViewHolder inflates each row and looks up its three buttons, two
 * title views and photo strip, and getItemCount follows the size of the list passed in.
 * onBindViewHolder sets nothing, so each row shows its layout as inflated.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.PhotosVideoAttachmentsItems;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class FriendsMarketInslightLocationListAdapter extends RecyclerView.Adapter<FriendsMarketInslightLocationListAdapter.ViewHolder> {

    public Context context;
    public List<PhotosVideoAttachmentsItems> arraylist;
    /**
     * Holds the callback given to addListener; its one method receives a user ID string.
     */
    public OnButtonClicklistener listener;

    public FriendsMarketInslightLocationListAdapter(FragmentActivity context, ArrayList<PhotosVideoAttachmentsItems> arraylist) {

        this.context = context;
        // Keeps the caller's list itself, so adding to it and notifying the adapter changes the
        // row count.
        this.arraylist = arraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_suggestion_market_insight, parent, false);
        ViewHolder mo = new ViewHolder(view);

        return mo;
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_timeline_view, ll_chat_view, ll_share_view;
        public TextView titleName, recentVisitedLocationCount;
        public RecyclerView user_photos_available;

        /**
         * Looks up each view once per inflated row; a lookup returns null for any of the six IDs
         * that the market insight layout lacks.
         */
        public ViewHolder(View view) {
            super(view);
            ll_timeline_view = view.findViewById(R.id.ll_timeline_view);
            ll_chat_view = view.findViewById(R.id.ll_chat_view);
            ll_share_view = view.findViewById(R.id.ll_share_view);

            user_photos_available = view.findViewById(R.id.user_photos_available);
            titleName = view.findViewById(R.id.title1);
            recentVisitedLocationCount = view.findViewById(R.id.title2);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
    }


    public void addListener(FriendsMarketInslightLocationListAdapter.OnButtonClicklistener listener) {
        this.listener = listener;
    }

    public interface OnButtonClicklistener {
        void itemClickViewProfile(String WpUserId);
    }
}
