package app.dispatch;

import java.io.IOException;

import mediasource.LoadDetails;
import mediasource.MediaLoadDetails;
import mediautil.ListenerEvent;

/**
 * Always calls onLoadError, and the error, load details and cancel flag are not forwarded.
 */
public final class ErrorAction implements ListenerEvent {
    public ErrorAction(PlaybackEventCollector collector, LoadDetails loadDetails, MediaLoadDetails mediaLoadDetails, IOException error, boolean wasCanceled) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackEventListener) obj).onLoadError();
    }

}
