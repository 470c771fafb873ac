// Stands in for MPAndroidChart's BarData under its minified name (TravelPlanMapFragment).
package o7;

import java.util.List;

public class a_2 extends com.github.mikephil.charting.data.BarData {
    public a_2(List dataSets) {
        super(dataSets);
    }
}
