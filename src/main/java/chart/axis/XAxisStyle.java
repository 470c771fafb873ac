/*
 * X axis style that keeps the AxisBase defaults but replaces the 5 dp yOffset with 4 dp after the
 * superclass constructor runs.
 */
package chart.axis;

import com.github.mikephil.charting.utils.Utils;

public class XAxisStyle extends AxisBase {

    public int labelPosition = 1;

    public int axisPosition = 1;

    public int labelRotation = 1;

    public XAxisStyle() {
        super();
        this.yOffset = Utils.convertDpToPixel(4.f);
    }


}
