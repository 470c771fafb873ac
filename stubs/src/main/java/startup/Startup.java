// Stand-in: a renamed library startup holder name that bootstrap reads; nothing runs it.
package startup;

public final class Startup {
    public static Initializer initializer;
}
