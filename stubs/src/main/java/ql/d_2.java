// Stand-in: the minified Kotlin ArraysKt name that util.AppUtils calls; nothing runs it.
package ql;

import java.util.Collection;

public final class d_2 {
    public static void z(Collection destination, Object[] elements) {
    }
}
