/*
 * ListenerSet event that calls one of seven PlaybackEventListener callbacks, covering seeking, DRM
 * key and session changes, and player release. The callback is chosen by the kind fixed at
 * construction, and invoke casts each listener before calling it.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackDispatcher implements ListenerSet.Event {
    public final int kind;

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackEventListener) obj).onSeekStarted();
                return;
            case 1:
                ((PlaybackEventListener) obj).onDrmKeysLoaded();
                return;
            case 2:
                ((PlaybackEventListener) obj).onSeekProcessed();
                return;
            case 3:
                ((PlaybackEventListener) obj).onDrmKeysRestored();
                return;
            case 4:
                ((PlaybackEventListener) obj).onDrmKeysRemoved();
                return;
            case 5:
                ((PlaybackEventListener) obj).onDrmSessionReleased();
                return;
            // Any kind outside 0 to 5, negatives included, reports that the player was released.
            default:
                ((PlaybackEventListener) obj).onPlayerReleased();
                return;
        }
    }

    public PlaybackDispatcher(PlaybackEventCollector collector, int kind) {
        this.kind = kind;
    }


}
