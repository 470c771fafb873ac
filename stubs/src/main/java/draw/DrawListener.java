// Stand-in: a draw listener under the tree's name (draw.DrawListener) that app.ui.AttachStateDispatcher adds to a view's tree observer; nothing runs it.
package draw;

import android.view.ViewTreeObserver;

public interface DrawListener extends ViewTreeObserver.OnDrawListener {
}
