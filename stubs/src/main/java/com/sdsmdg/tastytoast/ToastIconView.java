// Stands in for TastyToast's toast icon views (com.sdsmdg.tastytoast): a ring with a mark inside,
// drawn in by b().
package com.sdsmdg.tastytoast;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

abstract class ToastIconView extends View {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Share of the icon drawn so far, 0 to 1. */
    float progress = 1f;

    ToastIconView(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Draws the icon in over half a second. */
    public void b() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * progress, false, paint);
        drawMark(canvas, getWidth(), getHeight());
    }

    abstract void drawMark(Canvas canvas, float width, float height);
}
