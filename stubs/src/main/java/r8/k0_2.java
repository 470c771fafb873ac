// Stands in for a minified RxJava helper (r8.k0_2; AppUtils): u rethrows errors no stream may
// swallow. Hands on to RxJava's Exceptions.
package r8;

import io.reactivex.exceptions.Exceptions;

public final class k0_2 {

    private k0_2() {
    }

    public static void u(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
