/*
 * Routes a click on a video detail row to a DetailVideoAdapter like or follow handler. It passes
 * the captured holder and video so the handler can update that row's views as well as the video
 * data.
 */
package com.brimelio.english.Adapter;

import android.view.View;

import com.brimelio.english.Model.VideoResponseModel;

/**
 * Click listener wrapping (adapter, holder, video); forwards to the
 * DetailVideoAdapter handler chosen by kind.
 */
public final class DetailVideoHolderClickListener implements View.OnClickListener {

    /**
     * All fields are final, so each listener is bound to one row, one video and one handler for
     * its whole life. Rebinding a row to another video needs a new listener.
     */
    public final int kind;
    public final DetailVideoAdapter adapter;
    public final VideoResponseModel.DataVideo video;
    public final DetailVideoAdapter.Holder holder;

    public DetailVideoHolderClickListener(DetailVideoAdapter adapter,
                                          DetailVideoAdapter.Holder holder,
                                          VideoResponseModel.DataVideo video) {
        // Defaulting kind to 0 makes this three-argument form a like-toggle listener.
        this(adapter, holder, video, 0);
    }

    public DetailVideoHolderClickListener(DetailVideoAdapter adapter,
                                          DetailVideoAdapter.Holder holder,
                                          VideoResponseModel.DataVideo video,
                                          int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 toggles like, 1 selects following, and any other value toggles follow.
        switch (kind) {
            case 0:
                adapter.toggleLike(video, holder, view);
                return;
            case 1:
                // selectFollowing and toggleFollow take the holder before the video, while
                // toggleLike takes the video first, so keep each call's argument order when
                // changing these.
                adapter.selectFollowing(holder, video, view);
                return;
            default:
                adapter.toggleFollow(holder, video, view);
        }
    }
}
