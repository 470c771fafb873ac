/*
 * IOException wrapping any throwable, with a message naming the cause's type.
 */
package app.tasks;

import java.io.IOException;

public final class UnexpectedIoException extends IOException {
    /**
     * @param cause details of the cause
     */
    public UnexpectedIoException(final Throwable cause) {
        super(UnexpectedIoException.describe(cause), cause);
    }

    private static String describe(final Throwable cause) {
        final String simpleName = cause.getClass().getSimpleName();
        final String message = cause.getMessage();
        // 13 is the length of "Unexpected " plus ": "; e.g. IllegalStateException("boom") yields
        // "Unexpected IllegalStateException: boom".
        return new StringBuilder(android.support.v4.media.c_2.g(message, simpleName.length() + 13))
                .append("Unexpected ").append(simpleName)
                .append(": ").append(message)
                .toString();
    }
}
