// Stand-in: CameraX's AF/AE trigger task under the tree's name (app.camera.TriggerTask) that app.camera.ControlTriggerListener queues; nothing runs it.
package app.camera;

import futures.FutureCompleter;

public class TriggerTask implements Runnable {
    public TriggerTask(AnimatedPanel owner, FutureCompleter completer, int mode) {
    }

    @Override
    public void run() {
    }
}
