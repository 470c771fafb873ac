// Stands in for a renamed Rx wrapper (containers.SingleWrapper; com.bumptech.glide.g_2.q): holds
// the source it wraps; kind is the number g_2 makes it with.
package containers;

public final class SingleWrapper {
    public final SingleProvider source;
    public final int kind;

    public SingleWrapper(SingleProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
