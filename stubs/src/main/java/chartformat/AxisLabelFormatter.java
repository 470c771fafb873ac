// Stands in for MPAndroidChart's IAxisValueFormatter, under the name chart.axis.AxisBase uses:
// turns an axis value into its label.
package chartformat;

import chart.axis.AxisBase;

public interface AxisLabelFormatter {
    String getAxisLabel(float value, AxisBase axis);
}
