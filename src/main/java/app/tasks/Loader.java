/*
 * Holds two shared load error actions and a single-thread executor that runs submitted load work
 * one task at a time.
 */
package app.tasks;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loading.LoadErrorAction;
import util.Util;

public final class Loader {
    public static final LoadErrorAction NO_RETRY_ACTION;
    public static final LoadErrorAction FATAL_ACTION;
    public final ExecutorService executor;
    public LoadTask loadTask;
    public IOException fatalError;

    public Loader() {
        String string = "ProgressiveMediaPeriod";
        // The suffix is never empty, so the thread name is always the prefix joined with
        // ProgressiveMediaPeriod.
        String string2 = string.length() != 0 ? "ExoPlayer:Loader:".concat(string) : new String("ExoPlayer:Loader:");
        int n = Util.SDK_INT;
        this.executor = Executors.newSingleThreadExecutor(new androidx.emoji2.text.a_2(string2, 1));
    }

    static {
        // The two actions differ only in their first argument, 3 for fatal and 2 for no retry.
        FATAL_ACTION = new LoadErrorAction(3, -9223372036854775807L);
        NO_RETRY_ACTION = new LoadErrorAction(2, -9223372036854775807L);
    }
}
