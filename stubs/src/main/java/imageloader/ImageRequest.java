// Stand-in for the app's renamed Picasso request (imageloader/imaging/imageloading/imageload/mh.ImageRequest).
// Its RequestData (data, options, requestBuilder, requestData, size) holds the size and placement;
// circleCrop crops to a circle. Hands on to Picasso.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class ImageRequest {

    private final RequestCreator creator;
    public final RequestData data = new RequestData();
    public final RequestData options = data;
    public final RequestData requestBuilder = data;
    public final RequestData requestData = data;
    public final RequestData size = data;
    public boolean circleCrop;
    private boolean centerCrop;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    // A request for uri, or for resourceId when there is no uri (gallery's adapters).
    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this(uri != null ? Picasso.get().load(uri) : Picasso.get().load(resourceId));
    }

    public ImageRequest resize(int width, int height) {
        data.resize(width, height);
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest centerInside() {
        data.centerInside = true;
        return this;
    }

    public ImageRequest fit() {
        creator.fit();
        return this;
    }

    public ImageRequest placeholder(int resourceId) {
        creator.placeholder(resourceId);
        return this;
    }

    public ImageRequest error(int resourceId) {
        creator.error(resourceId);
        return this;
    }

    public void into(ImageView target) {
        into(target, null);
    }

    public void into(ImageView target, Callback callback) {
        if (data.width > 0 || data.height > 0) {
            creator.resize(data.width, data.height);
            if (data.centerInside) {
                creator.centerInside();
            } else if (centerCrop) {
                creator.centerCrop(data.gravity != 0 ? data.gravity : android.view.Gravity.CENTER);
            }
        }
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
