// Stand-in for the minified RxAndroid AndroidSchedulers (ik.c_2): a() is the main-thread scheduler.
package ik;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class c_2 {

    private c_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
