// Stands in for Play Core's completion-listener entry under its minified name
// (MainActivity.getReviewInfo): hands the finished task to the listener on the given executor.
package rb;

import java.util.concurrent.Executor;

public class g_2 {
    // Play Core's OnCompleteListener.
    public interface Listener {
        void onComplete(e task);
    }

    private final Executor executor;
    private final Listener listener;

    public g_2(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(e task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
