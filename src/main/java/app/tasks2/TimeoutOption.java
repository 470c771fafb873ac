/*
 * Holds one timeout option's state: a callback, a paused flag and whether retry is allowed.
 * ONE_SECOND_MS equals 1000.
 */
package app.tasks2;

import java.util.concurrent.TimeUnit;

import timeout.TimeoutCallback;

public final class TimeoutOption implements IntClickListener {
    public static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
    public TimeoutCallback callback;
    public boolean paused;
    public final boolean retryable;

    public TimeoutOption(boolean retryable) {
        this.retryable = retryable;
    }
}
