/*
 * Backs an adapter-driven list of CurrentLocationListData rows, each showing only the item's name.
 * Callers replace the rows with addAll, append a further page with addAllPagination, or empty the
 * list with clearAdapter, and each of these refreshes the list. A tap on a row is handed to the
 * BlogListener registered through addListener.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.english.Model.CurrentLocationListData;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSuggestionsFriendsAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy, so every change made here also shows in the list
     * passed to the constructor, and getView reads its rows from it.
     */
    private List<CurrentLocationListData> blogList;
    private ArrayList<CurrentLocationListData> arraylist;
    public Context mContext;
    public BlogListener listener;

    public CustomSuggestionsFriendsAdapter(Context mContext, List<CurrentLocationListData> blogList) {
        this.mContext = mContext;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<CurrentLocationListData>();
        this.arraylist.addAll(blogList);
    }



    public class ViewHolder {
        public TextView name;
        private ImageView imageTour;
        private TextView txt_Mutual_friend_count;
        private TextView txt_Title;
        private TextView txt_Subtitle;
        private TextView txt_Location;
        private LinearLayout extraViewLayout;
    }

    /**
     * Replaces all rows with list; clearing first stops a fresh result set from being appended to
     * the old one.
     */
    public void addAll(List<CurrentLocationListData> list) {
        if (this.blogList.size() > 0) {
            this.blogList.clear();
        }
        this.blogList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends list after the rows already shown, so the next page loads without dropping the
     * earlier ones.
     */
    public void addAllPagination(List<CurrentLocationListData> list) {

        if (this.blogList.size() >= 0) {
            this.blogList.addAll(list);
        }
        notifyDataSetChanged();

    }

    public void clearAdapter(){
        this.blogList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.blogList.size();
    }

    @Override
    public CurrentLocationListData getItem(int position) {
        return this.blogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When given a recycled row, reuses it and the ViewHolder stored in its tag, so findViewById
     * runs only when a new row is inflated.
     */
    public View getView(final int index, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_people_adapter, null);
            // Locate the views in the row layout
            holder.name = view.findViewById(R.id.txtName);
            holder.imageTour = view.findViewById(R.id.ivProfile1);
            holder.txt_Mutual_friend_count = view.findViewById(R.id.txt_Mutual_friend_count);
            holder.txt_Title = view.findViewById(R.id.text_title);
            holder.txt_Subtitle = view.findViewById(R.id.text_sub_title);
            holder.txt_Location = view.findViewById(R.id.text_location);
            holder.extraViewLayout = (LinearLayout) view.findViewById(R.id.extraViewLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Capture position and set results to the TextViews


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index was captured when the row was bound; this check stops a tap from
                    // reading past the end if rows were removed since then, e.g. index 5 after
                    // clearAdapter left 0 rows.
                    if (index < blogList.size()) {
                        // listener is not null-checked, so addListener must be called before any
                        // row can be clicked.
                        listener.onClick(blogList.get(index));
                    }
                }
            });
            final CurrentLocationListData datamodel = blogList.get(index);

           holder.name.setText(datamodel.getName());

        return view;
    }

    public interface BlogListener {
        void onClick(CurrentLocationListData dataModel);
    }

    public void addListener(BlogListener listener) {
        this.listener = listener;
    }

}
