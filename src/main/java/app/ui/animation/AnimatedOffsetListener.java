/*
 * Animates the elevation of the owner's shape drawable between two values fixed at the start of
 * each run. On the first update of a run it reads the drawable's current elevation as the start
 * and picks the target from the subclass mode. Every later update sets the linear blend for the
 * animated fraction. The end callback snaps to the target and clears started, so the next run
 * captures fresh values.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import shape.ElevatedDrawable;

/** Animates the elevation of the owner's drawable from its current value to a mode-dependent target.
 */
public abstract class AnimatedOffsetListener
        extends AnimatorListenerAdapter
        implements ValueAnimator.AnimatorUpdateListener {

    /**
     * True between the first update of a run and its end; while false, the next update recomputes
     * both start and end values.
     */
    public boolean started;

    public float startValue;

    public float endValue;

    public final AnimatedPanel owner;

    public AnimatedOffsetListener(PanelHost panel) {
        this.owner = panel;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ElevatedDrawable drawable = this.owner.shapeDrawable;
        if (drawable != null) {
            drawable.setElevation((int) this.endValue);
        }
        this.started = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f;
        if (!this.started) {
            ElevatedDrawable drawable = this.owner.shapeDrawable;
            // With no drawable the start counts as 0, though nothing is drawn until one exists.
            this.startValue = drawable == null ? 0.0f : drawable.state.elevation;
            // This cast requires every instance to be an OffsetUpdateListener; mode 0 targets 0, 1
            // adds the hovered offset, 2 adds the pressed offset, and any other mode uses the base
            // elevation.
            OffsetUpdateListener listener = (OffsetUpdateListener) this;
            switch (listener.mode) {
                case 0:
                    f = 0.0f;
                    break;
                case 1:
                    f = listener.panel.elevation + listener.panel.hoveredTranslationZ;
                    break;
                case 2:
                    f = listener.panel.elevation + listener.panel.pressedTranslationZ;
                    break;
                default:
                    f = listener.panel.elevation;
                    break;
            }
            this.endValue = f;
            this.started = true;
        }
        ElevatedDrawable drawable = this.owner.shapeDrawable;
        if (drawable != null) {
            // For example, start 4, end 12 and fraction 0.25 give 4 + 8 × 0.25 = 6; the int cast
            // truncates, so 6.9 would become 6.
            drawable.setElevation((int) (this.startValue + ((this.endValue - this.startValue) * animator.getAnimatedFraction())));
        }
    }
}
