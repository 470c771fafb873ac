/*
 * Routes send and like taps in a reply row to static handlers of the reply adapter, passing the
 * row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class MyReplyClickListener implements View.OnClickListener {
    public final MyReplyAdapter adapter;
    public final MyReplyAdapter.MyViewHolder holder;
    public final int position;
    public final int action;

    /**
     * Position before holder selects action 1, like; holder before position selects 0, send
     * comment.
     */
    public MyReplyClickListener(MyReplyAdapter adapter, int position, MyReplyAdapter.MyViewHolder holder) {
        this.action = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public MyReplyClickListener(MyReplyAdapter adapter, MyReplyAdapter.MyViewHolder holder, int position) {
        this.action = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MyReplyAdapter.onSendCommentClick(this.position, view, this.holder, this.adapter);
                break;
            default:
                MyReplyAdapter.onReplyLikeClick(this.position, view, this.holder, this.adapter);
        }

    }
}
