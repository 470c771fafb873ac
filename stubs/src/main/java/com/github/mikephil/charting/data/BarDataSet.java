// Stands in for MPAndroidChart's BarDataSet: a labelled series of bars, with the range of its
// values.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    float yMin;
    float yMax;

    public BarDataSet(List<? extends BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        // No colour can be set, so every series gets this one; the library's getColor returns
        // whatever setColor stored.
        return Color.rgb(140, 234, 255);
    }
}
