/*
 * Maps animation progress t to |1 - t|; PageIndicator uses it to run the selected-dot animator
 * backwards when a dot is deselected.
 */
package ui.indicator;

import android.view.animation.Interpolator;

// Mirrors the input so an animation plays backwards.
public final class ReverseInterpolator implements Interpolator {

    public int mode;

    public ReverseInterpolator(int i, int unused) {
        this.mode = i;
    }

    public ReverseInterpolator(int unused) {
        this(1, 0);
    }

    public ReverseInterpolator() {
        this(0, 0);
    }

    @Override
    public final float getInterpolation(float input) {
        // Both branches compute the same value, so mode has no effect on the output; for example,
        // an input of 0.25 gives 0.75.
        switch (mode) {
            case 0:
            return Math.abs(1.0F - input);
            default:
            return Math.abs(1.0F - input);
        }
    }
}
