// Stand-in: the ExoPlayer ExtractorInput name (renamed) that com.bumptech.glide.e reads; nothing runs it.
package extractor;

public class ExtractorInput {
    public long getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }

    public void peekFully(int offset, int length, byte[] target) {
    }

    public void skipFully(int length) {
    }
}
