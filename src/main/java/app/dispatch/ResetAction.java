package app.dispatch;

import mediautil.ListenerEvent;

import player.PlaybackPosition;

/**
 * The legacy discontinuity callback fires before the current one, and the constructor arguments
 * are not kept.
 */
public final class ResetAction implements ListenerEvent {
    @Override
    public final void invoke(Object obj) {
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        listener.onPositionDiscontinuityLegacy();
        listener.onPositionDiscontinuity();
    }

    public ResetAction(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition, PlaybackEventCollector collector) {
    }
}
