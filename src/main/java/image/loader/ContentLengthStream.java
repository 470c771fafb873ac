/*
 * Wraps a BufferedInputStream and passes every read, skip, mark, reset and close straight to it.
 * The one exception is available(), which reports a count fixed when the stream is built rather
 * than asking the source.
 */
package image.loader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthStream extends InputStream {

    public final InputStream source;

    /**
     * Set once in the constructor and never decremented, so available() keeps returning it after
     * any number of bytes have been read or skipped.
     */
    public final int available;

    public ContentLengthStream(BufferedInputStream source, int available) {
        this.source = source;
        this.available = available;
    }

    @Override
    public final int read() throws IOException {
        return this.source.read();
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return this.source.read(b);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        return this.source.read(b, off, len);
    }

    /**
     * Ignores the source's own count, so a caller sizing a buffer from this gets the constructor
     * value, for example 5000 both before and after reading 4000 bytes.
     */
    @Override
    public final int available() {
        return this.available;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.source.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.source.markSupported();
    }

    @Override
    public final void reset() throws IOException {
        this.source.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        return this.source.skip(n);
    }
}
