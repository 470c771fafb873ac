// Stand-in: the Google transport runtime's BackendRegistry under the tree's name (backend.BackendRegistry) that app.task.DispatchConfig holds; nothing runs it.
package backend;

public interface BackendRegistry {
}
