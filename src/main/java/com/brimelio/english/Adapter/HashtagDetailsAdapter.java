/*
 * Lists hashtag statistics in a RecyclerView, filling eight text fields per row from one
 * HashTagDetailsResponse, and opens TimelineFeedShortPostNative for a tapped tag. It is also
 * Filterable: the filter searches exampleList and publishes the matches into postDataList, sorted
 * by tag ignoring case. updateList has to run before any filtering, because exampleList is only
 * assigned there. addLoading and removeLoading add and remove an empty placeholder entry at the
 * end of postDataList for paging.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.HashTagDetailsItems;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;
import com.brimelio.english.TimelineFeedShortPostNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HashtagDetailsAdapter extends RecyclerView.Adapter<HashtagDetailsAdapter.ViewHolder> implements Filterable {
    public Context context;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private boolean isLoaderVisible = false;

    public List<HashTagDetailsItems.HashTagDetailsResponse> postDataList;
    /**
     * Unfiltered copy that the filter reads from; it stays null until updateList assigns it.
     */
    private List<HashTagDetailsItems.HashTagDetailsResponse> exampleList;
    public String userIdstr;
    public User userData;

    /**
     * The given list becomes postDataList itself, so loading entries and publishing filter results
     * change the caller's list.
     */
    public HashtagDetailsAdapter(Context context, ArrayList<HashTagDetailsItems.HashTagDetailsResponse> exampleList, User data, OnHidePost onHidePost) {
        this.context=context;
        this.postDataList=exampleList;
        this.userData=data;
        this.onHidePost=onHidePost;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_hashtag_details_view_holder, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        public TextView tag_title_1,tag_title_2,tag_title_3,tag_title_4,tag_title_5,tag_title_6,
                tag_title_7,tag_title_8;
        public LinearLayout tag_itemView;

        public ViewHolder(final View itemView) {
            super(itemView);

            tag_title_1 = itemView.findViewById(R.id.tag_title_1);
            tag_title_2 = itemView.findViewById(R.id.tag_title_2);
            tag_title_3 = itemView.findViewById(R.id.tag_title_3);
            tag_title_4 = itemView.findViewById(R.id.tag_title_4);
            tag_title_5 = itemView.findViewById(R.id.tag_title_5);
            tag_title_6 = itemView.findViewById(R.id.tag_title_6);
            tag_title_7 = itemView.findViewById(R.id.tag_title_7);
            tag_title_8 = itemView.findViewById(R.id.tag_title_8);
            tag_itemView = itemView.findViewById(R.id.itemView);


        }
    }

    public void addLoading() {
        isLoaderVisible = true;
        // Adds an empty response object as the last item and notifies only that inserted position.
        postDataList.add(new HashTagDetailsItems.HashTagDetailsResponse());
        notifyItemInserted(postDataList.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Assumes the placeholder is the last entry; on an empty list the position is -1 and
        // getItem throws.
        int position = postDataList.size() - 1;
        HashTagDetailsItems.HashTagDetailsResponse item = getItem(position);
        if (item != null) {
            postDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateList(ArrayList<HashTagDetailsItems.HashTagDetailsResponse> list) {
        postDataList = list;
        // The new list keeps the filter's source independent of the clear and addAll calls that
        // publishResults makes on postDataList.
        exampleList = new ArrayList<>(postDataList);
        notifyDataSetChanged();
    }

    public OnHidePost onHidePost;

    public interface OnHidePost {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The tag is prefixed with "#", so the tag "travel" shows as "#travel".
        holder.tag_title_1.setText("#"+postDataList.get(position).getTag());
        holder.tag_title_2.setText( postDataList.get(position).getPosts_occurance());
        holder.tag_title_3.setText(postDataList.get(position).getUser_searchs());
        holder.tag_title_4.setText(postDataList.get(position).getProfile_searchs());
        holder.tag_title_5.setText( postDataList.get(position).getEngagement());
        holder.tag_title_6.setText( postDataList.get(position).getTravmatch_interest());
        holder.tag_title_7.setText( postDataList.get(position).getPotential_views());
        holder.tag_title_8.setText( postDataList.get(position).getPotential_business());


        holder.tag_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, TimelineFeedShortPostNative.class);
                // post_id is sent as the fixed string "2", together with the tapped tag under
                // search_tag_view.
                i.putExtra("post_id","2");
                i.putExtra("search_tag_view",postDataList.get(position).getTag());
                context.startActivity(i);
            }
        });


    }

    private HashTagDetailsItems.HashTagDetailsResponse getItem(int position) {
        return postDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return postDataList.size();

    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<HashTagDetailsItems.HashTagDetailsResponse> filteredList = new ArrayList<>();

            // A null or empty query brings back every entry of the copy, which is still sorted
            // below.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(exampleList);

            } else {
                // Both the query and each tag are lowercased, and the query is trimmed, so the
                // query " Trav" matches the tag "Travel" as a substring.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (HashTagDetailsItems.HashTagDetailsResponse item : exampleList) {
                    if (item.getTag().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);

                    }
                }
            }

            FilterResults results = new FilterResults();

            //Sort the list
            Collections.sort(filteredList, new Comparator<HashTagDetailsItems.HashTagDetailsResponse>() {
                @Override
                public int compare(HashTagDetailsItems.HashTagDetailsResponse o1, HashTagDetailsItems.HashTagDetailsResponse o2) {
                    // The comparison ignores case, so "beach" sorts before "City".
                    return o1.getTag().compareToIgnoreCase(o2.getTag());
                    //just change o1 and o2 to change the order.
                }
            });

            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling in place changes the list object that was passed to the
            // constructor or updateList, while exampleList keeps the full set for later queries.
            postDataList.clear();
            postDataList.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };
}
