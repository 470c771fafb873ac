/*
 * Backs a list widget with tour packages: each row shows a package's post title, and taps are
 * reported through the BlogListenerr callback. addAll replaces the contents, addAllPagination
 * appends, and clearAdpter empties, and each of them notifies the widget. getItem returns the tour
 * id string for a position rather than the package itself.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimelio.english.Model.feelingModel.TourPackage;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class TourPackageAdapter extends BaseAdapter {

    private List<TourPackage> blogList;
    public Context mContext;
    /**
     * Copy of the list as it was at construction; later changes go to blogList only.
     */
    private List<TourPackage> arraylist;
    public LayoutInflater inflater;
    public BlogListenerr listener;

    public TourPackageAdapter(Context mContext,List<TourPackage> list) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so addAll, addAllPagination and clearAdpter
        // change it in place.
        this.blogList = list;

        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<TourPackage>();
        this.arraylist.addAll(blogList);

    }

    public void addAll(List<TourPackage> list){
        if(blogList.size()>0){
            blogList.clear();
        }
        blogList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so a later page of results follows the earlier ones.
     */
    public void addAllPagination(List<TourPackage> list){
        if(blogList.size()>=0){
            blogList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearAdpter() {
        blogList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return blogList.size();
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is supplied. The holder stored in the tag spares
        // later findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_location_adpater, null);

            holder.name = (TextView) view.findViewById(R.id.txtName);

            view.setTag(holder);
        } else {
            holder = (TourPackageAdapter.ViewHolder) view.getTag();
        }

        // Set on every call, which replaces any listener a recycled view carried, so the click
        // always refers to the current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check ignores taps that arrive after the list has shrunk. addListener
                // must have been called first, because listener is used directly.
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });

        holder.name.setText(blogList.get(position).getPostTitle());
        return view;
    }

    @Override
    public String getItem(int position) {
        return blogList.get(position).getTourId();
    }


    public void addListener(BlogListenerr listener) {
        this.listener = listener;
    }

    public interface BlogListenerr {
        void onClick(TourPackage data);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView name;

    }
}
