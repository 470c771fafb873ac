// Stand-in: Material's MaterialShapeDrawable under the tree's name (app.shape.IndexedClickListener) that app.shape.ShapeDrawableState makes; nothing runs it.
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class IndexedClickListener extends Drawable {
    public boolean pathDirty;

    public IndexedClickListener(ShapeDrawableState state) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
