// Stands in for MPAndroidChart's Chart: the base of the chart views, with the description in the
// lower right corner, the legend in the lower left (chart.axis pieces hold their settings), the
// extra offsets around the content and the text shown while there is no data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;

import chart.axis.LegendItem;
import chart.axis.LegendStyle;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart extends View {

    final Description description = new Description();
    final LegendStyle legend = new LegendStyle();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    float extraLeft;
    float extraTop;
    float extraRight;
    float extraBottom;

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setTextSize(Utils.convertDpToPixel(10f));
    }

    public Description getDescription() {
        return description;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraTop = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = Utils.convertDpToPixel(offset);
    }

    abstract boolean hasData();

    /** Draws the data inside the content area. */
    abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            text.setColor(Color.rgb(247, 189, 51));
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        float lineHeight = text.getTextSize() + legend.yEntrySpace;
        // The legend is drawn in one row with square forms as tall as the text, unlike
        // MPAndroidChart, whose forms are 8dp by default and whose legend can wrap.
        float legendHeight = legend.enabled && legend.entries.length > 0 ? lineHeight + legend.yOffset : 0;
        RectF content = new RectF(extraLeft, extraTop, getWidth() - extraRight, getHeight() - extraBottom - legendHeight);
        drawData(canvas, content);
        text.setColor(Color.BLACK);
        if (legendHeight > 0) {
            float x = legend.xOffset;
            float y = getHeight() - legend.yOffset - text.getTextSize() / 2;
            float form = text.getTextSize();
            text.setTextAlign(Paint.Align.LEFT);
            for (LegendItem item : legend.entries) {
                paint.setColor(item.color);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form, x + form, y, paint);
                x += form + legend.formToTextSpace;
                canvas.drawText(item.label, x, y, text);
                x += text.measureText(item.label) + legend.xEntrySpace;
            }
        }
        if (description.enabled) {
            // Uses the chart's 10dp black text paint, not the Description's own text size and
            // colour as MPAndroidChart does.
            text.setTextAlign(description.alignment);
            canvas.drawText(description.text, getWidth() - description.xOffset, getHeight() - description.yOffset, text);
        }
    }
}
