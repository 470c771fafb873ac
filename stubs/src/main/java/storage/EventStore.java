// Stand-in: the Google transport runtime's EventStore under the tree's name (storage.EventStore) that app.task.DispatchConfig holds; nothing runs it.
package storage;

public interface EventStore {
}
