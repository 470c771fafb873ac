// Stand-in: a renamed library singleton name that com.bumptech.glide.e creates; nothing runs it.
package dispatch;

public class Dispatcher {
    public Dispatcher(int kind) {
    }
}
