/*
 * Feeds an AdapterView with SuggestedPageItem rows showing the post title and a Picasso-loaded
 * image. Taps on the image, the share area and the whole row are forwarded to a SuggestedListener.
 * The list passed in is the live backing list: addAll replaces its contents, addAllPagination
 * appends, and removeItem and clearAdpter shrink it. Each of these calls notifyDataSetChanged so
 * the view rebuilds. Taps need addListener to have been called first, since every handler calls
 * the listener directly.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SuggestedAdapter extends BaseAdapter {

    // Declare Variables

    public Context mContext;
    private List<SuggestedPageItem> blogList;
    public LayoutInflater inflater;


    /**
     * Copy of the list as it was at construction; later addAll, pagination or removals do not
     * change it.
     */
    private ArrayList<SuggestedPageItem> arraylist;
    public SuggestedListener listener;
    public SuggestedAdapter(Context context, List<SuggestedPageItem> blogList) {

        this.mContext = context;

        this.blogList = blogList;


        inflater = LayoutInflater.from(mContext);


        this.arraylist = new ArrayList<SuggestedPageItem>();
        this.arraylist.addAll(blogList);

    }

    /**
     * Empties and refills the shared list, so the caller's list instance loses its old entries
     * too.
     */
    public void addAll(List<SuggestedPageItem> lst) {

        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(lst);

        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, the next page is appended after the items already listed.
     */
    public void addAllPagination(List<SuggestedPageItem> lst) {
        blogList.addAll(lst);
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
        private ImageView imageTour;
        private RelativeLayout rlt_share;

    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public SuggestedPageItem getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever an item is inserted or removed above a row.
        return position;
    }

    /**
     * Removes the first entry equal to bookingModel. If none matches, the list is unchanged but
     * the view is still refreshed.
     */
    public void removeItem(SuggestedPageItem bookingModel) {

        blogList.remove(bookingModel);
        notifyDataSetChanged();

    }

    public View getView(final int position, View view, ViewGroup parent) {
        final SuggestedAdapter.ViewHolder holder;
        // A null view means there is no row to recycle. One is inflated, and its child views are
        // cached in a ViewHolder stored as the tag, so recycled rows skip the findViewById
        // lookups.
        if (view == null) {
            holder = new SuggestedAdapter.ViewHolder();
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            view = inflater.inflate(R.layout.adapter_suggested, null);

            holder.name = (TextView) view.findViewById(R.id.name);



            holder.location = (TextView) view.findViewById(R.id.location);

            holder.imageTour = (ImageView) view.findViewById(R.id.imgPhoto);
            holder.rlt_share = (RelativeLayout) view.findViewById(R.id.rlt_share);




            view.setTag(holder);
        } else {
            holder = (SuggestedAdapter.ViewHolder) view.getTag();
        }

        // Listeners are attached again on every call because a recycled view may have served
        // another position; each one captures this call's position.
        holder.imageTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bounds check covers the list shrinking between this row being drawn and the
                // tap arriving, for example after removeItem or clearAdpter.
                if (position < blogList.size())
                    listener.onSuggestionClick(blogList.get(position));
            }
        });

        holder.rlt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < blogList.size())
                listener.onLikeClick(blogList.get(position));
            }
        });

        // Set the results into TextViews

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < blogList.size())
                    listener.onViewClick(blogList.get(position));
            }
        });
        // Html.fromHtml turns markup and entities in the title into styled text instead of showing
        // them raw.
        holder.name.setText(Html.fromHtml(blogList.get(position).getPost_title()));

        holder.location.setEllipsize(TextUtils.TruncateAt.END);
        holder.location.setMaxLines(4);
        // Location is set to GONE on every bind, so rows never show it.
        holder.location.setVisibility(View.GONE);

        // Picasso shows app_logo until the image arrives. Loading into a recycled ImageView
        // replaces any request it still had running.
        RequestCreator f = Picasso.get().load(blogList.get(position).getImage());
        f.placeholder(R.drawable.app_logo);
        f.into(holder.imageTour);




        return view;
    }



    public void addListener (SuggestedListener listener) {
        this.listener = listener;
    }


    public interface SuggestedListener {

        void onLikeClick(SuggestedPageItem suggested);
        void onViewClick(SuggestedPageItem suggested);
        void onSuggestionClick(SuggestedPageItem suggested);
    }


}
