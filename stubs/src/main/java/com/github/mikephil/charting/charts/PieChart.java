// Stands in for MPAndroidChart's PieChart: slices in the data set's colours around a hole, each
// labelled with its value or, with percent values on, its share of the total.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart {

    private PieData data;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    /** Kept for the callers; the stand-in pie does not spin. */
    private float dragDecelerationFrictionCoef = 0.9f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        dragDecelerationFrictionCoef = coefficient;
    }

    @Override
    boolean hasData() {
        return data != null && !data.getDataSet().entries().isEmpty();
    }

    @Override
    void drawData(Canvas canvas, RectF content) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.entries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float radius = Math.min(content.width(), content.height()) / 2;
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(set.m);
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            float sweep = total == 0 ? 0 : 360f * value / total;
            paint.setColor(set.a.get(i % set.a.size()));
            // Any positive t trims a fixed one degree from each slice whatever t is, whereas
            // MPAndroidChart leaves a gap as wide as the slice space.
            canvas.drawArc(oval, angle, Math.max(0, sweep - (set.t > 0 ? 1 : 0)), true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            text.setColor(set.b.isEmpty() ? Color.BLACK : set.b.get(i % set.b.size()));
            String label = usePercentValues ? format.format(total == 0 ? 0 : 100f * value / total) + " %" : format.format(value);
            canvas.drawText(label, cx + (float) Math.cos(middle) * radius * 0.75f, cy + (float) Math.sin(middle) * radius * 0.75f, text);
            angle += sweep;
        }
        paint.setColor(holeColor);
        // Only the hole is painted here; MPAndroidChart by default also draws a translucent white
        // ring just outside the hole.
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
    }
}
