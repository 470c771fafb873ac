// Stands in for MPAndroidChart's ValueFormatter: turns values into the text the chart draws.
package com.github.mikephil.charting.formatter;

import chart.axis.AxisBase;
import chartformat.AxisLabelFormatter;

public abstract class ValueFormatter implements AxisLabelFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
