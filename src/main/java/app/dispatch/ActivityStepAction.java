/*
 * A ListenerSet event that invokes casts each listener to PlaybackListener and calls the callback
 * that kind selects, so one class serves several playback events.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ActivityStepAction implements ListenerSet.Event {
    public final int kind;

    public ActivityStepAction(EventCollector collector, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).onPlaybackStateChanged();
                return;
            case 1:
                ((PlaybackListener) obj).onRepeatModeChanged();
                return;
            case 2:
                ((PlaybackListener) obj).onSuppressionReasonChanged();
                return;
            case 3:
                ((PlaybackListener) obj).onAudioSessionIdChanged();
                return;
            // Any kind outside 0 to 3, such as 4 or -1, lands here and fires the DRM acquisition
            // callback before the state-change one.
            default:
                PlaybackListener listener = (PlaybackListener) obj;
                listener.onDrmSessionAcquired();
                listener.onDrmSessionStateChanged();
                return;
        }
    }
}
