// Stands in for MPAndroidChart's Utils.convertDpToPixel, under the name the chart.axis pieces call.
package chartutil;

import android.content.res.Resources;

public final class Dimensions {

    private Dimensions() {
    }

    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
