package chart.axis;

import android.graphics.Color;

import chartutil.Dimensions;

/**
 * Common enable flag, offsets, padding and text colour for every chart component style.
 */
public abstract class AxisStyle {

    public boolean enabled = true;

    /**
     * These are raw values; AxisBase and LegendStyle reassign them through Dimensions.toPixels.
     */
    public float xOffset = 5.0f;
    public float yOffset = 5.0f;

    public float labelPadding = Dimensions.toPixels(10.0f);

    public int textColor = Color.BLACK;
}
