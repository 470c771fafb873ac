/*
 * Wraps a failed task's exception; TaskImpl.getResult throws it.
 */
package app.tasks5;

import com.bumptech.glide.m_2;

public final class TaskException extends m_2 {
    public TaskException(Exception exception) {
        super(exception);
    }
}
