/*
 * Routes like and post taps in a feed comment row to static handlers of the comments adapter,
 * passing the row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class FeedCommentsClickListener implements View.OnClickListener {
    public final FeedCommentsAdapter adapter;
    public final FeedCommentsAdapter.MyViewHolder holder;
    public final int position;
    public final int action;

    /**
     * Here position before holder means like (0) and holder before position means post (1), the
     * reverse of the reply listener's mapping.
     */
    public FeedCommentsClickListener(FeedCommentsAdapter adapter, int position, FeedCommentsAdapter.MyViewHolder holder) {
        this.action = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public FeedCommentsClickListener(FeedCommentsAdapter adapter, FeedCommentsAdapter.MyViewHolder holder, int position) {
        this.action = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedCommentsAdapter.toggleLike(this.position, view, this.holder, this.adapter);
                break;
            default:
                FeedCommentsAdapter.postComment(this.position, view, this.holder, this.adapter);
        }

    }
}
