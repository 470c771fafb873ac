/*
 * Queues a TriggerTask on the owner's executor and returns a label: mode 0 uses task kind 0 and
 * "triggerAePrecapture", and any other mode, negatives included, uses kind 1 and "triggerAf".
 */
package app.camera;

import futures.FutureCompleter;
import futures.FutureResolver;

public final class ControlTriggerListener implements FutureResolver {
    public final int mode;

    public final AnimatedPanel owner;

    /**
     * The label is returned after execute() hands the task off; the completer is passed into the
     * task and is not completed here.
     */
    @Override
    public final String attachCompleter(final FutureCompleter result) {
        switch (this.mode) {
            case 0:
                this.owner.executor.execute(new TriggerTask(this.owner, result, 0));
                return "triggerAePrecapture";
            default:
                this.owner.executor.execute(new TriggerTask(this.owner, result, 1));
                return "triggerAf";
        }
    }

    public ControlTriggerListener(final AnimatedPanel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
