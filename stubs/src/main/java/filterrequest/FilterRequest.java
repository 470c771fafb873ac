// Stands in for a renamed filter render (filterrequest.FilterRequest; MakePlanActivity): build()
// draws the options' picture through their colour matrix into a new bitmap.
package filterrequest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import filteroptions.FilterOptions;

public class FilterRequest {
    public FilterOptions options;

    public Bitmap build() {
        Bitmap source = options.source;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(options.matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
