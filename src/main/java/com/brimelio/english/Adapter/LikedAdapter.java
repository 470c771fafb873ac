/*
 * Backs a list view of suggested pages, where each row shows an HTML-parsed title and an image
 * loaded with Picasso. The share button sends the post link through the system chooser. Tapping
 * the row or its image passes the item to the registered LikedListener. addAll, addAllPagination,
 * addItem and clearAdpter all change blogList and redraw, so callers drive paging through these
 * calls.
 */
package com.brimelio.english.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class LikedAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public LikedListener listener;
    /**
     * A copy of the constructor's items, taken once; the add and clear methods change only
     * blogList.
     */
    private ArrayList<SuggestedPageItem> arraylist;
    /**
     * The same list object the caller passed, so the adapter's edits show in the caller's list
     * too.
     */
    private List<SuggestedPageItem> blogList;

    public LikedAdapter(Context context, List<SuggestedPageItem> blogList) {
        mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);


    }

    /**
     * Replaces the content by clearing first and then appending, and each step redraws.
     */
    public void addAll(List<SuggestedPageItem> blog) {
        clearAdpter();
        blogList.addAll(blog);
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, the next page is appended after the items already listed.
     */
    public void addAllPagination(List<SuggestedPageItem> blog) {
        blogList.addAll(blog);
        notifyDataSetChanged();
    }

    /**
     * Inserts the item at the top, at index 0.
     */
    public void addItem(SuggestedPageItem blog) {
        blogList.add(0, blog);
        notifyDataSetChanged();
    }

    public void clearAdpter() {
        blogList.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView name;
        public TextView booking_id;
        public TextView price;
        public TextView location;
        private RelativeLayout rlt_share;
        private ImageView imageTour;


    }

    public SuggestedPageItem getItem(int position) {
        return blogList.get(position);
    }

    /**
     * Must be called before any row is tapped, because the click handlers call listener without a
     * null check.
     */
    public void addListener(LikedAdapter.LikedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return blogList.size();
    }

    /**
     * The row index doubles as the id, so ids shift when items are inserted at the top.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {

        LikedAdapter.ViewHolder holder;
        View vi = view;
        // A null view is inflated and its holder stored as the tag; otherwise the holder is read
        // back from the tag. Listeners are set again on every call so they use this position.
        if (view == null) {
            holder = new LikedAdapter.ViewHolder();
            vi = inflater.inflate(R.layout.adapter_liked, null);

            holder.name = (TextView) vi.findViewById(R.id.name);
            holder.location = (TextView) vi.findViewById(R.id.location);
            holder.imageTour = (ImageView) vi.findViewById(R.id.imgPhoto);
            holder.rlt_share = (RelativeLayout) vi.findViewById(R.id.rlt_share);


            vi.setTag(holder);
        } else {
            holder = (LikedAdapter.ViewHolder) vi.getTag();
        }

        holder.rlt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the tap if the list has shrunk since the row was drawn.
                if (position >= blogList.size()) {
                    return;
                }
                // Sends the post link as plain text with the subject "Blogs", and uses the same
                // link as the chooser title.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Blogs");
                share.putExtra(Intent.EXTRA_TEXT, blogList.get(position).getPost_link());
                mContext.startActivity(Intent.createChooser(share, blogList.get(position).getPost_link()));

            }
        });


        vi.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View view) {
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });


        holder.imageTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });




        // The title may carry HTML markup, so it is rendered with Html.fromHtml rather than shown
        // as raw text.
        String findAndReplaceString = blogList.get(position).getPost_title();

        holder.name.setText(Html.fromHtml(findAndReplaceString));
        // Location is set for up to four lines ending in an ellipsis, then hidden on every bind.
        holder.location.setEllipsize(TextUtils.TruncateAt.END);
        holder.location.setMaxLines(4);
        holder.location.setVisibility(View.GONE);

        // The app logo shows until Picasso finishes loading the image.
        RequestCreator requestCreator = Picasso.get().load(blogList.get(position).getImage());
        requestCreator.placeholder(R.drawable.app_logo);
        requestCreator.into(holder.imageTour, null);


        return vi;
    }




    /**
     * Receives the tapped item.
     */
    public interface LikedListener {
        void onClick(SuggestedPageItem blogDetails);


    }
}
