// Stands in for the Facebook SDK's FacebookRequestError (com.facebook), which is not served: the
// error of a Graph request; getException() is its exception.
package com.facebook;

public final class FacebookRequestError {
    private final FacebookException exception;

    public FacebookRequestError(FacebookException exception) {
        this.exception = exception;
    }

    public FacebookException getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "{FacebookRequestError: errorMessage: " + exception.getMessage() + "}";
    }
}
