/*
 * Supplies hashtag suggestion rows to a RecyclerView, using the same pattern as ContactsAdapter
 * but without filtering. The caller supplies items through submitList, and DiffUtil compares them
 * by object identity and equals. A tap on a row passes its hashtag to the ItemClicked listener
 * given at construction.
 */
package com.brimelio.english.postVideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.R;

public class HashTagSuggestionAdapter extends ListAdapter<HashTagList.HashTags, HashTagViewHolder> {

    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    public ItemClicked itemClicked;

    public HashTagSuggestionAdapter(ItemClicked itemClicked) {
        super(new HashTagItemCallback());
        this.itemClicked = itemClicked;
    }

    /**
     * Items are the same only when they are the same object; equal contents alone still count as a
     * different item.
     */
    public static class HashTagItemCallback extends DiffUtil.ItemCallback<HashTagList.HashTags> {
        @Override
        public boolean areItemsTheSame(@NonNull HashTagList.HashTags oldItem, @NonNull HashTagList.HashTags newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull HashTagList.HashTags oldItem, @NonNull HashTagList.HashTags newItem) {
            return oldItem.equals(newItem);
        }
    }

    @NonNull
    @Override
    public HashTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hashtag_suggest_item, parent, false);
        return new HashTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HashTagViewHolder holder, int position) {
        HashTagList.HashTags hashTags = getItem(position);
        holder.bind(hashTags);
        // Set on every bind so a recycled row reports the hashtag it now shows.
        holder.itemView.setOnClickListener(v -> dispatchClick(hashTags, v));

    }

    public void dispatchClick(HashTagList.HashTags feed, View view) {
        this.itemClicked.viewClicked(feed);
    }

    /**
     * Implemented by the host to act on the chosen hashtag.
     */
    public interface ItemClicked {
        void viewClicked(HashTagList.HashTags feed);
    }

}
