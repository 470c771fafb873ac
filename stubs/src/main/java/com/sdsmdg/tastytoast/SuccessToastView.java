// Stands in for TastyToast's SuccessToastView: a green ring with a tick.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

public class SuccessToastView extends ToastIconView {

    public SuccessToastView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#43A047"));
    }

    @Override
    void drawMark(Canvas canvas, float width, float height) {
        canvas.drawLine(width * 0.3f, height * 0.5f, width * 0.45f, height * 0.65f, paint);
        canvas.drawLine(width * 0.45f, height * 0.65f, width * (0.45f + 0.25f * progress), height * (0.65f - 0.3f * progress), paint);
    }
}
