// Stands in for MPAndroidChart's bar data set type under its minified name
// (TravelPlanMapFragment); j() recomputes the set's range.
package o7;

public interface j_2 extends com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    void j();
}
