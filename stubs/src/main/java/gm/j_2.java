// Stand-in: the minified Kotlin StringsKt name that util.AppUtils calls; nothing runs it.
package gm;

public final class j_2 {
    public static boolean N(String text, String prefix) {
        return false;
    }

    public static boolean y(String text, String other) {
        return false;
    }
}
