/*
 * Lists FeelingModel entries by their mood text in a BaseAdapter and hands a tapped entry to a
 * registered BlogListener. addAll replaces the contents, addAllPagination appends, and clearAdpter
 * empties the list. Each of the three then calls notifyDataSetChanged so the list redraws. The
 * constructor keeps the caller's list itself, so these methods change that list too.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimelio.english.Model.FeelingModel;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class PriceRangeAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater inflater;
    private List<FeelingModel> blogList;
    public BlogListener listener;
    /**
     * A copy of the initial items taken at construction; addAll, addAllPagination and clearAdpter
     * never touch it.
     */
    private ArrayList<FeelingModel> arraylist;

    public PriceRangeAdapter(Context context, List<FeelingModel> blogList) {
        mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<FeelingModel>();
        this.arraylist.addAll(blogList);
    }

    public void addAll(List<FeelingModel> blogList) {
        if (this.blogList.size() > 0)
            this.blogList.clear();
        this.blogList.addAll(blogList);
        notifyDataSetChanged();
    }

    /**
     * Appends the new page after the existing items, keeping them, then redraws.
     */
    public void addAllPagination(List<FeelingModel> blogList) {
        if (this.blogList.size() >= 0)
            this.blogList.addAll(blogList);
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
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    public class ViewHolder {
        public TextView name;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Reuses convertView: a row is inflated and its TextView cached in the tag only when no
        // view is offered; otherwise the cached holder is taken from the tag.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout_ attributes on the row's root in the XML are
            // not applied.
            view = inflater.inflate(R.layout.search_location_adpater, null);
            holder.name = view.findViewById(R.id.txtName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A new listener is set on every getView call to capture this position; the bounds check
        // ignores taps made after the list shrank. addListener must have been called first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });

        holder.name.setText(blogList.get(position).getMood());

        return view;
    }

    @Override
    public FeelingModel getItem(int position) {
        return blogList.get(position);
    }

    public void addListener(PriceRangeAdapter.BlogListener listener) {
        this.listener = listener;
    }

    public interface BlogListener {
        void onClick(FeelingModel blogs);
    }
}
