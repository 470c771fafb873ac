// Stand-in: a Play Services listener-queue name (renamed) that app.tasks5.TaskImpl flushes; nothing runs it.
package app.queue;

import app.tasks5.Task2;

public class ListenerQueue {
    public ListenerQueue(int kind) {
    }

    public void flush(Task2 task) {
    }
}
