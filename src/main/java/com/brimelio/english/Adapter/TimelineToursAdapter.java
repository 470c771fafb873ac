/*
 * Shows tour posts in a RecyclerView, each row with a title, location, thumbnail and share,
 * comment, follower and view counts. Tapping a row opens the tour link in the in-app web view with
 * a device marker added. The share button sends the title and link through the system share
 * chooser. Every row's data is read by position from the list given to the constructor.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.TourItem;
import com.brimelio.english.R;
import com.brimelio.english.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TimelineToursAdapter extends RecyclerView.Adapter<TimelineToursAdapter.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up only after the adapter
     * is notified.
     */
    public List<TourItem> reviewItemList;

    public TimelineToursAdapter(Context mContext, ArrayList<TourItem> reviewItemList) {
        this.reviewItemList = reviewItemList;
        this.context = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument lets the RecyclerView attach the row itself, while the row still gets
        // layout parameters from the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tours, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The shared text is the name, a blank line, then the link, for example "Bali Trip\n\n<link>".
     * The subject is always "BrimeLio".
     */
    public void share(String name, String adress, String link) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, name + "\n\n"
                + link);
        shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, name);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BrimeLio");
        context.startActivity(Intent.createChooser(shareIntent, "Share Tour"));

    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvName.setText(reviewItemList.get(position).getPost_title());
        holder.tv_location.setText(reviewItemList.get(position).getLocation());
        // The thumbnail is resized to 80 by 80 pixels before display, and the bundled no-image
        // icon is shown if loading fails.
        RequestCreator picasso = Picasso.get().load(reviewItemList.get(position).getImage()).resize(80, 80);
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(R.drawable.no_image_icon);
        picasso.error(drawable);

        // A null callback means load success and failure are not reported back to this adapter.
        picasso.into(holder.imgView, null);
        // Concatenating with an empty string passes a String to setText, so a numeric count is
        // shown as text rather than looked up as a string resource id.
        holder.tv_share_count.setText("" + reviewItemList.get(position).getShare_count());

        holder.tv_comments_count.setText("" + reviewItemList.get(position).getComment_count());

        holder.tv_followers_count.setText("" + reviewItemList.get(position).getFollower_count());

        holder.tv_views_count.setText("" + reviewItemList.get(position).getViews_count());
        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tour title is the shared name, the location fills the address parameter and
                // the tour link is the shared link.
                share(reviewItemList.get(position).getPost_title(), reviewItemList.get(position).getLocation(), reviewItemList.get(position).getTour_post_link());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query parameter device=app is added to the link, e.g.
                // ".../tour-details/?bookingcode=5" becomes ".../tour-details/?bookingcode=5&device=app".
                String url = Uri.parse(String.valueOf(reviewItemList.get(position).getTour_post_link())).buildUpon().appendQueryParameter("device", "app").build().toString();
                // The web view screen receives the built URL and an empty title.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reviewItemList.size();
    }

    /**
     * Each row's child views are found once in the constructor and reused every time the row is
     * bound again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName, tv_location , tv_share_count, tv_comments_count , tv_followers_count, tv_views_count;
        public ImageView imgView, shareBtn;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_title);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_share_count = itemView.findViewById(R.id.tv_share_count);
            tv_comments_count = itemView.findViewById(R.id.tv_comments_count);
            tv_followers_count = itemView.findViewById(R.id.tv_followers_count);
            tv_views_count = itemView.findViewById(R.id.tv_views_count);
            shareBtn = itemView.findViewById(R.id.shareBtn);
            imgView = itemView.findViewById(R.id.imgView);

        }
    }


}
