// Stand-in for the minified NestedScrollView.OnScrollChangeListener (i1.k_2): h gets each scroll.
package i1;

import androidx.core.widget.NestedScrollView;

public interface k_2 extends NestedScrollView.OnScrollChangeListener {

    void h(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        h(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
