// Stands in for MPAndroidChart's BarData: the bar series a chart shows, with the range of all
// their values and categories.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

    public BarData(List<? extends IBarDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        calcMinMax();
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public void calcMinMax() {
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (BarEntry entry : set.getEntries()) {
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }
    }

    /** Takes in changes to the series' entries. */
    public void notifyDataChanged() {
        calcMinMax();
    }
}
