// Stands in for MPAndroidChart's BarDataSet under the name TravPlanFriendsFilterResultActivity
// uses.
package chartdata;

import java.util.List;

public class BarDataSet extends com.github.mikephil.charting.data.BarDataSet implements IBarDataSet {
    public BarDataSet(List<? extends com.github.mikephil.charting.data.BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public void applyStyle() {
        calcMinMax();
    }
}
