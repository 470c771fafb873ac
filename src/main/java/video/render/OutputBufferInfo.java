/*
 * Mutable holder for one output buffer, starting with track index -1, no samples and no
 * end-of-stream flag.
 */
package video.render;

import java.nio.ShortBuffer;

public final class OutputBufferInfo {

    public int trackIndex;

    public long timestampUs;

    public ShortBuffer samples;

    public boolean endOfStream;

    public OutputBufferInfo() {
        this.trackIndex = -1;
        this.timestampUs = 0L;
        this.samples = null;
        this.endOfStream = false;
    }
}
