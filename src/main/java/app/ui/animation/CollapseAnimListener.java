package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import callbacks.VisibilityCallback;

import java.util.Objects;

/** Listener for the animation that shows the panel's view.
 *  When the animation starts, the view is made visible and the panel state is set to 2;
 *  when it ends, the state is cleared.
 */
public final class CollapseAnimListener extends AnimatorListenerAdapter {

    public final VisibilityCallback callback;

    public final boolean expanding;

    public final AnimatedPanel owner;

    public CollapseAnimListener(AnimatedPanel panel, boolean expanding) {
        this.owner = panel;
        this.expanding = expanding;
        this.callback = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // With no cancel flag, a cancelled run also lands here. State and animator are cleared,
        // and visibility stays as set at start.
        final AnimatedPanel owner1 = this.owner;
        owner1.animState = 0;
        owner1.currentAnimator = null;

        if (this.callback != null) {
            Objects.requireNonNull(this.callback.listener);
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The view is shown at start. State 2 tells this run apart from ExpandAnimListener's state
        // 1.
        this.owner.targetView.setInternalVisibility(View.VISIBLE, this.expanding);
        AnimatedPanel owner1 = this.owner;
        owner1.animState = 2;
        owner1.currentAnimator = animation;
    }
}
