/*
 * Serializable base for results. getThrowable pulls the exception out of an ErrorWrapper and
 * returns null for any other object, including null.
 */
package app.facebook;

import java.io.Serializable;

import app.failure.ErrorWrapper;

public abstract class ResultBase implements Serializable {

    public static final int NO_FLAGS = 0;

    public static final Throwable getThrowable(Object obj) {
        if (obj instanceof ErrorWrapper) {
            return ((ErrorWrapper) obj).exception;
        }
        return null;
    }
}
