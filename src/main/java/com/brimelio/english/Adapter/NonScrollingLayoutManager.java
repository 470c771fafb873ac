/*
 * A linear layout manager that reports it cannot scroll vertically, used for each comment's nested
 * reply list; it also keeps the owning comment adapter.
 */
package com.brimelio.english.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager {
    final MyCommentNativeAdapter owner;

    public NonScrollingLayoutManager(MyCommentNativeAdapter owner, Context context, int vertical, boolean b) {
        super(context, vertical, b);
        this.owner = owner;

    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
