/*
 * Routes like, suggested-follow and follow taps on a video player detail row to static handlers of
 * the details adapter. It passes the holder so each handler can update that row.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoResponseModel;

public final class VideoPlayerDetailsHolderClickListener implements View.OnClickListener {
    public final VideoPlayerDetailsAdapter adapter;
    public final VideoPlayerDetailsAdapter.Holder holder;
    public final VideoResponseModel.DataVideo video;
    public final int action;

    public VideoPlayerDetailsHolderClickListener(VideoPlayerDetailsAdapter adapter, VideoPlayerDetailsAdapter.Holder holder, VideoResponseModel.DataVideo video, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    /**
     * The three-argument form always means like (0). Use the four-argument form for 1, suggested
     * follow, or for any other code, which means follow.
     */
    public VideoPlayerDetailsHolderClickListener(VideoPlayerDetailsAdapter adapter, VideoPlayerDetailsAdapter.Holder holder, VideoResponseModel.DataVideo video) {
        this.action = 0;
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Handlers take the view first and the video last, unlike this listener's constructor
        // order.
        switch (this.action) {
            case 0:
                VideoPlayerDetailsAdapter.toggleLike(view, this.holder, this.adapter, this.video);
                break;
            case 1:
                VideoPlayerDetailsAdapter.selectSuggestedFollow(view, this.holder, this.adapter, this.video);
                break;
            default:
                VideoPlayerDetailsAdapter.toggleFollow(view, this.holder, this.adapter, this.video);
        }

    }
}
