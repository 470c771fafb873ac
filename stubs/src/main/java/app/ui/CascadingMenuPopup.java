// Stand-in: AppCompat's CascadingMenuPopup under the tree's name (app.ui.CascadingMenuPopup) that app.ui.AttachStateDispatcher reads; nothing runs it.
package app.ui;

import android.view.ViewTreeObserver;

public class CascadingMenuPopup {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
}
