/*
 * Creates each thread through the platform's default thread factory, then renames it to a fixed
 * prefix followed by the next value of a counter the caller supplies.
 */
package app.analytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicLong threadCount;
    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = namePrefix;
        Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
        // getAndIncrement keeps suffixes unique even when the counter is shared, so a counter at 0
        // gives names ending 0, then 1, then 2.
        newThread.setName(new StringBuilder(prefix).append(threadCount.getAndIncrement()).toString());
        return newThread;
    }

    public NamedThreadFactory(AtomicLong atomicLong) {
        namePrefix = "twitter-worker";
        threadCount = atomicLong;
    }
}
