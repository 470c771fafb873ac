/*
 * ListenerSet event whose kind, fixed in the constructor, picks between an audio underrun callback
 * and a bandwidth estimate callback on PlaybackEventListener.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StopDispatcher implements ListenerSet.Event {
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) obj).onAudioUnderrun();
                return;
            // Every kind except 0 reports a bandwidth estimate.
            default:
                ((PlaybackEventListener) obj).onBandwidthEstimate();
                return;
        }
    }

    public StopDispatcher(PlaybackEventCollector collector, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.kind = kind;
    }

}
