/*
 * Routes a click on a notification video detail row to one adapter handler, chosen by an action
 * code fixed at construction. The handler receives the bound video and the clicked view, and the
 * adapter does the actual work.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoDetailResponseModel;

public final class DetailVideoClickListener2 implements View.OnClickListener {
    public final DetailVideoNotificationAdapter adapter;
    public final VideoDetailResponseModel.DataVideo video;
    /**
     * Action codes: 0 opens the name timeline, 1 the time timeline, 2 closes, 3 comments and 4
     * shares. Any other value, including a negative one, falls through to the avatar timeline.
     */
    public final int action;

    public DetailVideoClickListener2(DetailVideoNotificationAdapter adapter, VideoDetailResponseModel.DataVideo video, int action) {
        this.action = action;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        switch(this.action) {
            case 0:
                this.adapter.openNameTimeline(this.video, view);
                return;
            case 1:
                this.adapter.openTimeTimeline(this.video, view);
                return;
            case 2:
                this.adapter.handleClose(this.video, view);
                return;
            case 3:
                this.adapter.handleComment(this.video, view);
                return;
            case 4:
                this.adapter.handleShare(this.video, view);
                return;
            default:
                this.adapter.openAvatarTimeline(this.video, view);
        }

    }
}
