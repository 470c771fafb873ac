// Stands in for MPAndroidChart's BarData under the name TravPlanFriendsFilterResultActivity uses,
// with its calcMinMax and notifyDataChanged under the names that screen calls.
package chartdata;

import java.util.List;

public class BarChartData extends com.github.mikephil.charting.data.BarData {
    public BarChartData(List<? extends IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void calculateBounds() {
        calcMinMax();
    }

    public void notifyChanged() {
        notifyDataChanged();
    }
}
