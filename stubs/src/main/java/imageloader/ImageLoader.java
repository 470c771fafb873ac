// Stand-in for the app's renamed Picasso entry (imageloader/imaging/imageloading/imageload/mh/bg.ImageLoader):
// starts image requests, handing on to Picasso.
package imageloader;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public static ImageLoader instance() {
        return INSTANCE;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static ImageLoader with() {
        return INSTANCE;
    }

    // Loads path into view.
    public void load(android.widget.ImageView view, String path) {
        load(path).into(view);
    }

    public ImageRequest load(String path) {
        return new ImageRequest(Picasso.get().load(path));
    }

    public ImageRequest load(int resourceId) {
        return new ImageRequest(Picasso.get().load(resourceId));
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(Picasso.get().load(uri));
    }

    public ImageRequest load(File file) {
        return new ImageRequest(Picasso.get().load(file));
    }
}
