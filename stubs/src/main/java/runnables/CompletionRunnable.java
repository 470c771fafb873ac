// Stand-in: a runnable name (renamed) that app.threading builds and whose handler it reads; nothing runs it.
package runnables;

public class CompletionRunnable {
    public Object handler;

    public CompletionRunnable(int kind, Object owner, Object handler, Object callable) {
    }
}
