/*
 * Routes send and like taps in a native reply row to static handlers of the native reply adapter,
 * passing the row position, the holder and the adapter.
 */
package com.brimelio.english.Adapter;

import android.view.View;

public final class MyReplyNativeClickListener implements View.OnClickListener {
    public final MyReplyNativeAdapter adapter;
    public final int position;
    public final MyReplyNativeAdapter.MyViewHolder holder;
    public final int action;

    /**
     * Position before holder selects action 1, like; holder before position selects 0, send.
     * Swapping the arguments changes the handler without any error.
     */
    public MyReplyNativeClickListener(MyReplyNativeAdapter adapter, int position, MyReplyNativeAdapter.MyViewHolder holder) {
        this.action = 1;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public MyReplyNativeClickListener(MyReplyNativeAdapter adapter, MyReplyNativeAdapter.MyViewHolder holder, int position) {
        this.action = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MyReplyNativeAdapter.handleSendClick(this.position, view, this.holder, this.adapter);
                break;
            default:
                MyReplyNativeAdapter.handleLikeClick(this.position, view, this.holder, this.adapter);
        }

    }
}
