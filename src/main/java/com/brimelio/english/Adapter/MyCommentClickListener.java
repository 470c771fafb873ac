/*
 * Routes like and reply-send taps in a comment row to static handlers of the comment adapter,
 * passing the row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class MyCommentClickListener implements View.OnClickListener {
    public final MyCommentAdapter adapter;
    public final int position;
    public final MyCommentAdapter.MyViewHolder holder;
    public final int action;

    /**
     * Position before holder selects action 0, like; holder before position selects 1, send reply.
     * The argument order alone decides the handler.
     */
    public MyCommentClickListener(MyCommentAdapter adapter, int position, MyCommentAdapter.MyViewHolder holder) {
        this.action = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public MyCommentClickListener(MyCommentAdapter adapter, MyCommentAdapter.MyViewHolder holder, int position) {
        this.action = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MyCommentAdapter.likeComment(this.position, view, this.holder, this.adapter);
                break;
            default:
                MyCommentAdapter.sendCommentReply(this.position, view, this.holder, this.adapter);
        }

    }
}
