/*
 * Routes taps on a video player detail row to static handlers of the details adapter, chosen by a
 * code fixed at construction. Each handler receives the adapter, the bound video and the clicked
 * view.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoResponseModel;

/**
 * Action picks the handler: 0 share, 1 comment, 2 close; 3, 4 and any other value open the
 * author's timeline through different adapter methods.
 */
public final class VideoPlayerDetailsClickListener implements View.OnClickListener {
    public final VideoPlayerDetailsAdapter adapter;
    public final VideoResponseModel.DataVideo video;
    /**
     * Not range-checked: a negative or unexpected code is served by the default branch instead of
     * being rejected.
     */
    public final int action;

    public VideoPlayerDetailsClickListener(VideoPlayerDetailsAdapter adapter, VideoResponseModel.DataVideo video, int action) {
        this.action = action;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // Each case returns at once, so exactly one handler runs per click.
        switch(this.action) {
            case 0:
                VideoPlayerDetailsAdapter.dispatchShare(this.adapter, this.video, view);
                return;
            case 1:
                VideoPlayerDetailsAdapter.dispatchComment(this.adapter, this.video, view);
                return;
            case 2:
                VideoPlayerDetailsAdapter.dispatchClose(this.adapter, this.video, view);
                return;
            case 3:
                VideoPlayerDetailsAdapter.openAuthorTimeline(this.adapter, this.video, view);
                return;
            case 4:
                VideoPlayerDetailsAdapter.openAuthorTimelineQuietly(this.adapter, this.video, view);
                return;
            default:
                VideoPlayerDetailsAdapter.openAuthorTimelineSilently(this.adapter, this.video, view);
        }

    }
}
