/*
 * Creates one shared ListenerExecutor and one shared ModeExecutor when the class loads; every user
 * gets these same two instances.
 */
package app.tasks5;

import app.concurrent.ListenerExecutor;
import app.threading.ModeExecutor;

public abstract class TaskExecutors {
    public static final ListenerExecutor backgroundExecutor;
    public static final ModeExecutor mainExecutor;

    static {
        backgroundExecutor = new ListenerExecutor(2);
        mainExecutor = new ModeExecutor(6);
    }
}
