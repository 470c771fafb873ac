/*
 * Callback that receives a checked state as a boolean; CallbackPair stores one together with its
 * state.
 */
package ui.dialog;

public interface ToggleCallback {
    void onToggle(boolean isChecked);
}
