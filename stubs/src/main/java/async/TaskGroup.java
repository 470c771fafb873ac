// Stand-in for Unity Ads' async work group under the tree's renamed name (async.TaskGroup): each
// started job enters and leaves; the done action runs once none is left. kind is the role picked
// in the merged original.
package async;

public final class TaskGroup {
    public final int kind;
    private int pending;
    private Runnable onDone;

    public TaskGroup(int kind) {
        this.kind = kind;
    }

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        Runnable done;
        synchronized (this) {
            pending--;
            done = pending <= 0 ? onDone : null;
            if (done != null) {
                onDone = null;
            }
        }
        if (done != null) {
            done.run();
        }
    }

    public void whenDone(Runnable action) {
        boolean now;
        synchronized (this) {
            now = pending <= 0;
            if (!now) {
                onDone = action;
            }
        }
        if (now) {
            action.run();
        }
    }
}
