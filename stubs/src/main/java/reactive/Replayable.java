// Stand-in: a replayable source under the tree's name (reactive.Replayable) that billing.SupportCheckTask calls; nothing runs it.
package reactive;

public interface Replayable {
    Object replay();
}
