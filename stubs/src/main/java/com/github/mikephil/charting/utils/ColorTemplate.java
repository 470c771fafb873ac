// Stands in for MPAndroidChart's ColorTemplate: two palettes of slice colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Only two of the library's palettes are here.
 */
public final class ColorTemplate {
    public static final int[] LIBERTY_COLORS = {Color.rgb(207, 248, 246), Color.rgb(148, 212, 212), Color.rgb(136, 180, 187),
            Color.rgb(118, 174, 175), Color.rgb(42, 109, 130)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134), Color.rgb(53, 194, 209)};

    private ColorTemplate() {
    }
}
