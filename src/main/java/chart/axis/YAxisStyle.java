package chart.axis;

public final class YAxisStyle extends AxisBase {


    /**
     * indicates if the top y-label entry is drawn or not
     */
    public boolean drawTopLabel;

    /**
     * indicates if the bottom y-label entry is drawn or not
     */
    public boolean drawBottomLabel;


    /**
     * spacing added above the maximum, in percent of the data range
     */
    public float topSpacePercent;

    /**
     * spacing added below the minimum, in percent of the data range
     */
    public float bottomSpacePercent;

    public int labelAlignment;

    /**
     * the side this axis object represents
     */
    public int position;

    public YAxisStyle(int position) {
        super();

        this.drawTopLabel = true;
        this.drawBottomLabel = true;




        this.labelAlignment = 1;

        this.topSpacePercent = 10f;
        this.bottomSpacePercent = 10f;
        this.position = position;

        yOffset = 0f;
    }

    /**
     * Unlike AxisBase, the padding here is a percent of the data range, and spaceTop and
     * spaceBottom are ignored. For example, data 0..50 with 10 and 10 gives -5..55 and a range of
     * 60.
     */
    @Override
    public final void calculateMinMax(float dataMin, float dataMax) {

        // Widen a zero range so that max ends up above min

        if (Math.abs(dataMax - dataMin) == 0f) {
            // Widening runs before the percent padding, so a flat series still gets padded: 5..5
            // becomes 4..6, then 3.8..6.2.
            dataMax += 1f;
            dataMin -= 1f;
        }

        float minDiff = Math.abs(dataMax - dataMin);
        float bottomValue = dataMin - (minDiff / 100f) * bottomSpacePercent;
        float topValue = dataMax + (minDiff / 100f) * topSpacePercent;

        this.axisMinimum = bottomValue;
        this.axisMaximum = topValue;

        this.axisRange = Math.abs(this.axisMaximum - this.axisMinimum);
    }
}
