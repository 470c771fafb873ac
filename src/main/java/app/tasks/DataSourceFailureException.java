/*
 * DataSourceException subtype passing reason code, message and cause unchanged.
 */
package app.tasks;

public final class DataSourceFailureException extends DataSourceException {
    public DataSourceFailureException(int type, String string, Exception exception) {
        super(type, string, exception);
    }
}
