// Stands in for MPAndroidChart's Utils under its minified name (TravelPlanMapFragment): c turns
// dp into pixels.
package v7;

public final class j_2 {
    private j_2() {
    }

    public static float c(float dp) {
        return chartutil.Dimensions.toPixels(dp);
    }
}
