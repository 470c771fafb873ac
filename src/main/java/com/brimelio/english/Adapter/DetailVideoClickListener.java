/*
 * Routes a click on a video detail control to one of six DetailVideoAdapter methods. Each method
 * receives the video captured at construction and the clicked view, so one class serves every
 * button in the row.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoResponseModel;

/**
 * Click listener for DetailVideoAdapter buttons; forwards to the handler chosen by kind.
 */
public final class DetailVideoClickListener implements View.OnClickListener {

    public final int kind;
    public final DetailVideoAdapter adapter;
    public final VideoResponseModel.DataVideo video;

    public DetailVideoClickListener(DetailVideoAdapter adapter, VideoResponseModel.DataVideo video, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 map to share, comment, close, avatar timeline and timeline from time. Any
        // other value, including negatives, opens the timeline from the name.
        switch (kind) {
            case 0:
                adapter.dispatchShare(video, view);
                return;
            case 1:
                adapter.dispatchComment(video, view);
                return;
            case 2:
                adapter.dispatchClose(video, view);
                return;
            case 3:
                adapter.openAvatarTimeline(video, view);
                return;
            case 4:
                adapter.openTimelineFromTime(video, view);
                return;
            default:
                adapter.openTimelineFromName(video, view);
        }
    }
}
