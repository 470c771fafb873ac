// Stand-in for the minified RxJava Schedulers holder (bl.e): b is the I/O scheduler.
package bl;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class e {

    public static final Scheduler b = Schedulers.io();

    private e() {
    }
}
