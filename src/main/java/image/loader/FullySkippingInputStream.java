package image.loader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FullySkippingInputStream extends FilterInputStream {
    /**
     * Keeps skipping until n bytes are passed or the stream ends. It returns fewer than n only at
     * end of stream, and 0 when n is zero or negative.
     */
    public final long skip(long n) throws IOException {
        long skipped = 0L;
        long current;
        while (skipped < n) {
            current = this.in.skip(n - skipped);
            // When the source skips nothing, read a single byte to detect the end of the stream.
            if (current == 0L) {
                if (this.read() < 0) {
                    break;
                }
                current = 1L;
            }
            skipped += current;
        }
        return skipped;
    }

    public FullySkippingInputStream(InputStream in) {
        super(in);
    }
}
