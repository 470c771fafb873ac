// Stands in for Play Core's review request under its minified name (MainActivity.getReviewInfo):
// it asks the Play Store for a ReviewInfo; with no Play Store here it fails the request, as
// Play Core does when the store is missing (review error -1).
package kb;

public class f_2 implements Runnable {
    private final va.c_2 source;

    public f_2(pb.e service, va.c_2 source, va.c_2 remoteSource, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a(new IllegalStateException("Review Error(-1): Play Store not found"));
    }
}
