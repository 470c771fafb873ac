// Stands in for MPAndroidChart's PieDataSet: the slices of a pie and how they are drawn. The app
// writes the style fields directly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    /** Slice colours, used in turn. */
    public List<Integer> a = new ArrayList<>();
    /** Colours of the value texts, used in turn. */
    public List<Integer> b = new ArrayList<>();
    /** Size of the value texts, in pixels. */
    public float m = 17f;
    /** Space left between slices, in pixels. */
    public float t;

    public PieDataSet(List<? extends PieEntry> entries) {
        this.entries = new ArrayList<>(entries);
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }

    public List<PieEntry> entries() {
        return entries;
    }
}
