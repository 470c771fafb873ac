// Stands in for a renamed GPU image filter (photofilter.ImageFilter; MakePlanActivity): holds the
// picture; apply(options) sets it as the picture those options filter.
package photofilter;

import android.content.Context;
import android.graphics.Bitmap;

import filteroptions.FilterOptions;

public class ImageFilter {
    private final Bitmap source;

    public ImageFilter(Context context, Bitmap source) {
        this.source = source;
    }

    public void apply(FilterOptions options) {
        options.source = source;
    }
}
