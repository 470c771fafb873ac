/*
 * Lists plain strings in an AdapterView, one text row each, and passes the string of a tapped row
 * to the listener set through addListener. The list given to the constructor is used directly, so
 * addAll, addAllPagination and clearAdpter change the caller's list in place and then ask the view
 * to redraw.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class FeelAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    private List<String> blogList;
    /**
     * A copy of the constructor's list taken once; later edits to blogList do not reach it.
     */
    private List<String> arraylist;
    public BlogListenerr listener;

    public FeelAdapter(Context mContext, List<String> blogList) {
        this.mContext = mContext;
        this.blogList = blogList;
        inflater = LayoutInflater.from(this.mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);
    }

    public void addAll(List<String> blogList) {
        if (this.blogList.size() > 0) {
            this.blogList.clear();
        }
        this.blogList.addAll(blogList);
        notifyDataSetChanged();
    }

    public void addAllPagination(List<String> blogList) {
        if (this.blogList.size() >= 0) {
            this.blogList.addAll(blogList);
        }
        notifyDataSetChanged();
    }

    public void clearAdpter() {
        this.blogList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return blogList.size();
    }

    @Override
    public String getItem(int position) {
        return blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates its layout and stores its holder as the view tag; a recycled row gets
        // the holder back from that tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.feeling_layout_adapter, null);

            // Locate the TextView in the item layout
            holder.name = view.findViewById(R.id.txtName);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        // The listener is set again on every call so it carries this row's position. The bounds
        // check skips a tap on a row whose item has since been removed. A listener must be added
        // before any row is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < blogList.size()){
                    listener.onClick(blogList.get(position));
                }
            }
        });

        // Set the results into TextViews
        holder.name.setText(blogList.get(position));

        return view;
    }


    public class ViewHolder {
        public TextView name;
    }


    public interface BlogListenerr {
        void onClick(String s);
    }


    public void addListener(BlogListenerr blogListener){
        this.listener = blogListener;
    }



}
