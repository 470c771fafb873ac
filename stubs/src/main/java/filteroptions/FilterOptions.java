// Stands in for a renamed image filter (filteroptions.FilterOptions; MakePlanActivity): a colour
// matrix, the identity unless changed, and the picture it is applied to (set by
// photofilter.ImageFilter.apply).
package filteroptions;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class FilterOptions {
    public final ColorMatrix matrix = new ColorMatrix();
    public Bitmap source;
}
