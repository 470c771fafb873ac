// Stand-in: an ad SDK's volume settings under the tree's name (app.policy.VolumePolicy) that app.volume.VolumeObserver holds; nothing runs it.
package app.policy;

public class VolumePolicy {
}
