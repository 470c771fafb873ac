// Stand-in: a renamed library singleton name that com.bumptech.glide.e creates; nothing runs it.
package locks;

public class LockHolder {
    public LockHolder(int kind) {
    }
}
