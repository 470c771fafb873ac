/*
 * When an animation ends, applies a StateConfig to a StatefulLayout through e, then starts the
 * layout's b animation on its m view.
 */
package app.stateview;

import android.view.animation.Animation;

import com.gturedi.views.StatefulLayout;

public final class StateShowListener extends AnimationListenerAdapter {
    private final StatefulLayout layout;
    private final int state;
    private final StateConfig config;

    public StateShowListener(StatefulLayout layout, int state, StateConfig config) {
        this.layout = layout;
        this.state = state;
        this.config = config;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Does nothing if the layout's d no longer equals the state captured at construction.
        if (state == layout.d) {
            layout.e(config);
            layout.m.startAnimation(layout.b);
        }
    }

}
