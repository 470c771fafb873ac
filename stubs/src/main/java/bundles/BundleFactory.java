// Stand-in: a renamed library singleton name that com.bumptech.glide.e creates; nothing runs it.
package bundles;

public class BundleFactory {
    public BundleFactory(int kind) {
    }
}
