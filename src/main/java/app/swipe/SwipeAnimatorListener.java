/*
 * Receives animation callbacks for a flung card. TouchHandler creates it with mode 0 for a left
 * fling and mode 1 for a right fling.
 */
package app.swipe;

import android.animation.Animator;

public final class SwipeAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 marks a left fling; any other value takes the default branch.
     */
    public final int mode;
    public final TouchHandler owner;

    public SwipeAnimatorListener(TouchHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator anim) {
        switch (mode) {
            case 0 -> {
                owner.holder.getClass();
            }
            default -> {
                owner.holder.getClass();
            }
        }
    }
}
