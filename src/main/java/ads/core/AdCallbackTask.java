/*
 * Runnable that delivers one ad lifecycle event for an ad id to the AdEventListener held as the
 * dispatcher's primary object, where eventType picks which callback run invokes.
 */
package ads.core;

import app.media.MediaDispatcher;

public final class AdCallbackTask implements Runnable {

    public final int eventType;
    public final MediaDispatcher listener;
    public final String adId;

    public AdCallbackTask(MediaDispatcher listener, String adId, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public final void run() {
        AdEventListener cb = (AdEventListener) listener.primary;

        switch (eventType) {
            case 0:
                cb.creativeId(adId);
                break;
            case 1:
                cb.onAdStart(adId);
                break;
            case 2:
                cb.onAdEnd(adId);
                break;
            case 3:
                cb.onAdClick(adId);
                break;
            case 4:
                cb.onAdLeftApplication(adId);
                break;
            case 5:
                cb.onAdRewarded(adId);
                break;
            // Any eventType outside 0 to 5, such as 6 or -1, falls through to onAdViewed.
            default:
                cb.onAdViewed(adId);
        }
    }
}
