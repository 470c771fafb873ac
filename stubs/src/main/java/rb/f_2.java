// Stands in for Play Core's TaskExecutors under its minified name (MainActivity.getReviewInfo):
// a runs listeners on the main thread.
package rb;

public final class f_2 {
    public static final b1.h_2 a = new b1.h_2();
}
