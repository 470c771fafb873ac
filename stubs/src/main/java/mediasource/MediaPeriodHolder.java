// Stand-in: the ExoPlayer MediaPeriodHolder name (renamed) whose resource app.dispatch releases; nothing runs it.
package mediasource;

public class MediaPeriodHolder {
    public Resource resource;

    public static class Resource {
        public void release() {
        }
    }
}
