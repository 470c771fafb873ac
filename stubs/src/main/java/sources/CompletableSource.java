// Stand-in: an RxJava source interface name (renamed) that com.bumptech.glide.e wraps; nothing runs it.
package sources;

public interface CompletableSource {
}
