/*
 * Interpolates floats linearly, except that any result below 0.1 becomes exactly 0, including
 * negative results such as -0.5.
 */
package app.ui.animation;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator<Float> {
    public FloatEvaluator evaluator = new FloatEvaluator();

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        Float interpolateValue = evaluator.evaluate(fraction, startValue, endValue);
        if (interpolateValue < 0.1f) {
            return 0f;
        } else {
            return interpolateValue;
        }
    }
}
