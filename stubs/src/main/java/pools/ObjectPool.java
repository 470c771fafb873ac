// Stand-in: a renamed library singleton name that com.bumptech.glide.e creates; nothing runs it.
package pools;

public class ObjectPool {
    public ObjectPool(int kind) {
    }
}
