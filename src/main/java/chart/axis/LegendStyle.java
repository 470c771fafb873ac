/*
 * Holds chart legend layout settings whose defaults are set in the constructor: entry spacing,
 * alignment codes, form sizing, and three lists for computed label sizes, break points and line
 * sizes. The constructor reassigns AxisStyle's padding and offsets through Utils.convertDpToPixel,
 * with yOffset at 3 dp instead of the inherited 5.
 */
package chart.axis;

import java.util.ArrayList;

import com.github.mikephil.charting.utils.Utils;

public final class LegendStyle extends AxisStyle {

    /**
     * the legend entries array
     */
    public LegendItem[] entries;


    public int horizontalAlignment;

    public int verticalAlignment;

    public int orientation;

    public int direction;

    public int form;

    public float xEntrySpace;

    public float yEntrySpace;

    public float formToTextSpace;

    public float stackSpace;

    public float lineSpacing;

    public float maxSizePercent;

    public float formLineWidth;

    public float legendXOffset;

    public float legendYOffset;

    public ArrayList calculatedLabelBreakPoints;

    public ArrayList calculatedLabelSizes;
    public ArrayList calculatedLineSizes;

    public LegendStyle() {
        super();

        // Starts with an empty entries array rather than null.
        this.entries = new LegendItem[]{};

        this.form = 4;

        this.horizontalAlignment = 1;
        this.verticalAlignment = 3;
        this.orientation = 1;
        this.direction = 1;

        this.xEntrySpace = 8f;
        this.yEntrySpace = 3f;
        this.formToTextSpace = 6f;
        this.stackSpace = 5f;
        this.lineSpacing = 3f;
        this.maxSizePercent = 0.95f;
        this.legendXOffset = 0f;
        this.legendYOffset = 0f;
        this.formLineWidth = 0f;

        // The initial capacity of 16 only presizes the three lists; each starts empty.
        this.calculatedLabelSizes = new ArrayList(16);
        this.calculatedLabelBreakPoints = new ArrayList(16);
        this.calculatedLineSizes = new ArrayList(16);


        labelPadding = Utils.convertDpToPixel(10.f);
        xOffset = Utils.convertDpToPixel(5.f);
        yOffset = Utils.convertDpToPixel(3.f);
    }
}
