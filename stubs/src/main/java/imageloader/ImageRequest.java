// Stand-in for the app's renamed Picasso request (imageloader.ImageRequest): circleCrop crops to a
// circle. Its options (RequestData: centerInside, gravity) apply only to a resized request, and no
// caller resizes one, so they change nothing. Hands on to Picasso.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class ImageRequest {

    private final RequestCreator creator;
    public final RequestData options = new RequestData();
    public boolean circleCrop;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public ImageRequest placeholder(int resourceId) {
        creator.placeholder(resourceId);
        return this;
    }

    public void into(ImageView target, Callback callback) {
        if (circleCrop) {
            creator.transform(new Circle());
        }
        creator.into(target, callback);
    }

    // Crops the image to a circle.
    static final class Circle implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            if (square != source) {
                source.recycle();
            }
            Bitmap out = Bitmap.createBitmap(size, size, square.getConfig() != null ? square.getConfig() : Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            new Canvas(out).drawCircle(r, r, r, paint);
            square.recycle();
            return out;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
