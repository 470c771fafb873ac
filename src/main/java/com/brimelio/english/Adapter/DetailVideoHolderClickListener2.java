/*
 * Routes like and follow taps on a notification video row to the adapter, passing the holder so
 * the handler can update that row. Both constructors take the same three arguments, and their
 * order alone fixes the action.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoDetailResponseModel;

public final class DetailVideoHolderClickListener2 implements View.OnClickListener {
    public final DetailVideoNotificationAdapter adapter;
    public final DetailVideoNotificationAdapter.Holder holder;
    public final VideoDetailResponseModel.DataVideo video;
    public final int action;

    /**
     * Adapter, holder, video selects action 1, follow; adapter, video, holder selects 0, like. For
     * example, new DetailVideoHolderClickListener2(a, h, v) follows.
     */
    public DetailVideoHolderClickListener2(DetailVideoNotificationAdapter adapter, DetailVideoNotificationAdapter.Holder holder, VideoDetailResponseModel.DataVideo video) {
        this.action = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    public DetailVideoHolderClickListener2(DetailVideoNotificationAdapter adapter, VideoDetailResponseModel.DataVideo video, DetailVideoNotificationAdapter.Holder holder) {
        this.action = 0;
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.handleLike(this.video, this.holder, view);
                break;
            default:
                this.adapter.handleFollow(this.holder, this.video, view);
        }

    }
}
