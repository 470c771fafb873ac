/*
 * Shows "look like" people search results through a BaseAdapter, one row per LookLikeResult with a
 * name and a photo loaded by Picasso. The adapter works on the list it was given: addAll replaces
 * its contents, addAllPagination appends a page and clearAdapter empties it, each followed by a
 * full redraw. A row tap sends that result to the BlogListener set through addListener.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Model.searchPeopleModel.LookLikeResult;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SearchLookLikePeopleAdapter extends BaseAdapter {

  public  Context mContext;
    public LayoutInflater inflater;
    private List<LookLikeResult> blogList;
    public BlogListener listener;
    private ArrayList<LookLikeResult> arraylist;


    public SearchLookLikePeopleAdapter(Context context, List<LookLikeResult> blogList) {
        mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);

    }

    public LookLikeResult getItem(int i) {
        return blogList.get(i);
    }

    /**
     * Clears and refills, so only the given items remain; an empty argument empties the list.
     */
    public void addAll(List<LookLikeResult> mChat) {
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(mChat);
        notifyDataSetChanged();
    }
    /**
     * Appends the next page after the existing rows without clearing them.
     */
    public void addAllPagination(List<LookLikeResult> mChat) {
        if (blogList.size() >= 0) {

            blogList.addAll(mChat);
        }
        notifyDataSetChanged();
    }
    public interface BlogListener {
        public void onClick(LookLikeResult model);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {

        return blogList.size();
    }

    public class ViewHolder {

        public TextView name;
        private ImageView imageTour;

    }

    public View getView(int position, View view, ViewGroup parent) {


        final ViewHolder holder;
        // A fresh row is inflated and its views cached in a ViewHolder tag; a recycled row reads
        // the holder back and skips the lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_look_like_adapter, null);

            holder.name = (TextView) view.findViewById(R.id.txtName);


            holder.imageTour = (ImageView) view.findViewById(R.id.ivProfile1);




            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set again on every getView, so the handler holds this call's position; the size check
        // drops taps on positions past the end.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });


        holder.name.setText(blogList.get(position).getName());


        // The placeholder goes on the same RequestCreator before into() starts the load, so
        // app_logo shows until the photo arrives.
        RequestCreator resize = Picasso.get()
                .load(blogList.get(position).getPhoto());
                resize.placeholder(R.drawable.app_logo);
                resize.into(holder.imageTour);


        return view;
    }

    public void addListener(BlogListener itemClickListener) {
        this.listener = itemClickListener;
    }


    /**
     * Empties the list the adapter was built with and redraws, leaving no rows.
     */
    public void clearAdapter() {
        blogList.clear();
        notifyDataSetChanged();
    }

}
