// Stands in for MPAndroidChart's XAxis: the category axis, built on the tree's chart.axis pieces.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import chart.axis.XAxisStyle;

public class XAxis extends XAxisStyle {

    /** Sets the formatter of the axis labels. */
    public void setValueFormatter(ValueFormatter formatter) {
        setFormatter(formatter);
    }
}
