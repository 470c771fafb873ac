package chart.axis;

import chartutil.Dimensions;

/**
 * Besides three int codes that default to 1, this only changes yOffset, to 4 converted to pixels.
 */
public class XAxisStyle extends AxisBase {

    public int labelPosition = 1;

    public int axisPosition = 1;

    public int labelRotation = 1;

    public XAxisStyle() {
        super();
        this.yOffset = Dimensions.toPixels(4.f);
    }


}
