// Stand-in: a Facebook SDK dialog-state name that ui.dialog keeps; nothing runs it.
package ui.dialog;

public class CallbackState {
}
