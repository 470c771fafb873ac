/*
 * A ListenerSet event for play state: kind 0 calls onPlayWhenReadyChanged on each
 * PlaybackListener, and every other kind calls onPlayerStateChanged.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ToggleAction implements ListenerSet.Event {
    public final int kind;

    public ToggleAction(EventCollector collector, boolean enabled, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).onPlayWhenReadyChanged();
                return;
            default:
                ((PlaybackListener) obj).onPlayerStateChanged();
                return;
        }
    }
}
