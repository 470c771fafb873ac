// Stand-in: an ad SDK's session state under the tree's name (app.shape.PanelHost) whose level app.volume.VolumeObserver sets; nothing runs it.
package app.shape;

public class PanelHost {
    public float level;
    public Object registry;
}
