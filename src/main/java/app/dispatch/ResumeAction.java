/*
 * A ListenerSet event whose kind depends only on which constructor is called: count before
 * duration gives 0, which reports dropped frames, and duration before count gives 1, which reports
 * the frame processing offset.
 */
package app.dispatch;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ResumeAction implements ListenerSet.Event {
    public final int kind;

    public ResumeAction(EventCollector collector, int count, long duration) {
        this.kind = 0;
    }

    public ResumeAction(EventCollector collector, long duration, int count) {
        this.kind = 1;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).onDroppedFrames();
                return;
            default:
                ((PlaybackListener) obj).onFrameProcessingOffset();
                return;
        }
    }
}
