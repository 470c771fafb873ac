/*
 * Holds a ToggleCallback together with a CallbackState in final fields set once by the
 * constructor.
 */
package ui.dialog;

public final class CallbackPair {

    public final ToggleCallback callback;

    public final CallbackState state;

    public CallbackPair(ToggleCallback toggleCallback, CallbackState state) {
        this.callback = toggleCallback;
        this.state = state;
    }
}
