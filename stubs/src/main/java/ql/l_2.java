// Stand-in: the minified Kotlin EmptySet name that util.AppUtils reads; nothing runs it.
package ql;

public final class l_2 {
    public static Object a;
}
