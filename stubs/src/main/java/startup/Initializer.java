// Stand-in: a renamed library initializer name that bootstrap reads; nothing runs it.
package startup;

public final class Initializer {
    public Object executor;
    public Object config;

    public void start(Object config) {
    }
}
