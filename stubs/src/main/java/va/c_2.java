// Stands in for Play Core's TaskCompletionSource under its minified name
// (MainActivity.getReviewInfo): b is the task it completes, a(error) fails it.
package va;

public class c_2 {
    public final rb.i_2 b = new rb.i_2();

    public c_2(int kind) {
    }

    public void a(Exception error) {
        b.fail(error);
    }
}
