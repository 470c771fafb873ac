// Stand-in: a Kotlin thread-local holder name that app.random calls; nothing runs it.
package threads;

public final class IndexedThreadLocal {
    public IndexedThreadLocal(int kind) {
    }

    public Object get() {
        return null;
    }
}
