// Stand-in: a renamed Glide byte-buffer media source name that app.provider.MultiProvider (Kotlin) creates; nothing runs it.
package n4;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class e0_2 extends MediaDataSource {
    public e0_2(ByteBuffer buffer) {
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        return -1;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void close() {
    }
}
