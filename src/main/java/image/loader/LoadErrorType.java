/*
 * Names the categories of failure an image load can report.
 */
package image.loader;

public enum LoadErrorType {

    IO_ERROR,

    DECODING_ERROR,

    NETWORK_DENIED,

    OUT_OF_MEMORY,

    UNKNOWN,
}
