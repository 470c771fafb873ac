// Stand-in: the minified ExoPlayer ParsableBitArray name that util.AppUtils reads from; nothing runs it.
package s8;

public class y_2 {
    public y_2(byte[] data, int limit, Object unused) {
    }

    public int i(int bits) {
        return 0;
    }

    public boolean h() {
        return false;
    }

    public void s(int bits) {
    }
}
