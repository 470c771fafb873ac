/*
 * Returns the same stored value from both call and apply and ignores apply's argument, so one
 * instance serves as a constant supplier or a constant function.
 */
package util.func;

import java.util.concurrent.Callable;

import functions.Function;

public final class ConstantCallable implements Callable, Function {

    public final Object value;

    public ConstantCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object o) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }
}
