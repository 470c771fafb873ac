/*
 * Lists friends seen at a location, one row each with the friend's name, how many times they
 * visited, and a horizontal strip of their photos and videos. Each bind builds a new
 * FriendLocationPhotosAdapter for that row's photos, or hides the strip when there are none. A
 * timeline tap hands the friend's user ID to a caller-supplied listener, and the share button
 * sends a Firebase dynamic link to that friend's timeline through the system share sheet.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.Model.CurrentLocationListData;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class FriendsLocationListAdapter extends RecyclerView.Adapter<FriendsLocationListAdapter.ViewHolder> {

    public Context context;
    public List<CurrentLocationListData> arraylist;
    /**
     * Set through addListener; the timeline tap calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    public OnButtonClicklistener listener;

    /**
     * Takes a FragmentActivity but keeps it as a Context, which the nested adapters and the
     * started activities use.
     */
    public FriendsLocationListAdapter(FragmentActivity context, ArrayList<CurrentLocationListData> arraylist) {

        this.context = context;
        this.arraylist = arraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_suggestion_friends, parent, false);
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

        holder.titleName.setText(arraylist.get(position).getName());
        // For name N and counter 4, this reads N visited 4 times here.
        holder.recentVisitedLocationCount.setText(arraylist.get(position).getName() + " visited " + arraylist.get(position).getCounter() + " times here");

        // Both null and empty photo lists hide the strip, so a recycled row never shows another
        // friend's photos.
        if (arraylist.get(position).getPhotos() != null) {
            if (arraylist.get(position).getPhotos().size() > 0) {
                holder.user_photos_available.setVisibility(View.VISIBLE);
                // A fresh adapter and layout manager are made on every bind, so a strip's scroll
                // position does not carry over between rows.
                FriendLocationPhotosAdapter nf = new FriendLocationPhotosAdapter(context, arraylist.get(position).getPhotos());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.user_photos_available.setLayoutManager(linearLayoutManager);
                holder.user_photos_available.setAdapter(nf);
            } else {
                holder.user_photos_available.setVisibility(View.GONE);
            }
        } else {
            holder.user_photos_available.setVisibility(View.GONE);
        }

        holder.ll_timeline_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the friend at the bound position and passes their Wp_user_id to the
                // listener.
                listener.itemClickViewProfile(arraylist.get(position).getWp_user_id());
            }
        });

        holder.ll_share_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a dynamic link to the user's timeline and offers it to share
                FirebaseDynamicLinks mDynamicLink = FirebaseDynamicLinks.getInstance();
                DynamicLink.Builder shortLinkTask = mDynamicLink.createDynamicLink();
                // The deep link carries the friend's user ID after mytimeline-user=, under the
                // same host that is set as the domain prefix.
                shortLinkTask.setLink(Uri.parse("https://links.example/" + "mytimeline-user=" + arraylist.get(position).getWp_user_id()));
                shortLinkTask.setDomainUriPrefix("https://links.example");

                // On Android the link targets this package and asks for app version code 3 or
                // later.
                shortLinkTask.setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                        .setMinimumVersion(3)
                        .build());

                // buildDynamicLink assembles the long link locally without a network call, so the
                // shared text is that long URL, which is also written to the error log.
                String kj = shortLinkTask.buildDynamicLink().getUri().toString();
                Log.e("DynamicLinkCreated", kj);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, kj);
                intent.setType("text/plain");
                // The chooser lets the user pick any app that accepts plain text.
                context.startActivity(Intent.createChooser(intent, "choose one"));
            }
        });

        holder.ll_chat_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public void addListener(FriendsLocationListAdapter.OnButtonClicklistener listener) {
        this.listener = listener;
    }

    public interface OnButtonClicklistener {
        void itemClickViewProfile(String WpUserId);
    }
}
