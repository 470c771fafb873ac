/*
 * ListenerSet event that reports a load error: invoke casts each listener to PlaybackEventListener
 * and calls onLoadError, with no branching.
 */
package app.dispatch;

import java.io.IOException;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorAction implements ListenerSet.Event {
    public ErrorAction(PlaybackEventCollector collector, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onLoadError();
    }

}
