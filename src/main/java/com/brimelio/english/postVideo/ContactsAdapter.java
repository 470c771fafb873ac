/*
 * Supplies friend rows to a RecyclerView, with DiffUtil computing updates and a filter that
 * matches on names. exampleListFull holds the unfiltered source; each filter pass builds a subset
 * of it and pushes that through submitList, so the displayed list never holds friends the source
 * lacks. Taps on a row go to the ItemClicked listener given at construction.
 */
package com.brimelio.english.postVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends ListAdapter<AttachFriends.Friend, ContactsViewHolder>
        implements Filterable {

    /**
     * Receives every row tap; dispatchClick calls it without a null check, so it must be non-null.
     */
    public ItemClicked itemClicked;
    /**
     * Unfiltered source for the filter; until submitFriendList is called, filtering yields an
     * empty list.
     */
    private List<AttachFriends.Friend> exampleListFull = new ArrayList<>();

    public ContactsAdapter(ItemClicked itemClicked) {
        super(new HashTagItemCallback());
        this.itemClicked = itemClicked;
    }

    /**
     * Items count as the same only when they are the same object, so a freshly fetched list of
     * equal friends is treated as removals and insertions.
     */
    public static class HashTagItemCallback extends DiffUtil.ItemCallback<AttachFriends.Friend> {
        @Override
        public boolean areItemsTheSame(@NonNull AttachFriends.Friend oldItem, @NonNull AttachFriends.Friend newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull AttachFriends.Friend oldItem, @NonNull AttachFriends.Friend newItem) {
            return oldItem.equals(newItem);
        }
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
        AttachFriends.Friend contact = getItem(position);
        holder.bind(contact);
        // The listener captures the friend bound at this position, so a recycled row reports its
        // current item.
        holder.itemView.setOnClickListener(v -> dispatchClick(contact, v));

    }

    public void dispatchClick(AttachFriends.Friend feed, View view) {
        this.itemClicked.viewClicked(feed);

    }

    public interface ItemClicked {
        void viewClicked(AttachFriends.Friend feed);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; performFiltering runs on a background thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AttachFriends.Friend> newList = new ArrayList<AttachFriends.Friend>();
                // No query gives a copy of the whole source.
                if (constraint == null || constraint.length() == 0) {
                    newList.addAll(exampleListFull);
                } else {
                    // The query is lower-cased and trimmed, so "  Ann " becomes "ann" and matches
                    // a name such as "Joanna".
                    String filteredPattern = constraint.toString().toLowerCase().trim();
                    for (AttachFriends.Friend contact : exampleListFull) {
                        if (contact.getName().toLowerCase().contains(filteredPattern)) {
                            newList.add(contact);
                        }
                    }
                }
                FilterResults result = new FilterResults();
                result.values = newList;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList of friends
                // here.
                submitList((List<AttachFriends.Friend>) results.values);
            }
        };
    }

    /**
     * Stores the list reference as the filter source without copying it and does not change what
     * is displayed; the caller must also call submitList.
     */
    public void submitFriendList(List<AttachFriends.Friend> exampleList) {
        this.exampleListFull = exampleList;
    }

}
