// Stands in for MPAndroidChart's ValueFormatter under its minified name (TravelPlanMapFragment).
package p7;

public abstract class c_2 extends com.github.mikephil.charting.formatter.ValueFormatter {
}
