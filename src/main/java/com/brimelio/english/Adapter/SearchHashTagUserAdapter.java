/*
 * Shows hashtag search results through a BaseAdapter, one row per HashTagUserResult with the tag,
 * its post count and its view count. The adapter works on the list passed to its constructor,
 * which addAll replaces and addAllPagination extends, each followed by a full redraw. Tapping a
 * row's LinearUserHashTag sends that result to the BlogListener set through addListener, so the
 * listener has to be set before rows are tapped.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.english.Model.HashTagUserResult;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHashTagUserAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context mContext;
    private List<HashTagUserResult> blogList;
    public BlogListener listener;

    private ArrayList<HashTagUserResult> arraylist;


    public SearchHashTagUserAdapter(Context context, List<HashTagUserResult> blogList) {
        mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);

    }

    public HashTagUserResult getItem(int i) {
        return blogList.get(i);
    }

    /**
     * Clears and refills, so the list then holds exactly the given items; an empty argument
     * empties it.
     */
    public void addAll(List<HashTagUserResult> mChat) {
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(mChat);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the rows already held, without clearing, then redraws.
     */
    public void addAllPagination(List<HashTagUserResult> mChat) {
        if (blogList.size() >= 0) {

            blogList.addAll(mChat);
        }
        notifyDataSetChanged();
    }

    public interface BlogListener {
        public void onClickHasgTag(HashTagUserResult model);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {

        return blogList.size();
    }

    public class ViewHolder {
        public TextView  text_sub_hashtag_title, txtHashName, text_sub_hashtag_title2;
        public LinearLayout LinearUserHashTag;
    }

    public View getView(int position, View view, ViewGroup parent) {


        final ViewHolder holder;
        // A null view means a fresh row: inflate it and store the looked-up views in a ViewHolder
        // as its tag; a recycled view reuses that tag and skips the lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_tag_view_users, null);

            holder.txtHashName = view.findViewById(R.id.txtHashName);
            holder.text_sub_hashtag_title = view.findViewById(R.id.text_sub_hashtag_title);
            holder.text_sub_hashtag_title2 = view.findViewById(R.id.text_sub_hashtag_title2);
            holder.LinearUserHashTag = view.findViewById(R.id.LinearUserHashTag);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        holder.txtHashName.setText(blogList.get(position).getTag());
        // The numbers are joined into text, so an occurrence of 12 and 340 views show "12 posts"
        // and "340 views".
        holder.text_sub_hashtag_title.setText(blogList.get(position).getOccurance() + " posts");

        holder.text_sub_hashtag_title2.setText(blogList.get(position).getViews() + " views");

        // The listener is replaced on every getView, so it always holds the position of the latest
        // bind.
        holder.LinearUserHashTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the position against the current size, so a tap on a row past the end
                // after the list shrank does nothing.
                if (position < blogList.size()) {
                    listener.onClickHasgTag(blogList.get(position));
                }
            }
        });

        return view;
    }

    public void addListener(BlogListener itemClickListener) {
        this.listener = itemClickListener;
    }


}
