package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoResponseModel;

/**
 * Action picks the handler: 0, 1 and 2 open the author's timeline through different adapter
 * methods, 3 close, 4 comment.
 */
public final class VideoPlayerDetailsClickListener implements View.OnClickListener {
    public final VideoPlayerDetailsAdapter adapter;
    public final VideoResponseModel.DataVideo video;
    public final int action;

    public VideoPlayerDetailsClickListener(VideoPlayerDetailsAdapter adapter, VideoResponseModel.DataVideo video, int action) {
        this.action = action;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        switch(this.action) {
            case 0:
                VideoPlayerDetailsAdapter.openAuthorTimeline(this.adapter, this.video, view);
                return;
            case 1:
                VideoPlayerDetailsAdapter.openAuthorTimelineQuietly(this.adapter, this.video, view);
                return;
            case 2:
                VideoPlayerDetailsAdapter.openAuthorTimelineSilently(this.adapter, this.video, view);
                return;
            case 3:
                VideoPlayerDetailsAdapter.dispatchClose(this.adapter, this.video, view);
                return;
            case 4:
                VideoPlayerDetailsAdapter.dispatchComment(this.adapter, this.video, view);
                return;
            default:
                // Reached for every action outside 0 to 4, negatives included.
                VideoPlayerDetailsAdapter.dispatchShare(this.adapter, this.video, view);
        }

    }
}
