/*
 * Tracks a panel's hide animation on the owner. At start it makes the view visible, sets animState
 * to 1 and stores the running animator. At end it clears both, and unless the run was cancelled it
 * sets the view to GONE when expanding is true and to INVISIBLE otherwise.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import callbacks.VisibilityCallback;

import java.util.Objects;

/** Listener that hides the panel's view when the animation ends, unless it was cancelled.
 */
public final class ExpandAnimListener extends AnimatorListenerAdapter {

    /**
     * Reset at each start, so a cancel in an earlier run doesn't stop a later run from hiding the
     * view.
     */
    public boolean cancelled;

    public final VisibilityCallback callback;

    public final boolean expanding;

    public final AnimatedPanel owner;


    public ExpandAnimListener(AnimatedPanel owner, boolean expanding) {
        this.owner = owner;
        this.expanding = expanding;
        this.callback = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        final AnimatedPanel owner1 = this.owner;
        // Cleared before the cancel check, so the owner drops the animator whether or not the run
        // was cancelled.
        owner1.animState = 0;
        owner1.currentAnimator = null;
        if (this.cancelled) {
            return;
        }

        owner1.targetView.setInternalVisibility(this.expanding ? View.GONE : View.INVISIBLE, this.expanding);
        if (this.callback != null) {
            Objects.requireNonNull(this.callback.listener);
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.owner.targetView.setInternalVisibility(View.VISIBLE, this.expanding);
        AnimatedPanel owner2 = this.owner;
        owner2.animState = 1;
        owner2.currentAnimator = animation;
        this.cancelled = false;
    }
}
