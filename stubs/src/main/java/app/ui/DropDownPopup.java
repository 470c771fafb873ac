// Stand-in: AppCompat's StandardMenuPopup under the tree's name (app.ui.DropDownPopup) that app.ui.AttachStateDispatcher reads; nothing runs it.
package app.ui;

import android.view.ViewTreeObserver;

public class DropDownPopup {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
}
