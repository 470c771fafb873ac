// Stands in for TastyToast's ErrorToastView: a red ring with a cross.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

public class ErrorToastView extends ToastIconView {

    public ErrorToastView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#D50000"));
    }

    @Override
    void drawMark(Canvas canvas, float width, float height) {
        float reach = 0.2f * progress;
        canvas.drawLine(width * (0.5f - reach), height * (0.5f - reach), width * (0.5f + reach), height * (0.5f + reach), paint);
        canvas.drawLine(width * (0.5f + reach), height * (0.5f - reach), width * (0.5f - reach), height * (0.5f + reach), paint);
    }
}
