/*
 * Abstract ResultBase subtype for failures, with no members of its own.
 */
package app.facebook;

public abstract class FailureResult extends ResultBase {
}
