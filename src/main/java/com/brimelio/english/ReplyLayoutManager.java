/*
 * Vertical list layout that refuses vertical scrolling, used for a comment row's nested replies in
 * onBindViewHolder.
 */
package com.brimelio.english;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ReplyLayoutManager extends LinearLayoutManager {

    ReplyLayoutManager(Context context, int verticalOrientation, boolean ignore) {
        super(context, verticalOrientation, ignore);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
