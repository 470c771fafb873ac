/*
 * Shows people search results through a BaseAdapter, one row per UserResult with name, photo, an
 * optional title/subtitle/location block and a mutual-friend count. The adapter keeps the list
 * passed to its constructor: addAll replaces its contents, addAllPagination appends a page and
 * clearAdapter empties it, each followed by a full redraw. getView builds or reuses a row, fills
 * it from the item at that position and sets a click handler that sends the item to the
 * BlogListener from addListener. Each optional part is shown or hidden on every bind, so a
 * recycled row never keeps the previous row's state.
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

import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SearchPeopleAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public Context mContext;
    private List<UserResult> blogList;
    public BlogListener listener;

    private ArrayList<UserResult> arraylist;


    public SearchPeopleAdapter(Context context, List<UserResult> blogList) {
        mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(blogList);

    }

    public UserResult getItem(int i) {
        return blogList.get(i);
    }

    /**
     * Clears and refills, so the list then holds exactly the given items.
     */
    public void addAll(List<UserResult> mChat) {
        if (blogList.size() > 0) {
            blogList.clear();
        }
        blogList.addAll(mChat);
        notifyDataSetChanged();
    }
    /**
     * Appends the next page after the rows already held, then redraws.
     */
    public void addAllPagination(List<UserResult> mChat) {
        if (blogList.size() >= 0) {

            blogList.addAll(mChat);
        }
        notifyDataSetChanged();
    }
    public interface BlogListener {
        public void onClick(UserResult model);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {

        return blogList.size();
    }

    public class ViewHolder {

        public TextView name;

        private TextView txt_Mutual_friend_count;
        private TextView txt_Title;
        private TextView txt_Subtitle;
        private TextView txt_Location;
        private ImageView imageTour;
        private LinearLayout extraViewLayout;

    }

    public View getView(int position, View view, ViewGroup parent) {


        final ViewHolder holder;
        // Inflates and caches the seven row views in a ViewHolder tag only for a fresh row;
        // recycled rows read them back.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.search_people_adapter, null);

            holder.name = (TextView) view.findViewById(R.id.txtName);
            holder.imageTour = (ImageView) view.findViewById(R.id.ivProfile1);
            holder.txt_Mutual_friend_count = (TextView) view.findViewById(R.id.txt_Mutual_friend_count);
            holder.txt_Title = (TextView) view.findViewById(R.id.text_title);
            holder.txt_Subtitle = (TextView) view.findViewById(R.id.text_sub_title);
            holder.txt_Location = (TextView) view.findViewById(R.id.text_location);
            holder.extraViewLayout = (LinearLayout) view.findViewById(R.id.extraViewLayout);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Rebound on each getView with this call's position; taps on positions past the current
        // size are ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < blogList.size()) {
                    listener.onClick(blogList.get(position));
                }
            }
        });

        UserResult modl=blogList.get(position);
        holder.name.setText(modl.getName());
        // The extra block appears only when the item carries an ExtraSearchPeople and is hidden
        // otherwise, so a reused row never shows stale title, subtitle or location text.
        if(modl.getExtraSearchPeople()!=null) {
            holder.extraViewLayout.setVisibility(View.VISIBLE);

            holder.txt_Title.setText(modl.getExtraSearchPeople().getTitle());
            holder.txt_Subtitle.setText(modl.getExtraSearchPeople().getSub_title());
            holder.txt_Location.setText(modl.getExtraSearchPeople().getLocation());
        }else
        {
            holder.extraViewLayout.setVisibility(View.GONE);
        }

        // app_logo shows as the placeholder until Picasso finishes loading the photo.
        RequestCreator resize = Picasso.get()
                .load(blogList.get(position).getPhoto());
        resize.placeholder(R.drawable.app_logo);
        resize.into(holder.imageTour);

        // A count of 2 shows "2 mutual friends"; 0 or less hides the label.
        if(modl.getMutual_friends_count() > 0)
        {
            holder.txt_Mutual_friend_count.setText(modl.getMutual_friends_count()+" mutual friends");
            holder.txt_Mutual_friend_count.setVisibility(View.VISIBLE);
        }
        else {
            holder.txt_Mutual_friend_count.setVisibility(View.GONE);
        }


        return view;
    }

    public void addListener(BlogListener itemClickListener) {
        this.listener = itemClickListener;
    }


    /**
     * Empties the list the adapter was built with and redraws with no rows.
     */
    public void clearAdapter() {
        blogList.clear();
        notifyDataSetChanged();
    }
}
