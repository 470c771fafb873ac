// Stand-in: a Facebook SDK dialog name that ui.dialog cancels; nothing runs it.
package ui.dialog;

public class CancelableDialog {
    public void cancel() {
    }
}
