/*
 * ListenerSet event for a position discontinuity that calls two listener callbacks, with no
 * branching.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.Player;

public final class ResetAction implements ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        // The legacy callback runs before the current one, so a listener implementing both sees
        // them in that order.
        listener.onPositionDiscontinuityLegacy();
        listener.onPositionDiscontinuity();
    }

    public ResetAction(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlaybackEventCollector collector) {
    }
}
