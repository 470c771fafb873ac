// Stand-in for the app's renamed Picasso request settings (imageloader.RequestData, Picasso's
// Request.Builder): centerInside and gravity (the centre-crop gravity) as EventsAdapter sets them.
// They apply only to a resized request, and ImageRequest has no resize, so they change nothing.
package imageloader;

public final class RequestData {
    public boolean centerInside;
    public int gravity;
}
