/*
 * Draws a plus sign with the given paint as two overlapping rectangles, one horizontal and one
 * vertical, both centered on the point (centerY, centerY).
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class CrossShape extends Shape {
    public final float left;
    public final float centerY;
    /**
     * Half the bar thickness, because each bar spans centerY minus and plus this value.
     */
    public final float strokeWidth;
    public final float size;

    public CrossShape(float bounds, float centerY, float strokeWidth, float size) {
        this.left = bounds;
        this.centerY = centerY;
        this.strokeWidth = strokeWidth;
        this.size = size;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // With left 10, centerY 50, strokeWidth 4 and size 100, the bars are (10,46)-(90,54) and
        // (46,10)-(54,90).
        canvas.drawRect(left, centerY - strokeWidth, size - left, centerY + strokeWidth, paint);
        canvas.drawRect(centerY - strokeWidth, left, centerY + strokeWidth, size - left, paint);
    }
}
