/*
 * Runnable that reports the end of an ad to the AdEventListener held as the dispatcher's primary
 * object, passing whether the ad completed and whether it was skipped.
 */
package ads.core;

import app.media.MediaDispatcher;

public final class AdEndTask implements Runnable {
    public final MediaDispatcher listener;
    public final String adId;
    public final boolean wasCompleted;
    public final boolean wasSkipped;

    public AdEndTask(MediaDispatcher l, String adId, boolean wasCompleted, boolean wasSkipped) {
        this.listener = l;
        this.adId = adId;
        this.wasCompleted = wasCompleted;
        this.wasSkipped = wasSkipped;
    }

    @Override
    public final void run() {
        ((AdEventListener) listener.primary).onAdEnd(adId, wasCompleted, wasSkipped);
    }
}
