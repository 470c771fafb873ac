/*
 * A linear layout manager that cannot scroll vertically, set on a comment's reply list when its
 * first reply is posted; it keeps the owning adapter.
 */
package com.brimelio.english.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingReplyLayoutManager extends LinearLayoutManager {
    final MyCommentNativeAdapter owner;

    public NonScrollingReplyLayoutManager(MyCommentNativeAdapter owner, Context context, int vertical, boolean b) {
        super(context, vertical, b);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
