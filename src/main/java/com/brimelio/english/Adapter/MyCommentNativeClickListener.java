/*
 * Routes like and reply-post taps in a native comment row to static handlers of the native comment
 * adapter, passing the row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class MyCommentNativeClickListener implements View.OnClickListener {
    public final MyCommentNativeAdapter adapter;
    public final int position;
    public final MyCommentNativeAdapter.MyViewHolder holder;
    public final int action;

    /**
     * Position before holder selects action 0, like; holder before position selects 1, post reply.
     * Swapping the arguments changes the handler without any error.
     */
    public MyCommentNativeClickListener(MyCommentNativeAdapter adapter, int position, MyCommentNativeAdapter.MyViewHolder holder) {
        this.action = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public MyCommentNativeClickListener(MyCommentNativeAdapter adapter, MyCommentNativeAdapter.MyViewHolder holder, int position) {
        this.action = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MyCommentNativeAdapter.onLikeClick(this.position, view, this.holder, this.adapter);
                break;
            default:
                MyCommentNativeAdapter.onReplyPostClick(this.position, view, this.holder, this.adapter);
        }

    }
}
