// Stand-in for the app's renamed Picasso request settings (imageloader.RequestData, Picasso's
// Request.Builder): the size and placement an ImageRequest applies; gravity is the centre-crop
// gravity.
package imageloader;

public final class RequestData {
    int width;
    int height;
    public boolean centerInside;
    public int gravity;

    public RequestData resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestData override(int width, int height) {
        return resize(width, height);
    }

    public RequestData setSize(int width, int height) {
        return resize(width, height);
    }
}
