/*
 * Shows a list of friends who can be tagged, one name per row, and reports a tapped friend to a
 * listener that is set separately. Rows are inflated once and reused through a view holder stored
 * in the view's tag. The add and clear methods change the shared list and call
 * notifyDataSetChanged. A row whose availability status is "off" hides its user view.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class TagFriendAdapter extends BaseAdapter {



    public Context mContext;

    public LayoutInflater inflater;

    public BlogListenerr listener;

    private List<TagFriend> blogList;
    /**
     * A separate copy of the list as it was at construction. The add and clear methods change only
     * the shared list, never this copy.
     */
    private List<TagFriend> arraylist;

    public TagFriendAdapter(Context context, List<TagFriend> blogList) {
        this.mContext = context;
        this.blogList = blogList;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<TagFriend>();
        this.arraylist.addAll(blogList);
    }

    public void addAll(List<TagFriend> modles) {
        if(blogList.size()> 0){
            blogList.clear();
        }
        blogList.addAll(modles);
        this.notifyDataSetChanged();
    }

    public void addAllPagination(List<TagFriend> modles) {
        if(blogList.size()>= 0){
            blogList.addAll(modles);
        }

        this.notifyDataSetChanged();
    }

    public void clearAdpter() {
        blogList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.search_location_adpater, null);
            holder.name = (TextView) convertView.findViewById(R.id.txtName);
            holder.LinearUserView = (LinearLayout) convertView.findViewById(R.id.LinearUserView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The position check guards a click that arrives after the list has shrunk. The listener
        // must be set through addListener before a valid row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(position< blogList.size())
                listener.onClick(blogList.get(position));

            }
        });


        holder.name.setText(blogList.get(position).getName());

        // A status of "off", in any letter case, hides the user view and any other value shows it.
        // A null status leaves the visibility as the recycled view had it.
        if(blogList.get(position).getAvailability_status() != null){
            if(blogList.get(position).getAvailability_status().equalsIgnoreCase("off")){
                holder.LinearUserView.setVisibility(View.GONE);
            }else
                holder.LinearUserView.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    @Override
    public int getCount() {
        return blogList.size();
    }

    /**
     * Returns the friend's id string, not the model, unlike the click listener, which receives the
     * whole model.
     */
    @Override
    public String getItem(int position) {
        return blogList.get(position).getID();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addListener(BlogListenerr listener) {
        this.listener = listener;
    }

    public interface BlogListenerr {

        void onClick(TagFriend modle);

    }
    public class ViewHolder {

        public LinearLayout LinearUserView;

        public TextView name;

    }


}
