// Stand-in: Kotlin's Result.Failure under the tree's name (app.failure.ErrorWrapper) that app.facebook.ResultBase reads; nothing runs it.
package app.failure;

public final class ErrorWrapper {
    public Throwable exception;
}
