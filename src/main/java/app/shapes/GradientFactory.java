/*
 * Supplies a ShapeDrawable with a top-to-bottom linear gradient through five colors, rebuilt at
 * each new size.
 */
package app.shapes;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientFactory extends ShapeDrawable.ShaderFactory {
    public final int firstColor;
    public final int secondColor;
    public final int thirdColor;
    public final int fourthColor;
    public final int fifthColor;

    public GradientFactory(int firstColor, int secondColor, int thirdColor, int fourthColor, int fifthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
    }

    @Override
    public final Shader resize(int width, int height) {
        // The gradient runs down the center column, from y 0 to the full height, and stays the
        // same across x. Stops at 0, 0.2, 0.5, 0.8 and 1 place the third color at mid-height.
        // CLAMP repeats the end colors beyond the range. width / 2 is integer division, so a width
        // of 101 gives x 50.
        return new LinearGradient(width / 2, 0, width / 2, height, new int[]{
                firstColor, secondColor, thirdColor, fourthColor, fifthColor
        }, new float[]{
                0.0f, 0.2f, 0.5f, 0.8f, 1.0f
        }, Shader.TileMode.CLAMP);
    }
}
