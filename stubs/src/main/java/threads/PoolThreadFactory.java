// Stand-in for the video transcoder's thread factory under the tree's renamed name
// (threads.PoolThreadFactory; app.media.ThreadPoolManager): numbered threads for the manager's
// pool. The manager and the number it passes (kind) name no other behaviour.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.media.ThreadPoolManager;

public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    public PoolThreadFactory(ThreadPoolManager manager, int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "TranscoderThread #" + count.getAndIncrement());
    }
}
