// Stand-in: the Google transport runtime's WorkScheduler under the tree's name (scheduling.WorkScheduler) that app.task.DispatchConfig holds; nothing runs it.
package scheduling;

public interface WorkScheduler {
}
