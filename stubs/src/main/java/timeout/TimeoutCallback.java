// Stand-in: a callback name that app.tasks2.TimeoutOption holds; nothing runs it.
package timeout;

public interface TimeoutCallback {
}
