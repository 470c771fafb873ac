// Stands in for crystalrangeseekbar's CrystalRangeSeekbar: a bar with two thumbs that pick a
// range of whole numbers; it reports both values while a thumb moves and when it is let go.
// The range and start values are written to the fields below (the app sets both copies of each)
// and take effect on b().
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    /** Lowest value (c, s), highest value (d, x). */
    public float c;
    public float s;
    public float d = 100f;
    public float x = 100f;
    /** Start of the lower thumb (e, y) and of the upper thumb (m, m0). */
    public float e;
    public float y;
    public float m = 100f;
    public float m0 = 100f;

    private float selectedMin;
    private float selectedMax = 100f;
    private boolean draggingMax;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumb;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = 12 * context.getResources().getDisplayMetrics().density;
    }

    /** Applies the range and start values written to the fields. */
    public void b() {
        selectedMin = clamp(e);
        selectedMax = Math.max(selectedMin, clamp(m));
        invalidate();
        reportChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        reportChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private float clamp(float value) {
        return Math.max(c, Math.min(d, value));
    }

    private void reportChange() {
        if (changeListener != null) {
            changeListener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(thumb * 3), heightMeasureSpec));
    }

    private float toX(float value) {
        float span = d - c;
        return thumb + (span == 0 ? 0 : (value - c) / span) * (getWidth() - 2 * thumb);
    }

    private float toValue(float px) {
        float width = getWidth() - 2 * thumb;
        return clamp(c + (width <= 0 ? 0 : (px - thumb) / width) * (d - c));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(thumb / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumb, cy, getWidth() - thumb, cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(toX(selectedMin), cy, toX(selectedMax), cy, paint);
        canvas.drawCircle(toX(selectedMin), cy, thumb, paint);
        canvas.drawCircle(toX(selectedMax), cy, thumb, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMax = Math.abs(event.getX() - toX(selectedMax)) < Math.abs(event.getX() - toX(selectedMin));
                // Fall through: the thumb moves to the touch.
            case MotionEvent.ACTION_MOVE:
                if (draggingMax) {
                    selectedMax = Math.max(selectedMin, value);
                } else {
                    selectedMin = Math.min(selectedMax, value);
                }
                invalidate();
                reportChange();
                return true;
            case MotionEvent.ACTION_UP:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(Math.round(selectedMin), Math.round(selectedMax));
                }
                return true;
            default:
                return true;
        }
    }
}
