// Stands in for MPAndroidChart's LegendEntry, under the name chart.axis.LegendStyle uses: one
// legend line, a colour square and its label.
package chart.axis;

public final class LegendItem {
    public final String label;
    public final int color;

    public LegendItem(String label, int color) {
        this.label = label;
        this.color = color;
    }
}
