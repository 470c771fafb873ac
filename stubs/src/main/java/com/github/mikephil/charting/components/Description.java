// Stands in for MPAndroidChart's Description: the text in the chart's corner, built on the
// tree's chart.axis.DescriptionStyle. The app switches it off by setEnabled or by writing a.
package com.github.mikephil.charting.components;

import chart.axis.DescriptionStyle;

public class Description extends DescriptionStyle {

    /** Drawn only while true. */
    public boolean a = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.a = enabled;
    }
}
