// Stands in for the Facebook SDK's FacebookSdk under its minified name (app.provider.MultiProvider,
// a library piece): i(behavior) says whether that logging behaviour is on; none is.
package y5;

public final class e0_2 {

    private e0_2() {
    }

    public static boolean i(u0_2 behavior) {
        return false;
    }
}
