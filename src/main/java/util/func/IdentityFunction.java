/*
 * Function that returns its argument itself, null included, and has a fixed toString name.
 */
package util.func;

import functions.Function;

public final class IdentityFunction implements Function {

    @Override
    public final Object apply(Object o) {
        return o;
    }

    @Override
    public final String toString() {
        return "IdentityFunction";
    }
}
