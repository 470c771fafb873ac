// Stand-in: the Google transport runtime's TransportRuntime under the tree's name (runtime.TaskRuntime) whose class name app.task.DispatchConfig logs under; nothing runs it.
package runtime;

public class TaskRuntime {
}
