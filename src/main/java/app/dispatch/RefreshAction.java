/*
 * A ListenerSet event that announces a new input format to each PlaybackListener. Kind 0 fires the
 * audio format callbacks and any other kind fires the video ones. Both paths end with the generic
 * decoder input format callback, so a listener gets the track-specific notices before the shared
 * one.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.Format;

import p8.DecoderReuseResult;

public final class RefreshAction implements ListenerSet.Event {
    public final int kind;

    public RefreshAction(EventCollector collector, Format format, DecoderReuseResult reuseResult, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackListener listener = (PlaybackListener) obj;
                listener.onAudioFormatChanged();
                listener.onAudioInputFormatChanged();
                listener.onDecoderInputFormatChanged();
                return;
            default:
                PlaybackListener listener2 = (PlaybackListener) obj;
                listener2.onVideoFormatChanged();
                listener2.onVideoInputFormatChanged();
                listener2.onDecoderInputFormatChanged();
                return;
        }
    }
}
