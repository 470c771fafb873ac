// Stand-in: Material's internal visibility-changed listener under the tree's name (callbacks.VisibilityCallback) that the app.ui.animation listeners hold; nothing runs it.
package callbacks;

public class VisibilityCallback {
    public Object listener;
}
