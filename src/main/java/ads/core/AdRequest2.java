/*
 * Mutable description of one ad load request for a placement and size, holding its delay range,
 * retry limits, policy, priority, log flag and a set of AutoCacheListener extensions. merge folds
 * a second request into this one, and each with method builds a new request that differs in one
 * field. AdDownloadCallback reads pendingAssets, which starts empty here, to seed its pending
 * count.
 */
package ads.core;

import com.vungle.warren.AdConfig;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdRequest2 {
    public long minDelay;
    public long maxDelay;

    public int maxRetries;

    public final CopyOnWriteArraySet extensions;

    public final AtomicBoolean ready;

    public boolean logEnabled;

    public int priority;

    public int retryCount;

    public final PlacementId placement;

    public final AdConfig.AdSize adSize;

    public CopyOnWriteArrayList pendingAssets;

    public int policy;

    public AdRequest2(PlacementId placement, AdConfig.AdSize adSize, long minDelay, long maxDelay, int maxRetries, int policy, int retryCount, boolean logEnabled, int priority, AutoCacheListener... listeners) {
        extensions = new CopyOnWriteArraySet();
        pendingAssets = new CopyOnWriteArrayList();
        this.placement = placement;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.maxRetries = maxRetries;
        this.policy = policy;
        this.retryCount = retryCount;
        ready = new AtomicBoolean();
        this.adSize = adSize;
        this.logEnabled = logEnabled;
        this.priority = priority;

        // A null varargs array leaves extensions empty, and the set stores a repeated listener
        // only once.
        if (listeners != null) {
            extensions.addAll(Arrays.asList(listeners));
        }
    }

    /**
     * Each numeric bound takes the smaller of the two values, and the log flag becomes true if
     * either flag is true. For example, delays 5..30 merged with 2..60 give 2..30.
     */
    public final void merge(AdRequest2 request) {
        minDelay = Math.min(minDelay, request.minDelay);
        maxDelay = Math.min(maxDelay, request.maxDelay);
        maxRetries = Math.min(maxRetries, request.maxRetries);
        int newPolicy = request.policy;

        // a non-zero policy on the other request keeps the current one
        if (newPolicy != 0) {
            newPolicy = this.policy;
        }

        // Merging a request whose policy is 0 sets this policy to 0, so 2 merged with 0 gives 0,
        // while 2 merged with 1 stays 2.
        policy = newPolicy;
        retryCount = Math.min(retryCount, request.retryCount);
        logEnabled = logEnabled | request.logEnabled;
        priority = Math.min(priority, request.priority);
        extensions.addAll(request.extensions);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("request=");
        sb.append(placement.toString());

        sb.append(" size=");
        sb.append(adSize.toString());
        sb.append(" priority=");
        return sb.append(priority).append(" policy=").append(policy).append(" retry=").append(retryCount).append("/").append(maxRetries).append(" delay=").append(minDelay).append("->").append(maxDelay).append(" log=").append(logEnabled).toString();
    }

    /**
     * Each copy gets a new extensions set, an empty pendingAssets list and a fresh unset ready
     * flag. Only the constructor arguments carry over.
     */
    public final AdRequest2 withMinDelay(long minDelay) {
        return new AdRequest2(placement, adSize, minDelay, maxDelay, maxRetries, policy, retryCount, logEnabled, priority, (AutoCacheListener[]) extensions.toArray(new AutoCacheListener[0]));
    }

    public final AdRequest2 withMaxDelay(long newValue) {
        return new AdRequest2(placement, adSize, minDelay, newValue, maxRetries, policy, retryCount, logEnabled, priority, (AutoCacheListener[]) extensions.toArray(new AutoCacheListener[0]));
    }

    public final AdRequest2 withRetryCount(int retries) {
        return new AdRequest2(placement, adSize, minDelay, maxDelay, maxRetries, policy, retries, logEnabled, priority, (AutoCacheListener[]) extensions.toArray(new AutoCacheListener[0]));
    }
}
