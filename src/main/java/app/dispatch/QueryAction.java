/*
 * A ListenerSet event that tells each PlaybackListener a decoder was released: kind 0 reports the
 * audio decoder and any other kind reports the video decoder.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class QueryAction implements ListenerSet.Event {
    public final int kind;

    public QueryAction(EventCollector collector, String name, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).onAudioDecoderReleased();
                return;
            default:
                ((PlaybackListener) obj).onVideoDecoderReleased();
                return;
        }
    }
}
