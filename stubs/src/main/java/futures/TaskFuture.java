// Stand-in: concurrent-futures' SafeFuture name (renamed) that app.threading.ScheduledFutureTask wraps; nothing runs it.
package futures;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskFuture {
    public Delegate delegate;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public Object get() {
        return null;
    }

    public boolean isCancelled() {
        return false;
    }

    public boolean isDone() {
        return false;
    }

    public static class Delegate {
        /**
         * Returns null at once in this stub, while the library's future waits for its result or
         * throws TimeoutException.
         */
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
            return null;
        }
    }
}
