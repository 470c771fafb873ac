// Stands in for MPAndroidChart's PieData under its minified name (TravelPlanMapFragment).
package o7;

public class l_2 extends com.github.mikephil.charting.data.PieData {
    public l_2(m_2 dataSet) {
        super(dataSet);
    }
}
