/*
 * Holds the tag and view-count text views of one suggestion row and formats them in bind.
 */
package com.brimelio.english.postVideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.R;

public class HashTagViewHolder extends RecyclerView.ViewHolder {

    private TextView hashTag;
    private TextView numberOfView;

    public HashTagViewHolder(@NonNull View itemView) {
        super(itemView);
        hashTag = itemView.findViewById(R.id.hashtag);
        numberOfView = itemView.findViewById(R.id.viewCount);
    }

    public void bind(HashTagList.HashTags hashTags) {
        // A tag "travel" with 120 views shows "#travel" and "120Views", with no space before
        // "Views".
        hashTag.setText(String.format("#%s", hashTags.getTag()));
        numberOfView.setText(String.format("%sViews", hashTags.getViews()));
    }
}
