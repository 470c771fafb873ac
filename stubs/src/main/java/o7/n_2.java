// Stands in for MPAndroidChart's PieEntry under its minified name (TravelPlanMapFragment).
package o7;

public class n_2 extends com.github.mikephil.charting.data.PieEntry {
    public n_2(float value, int data) {
        super(value, data);
    }
}
