// Stand-in: the Google transport runtime's Scheduler under the tree's name (app.task.EventSink) that app.task.DispatchConfig implements; nothing runs it.
package app.task;

public interface EventSink {
}
