// Stand-in for the video transcoder's progress callback under the tree's renamed name
// (callbacks.TaskCallback): owner is the job whose progress it reports; kind is the role picked
// in the merged original.
package callbacks;

public final class TaskCallback {
    public final Object owner;
    public final int kind;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
