package app.dispatch;

import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.fragment.MyTimelineFragment;

import com.google.android.exoplayer2.util.ListenerSet;

import lk.ResultConsumer;

/**
 * Serves two roles: as a ListenerSet.Event, kind maps to a listener callback, with 3 and up meaning
 * skip-silence; as a ResultConsumer it hands a loaded timeline to the fragment in target.
 */
public final class TimelineLoadAction implements ListenerSet.Event, ResultConsumer {
    public final int kind;
    public final Object target;
    public final boolean refresh;

    public TimelineLoadAction(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.refresh = z;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).onShuffleModeChanged();
                return;
            case 1:
                PlaybackListener listener = (PlaybackListener) obj;
                listener.onLoadingChanged();
                listener.onIsLoadingChanged();
                return;
            case 2:
                ((PlaybackListener) obj).onIsPlayingChanged();
                return;
            default:
                ((PlaybackListener) obj).onSkipSilenceChanged();
                return;
        }
    }

    /**
     * target must be a MyTimelineFragment here; refresh is passed through unchanged.
     */
    @Override
    public final void accept(Object obj) {
        MyTimelineFragment.onTimelineLoaded((MyTimelineFragment) this.target, this.refresh, (TimelineResponse) obj);
    }
}
