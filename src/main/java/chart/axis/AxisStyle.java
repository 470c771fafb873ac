package chart.axis;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/**
 * Common enable flag, offsets, padding and text colour for every chart component style.
 */
public abstract class AxisStyle {

    public boolean enabled = true;

    /**
     * These are raw values; AxisBase and LegendStyle reassign them through Utils.convertDpToPixel.
     */
    public float xOffset = 5.0f;
    public float yOffset = 5.0f;

    public float labelPadding = Utils.convertDpToPixel(10.0f);

    public int textColor = Color.BLACK;
}
