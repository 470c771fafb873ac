// Stands in for MPAndroidChart's PieDataSet under its minified name (TravelPlanMapFragment).
package o7;

import java.util.List;

public class m_2 extends com.github.mikephil.charting.data.PieDataSet {
    public m_2(List<? extends com.github.mikephil.charting.data.PieEntry> entries) {
        super(entries);
    }
}
