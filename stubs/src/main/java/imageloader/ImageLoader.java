// Stand-in for the app's renamed Picasso entry (imageloader.ImageLoader): instance().load(path)
// starts a request, handing on to Picasso. Only EventsAdapter's circle-cropped images still use it
// (Picasso has no circle crop); every other caller uses Picasso itself.
package imageloader;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader instance() {
        return INSTANCE;
    }

    public ImageRequest load(String path) {
        return new ImageRequest(Picasso.get().load(path));
    }
}
