/*
 * Style for a chart description label, with right-aligned default text and label padding converted
 * from 8 dp instead of the inherited 10 dp.
 */
package chart.axis;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class DescriptionStyle extends AxisStyle {

    public String text;

    public Paint.Align alignment;


    public DescriptionStyle() {
        super();

        this.text = "Description Label";

        this.alignment = Paint.Align.RIGHT;

        labelPadding = Utils.convertDpToPixel(8.f);
    }
}
