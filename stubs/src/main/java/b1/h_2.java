// Stands in for Play Core's main-thread executor under its minified name
// (MainActivity.getReviewInfo): posts each task to the main looper.
package b1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class h_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
