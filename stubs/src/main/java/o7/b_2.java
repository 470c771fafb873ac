// Stands in for MPAndroidChart's BarDataSet under its minified name (TravelPlanMapFragment).
package o7;

import java.util.List;

public class b_2 extends com.github.mikephil.charting.data.BarDataSet implements j_2 {
    public b_2(List<? extends com.github.mikephil.charting.data.BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public void j() {
        calcMinMax();
    }
}
