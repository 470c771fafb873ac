// Stands in for a renamed error (errors.AppError; com.bumptech.glide.g_2.f): the code g_2 maps
// from the source error, and that error.
package errors;

import origin.ErrorSource;

public final class AppError {
    public final int code;
    public final ErrorSource source;

    public AppError(int code, ErrorSource source) {
        this.code = code;
        this.source = source;
    }
}
