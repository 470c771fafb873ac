package chart.axis;

import android.graphics.Paint;

import chartutil.Dimensions;

/**
 * Style for the chart description text, right-aligned by default, with 8 converted to pixels as
 * padding.
 */
public class DescriptionStyle extends AxisStyle {

    public String text;

    public Paint.Align alignment;


    public DescriptionStyle() {
        super();

        this.text = "Description Label";

        this.alignment = Paint.Align.RIGHT;

        labelPadding = Dimensions.toPixels(8.f);
    }
}
