/*
 * Stores seconds-per-frame for an input and output frame rate and logs them, with the counter and
 * pending time starting at zero.
 */
package video.render;

import billing.Logger;

public final class FrameRateConverter {

    public static final Logger LOG = new Logger(FrameRateConverter.class.getSimpleName());

    public double inFrameRateReciprocal;

    public double outFrameRateReciprocal;

    public int frameCounter;

    public double pendingFrameTime;

    public FrameRateConverter(int inFrameRate, int outFrameRate) {
        // Uses double division, so 30 gives about 0.0333 and a rate of 0 gives Infinity rather
        // than throwing.
        this.inFrameRateReciprocal = (double) 1.0F / (double) inFrameRate;
        this.outFrameRateReciprocal = (double) 1.0F / (double) outFrameRate;
        Logger log = LOG;
        log.info(new StringBuilder("inFrameRateReciprocal:").append(this.inFrameRateReciprocal).append(" outFrameRateReciprocal:").append(this.outFrameRateReciprocal).toString());
    }

}
