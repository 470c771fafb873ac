// Stands in for MPAndroidChart's DefaultAxisValueFormatter, under the name chart.axis.AxisBase
// uses: axis labels with a fixed number of decimal digits.
package chartformat;

import java.text.DecimalFormat;

import chart.axis.AxisBase;

public class DecimalLabelFormatter implements AxisLabelFormatter {

    public final int digits;
    private final DecimalFormat format;

    public DecimalLabelFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value);
    }
}
