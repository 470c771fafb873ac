// Stands in for Play Core's completion-listener entry under its minified name
// (MainActivity.getReviewInfo): hands the finished task to the listener on the given executor.
package rb;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public class g_2 {
    private final Executor executor;
    private final OnCompleteListener<ReviewInfo> listener;

    public g_2(Executor executor, OnCompleteListener<ReviewInfo> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(Task<ReviewInfo> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
