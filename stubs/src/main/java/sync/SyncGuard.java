// Stand-in: the Google transport runtime's SynchronizationGuard under the tree's name (sync.SyncGuard) that app.task.DispatchConfig holds; nothing runs it.
package sync;

public interface SyncGuard {
}
