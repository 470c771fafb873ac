// Stands in for MPAndroidChart's BarEntry under the name TravPlanFriendsFilterResultActivity uses.
package chartdata;

public class BarEntry extends com.github.mikephil.charting.data.BarEntry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
