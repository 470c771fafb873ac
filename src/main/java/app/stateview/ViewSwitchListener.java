/*
 * When an animation ends, swaps which of the layout's m and e views is visible. The mode picks the
 * direction, and the layout's b animation plays on the view that appears.
 */
package app.stateview;

import android.view.View;
import android.view.animation.Animation;

import com.gturedi.views.StatefulLayout;

public final class ViewSwitchListener extends AnimationListenerAdapter {

    private final StatefulLayout layout;
    private final int state;
    private final int mode;

    public ViewSwitchListener(StatefulLayout layout, int state, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.state = state;
    }

    // Completes the switch only while the layout is still in the state this listener was made for.
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            // Mode 0 hides m and reveals e; for example, new ViewSwitchListener(layout, s, 0)
            // shows e only if layout.d still equals s.
            case 0:
                if (layout.d == state) {
                    layout.m.setVisibility(View.GONE);
                    layout.e.setVisibility(View.VISIBLE);
                    layout.e.startAnimation(layout.b);
                }
                break;

            // Every nonzero mode, such as 1 or 5, takes this branch, hiding e and revealing m.
            default:
                if (state == layout.d) {
                    layout.e.setVisibility(View.GONE);
                    layout.m.setVisibility(View.VISIBLE);
                    layout.m.startAnimation(layout.b);
                }
                break;
        }
    }
}
