// Stand-in: CameraX's focus and metering control under the tree's name (app.camera.AnimatedPanel) that app.camera.ControlTriggerListener reads; nothing runs it.
package app.camera;

import java.util.concurrent.Executor;

public class AnimatedPanel {
    public Executor executor;
}
