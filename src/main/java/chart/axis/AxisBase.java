package chart.axis;

import android.graphics.Color;

import java.util.ArrayList;

import chartformat.AxisLabelFormatter;
import chartformat.DecimalLabelFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * Shared range, label and drawing settings for chart axes. The constructor replaces several
 * AxisStyle defaults with pixel values.
 */
public abstract class AxisBase extends AxisStyle {

    /**
     * number of decimal digits used by the default formatter
     */
    public int decimals;


    public AxisLabelFormatter formatter;

    /**
     * the values the labels are created from
     */
    public float[] entries;

    public boolean drawAxisLine;

    public boolean drawGridLines;

    public boolean drawLabels;

    public boolean drawLines;

    public int lineColor;

    public float lineWidth;

    public int labelColor;

    public float labelSize;

    public int labelCount;

    public int visibleCount;

    /**
     * spacing subtracted from the minimum value of this axis
     */
    public float spaceTop;

    /**
     * spacing added to the maximum value of this axis
     */
    public float spaceBottom;

    /**
     * the total range of values this axis covers
     */
    public float axisRange;

    /**
     * the max value of this axis
     */
    public float axisMaximum;

    /**
     * the min value of this axis
     */
    public float axisMinimum;

    public ArrayList limitLines;

    public AxisBase() {
        super();

        this.lineColor = Color.GRAY;
        this.lineWidth = 1f;
        this.labelColor = Color.GRAY;
        this.labelSize = 1f;
        this.entries = new float[] {};
        this.labelCount = 6;

        this.drawLabels = true;
        this.drawLines = true;
        this.drawGridLines = true;
        this.drawAxisLine = true;

        this.spaceTop = 0f;
        this.spaceBottom = 0f;
        this.axisMaximum = 0f;
        this.axisMinimum = 0f;
        this.axisRange = 0f;

        // Padding and offsets go through Utils.convertDpToPixel, overriding the AxisStyle field
        // values.
        labelPadding = Utils.convertDpToPixel(10.f);
        xOffset = Utils.convertDpToPixel(5.f);
        yOffset = Utils.convertDpToPixel(5.f);
        this.limitLines = new ArrayList();
    }

    /**
     * spaceTop is taken off the minimum and spaceBottom is added to the maximum. For example, data
     * 2..8 with both set to 1 gives 1..9 and a range of 8.
     */
    public void calculateMinMax(float dataMin, float dataMax) {

        float min = dataMin;
        float max = dataMax;

        min -= spaceTop;
        max += spaceBottom;

        // Widen a zero range so that max ends up above min

        if (Math.abs(max - min) == 0) {
            // Equal bounds are widened by 1 each way, so 5..5 with no spacing becomes 4..6 and
            // axisRange is 2 instead of 0.
            max += 1f;
            min -= 1f;
        }

        this.axisMinimum = min;
        this.axisMaximum = max;
        this.axisRange = Math.abs(this.axisMaximum - this.axisMinimum);
    }

    /**
     * Returns the label for the entry at the given index, or an empty string
     * if the index is out of range.
     */
    public final String getLabel(int index) {
        // A negative or too-large index yields empty text instead of an exception.
        if (index < 0 || index >= this.entries.length)
            return "";
        else
            return getFormatter().getAxisLabel(this.entries[index], this);
    }

    /**
     * Returns the longest formatted label (in terms of characters), this axis contains.
     */
    public final String getLongestLabel() {
        // Starting from empty text, no entries give "", and on ties the first label found is kept.
        String longest = "";

        for (int i = 0; i < entries.length; i++) {
            String text = getLabel(i);

            if (text != null && longest.length() < text.length())
                longest = text;
        }

        return longest;
    }

    /**
     * Returns the formatter used for formatting the axis labels, creating a
     * default one when none is set or its decimals are outdated.
     */
    public final AxisLabelFormatter getFormatter() {

        // A DecimalLabelFormatter is rebuilt whenever decimals no longer matches its digits.
        // Custom formatters of other types are kept as they are.
        if (formatter == null ||
                (formatter instanceof DecimalLabelFormatter
                        && ((DecimalLabelFormatter) formatter).digits != decimals)) {
            formatter = new DecimalLabelFormatter(decimals);
        }

        return formatter;
    }

    /**
     * Sets a custom formatter to be used for the axis that formats the labels.
     */
    public final void setFormatter(AxisLabelFormatter f) {
        // Setting null makes the next getFormatter call create a default DecimalLabelFormatter.
        this.formatter = f;
    }
}
