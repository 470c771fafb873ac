// Stands in for MPAndroidChart's Description: the text in the chart's corner, built on the
// tree's chart.axis.DescriptionStyle. The app switches it off by setEnabled.
package com.github.mikephil.charting.components;

import chart.axis.DescriptionStyle;

public class Description extends DescriptionStyle {

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
