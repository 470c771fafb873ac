// Stand-in: an RxJava wrapper name (renamed, not in RxJava 1.3.8) that com.bumptech.glide.e creates; nothing runs it.
package rx;

public class RxWrapper {
    public RxWrapper(Object source, int kind) {
    }
}
