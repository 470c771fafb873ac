/*
 * Adapts one of four error callbacks to ExoPlayer's ListenerSet.Event. The constructor fixes kind,
 * and each invoke casts the listener to PlaybackEventListener and calls the method that kind
 * selects.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CloseDispatcher implements ListenerSet.Event {
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) obj).onAudioSinkError();
                return;
            case 1:
                ((PlaybackEventListener) obj).onAudioCodecError();
                return;
            case 2:
                ((PlaybackEventListener) obj).onVideoCodecError();
                return;
            // Any kind other than 0, 1 or 2, negatives included, reports a DRM session manager
            // error.
            default:
                ((PlaybackEventListener) obj).onDrmSessionManagerError();
                return;
        }
    }

    public CloseDispatcher(PlaybackEventCollector collector, Exception exception, int kind) {
        this.kind = kind;
    }

}
