package com.brimelio.english;

import android.view.View;

/**
 * Focus listener of a short-feed comment reply row: when the reply view loses focus, the reply
 * box is hidden. Only action 1 (FeedShortCommentReplyAdapter) is used.
 */
public final class FeedCommentFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final FeedShortCommentReplyAdapter.MyViewHolder holder;

    public FeedCommentFocusListener(FeedShortCommentReplyAdapter.MyViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        FeedShortCommentReplyAdapter.hideCommentOnFocusLost(holder, view, hasFocus);
    }
}
