// Stands in for MPAndroidChart's ValueFormatter under the name TravPlanFriendsFilterResultActivity
// uses.
package chartformat;

public abstract class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
}
