// Stand-in: concurrent-futures' CallbackToFutureAdapter.getFuture name (renamed) that app.threading.ScheduledFutureTask calls; nothing runs it.
package futureutil;

import futures.TaskFuture;

public final class Futures {
    public static TaskFuture create(Object resolver) {
        return null;
    }
}
