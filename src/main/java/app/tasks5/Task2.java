/*
 * Abstract task; subclasses such as TaskImpl supply its result and success status.
 */
package app.tasks5;

public abstract class Task2 {
    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
