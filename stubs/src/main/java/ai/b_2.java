// Stand-in: the minified Kotlin MapsKt name that util.AppUtils calls; nothing runs it.
package ai;

public final class b_2 {
    public static int m(int expectedSize) {
        return 0;
    }
}
