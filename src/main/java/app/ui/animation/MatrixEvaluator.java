/*
 * Animates between two matrices by blending their nine entries with the given fraction, and
 * records that fraction on the owner panel on every evaluation.
 */
package app.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import com.brimelio.english.ResponseUtils;

/** Interpolates each entry between two matrices and records the current fraction on the owner panel.
 */
public final class MatrixEvaluator implements TypeEvaluator {

    public final float[] endValues;

    /** Matrix entries for start position.
     */
    public final float[] startValues;

    public final Matrix matrix;

    public final AnimatedPanel owner;

    public MatrixEvaluator(AnimatedPanel owner) {
        this.owner = owner;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.matrix = new Matrix();
    }

    @Override
    public Object evaluate(float fraction, Object obj, Object obj2) {
        Matrix matrix2 = (Matrix) obj;
        Matrix matrix3 = (Matrix) obj2;
        // Written before any matrix work, so the owner sees the fraction even when the returned
        // matrix is only used later.
        this.owner.animationFraction = fraction;
        matrix2.getValues(this.startValues);
        matrix3.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] fArr = this.endValues;
            // The end array is overwritten in place with the blend, so it holds the result entries
            // rather than the end matrix after the loop.
            fArr[i] = ResponseUtils.interpolate(fArr[i], this.startValues[i], fraction, this.startValues[i]);
        }
        this.matrix.setValues(this.endValues);
        // The same Matrix instance is returned on every call; a caller that keeps a value across
        // frames must copy it.
        return this.matrix;
    }
}
