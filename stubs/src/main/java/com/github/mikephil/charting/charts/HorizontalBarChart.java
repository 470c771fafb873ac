// Stands in for MPAndroidChart's HorizontalBarChart: one row per category (the x values, lowest at
// the bottom) with its bars running to the right, the category labels at the left (from the x
// axis formatter) and each bar's value at its end.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import chart.axis.LegendItem;
import chart.axis.YAxisStyle;

/**
 * Only labels, bars and value texts are drawn, with no axis lines or grid lines, which
 * MPAndroidChart's horizontal bar chart draws by default.
 */
public class HorizontalBarChart extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxisStyle valueAxis = new YAxisStyle(1);
    private BarData data;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        List<LegendItem> items = new ArrayList<>();
        List<Float> categories = new ArrayList<>();
        for (IBarDataSet set : data.getDataSets()) {
            items.add(new LegendItem(set.getLabel(), set.getColor()));
            for (BarEntry entry : set.getEntries()) {
                if (!categories.contains(entry.getX())) {
                    categories.add(entry.getX());
                }
            }
        }
        legend.entries = items.toArray(new LegendItem[0]);
        // The stub labels exactly the distinct x values found in the entries, while MPAndroidChart
        // spaces axis labels by its label count and granularity.
        xAxis.entries = new float[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            xAxis.entries[i] = categories.get(i);
        }
        invalidate();
    }

    @Override
    boolean hasData() {
        return data != null && xAxis.entries.length > 0;
    }

    @Override
    void drawData(Canvas canvas, RectF content) {
        valueAxis.calculateMinMax(Math.min(0f, data.yMin), Math.max(0f, data.yMax));
        xAxis.calculateMinMax(data.xMin - 0.5f, data.xMax + 0.5f);
        float left = content.left + text.measureText(xAxis.getLongestLabel()) + xAxis.labelPadding;
        float width = content.right - left;
        float rowHeight = content.height() / xAxis.axisRange;
        text.setColor(xAxis.labelColor);
        text.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < xAxis.entries.length; i++) {
            canvas.drawText(xAxis.getLabel(i), left - xAxis.labelPadding / 2, rowCenter(content, rowHeight, xAxis.entries[i]) + text.getTextSize() / 3, text);
        }
        float zero = left + (0 - valueAxis.axisMinimum) / valueAxis.axisRange * width;
        text.setTextAlign(Paint.Align.LEFT);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.FILL);
            for (BarEntry entry : set.getEntries()) {
                float center = rowCenter(content, rowHeight, entry.getX());
                float end = left + (entry.getY() - valueAxis.axisMinimum) / valueAxis.axisRange * width;
                canvas.drawRect(Math.min(zero, end), center - rowHeight * 0.425f, Math.max(zero, end), center + rowHeight * 0.425f, paint);
                text.setColor(valueAxis.textColor);
                canvas.drawText(valueAxis.getFormatter().getAxisLabel(entry.getY(), valueAxis), Math.max(zero, end) + 4, center + text.getTextSize() / 3, text);
            }
        }
    }

    /** The vertical middle of a category's row; lower categories sit lower. */
    private float rowCenter(RectF content, float rowHeight, float x) {
        return content.bottom - (x - xAxis.axisMinimum) * rowHeight;
    }
}
