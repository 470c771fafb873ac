/*
 * A ListenerSet event for enabling and disabling renderers: kinds 0 and 1 enable and disable
 * audio, and kind 2 enables video. Each case fires the track-specific callback first and then the
 * matching generic decoder callback, so a listener that watches only decoder events hears every
 * change.
 */
package app.dispatch;

import b3.DecoderStats;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ViewStepAction implements ListenerSet.Event {
    public final int kind;

    public ViewStepAction(int kind, EventCollector collector, DecoderStats stats) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackListener listener = (PlaybackListener) obj;
                listener.onAudioEnabled();
                listener.onDecoderEnabled();
                return;
            case 1:
                PlaybackListener listener2 = (PlaybackListener) obj;
                listener2.onAudioDisabled();
                listener2.onDecoderDisabled();
                return;
            case 2:
                PlaybackListener listener3 = (PlaybackListener) obj;
                listener3.onVideoEnabled();
                listener3.onDecoderEnabled();
                return;
            // Kind 3, and any value not listed above, including negative ones, disables video.
            default:
                PlaybackListener listener4 = (PlaybackListener) obj;
                listener4.onVideoDisabled();
                listener4.onDecoderDisabled();
                return;
        }
    }
}
