/*
 * Routes send and like taps in a feed comment reply row to static handlers of the reply adapter,
 * passing the row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class FeedCommentReplyClickListener implements View.OnClickListener {
    public final FeedCommentReplyAdapter adapter;
    public final FeedCommentReplyAdapter.MyViewHolder holder;
    public final int position;
    public final int action;

    /**
     * Position before holder selects action 1, like; holder before position selects 0, send.
     * Swapping the argument order silently changes which tap this listener serves.
     */
    public FeedCommentReplyClickListener(FeedCommentReplyAdapter adapter, int position, FeedCommentReplyAdapter.MyViewHolder holder) {
        this.action = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public FeedCommentReplyClickListener(FeedCommentReplyAdapter adapter, FeedCommentReplyAdapter.MyViewHolder holder, int position) {
        this.action = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedCommentReplyAdapter.onSendClick(this.position, view, this.holder, this.adapter);
                break;
            default:
                FeedCommentReplyAdapter.onLikeClick(this.position, view, this.holder, this.adapter);
        }

    }
}
