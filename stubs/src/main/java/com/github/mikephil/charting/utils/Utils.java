// Stands in for MPAndroidChart's Utils: convertDpToPixel turns dp into pixels.
package com.github.mikephil.charting.utils;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return chartutil.Dimensions.toPixels(dp);
    }
}
