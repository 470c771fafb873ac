// Stand-in: the ExoPlayer ParsableByteArray name (renamed) that com.bumptech.glide.e uses; nothing runs it.
package util;

public class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(int limit) {
    }

    public void reset(int limit) {
    }

    public void setLimit(int limit) {
    }

    public void skipBytes(int bytes) {
    }

    public int readInt() {
        return 0;
    }

    public long readUnsignedInt() {
        return 0;
    }

    public long readLong() {
        return 0;
    }
}
