// Stand-in: a byte-stream reader name (renamed) that com.bumptech.glide.e reads from; nothing runs it.
package streams;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
