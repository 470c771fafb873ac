/*
 * Routes focus changes on a comment or reply input to the matching adapter's static handler. The
 * stored generic holder is cast to that adapter's holder type by action code, so it must match the
 * code or the cast throws ClassCastException when focus changes.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderFocusListener implements View.OnFocusChangeListener {
    /**
     * Codes: 0 feed reply, 1 feed comments, 2 comment, 3 native comment and 4 reply. Any other
     * value goes to the native reply handler.
     */
    public final int action;
    public final RecyclerView.ViewHolder holder;

    public ViewHolderFocusListener(RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch(this.action) {
            case 0:
                FeedCommentReplyAdapter.onCommentBoxFocusChange((FeedCommentReplyAdapter.MyViewHolder)this.holder, view, hasFocus);
                return;
            case 1:
                FeedCommentsAdapter.onCommentFocusChange((FeedCommentsAdapter.MyViewHolder)this.holder, view, hasFocus);
                return;
            case 2:
                MyCommentAdapter.hideCommentBoxOnFocusLost((MyCommentAdapter.MyViewHolder)this.holder, view, hasFocus);
                return;
            case 3:
                MyCommentNativeAdapter.onCommentFocusChange((MyCommentNativeAdapter.MyViewHolder)this.holder, view, hasFocus);
                return;
            case 4:
                MyReplyAdapter.onReplyFocusChange((MyReplyAdapter.MyViewHolder)this.holder, view, hasFocus);
                return;
            default:
                MyReplyNativeAdapter.handleFocusChange((MyReplyNativeAdapter.MyViewHolder)this.holder, view, hasFocus);
        }
    }
}
