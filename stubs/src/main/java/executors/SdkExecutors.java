// Stand-in for Vungle's executors under the tree's renamed name (executors.SdkExecutors): a worker
// for SDK jobs and one for background jobs.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkExecutors {
    public static final SdkExecutors INSTANCE = new SdkExecutors();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private SdkExecutors() {
    }
}
