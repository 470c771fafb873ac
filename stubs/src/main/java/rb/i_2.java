// Stands in for Play Core's task implementation under its minified name
// (MainActivity.getReviewInfo): b queues the completion listeners, c() hands the task to them
// once it is complete. The only request made here, the review request, can only fail.
package rb;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends Task<ReviewInfo> {
    public final Listeners b = new Listeners();
    private volatile Exception error;

    // The listeners waiting for the task.
    public static final class Listeners {
        private final List<g_2> waiting = new ArrayList<>();

        public synchronized void b(g_2 listener) {
            waiting.add(listener);
        }

        synchronized List<g_2> take() {
            List<g_2> ready = new ArrayList<>(waiting);
            waiting.clear();
            return ready;
        }
    }

    public void fail(Exception error) {
        this.error = error;
        c();
    }

    public void c() {
        if (error == null) {
            return;
        }
        for (g_2 listener : b.take()) {
            listener.a(this);
        }
    }

    @Override
    public Task<ReviewInfo> addOnCompleteListener(OnCompleteListener<ReviewInfo> listener) {
        b.b(new g_2(f_2.a, listener));
        c();
        return this;
    }

    @Override
    public ReviewInfo getResult() {
        throw new IllegalStateException("The task failed", error);
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }
}
