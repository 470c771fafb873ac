// Stand-in: an ad SDK's media-event handle under the tree's name (app.handle.VolumeHandle) that app.volume.VolumeObserver reads; nothing runs it.
package app.handle;

public class VolumeHandle {
    public String getId() {
        return null;
    }
}
