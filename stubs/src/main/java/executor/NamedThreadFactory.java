// Stand-in: a thread-factory name (renamed) that app.threading.DispatchingExecutor builds; nothing runs it.
package executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public NamedThreadFactory(Object owner) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return null;
    }
}
