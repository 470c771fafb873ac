// Stands in for PlaceHolderView's SwipePlaceHolderView under the name TinderCard uses (also called
// rf.a_2 and render.RenderCallback): the view TravMatch profile cards are swiped in. The app only
// names its type.
package swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeCardView extends FrameLayout {

    public SwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
