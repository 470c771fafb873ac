// Stands in for PlaceHolderView's SwipePlaceHolderView: the view TravMatch profile cards
// (utils/TinderCard, TinderCardTwo) are swiped in. The app only names its type.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipePlaceHolderView extends FrameLayout {

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
