// Stands in for MPAndroidChart's IBarDataSet under the name TravPlanFriendsFilterResultActivity
// uses; applyStyle() recomputes the set's range.
package chartdata;

public interface IBarDataSet extends com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    void applyStyle();
}
