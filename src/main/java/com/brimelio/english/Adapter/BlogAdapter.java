/*
 * Feeds an AdapterView with blog entries, each row showing a title, shortened content and an
 * image, with a share button and a row click. The list passed in is held and changed in place by
 * addAll, addAllPagination and clearAdpter. Each of these then calls notifyDataSetChanged so the
 * view redraws. Row clicks go to the BlogListener set through addListener.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.Blogs.Datum;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context mContext;
    /**
     * The caller's list itself, so the refresh methods also change the list the caller holds.
     */
    private List<Datum> blogList;
    /**
     * A copy taken at construction; the refresh methods do not update it.
     */
    private ArrayList<Datum> arraylist;
    public BlogListener listener;


    public BlogAdapter(Context context, List<Datum> list) {
        mContext = context;
        blogList = list;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Datum>();
        this.arraylist.addAll(blogList);
    }

    /**
     * Replaces the shown entries with the new list; clearing first keeps earlier entries from
     * staying above the new ones.
     */
    public void addAll(List<Datum> list) {
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of entries after the current ones.
     */
    public void addAllPagination(List<Datum> list) {
        if (blogList.size() >= 0) {
            blogList.addAll(list); // Add New Item To Current List
        }
        notifyDataSetChanged();
    }

    public void clearAdpter() {
        blogList.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder {
        private ImageView imageTour;
        public TextView location;
        public TextView booking_id;
        public TextView price;
        public TextView name;
        private ImageView imageShare;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public Datum getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final BlogAdapter.ViewHolder holder;
        // A null view means a fresh row: it is inflated and its child views are kept in a tag, so
        // recycled rows skip the findViewById calls.
        if (view == null) {
            holder = new BlogAdapter.ViewHolder();
            view = inflater.inflate(R.layout.layout_blog, null);

            holder.name = (TextView) view.findViewById(R.id.name);
            holder.location = (TextView) view.findViewById(R.id.location);
            holder.imageTour = (ImageView) view.findViewById(R.id.imgPhoto);
            holder.imageShare = (ImageView) view.findViewById(R.id.iv_share);

            view.setTag(holder);
        } else {
            holder = (BlogAdapter.ViewHolder) view.getTag();
        }
        // Listeners are set on every bind, not only on inflate, because a recycled row must act on
        // its new position.
        holder.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Blogs");
                // Shares the entry's URL as plain text; the same URL also titles the chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, blogList.get(position).getUrl());
                mContext.startActivity(Intent.createChooser(sendIntent, blogList.get(position).getUrl()));
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a position that no longer exists after the list was cleared or
                // replaced; listener must be set through addListener before a row is clicked, or
                // this call throws NullPointerException.
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });

        // Set the results into TextViews
        holder.name.setText(blogList.get(position).getTitle());
        holder.location.setEllipsize(TextUtils.TruncateAt.END);
        // Set a limit to total number of lines
        holder.location.setMaxLines(4);
        // Drops newline characters, so "Line one\nLine two" shows as "Line oneLine two"; content
        // must not be null.
        holder.location.setText(blogList.get(position).getContent().replaceAll("\\n", ""));

        RequestCreator requestOptions = Picasso.get().load(blogList.get(position).getImg());
        // The app logo shows until the blog image has loaded.
        requestOptions.placeholder(R.drawable.app_logo);
        requestOptions.into(holder.imageTour, null);

        return view;
    }

    public interface BlogListener {
        public void onClick(Datum blog);
    }

    public void addListener(BlogListener listener) {
        this.listener = listener;
    }
}
