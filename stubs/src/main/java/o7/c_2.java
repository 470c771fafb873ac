// Stands in for MPAndroidChart's BarEntry under its minified name (TravelPlanMapFragment).
package o7;

public class c_2 extends com.github.mikephil.charting.data.BarEntry {
    public c_2(float x, float y) {
        super(x, y);
    }
}
