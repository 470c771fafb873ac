// Stand-in: an ad SDK's tracked ad session under the tree's name (app.target.VolumeTarget) that app.volume.VolumeObserver walks; nothing runs it.
package app.target;

import app.handle.VolumeHandle;

public class VolumeTarget {
    public VolumeHandle handle;
}
