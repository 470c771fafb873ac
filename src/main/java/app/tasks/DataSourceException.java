/*
 * IOException that carries an integer reason code alongside the usual message and cause.
 */
package app.tasks;

import java.io.IOException;

public class DataSourceException extends IOException {
    /**
     * Final and set by every constructor, so each instance holds a code.
     */
    public final int reason;


    public DataSourceException(int reason) {
        this.reason = reason;
    }

    public DataSourceException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public DataSourceException(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public DataSourceException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }



}
