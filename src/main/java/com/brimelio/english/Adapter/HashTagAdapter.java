/*
 * Backs an adapter-view list of hashtag entries, each row showing the tag text and a view count,
 * and passes the tapped tag string to a HashListener set through addListener. The list given to
 * the constructor is used directly as the backing list, so addAll, addAllPagination and
 * clearAdpter also change the caller's list. arraylist holds a separate copy of only the initial
 * contents. addAll replaces the entries and addAllPagination appends a page, and both refresh the
 * views with notifyDataSetChanged.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class HashTagAdapter extends BaseAdapter {

    public Context mContext;
    private List<HashTagList.HashTags> blogList;
    private ArrayList<HashTagList.HashTags> arraylist;
    public HashListener listener;
    public LayoutInflater inflater;

    public HashTagAdapter(Context context, List<HashTagList.HashTags> listBlog) {
        mContext = context;
        this.blogList = listBlog;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<HashTagList.HashTags>();
        this.arraylist.addAll(blogList);
    }




    public void addAll(List<HashTagList.HashTags> InvitationUsersHashList) {
        // Clearing first makes addAll a replacement rather than an append.
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(InvitationUsersHashList);
        notifyDataSetChanged();
    }

    public void addAllPagination(List<HashTagList.HashTags> blogList1) {
        if (blogList.size() >= 0) {
            blogList.addAll(blogList1);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView name,hashtagView;

    }

    public void clearAdpter(){
        blogList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The layout is inflated and its two TextViews cached in a tag only for a new row view, so
        // a recycled row reuses its holder without another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.search_location_adpater, null);

            holder.name = convertView.findViewById(R.id.txtName);
            holder.hashtagView = convertView.findViewById(R.id.hashtagView);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The click handler is set again on every bind, so a recycled row reports the tag at its
        // current position; listener must already be set, as it is called without a check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(blogList.get(position).getTag());
            }
        });

        holder.name.setText(blogList.get(position).getTag());
        holder.hashtagView.setVisibility(View.VISIBLE);
        // A null view count shows as "0 view", while a count of 12 shows as "12 view".
        if( blogList.get(position).getViews()!=null){
            holder.hashtagView.setText( blogList.get(position).getViews()+" view");
        }else{
            holder.hashtagView.setText( "0"+" view");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public HashTagList.HashTags getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift whenever entries are added or removed.
        return position;
    }

    public interface HashListener {
        void onClick(String s);

    }

    public void addListener(HashListener listener) {
        this.listener = listener;
    }

}
