/*
 * Routes clicks on a comment reply row to the adapter's static send or like handler, passing the
 * row position, the holder and the clicked view.
 */
package com.brimelio.english;

import android.view.View;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedShortCommentReplyAdapter adapter;
    public final int position;
    public final FeedShortCommentReplyAdapter.MyViewHolder holder;

    /**
     * Argument order picks the action: position before holder sets mode 1, which runs the like
     * handler.
     */
    public CommentReplyClickListener(FeedShortCommentReplyAdapter adapter, int position, FeedShortCommentReplyAdapter.MyViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Holder before position sets mode 0, which runs the send handler, so swapping the two
     * arguments changes which action a click runs.
     */
    public CommentReplyClickListener(FeedShortCommentReplyAdapter adapter, FeedShortCommentReplyAdapter.MyViewHolder holder, int position) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FeedShortCommentReplyAdapter.sendReplyClicked(position, v, holder, adapter);
                break;

            default:
                FeedShortCommentReplyAdapter.likeReplyClicked(position, v, holder, adapter);
                break;
        }
    }
}
