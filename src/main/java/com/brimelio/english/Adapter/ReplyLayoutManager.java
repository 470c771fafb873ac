/*
 * A linear layout manager that reports it cannot scroll vertically, so a reply list using it never
 * scrolls vertically itself; the comment adapter sets one when a comment gets its first reply.
 */
package com.brimelio.english.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ReplyLayoutManager extends LinearLayoutManager {
    private final MyCommentAdapter commentAdapter;

    public ReplyLayoutManager(MyCommentAdapter myCommentAdapter, Context context, int vertical, boolean b) {
        super(context, vertical, b);
        this.commentAdapter = myCommentAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
